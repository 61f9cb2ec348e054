/*
 * Binds a list of Confess posts to feed rows, showing content, relative time and up and down vote
 * counts, and lets the logged-in user vote on a post. Tapping the up or down container sends the
 * vote through ConfessionApi. On error code 0 the adapter adds the user's id to that post's id
 * list, posts an Event with id 10024 carrying the post on the default EventBus, and calls
 * notifyDataSetChanged so the row redraws from the changed list. Codes 3 and 4 show a toast and
 * other codes are ignored; the list is the caller's own and is changed in place.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lover.api.DownCommentListener;
import com.ixtetro.lover.api.UpCommentListener;
import com.ixtetro.lover.api.client.ConfessionApi;
import com.ixtetro.lover.model.Confess;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class FeedAdapter extends BaseAdapter {

    Context context;
    List<Confess> items;
    /**
     * One ConfessionApi is built per adapter from its context and used for every vote request.
     */
    ConfessionApi commentService;

    public FeedAdapter(Context paramContext, List paramList) {
        context = paramContext;
        items = paramList;
        commentService = new ConfessionApi(paramContext);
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
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {

        FeedHolder holder;
        View view;

        // Inflate and cache the child views only when there is no recycled row; otherwise take the
        // holder from the recycled view's tag.
        if (convertView == null) {
            holder = new FeedHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adpt_item_feed, null);
            holder.contentView = (TextView) view.findViewById(R.id.content);
            holder.timeView = (TextView) view.findViewById(R.id.time);
            holder.upIcon = (ImageView) view.findViewById(R.id.ic_up);
            holder.upCountView = (TextView) view.findViewById(R.id.up_count);
            holder.downIcon = (ImageView) view.findViewById(R.id.ic_down);
            holder.downCountView = (TextView) view.findViewById(R.id.down_count);
            holder.upContainer = (RelativeLayout) view.findViewById(R.id.up_container);
            holder.downContainer = (RelativeLayout) view.findViewById(R.id.down_container);
            view.setTag(holder);
        } else {
            holder = (FeedHolder) convertView.getTag();
            view = convertView;
        }

        holder.contentView.setText(items.get(position).getContent());
        holder.upCountView.setText(String.valueOf(items.get(position).getUpIds().size()));
        holder.downCountView.setText(String.valueOf(items.get(position).getDownIds().size()));
        holder.timeView.setText(MiscUtils.getDifferStr(items.get(position).getTime()));

        // The icon turns red and stops being clickable once the logged-in user's id is in the
        // post's up list; both branches set image and clickability, so a recycled row does not
        // keep the previous row's state.
        if (items.get(position).getUpIds().contains(LoginUser.getLastLoginUser().getId())) {
            holder.upIcon.setImageResource(R.drawable.ic_favorite_red);
            holder.upIcon.setClickable(false);
        } else {
            holder.upIcon.setImageResource(R.drawable.ic_favorite_border_grey);
            holder.upIcon.setClickable(true);
        }

        if (items.get(position).getDownIds().contains(LoginUser.getLastLoginUser().getId())) {
            holder.downIcon.setImageResource(R.drawable.ic_broken_heart);
            holder.downIcon.setClickable(false);
        } else {
            holder.downIcon.setImageResource(R.drawable.ic_broken_heart_grey);
            holder.downIcon.setClickable(true);
        }

        // A new listener is set on every bind, replacing the one from the row's previous position,
        // so the captured position is this row's.
        holder.upContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View arg0) {

                commentService.upComment(LoginUser.getLastLoginUser().getId(), items.get(position).getId(), new UpCommentListener() {
                    @Override
                    public final void onUpComment(int errCode) {
                        Log.e("测试", "点击");
                        // Code 0 means the vote was accepted and the user's id is added to the
                        // post's list, e.g. up ids [5, 9] become [5, 9, 7] for user 7, and
                        // notifyDataSetChanged redraws the row with count 3 and a red icon.
                        if (errCode == 0) {
                            items.get(position).getUpIds().add(Long.valueOf(LoginUser.getLastLoginUser().getId()));
                            Event event = new Event();
                            // Other listeners receive the changed post through the default
                            // EventBus under id 10024.
                            event.setId(10024);
                            event.setObject(items.get(position));
                            EventBus.getDefault().post(event);
                            notifyDataSetChanged();
                        } else if (3 == errCode) {
                            Toast.makeText(context, context.getString(R.string.repeat_comment), Toast.LENGTH_SHORT).show();
                        } else if (4 == errCode) {
                            Toast.makeText(context, context.getString(R.string.can_not_comment), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        holder.downContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View arg0) {
                Log.e("测试", "点击");
                commentService.downComment(LoginUser.getLastLoginUser().getId(), items.get(position).getId(), new DownCommentListener() {
                    @Override
                    public final void onDownComment(int errCode) {
                        Log.e("测试", "errcode---- " + errCode);
                        // Same handling as the up vote, applied to the post's down id list.
                        if (errCode == 0) {
                            items.get(position).getDownIds().add(Long.valueOf(LoginUser.getLastLoginUser().getId()));
                            Event event = new Event();
                            event.setId(10024);
                            event.setObject(items.get(position));
                            EventBus.getDefault().post(event);
                            notifyDataSetChanged();
                        } else if (3 == errCode) {
                            Toast.makeText(context, context.getString(R.string.repeat_comment), Toast.LENGTH_SHORT).show();
                        } else if (4 == errCode) {
                            Toast.makeText(context, context.getString(R.string.can_not_comment), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        return view;
    }
}
