/*
 * Shows users ranked by contribution, with a medal image for the top three rows and a numeric rank
 * for the rest. The constructor sorts the supplied user list once. getView then binds each row
 * through a ViewHolder whose fields Butter Knife injects. A row shows the real name and portrait
 * only when the keep-record list given at construction has a matching entry; otherwise it shows a
 * title, a converted name and a blurred portrait. Ranks come from list positions, so they hold
 * only while the list keeps its sorted order.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.storage2.BlurTransformation;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lover.model.FlowerKeepRecord;
import com.ixtetro.lover.model.UserSummary;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 联系人列表
 */
public final class KeepersAdapt extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<UserSummary> contacts;
    private LayoutInflater rowInflater;

    private List<FlowerKeepRecord> keeperRecords;

    public KeepersAdapt(Context context, List<UserSummary> keepers, List<FlowerKeepRecord> keeperRecords) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        contacts = keepers;
        rowInflater = LayoutInflater.from(context);
        this.keeperRecords = keeperRecords;
        // Sorts the caller's list in place, highest contribution first: contributions 5, 12, 8 end
        // up as 12, 8, 5. Later changes to that list are not sorted again here.
        Collections.sort(contacts, new Comparator<UserSummary>() {
            @Override
            public int compare(UserSummary lhs, UserSummary rhs) {
                return rhs.getContribution() - lhs.getContribution();
            }
        });
    }

    public void Refresh() {

    }

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UserSummary contact = contacts.get(position);
        ViewHolder holder = null;
        // Rows are recycled: a row is inflated only when none is offered, and its holder travels
        // with the view in its tag.
        if (convertView == null) {
            convertView = rowInflater.inflate(
                    R.layout.fragment_bottom_explore_contactitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Visibility is reset on every bind because a recycled row may come from a position past
        // the top three, where the image was hidden.
        holder.imgRand.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.imgRand.setImageResource(R.drawable.fr_keeper_rand1);
            holder.txtRand.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            holder.imgRand.setImageResource(R.drawable.fr_keeper_rand2);
            holder.txtRand.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            holder.imgRand.setImageResource(R.drawable.fr_keeper_rand3);
            holder.txtRand.setVisibility(View.INVISIBLE);
        } else {
            // From the fourth row on, the rank is shown as text; for example, position 3 displays
            // "4".
            holder.imgRand.setVisibility(View.INVISIBLE);
            holder.txtRand.setVisibility(View.VISIBLE);
            holder.txtRand.setText(String.valueOf(position + 1));
        }

        // The real portrait and name are shown only for users with a qualifying keep record
        long id = contact.getUser_id();
        // A record qualifies when its keeper id equals this user's id and it has money above zero
        // or both mark and bemark above zero. The first match ends the scan. A null record list
        // means no user qualifies.
        boolean exic = false;
        if (keeperRecords != null) {
            for (FlowerKeepRecord record : keeperRecords) {
                if (record.getKeeper_id() == id && (record.getMoney() > 0 || (record.getMark() > 0 && record.getBemark() > 0))) {
                    exic = true;
                    break;
                }
            }
        }
        if (exic) {
            // A null portrait string is loaded as null instead of being parsed.
            Glide.with(context).load((contact.getPortrait() == null ? null : Uri.parse(contact.getPortrait())))
                    .into(holder.contactPhotoImg);
            holder.nameTextView.setText(contact.getName());
        } else {
            // Gender 1 gives "Miss."; any other value gives "Mr.".
            boolean isMale = contact.getGender() != 1;
            String name = isMale ? "Mr." : "Miss.";
            name += " " + MiscUtils.cn2FirstSpell(contact.getName());
            holder.nameTextView.setText(name);
            // The portrait is loaded as a bitmap so that BlurTransformation, built with 20, can be
            // applied to it.
            Glide.with(context).load((contact.getPortrait() == null ? null : Uri.parse(contact.getPortrait()))).asBitmap()
                    .transform(new BlurTransformation(context, 20)).into(holder.contactPhotoImg);

        }

        // The contribution is inserted into the localized template string through String.format.
        holder.txtContributionValue.setText(String.format(context
                .getString(R.string.txt_templete_contribution_amount), contact
                .getContribution()));

        return convertView;

    }

    /**
     * Caches a row's child views so binding skips repeated lookups; the constructor injects every
     * annotated field from the given row.
     */
    static class ViewHolder {

        @InjectView(R.id.imgRand)
        ImageView imgRand;
        @InjectView(R.id.txtRand)
        TextView txtRand;
        @InjectView(R.id.contact_photo_img)
        CircleImageView contactPhotoImg;
        @InjectView(R.id.layout_contact_photo)
        RelativeLayout layoutContactPhoto;
        @InjectView(R.id.nameTextView)
        TextView nameTextView;
        @InjectView(R.id.layout_contact_info)
        LinearLayout layoutContactInfo;
        @InjectView(R.id.txtContributionValue)
        TextView txtContributionValue;
        @InjectView(R.id.contactsInfo)
        RelativeLayout contactsInfo;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
