/*
 * Shows a checkable list of registered users and tracks which ones are selected. The constructor
 * keeps only registered entries from the given list and preselects the one whose user id matches
 * the passed id. getView sets each check box from selectedFollowees, and a tap on a row flips both
 * the box and that list. Callers read the result through getSelectFollowees, which returns the
 * adapter's own list, not a copy.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lover.model.UserDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class FolloweeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    List<UserDetail> followees;
    List<UserDetail> selectedFollowees;
    private Context context;

    public FolloweeAdapter(Context paramContext, List<UserDetail> paramList, long userId) {

        context = paramContext;
        inflater = LayoutInflater.from(paramContext);
        followees = new ArrayList<UserDetail>();
        selectedFollowees = new ArrayList<UserDetail>();
        // A null list leaves both lists empty. Example: A (registered, id 3), B (not registered)
        // and C (registered, id 8) with userId 8 give followees [A, C] and selection [C].
        if (paramList != null)
            for (UserDetail followee : paramList) {
                if (followee.isRegistered()) {
                    if (userId == followee.getUser_id())
                        selectedFollowees.add(followee);
                    followees.add(followee);
                }
            }

    }

    @Override
    public final int getCount() {
        if (followees != null) {
            return followees.size();
        } else {
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        if (followees != null) {
            return followees.get(position);
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public final List<UserDetail> getSelectFollowees() {
        return selectedFollowees;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {

        FolloweeHolder holder;
        final View view;
        if (convertView == null) {
            holder = new FolloweeHolder(this);
            view = inflater.inflate(R.layout.adpt_item_followee, null);
            holder.portrait = (CircleImageView) view.findViewById(R.id.portrait);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            holder.name = ((TextView) view.findViewById(R.id.name));
            view.setTag(holder);
        } else {
            holder = (FolloweeHolder) convertView.getTag();
            view = convertView;
        }


        // The check state is taken from selectedFollowees on every bind rather than from the
        // recycled view, so selections survive scrolling; both lists hold the same objects, so
        // contains finds them.
        if (!selectedFollowees.contains(followees.get(position))) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
        holder.name.setText(followees.get(position).getName());
        Glide.with(context).load(followees.get(position).getPortrait()).into(holder.portrait);

        // The box's old state decides the direction: an unchecked row is added once, with contains
        // guarding against duplicates, and a checked row is removed.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                boolean isSelected = holder.checkBox.isChecked();
                holder.checkBox.setChecked(!isSelected);
                if (!isSelected) {
                    if (!selectedFollowees.contains(followees.get(position)))
                        selectedFollowees.add(followees.get(position));
                } else
                    selectedFollowees.remove(followees.get(position));

            }
        });


        return view;
    }

}
