/*
 * Shows up to four FlowerKeepRecord entries as equal-width portrait cells in a RecyclerView. A
 * record is shown openly, with keeper name and plain portrait, when its money is above zero or
 * both mark and bemark are above zero. Otherwise the cell shows a Mr. or Miss. prefix with
 * MiscUtils.cn2FirstSpell of the keeper name and a blurred portrait.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.storage2.BlurTransformation;
import com.ixtetro.lover.model.FlowerKeepRecord;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class PortraitAdapter extends RecyclerView.Adapter<PortraitHolder> {
    private Context context;
    private LayoutInflater inflater;

    private List<FlowerKeepRecord> loverList;

    private RecyclerView recyclerView;
    private int limit = 0;


    public PortraitAdapter(Context context, RecyclerView recyclerView, List<FlowerKeepRecord> loverList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.recyclerView = recyclerView;
        this.loverList = loverList;
    }


    @Override
    public final int getItemCount() {
        if (loverList == null) {
            return 0;
        }
        // Caps the count at four: six records show 4, three show 3, and a null list shows none.
        return loverList.size() > 4 ? 4 : loverList.size();
    }

    @Override
    public final void onBindViewHolder(PortraitHolder holder, int position) {
        String url = loverList.get(position).getPortrait();
        // Example: money 0, mark 2 and bemark 0 is hidden; money 5 is shown whatever the marks
        // are.
        boolean showName = (loverList.get(position).getMoney() > 0) || (loverList.get(position).getMark() > 0 && loverList.get(position).getBemark() > 0);
        if (showName) {
            holder.nameView.setText(loverList.get(position).getKeeper());
            if (!MiscUtils.IsEmptyString(url)) {
                Glide.with(context).load(Uri.parse(url)).into(holder.portraitView);
            } else {
                // Clearing the Glide load and the drawable stops a recycled cell from showing the
                // previous record's picture when this record has no URL.
                Glide.clear(holder.portraitView);
                holder.portraitView.setImageDrawable(null);
            }
        } else {
            // Gender 1 gets Miss.; every other value gets Mr.
            String sex = (loverList.get(position).getGender() != 1) ? "Mr." : "Miss.";
            holder.nameView.setText(sex + " " + MiscUtils.cn2FirstSpell(loverList.get(position).getKeeper()));
            if (!MiscUtils.IsEmptyString(url)) {
                // Loaded as a bitmap so BlurTransformation, given 20, can be applied before
                // display.
                Glide.with(context).load(Uri.parse(url)).asBitmap().transform(new BlurTransformation(context, 20)).into(holder.portraitView);
            } else {
                Glide.clear(holder.portraitView);
                holder.portraitView.setImageDrawable(null);
            }
        }
    }

    @Override
    public final PortraitHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        View view = inflater.inflate(R.layout.adpt_portrait_item, parent, false);
        // Each cell takes a quarter of the parent's current width by integer division, e.g. 1081
        // px gives 270.
        view.getLayoutParams().width = parent.getWidth() / 4;
        view.setMinimumWidth(parent.getWidth() / 4);
        PortraitHolder holder = new PortraitHolder(view);
        holder.nameView = (TextView) view.findViewById(R.id.name);
        holder.container = (RelativeLayout) view.findViewById(R.id.container);
        holder.portraitView = (CircleImageView) view.findViewById(R.id.portrait);
        return holder;
    }
}
