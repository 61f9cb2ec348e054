/*
 * Backs a ListView of followed people with two row layouts. Registered users show name, age, mood
 * or signature, love level, last active time and portrait. Unregistered users show name, love
 * level, a text avatar and a follow button. The list is sorted registered-first both on
 * construction and in setMyFollowees. selectedPosition marks at most one unregistered row whose
 * share panel is open: tapping follow sets it, and tapping a share target clears it and shares for
 * the last logged-in user. Each of these taps is followed by a full rebind.
 */
package com.ixtetro.lessthanlover.adapt;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.push.ViewUtils;
import com.ixtetro.lessthanlover.storage2.ShareHelper;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.LoveStarView;
import com.ixtetro.lover.model.UserDetail;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yuntongxun.ecdemo.ui.chatting.base.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MyFollowAdapt extends BaseAdapter {
    private List<UserDetail> followees;
    Context context;

    /**
     * Each constant's ordinal is used as the row's view type: UNREGIST is 0 and REGIST is 1. Types
     * must stay within 0 to getViewTypeCount minus 1, so reordering the constants changes which
     * layout a type number means.
     */
    public static enum FollowType {
        FOLLOW_TYPE_UNREGIST,
        FOLLOW_TYPE_REGIST
    }

    private LayoutInflater inflater;
    /**
     * A value of -1 means no row is expanded; any other value is the one position whose share
     * panel is shown.
     */
    int selectedPosition = -1;

    public MyFollowAdapt(Context ctx, List<UserDetail> followees) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.followees = followees;
        // Registered followees are listed first.
        if (followees != null)
            Collections.sort(this.followees, new Comparator<UserDetail>() {
                // Two unregistered users fall through every branch and also compare as 0, so only
                // registration status decides the order. Collections.sort is stable, so each group
                // keeps its incoming order. The caller's list itself is reordered.
                public int compare(UserDetail q1, UserDetail q2) {
                    int compare = 0;
                    if (q1.isRegistered()&&!q2.isRegistered()){
                        compare = -1;
                    }else if (!q1.isRegistered()&&q2.isRegistered()){
                        compare = 1;
                    }else if (q1.isRegistered()&&q2.isRegistered()){
                        compare = 0;
                    }
                    return compare;
                }
            });
    }

    public final int getCount() {
        return followees == null ? 0 : followees.size();
    }

    public final Object getItem(int position) {
        return followees.get(position);
    }

    public final long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public final int getItemViewType(int position) {
        // For example, a registered user gives FOLLOW_TYPE_REGIST, which has ordinal 1, and an
        // unregistered user gives 0. The ListView only hands back convert views of the same type.
        return (followees.get(position).isRegistered() ? FollowType.FOLLOW_TYPE_REGIST : FollowType.FOLLOW_TYPE_UNREGIST).ordinal();
    }

    public final View getView(final int position, View convertview, ViewGroup parent) {
        // The ordinal is turned back into the enum so that both switches below can choose by
        // layout.
        final FollowType type = FollowType.values()[getItemViewType(position)];
        Log.e("wxw", "getview ,position:" + position + ", convertview:" + convertview);
        MyFollowViewHolder holder = null;
        // With no recycled view, the layout for this type is inflated and its children are cached
        // in a holder stored as the view's tag. Each layout fills only the holder fields that its
        // own branch later uses.
        if (convertview == null) {
            switch (type) {
                case FOLLOW_TYPE_REGIST:
                    holder = new MyFollowViewHolder(this);
                    convertview = inflater.inflate(R.layout.item_follow_type_regist, null);
                    holder.titleView = (TextView) convertview.findViewById(R.id.textView_followed_name);
                    holder.ageView = (LayoutAge) convertview.findViewById(R.id.layout_age);
                    holder.contentView = (EmojiconTextView) convertview.findViewById(R.id.textView_followed_signature);
                    holder.starView = (LoveStarView) convertview.findViewById(R.id.view_followed_love_star);
                    holder.timeView = (TextView) convertview.findViewById(R.id.textView_center_last_login);
                    holder.avatarView = (CircleImageView) convertview.findViewById(R.id.circleImageView_love);
                    convertview.setTag(holder);
                    break;
                case FOLLOW_TYPE_UNREGIST:
                    holder = new MyFollowViewHolder(this);
                    convertview = inflater.inflate(R.layout.item_follow_type_notregist, null);
                    holder.titleView = (TextView) convertview.findViewById(R.id.textView_followed_name);
                    holder.starView = (LoveStarView) convertview.findViewById(R.id.view_followed_love_star);
                    holder.nameView = (TextView) convertview.findViewById(R.id.textView_name_phone_book);
                    holder.actionButton = (Button) convertview.findViewById(R.id.button_follow);
                    holder.container = (LinearLayout) convertview.findViewById(R.id.linearLayout_follow_type_un_regist);
                    holder.rootView = (View) convertview.findViewById(R.id.linearLayout_follow_type_un_regist_parent);
                    convertview.setTag(holder);
                    break;
            }

        } else {
            // A recycled view comes from the same type, so its tagged holder has the fields this
            // branch expects.
            holder = (MyFollowViewHolder) convertview.getTag();
        }
        switch (type) {
            case FOLLOW_TYPE_REGIST:
                holder.titleView.setText(this.followees.get(position).getName());
                // Any gender value other than 1 is passed as female.
                boolean isFemale = this.followees.get(position).getGender() == 1 ? false : true;
                holder.ageView.SetSexAndAge(isFemale, MiscUtils.getAge(this.followees.get(position).getBirthday()));
                // Mood takes precedence over signature; if both are empty, a fixed string resource
                // is shown.
                if (!MiscUtils.IsEmptyString(this.followees.get(position).getMood())) {
                    holder.contentView.setText(this.followees.get(position).getMood());
                } else if (!MiscUtils.IsEmptyString(this.followees.get(position).getSignature())) {
                    holder.contentView.setText(this.followees.get(position).getSignature());
                } else {
                    holder.contentView.setText(R.string.error_follow_not_mood_); 
                }
                holder.starView.setImageDrawable(R.drawable.heart_filed, R.drawable.heart_unfield);
                holder.starView.setShowUnselected(false);
                holder.starView.setLoveLevel(this.followees.get(position).getMark());
                holder.timeView.setText(MiscUtils.getDifferStr(this.followees.get(position).getActive_time()));
                Glide.with(context).load(Uri.parse(this.followees.get(position).getPortrait())).into(holder.avatarView);
                break;
            case FOLLOW_TYPE_UNREGIST:
                holder.titleView.setText(this.followees.get(position).getName());
                holder.starView.setImageDrawable(R.drawable.heart_filed, R.drawable.heart_unfield);
                holder.starView.setShowUnselected(false);
                holder.starView.setLoveLevel(this.followees.get(position).getMark());
                // Every toggled view is written on each bind, so a recycled row never keeps the
                // expanded state of another position.
                holder.container.setVisibility(View.GONE);
                holder.actionButton.setVisibility(View.VISIBLE);
                // Only the selected row shows its share panel and hides the follow button.
                if (selectedPosition == position) {
                    holder.container.setVisibility(View.VISIBLE);
                    holder.rootView.setVisibility(View.VISIBLE);
                    holder.actionButton.setVisibility(View.GONE);
                } else {
                    holder.container.setVisibility(View.GONE);
                    holder.rootView.setVisibility(View.GONE);
                    holder.actionButton.setVisibility(View.VISIBLE);
                }

                // Listeners are reattached on every bind because the row may now stand for another
                // position. Each listener captures the final position from this bind.
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Because selectedPosition holds a single index, opening this row closes
                        // any other; the rebind redraws all rows.
                        selectedPosition = position;
                        notifyDataSetChanged();
                    }
                });

                // The share targets are looked up on each bind rather than cached in the holder.
                TextView qzone = (TextView) convertview.findViewById(R.id.textView_share_qzone);
                TextView wxshare = (TextView) convertview.findViewById(R.id.textView_share_wxchat);
                TextView qqshare = (TextView) convertview.findViewById(R.id.textView_share_qq);
                wxshare.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Clearing the selection collapses the panel before sharing starts. The
                        // context must be an Activity, or this cast throws a ClassCastException.
                        selectedPosition = -1;
                        notifyDataSetChanged();
                        ShareHelper.getInstance().share((Activity) MyFollowAdapt.this.context, SHARE_MEDIA.WEIXIN, LoginUser.getLastLoginUser());
                    }
                });
                qqshare.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        selectedPosition = -1;
                        notifyDataSetChanged();
                        ShareHelper.getInstance().share((Activity) MyFollowAdapt.this.context, SHARE_MEDIA.QQ, LoginUser.getLastLoginUser());
                    }
                });
                qzone.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        selectedPosition = -1;
                        notifyDataSetChanged();
                        ShareHelper.getInstance().share((Activity) MyFollowAdapt.this.context, SHARE_MEDIA.QZONE, LoginUser.getLastLoginUser());
                    }
                });
                // The unregistered row's avatar is the followee's name drawn as text.
                ViewUtils.showTextAsContactPhoto(holder.nameView, this.followees.get(position).getName());
                break;
        }
        return convertview;
    }

    public final int getViewTypeCount() {
        // Two types, matching the two enum constants and the ordinals that getItemViewType
        // returns.
        return FollowType.values().length;
    }

    public final void setMyFollowees(List<UserDetail> followees) {
        // The new list replaces the old one and is sorted in place in the same registered-first
        // order before the rebind. selectedPosition is left unchanged.
        this.followees = followees;
        if (followees != null)
            Collections.sort(this.followees, new Comparator<UserDetail>() {
                public int compare(UserDetail q1, UserDetail q2) {
                    int compare = 0;
                    if (q1.isRegistered()&&!q2.isRegistered()){
                        compare = -1;
                    }else if (!q1.isRegistered()&&q2.isRegistered()){
                        compare = 1;
                    }else if (q1.isRegistered()&&q2.isRegistered()){
                        compare = 0;
                    }
                    return compare;
                }
            });
        this.notifyDataSetChanged();
    }
}
