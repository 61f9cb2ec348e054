/*
 * Binds a list of ReadableStar comments to list rows, showing each one's content, a relative time
 * from MiscUtils.getDifferStr, and counts of replies, up votes and down votes. getView inflates a
 * row only when no recycled view is given, keeps the row's child views in a CommentHolder stored
 * as its tag, then fills every field on each call. The up and down icons are coloured by whether
 * the last logged-in user's id is in that comment's up or down id list.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.bean.ReadableStar;
import com.ixtetro.lessthanlover.push.MiscUtils;

import java.util.List;

public final class CommentAdapter extends BaseAdapter {

    Context context;
    List<ReadableStar> items;

    /**
     * The list reference is stored as given, so changes the caller makes to that same list show up
     * after notifyDataSetChanged.
     */
    public CommentAdapter(Context paramContext, List paramList) {
        context = paramContext;
        items = paramList;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with its item when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        CommentHolder holder;
        View view;

        // A null convertView means there is no row to recycle, so one is inflated and its child
        // views are cached in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new CommentHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adpt_item_comment, null);
            holder.contentView = (TextView) view.findViewById(R.id.content);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.commentIcon = (ImageView) view.findViewById(R.id.ic_comment);
            holder.commentCountView = (TextView) view.findViewById(R.id.comment_count);
            holder.upIcon = (ImageView) view.findViewById(R.id.ic_up);
            holder.upCountView = (TextView) view.findViewById(R.id.up_count);
            holder.downIcon = (ImageView) view.findViewById(R.id.ic_down);
            holder.downCountView = (TextView) view.findViewById(R.id.down_count);
            view.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
            view = convertView;
        }

        holder.contentView.setText(String.valueOf(items.get(position).getContent()));
        holder.timeView.setText(MiscUtils.getDifferStr(items.get(position).getAddTime()));
        // Each count is a list size, e.g. a comment with three up ids shows "3".
        holder.commentCountView.setText(String.valueOf(items.get(position).getComments().size()));
        holder.upCountView.setText(String.valueOf(items.get(position).getUpIds().size()));
        holder.downCountView.setText(String.valueOf(items.get(position).getDownIds().size()));

        // Both branches set an image, so a recycled row never keeps the icon of the row it showed
        // before; getLastLoginUser is dereferenced directly, so a logged-in user must exist.
        if (items.get(position).getUpIds().contains(LoginUser.getLastLoginUser().getId())) {
            holder.upIcon.setImageResource(R.drawable.ic_favorite_red);
        } else {
            holder.upIcon.setImageResource(R.drawable.ic_favorite_border_grey);
        }

        if (items.get(position).getDownIds().contains(LoginUser.getLastLoginUser().getId())) {
            holder.downIcon.setImageResource(R.drawable.ic_broken_heart);
        } else {
            holder.downIcon.setImageResource(R.drawable.ic_broken_heart_grey);
        }


        return view;
    }
}
