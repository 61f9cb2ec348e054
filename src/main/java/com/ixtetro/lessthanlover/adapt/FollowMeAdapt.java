/*
 * Feeds a list view with one row per MarkInfo contact, sorted into three groups by type and drawn
 * as one of four row kinds. The constructor sorts the contacts, then buildItems pairs each contact
 * with a FollowMeHolder. For mutual contacts, that holder carries a heart level, a count and a
 * selected flag, worked out from the matching UserDetail interaction count and the contact's mark.
 * getView picks the row kind from getItemViewType and binds photo, name, age, and either the heart
 * level or a button that opens a rating dialog. A successful rating turns the contact into type 1
 * and updates its holder in place, then Refresh re-sorts and redraws.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.storage2.BlurTransformation;
import com.ixtetro.lessthanlover.view.CustomDialogBuilder;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.LayoutLoveHeartCalcView;
import com.ixtetro.lessthanlover.view.LevelChangeListener;
import com.ixtetro.lessthanlover.view.LoveStarView;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.MarkCallback;
import com.ixtetro.lover.model.MarkInfo;
import com.ixtetro.lover.model.UserDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class FollowMeAdapt extends BaseAdapter {

    Context context;
    /**
     * The list passed in is stored as is, so the sort in Refresh reorders the caller's list too.
     */
    private List<MarkInfo> contacts;
    private LayoutInflater inflater;
    /**
     * Read only while buildItems runs, and only for contacts of type 1 or 3, matched by user id.
     */
    List<UserDetail> interactions;
    /**
     * One holder per contact. getView, getItem and the click handlers index it by row position, so
     * it must stay in row order.
     */
    List<FollowMeHolder> items;

    /**
     * getItemViewType returns these ordinals and getViewTypeCount their number, so adding or
     * reordering constants changes both together.
     */
    public enum FollowMeType {
        None,
        Each,
        IInvote,
        LoveMe
    }

    /**
     * Refresh runs while items is still null, so only contacts is sorted and the list view is
     * notified. buildItems is called only here, so later changes to the lists reach the rows only
     * through Refresh's re-sort.
     */
    public FollowMeAdapt(Context context, List<MarkInfo> contacts, List<UserDetail> interactions) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
        this.interactions = interactions;
        // Sorted before the rows are built from it, so the rows follow the sort.
        Refresh();
        buildItems();
    }

    private void buildItems() {
        this.items = new ArrayList();
        for (MarkInfo user : this.contacts) {
            FollowMeHolder holder = new FollowMeHolder(this);
            holder.user = user;
            // Only types 1 and 3 get a level. Other contacts keep the holder's initial values, and
            // so do mutual contacts with no matching interaction entry.
            if (user.getType() == 3 || user.getType() == 1) {
                for (UserDetail detail : this.interactions) {
                    // If several entries share the user id, each one recomputes the values and the
                    // last one wins.
                    if (user.getUser_id() == detail.getUser_id()) {
                        int mark = user.getMark();
                        int intercator = detail.getInteraction();
                        // The base level is 1, and it is selected when the mark is at least 1.
                        holder.position = 1;
                        if (mark >= holder.position) {
                            holder.selected = true;
                        } else {
                            holder.selected = false;
                        }
                        // The level is the highest threshold reached by the interaction count, capped by the mark
                        int index = 0;
                        // Every threshold is tested and the loop never stops early, so the last
                        // index whose threshold the count meets decides position, count and
                        // selected.
                        while (true) {
                            if (index >= DateFormats.INTERACTION_THRESHOLDS.length) {
                                break;
                            }
                            if (intercator >= DateFormats.INTERACTION_THRESHOLDS[index]) {
                                holder.position = index + 2;
                                // count is the surplus over the threshold modulo index + 1. At
                                // index 2 with 7 interactions past the threshold, count is 7 % 3 =
                                // 1; at index 0 it is always 0.
                                holder.count = (intercator - DateFormats.INTERACTION_THRESHOLDS[index]) % (index + 1);
                                // selected compares the level before the clamp below with the
                                // mark. With mark 2 and index 2 reached, position is 4, selected
                                // is false, and the clamp then leaves 2.
                                if (holder.position <= mark) {
                                    holder.selected = true;
                                } else {
                                    holder.selected = false;
                                }
                                // A mark of 0 with any threshold met leaves position 0.
                                holder.position = Math.min(holder.position, mark);
                            }
                            index++;
                        }
                    }
                }
            }
            this.items.add(holder);
        }
    }

    /**
     * Also called from the rating callback after a contact's type changes. With a null contact
     * list it only notifies the view.
     */
    public final void Refresh() {
        if (this.contacts != null) {
            // Mutual first, then invited, then the ones who love me
            final Comparator<MarkInfo> byType = new Comparator<MarkInfo>() {
                @Override // java.util.Comparator
                public final int compare(MarkInfo lhs, MarkInfo rhs) {
                    int r = 0;
                    if (lhs.getType() == 2) {
                        r = 1;
                    }
                    if (lhs.getType() == 0) {
                        r = 2;
                    }
                    int r2 = 0;
                    if (rhs.getType() == 2) {
                        r2 = 1;
                    }
                    if (rhs.getType() == 0) {
                        r2 = 2;
                    }
                    return r - r2;
                }
            };
            // Collections.sort is stable, so contacts keep their relative order inside each group.
            Collections.sort(this.contacts, byType);
            if (this.items != null) {
                // Holders are sorted by their user with the same key. A holder whose user changed
                // type moves to its new group, and the rows stay in step with getItemViewType.
                Collections.sort(this.items, new Comparator<FollowMeHolder>() {
                    @Override // java.util.Comparator
                    public final int compare(FollowMeHolder lhs, FollowMeHolder rhs) {
                        return byType.compare(lhs.user, rhs.user);
                    }
                });
            }
        }
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // Zero until buildItems has run; Refresh notifies from the constructor before items
        // exists.
        return this.items == null ? 0 : this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // Returns the FollowMeHolder for the row, not the MarkInfo.
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final int getViewTypeCount() {
        // Four kinds, one per ordinal getItemViewType can return; ListView keeps a separate
        // recycle pool for each kind.
        return FollowMeType.values().length;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int position) {
        MarkInfo entity = this.items.get(position).user;
        // Types 1 and 3 share the mutual row. A type outside 0 to 3 falls through to None.
        if (entity.getType() == 3 || entity.getType() == 1) {
            return FollowMeType.Each.ordinal();
        }
        if (entity.getType() == 2) {
            return FollowMeType.IInvote.ordinal();
        }
        if (entity.getType() == 0) {
            return FollowMeType.LoveMe.ordinal();
        }
        return FollowMeType.None.ordinal();
    }

    @Override // android.widget.Adapter
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final MarkInfo entity = this.items.get(position).user;
        FollowMeType type = FollowMeType.values()[getItemViewType(position)];
        // ListView only hands back a convertView of the same view type, so the tag read below is a
        // ViewHolder for every kind except None. None's view is never tagged and never bound.
        if (convertView == null) {
            switch (type) {
                case None:
                    convertView = this.inflater.inflate(R.layout.cell_loveeachother, (ViewGroup) null);
                    break;
                case Each:
                    convertView = this.inflater.inflate(R.layout.cell_loveeachother, (ViewGroup) null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case LoveMe:
                    convertView = this.inflater.inflate(R.layout.cell_loveeachother, (ViewGroup) null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
                case IInvote:
                    convertView = this.inflater.inflate(R.layout.cell_loveeachother, (ViewGroup) null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        switch (type) {
            case None:
                return convertView;
            case Each:
                // Mutual row: sharp portrait, heart level taken from the holder's position, count
                // and selected values, no action button, and the age shown.
                Glide.with(this.context).load(Uri.parse(entity.getPortrait())).into(holder.contactPhotoImg);
                holder.loveTo.setVisibility(View.VISIBLE);
                holder.loveTo.setLoveLevel(this.items.get(position).position, this.items.get(position).count, this.items.get(position).selected, false);
                holder.nameTextView.setText(entity.getName());
                holder.operationViewImageView.setVisibility(View.GONE);
                holder.layoutAge.SetSexAndAge(entity.getGender() != 1, MiscUtils.getAge(entity.getBirthday()));
                return convertView;
            case LoveMe:
                // Rows for contacts who love me get a blurred portrait, no heart level, the action
                // button and a hidden age. The name is shown as a title plus the name passed
                // through MiscUtils.cn2FirstSpell.
                Glide.with(this.context).load(Uri.parse(entity.getPortrait())).asBitmap().transform(new BlurTransformation(this.context, 20)).into(holder.contactPhotoImg);
                holder.loveTo.setVisibility(View.GONE);
                holder.operationViewImageView.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind, so a recycled view never keeps the
                // previous row's handler. position comes from this bind, and the holder is looked
                // up again at click time.
                holder.operationViewImageView.setOnClickListener(new View.OnClickListener() {

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View v) {
                        final FollowMeHolder item = FollowMeAdapt.this.items.get(position);
                        // Five labels for levels 1 to 5, picked with level - 1 in the callback
                        // below.
                        final int[] loveStrings = {R.string.loveNone, R.string.liveSome, R.string.livelife, R.string.liveliveliver, R.string.liveconfirm};
                        final CustomDialogBuilder builder = new CustomDialogBuilder(FollowMeAdapt.this.context);
                        View view = LayoutInflater.from(FollowMeAdapt.this.context).inflate(R.layout.dialog_loveset, (ViewGroup) null);
                        final LoveStarView starView = (LoveStarView) view.findViewById(R.id.loveSetStar);
                        final TextView textView = (TextView) view.findViewById(R.id.loveSetText);
                        starView.setLevelChangeCallBack(new LevelChangeListener() {

                            @Override // com.ixtetro.lessthanlover.view.LevelChangeListener
                            public final void LevelChange(int level) {
                                textView.setText(loveStrings[level - 1]);
                            }
                        });
                        starView.setLoveLevel(1);
                        starView.setSetChoseEnable(true);
                        starView.setImageDrawable(R.drawable.big_love_selected, R.drawable.big_love_noselect);
                        // The confirm action sits on the builder's negative button, and cancel
                        // sits on the positive one.
                        builder.setNegativeButton((int) R.string.confirm, new DialogInterface.OnClickListener() {

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialog, int which) {
                                // The level is read when confirm is pressed, not when the dialog
                                // opened.
                                final int loveLevel = starView.getLoveLevel();
                                // Sends the chosen level, the contact's user id and the id of the
                                // last logged-in user; the answer arrives in onMarkdone.
                                FollowApi.Mark(FollowMeAdapt.this.context, loveLevel, item.user.getUser_id(), LoginUser.getLastLoginUser().getId(), new MarkCallback() {

                                    @Override // com.ixtetro.lover.api.MarkCallback
                                    public final void onMarkdone(int result) {
                                        // Result 0 is success. Type 1 makes this a mutual row at
                                        // the next getView.
                                        if (result == 0) {
                                            item.user.setType(1);
                                            // If either side is below 4, the level resets to 1,
                                            // selected, with count 0. Otherwise position becomes
                                            // the smaller of the two, and selected and count keep
                                            // their values. Chosen 5 with a mark of 4 gives
                                            // position 4; chosen 3 with a mark of 5 gives 1.
                                            if (loveLevel < 4 || item.user.getMark() < 4) {
                                                item.position = 1;
                                                item.selected = true;
                                                item.count = 0;
                                            } else {
                                                item.position = Math.min(loveLevel, item.user.getMark());
                                            }
                                            // Re-sorts so the changed contact moves into the
                                            // mutual group, then redraws.
                                            FollowMeAdapt.this.Refresh();
                                            return;
                                        }
                                        // Any nonzero result only shows a toast and leaves the
                                        // holder and contact unchanged.
                                        ToastUtil.Show(R.string.unknownerror);
                                    }
                                });
                            }
                        });
                        builder.setPositiveButton((int) R.string.cancle, new DialogInterface.OnClickListener() {

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialog, int which) {
                                builder.dismiss();
                            }
                        });
                        builder.setView(view);
                        // create comes before show.
                        builder.create();
                        builder.show();
                    }
                });
                holder.layoutAge.setVisibility(View.GONE);
                holder.nameTextView.setText((entity.getGender() == 1 ? "Mis." : "Mr.") + " " + MiscUtils.cn2FirstSpell(entity.getName()));
                return convertView;
            case IInvote:
                // Invited contacts get the same blurred portrait, action button and rating dialog
                // as the LoveMe branch, but show their real name and age.
                Glide.with(this.context).load(Uri.parse(entity.getPortrait())).asBitmap().transform(new BlurTransformation(this.context, 20)).into(holder.contactPhotoImg);
                holder.loveTo.setVisibility(View.GONE);
                holder.nameTextView.setText(entity.getName());
                holder.operationViewImageView.setVisibility(View.VISIBLE);
                // Same dialog and success rule as the LoveMe handler: a result of 0 sets type 1,
                // adjusts the level and re-sorts.
                holder.operationViewImageView.setOnClickListener(new View.OnClickListener() {

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View v) {
                        final FollowMeHolder item = FollowMeAdapt.this.items.get(position);
                        final int[] loveStrings = {R.string.loveNone, R.string.liveSome, R.string.livelife, R.string.liveliveliver, R.string.liveconfirm};
                        final CustomDialogBuilder builder = new CustomDialogBuilder(FollowMeAdapt.this.context);
                        View view = LayoutInflater.from(FollowMeAdapt.this.context).inflate(R.layout.dialog_loveset, (ViewGroup) null);
                        final LoveStarView starView = (LoveStarView) view.findViewById(R.id.loveSetStar);
                        final TextView textView = (TextView) view.findViewById(R.id.loveSetText);
                        starView.setLevelChangeCallBack(new LevelChangeListener() {

                            @Override // com.ixtetro.lessthanlover.view.LevelChangeListener
                            public final void LevelChange(int level) {
                                textView.setText(loveStrings[level - 1]);
                            }
                        });
                        starView.setLoveLevel(1);
                        starView.setSetChoseEnable(true);
                        starView.setImageDrawable(R.drawable.big_love_selected, R.drawable.big_love_noselect);
                        builder.setNegativeButton((int) R.string.confirm, new DialogInterface.OnClickListener() {

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialog, int which) {
                                final int loveLevel = starView.getLoveLevel();
                                FollowApi.Mark(FollowMeAdapt.this.context, loveLevel, item.user.getUser_id(), LoginUser.getLastLoginUser().getId(), new MarkCallback() {

                                    @Override // com.ixtetro.lover.api.MarkCallback
                                    public final void onMarkdone(int result) {
                                        if (result == 0) {
                                            item.user.setType(1);
                                            if (loveLevel < 4 || item.user.getMark() < 4) {
                                                item.position = 1;
                                                item.selected = true;
                                                item.count = 0;
                                            } else {
                                                item.position = Math.min(loveLevel, item.user.getMark());
                                            }
                                            FollowMeAdapt.this.Refresh();
                                            return;
                                        }
                                        ToastUtil.Show(R.string.unknownerror);
                                    }
                                });
                            }
                        });
                        builder.setPositiveButton((int) R.string.cancle, new DialogInterface.OnClickListener() {

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialog, int which) {
                                builder.dismiss();
                            }
                        });
                        builder.setView(view);
                        builder.create();
                        builder.show();
                    }
                });
                holder.layoutAge.SetSexAndAge(entity.getGender() != 1, MiscUtils.getAge(entity.getBirthday()));
                return convertView;
            // Every FollowMeType constant has its own case above, so this branch is not reached.
            default:
                return convertView;
        }
    }

    class ViewHolder {
        @InjectView(R.id.contact_photo_img)
        CircleImageView contactPhotoImg;
        @InjectView(R.id.contacts_info)
        RelativeLayout contactsInfo;
        @InjectView(R.id.layoutAge)
        LayoutAge layoutAge;
        @InjectView(R.id.layoutContactInfo)
        LinearLayout layoutContactInfo;
        @InjectView(R.id.layout_contact_photo)
        RelativeLayout layoutContactPhoto;
        @InjectView(R.id.loveTo)
        LayoutLoveHeartCalcView loveTo;
        @InjectView(R.id.name_text_view)
        TextView nameTextView;
        @InjectView(R.id.operation_view_image_view)
        RippleView operationViewImageView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
