/*
 * Presents a contact list with three row kinds: section title rows, marked contacts showing a
 * heart rating and share options, and unmarked contacts with a follow ripple. The adapter keeps
 * the caller's list by reference, so AddMarkedBean's reordering shows up in that list too.
 * separatePosition marks the index just past the marked section at the top. getItemViewType picks
 * each row's kind, and getView inflates or reuses a view for that kind. getSortCharByPosition and
 * getPositionByChar map rows to index letters for the alphabetic bar, with every marked contact
 * under '#'.
 */
package com.ixtetro.lessthanlover.adapt;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.push.ViewUtils;
import com.ixtetro.lessthanlover.storage2.ShareHelper;
import com.ixtetro.lessthanlover.view.LoveStarView;
import com.ixtetro.lessthanlover.view.QuickAlphabeticBar;

import de.hdodenhof.circleimageview.CircleImageView;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public final class ContactsAdapter extends BaseAdapter {
    Context context;
    List<ContactItem> contactBeans;
    private LayoutInflater inflater;
    FollowListener listener;
    private int separatePosition = -1;

    // Moves the bean into the marked section at the top, creating its title row when missing.
    public void AddMarkedBean(ContactItem contactBean) {
        // The index is read before removal so that separatePosition can shift down when the bean
        // came from inside the marked section. Example: title at 0, contacts at 1 and 2,
        // separatePosition 3; re-marking the contact at 2 drops it to 2, reinserts the bean at 2
        // and raises it back to 3. A bean not in the list gives -1 and leaves separatePosition
        // alone.
        int removedIndex = contactBeans.indexOf(contactBean);
        contactBeans.remove(contactBean);
        if (removedIndex >= 0 && removedIndex < separatePosition) {
            separatePosition--;
        }
        // At least one row must remain after the removal, since row 0 is read here.
        if (contactBeans.get(0).isTitle() && contactBeans.get(0).getTitle().equals(context.getString(R.string.love_people))) {
            // Inserting at separatePosition appends the bean as the last marked contact, so the
            // section grows by one.
            contactBeans.add(separatePosition, contactBean);
            separatePosition++;
        } else {
            // With no marked-section title on top, a new title goes to index 0 and the bean to
            // index 1, so the section spans rows 0 and 1 and separatePosition becomes 2.
            ContactItem addi0 = new ContactItem();
            addi0.setIsTitle(true);
            addi0.setTitle(context.getString(R.string.love_people));
            contactBeans.add(0, addi0);
            contactBeans.add(1, contactBean);
            separatePosition = 2;
        }
        // A marked-section title left as the final row, with nothing after it, is dropped.
        ContactItem addi1 = contactBeans.get(contactBeans.size() - 1);
        if (addi1.isTitle() && addi1.getTitle().equals(context.getString(R.string.love_people))) {
            contactBeans.remove(addi1);
        }
        notifyDataSetChanged();
    }

    /**
     * The list is stored as given, not copied. separatePosition stays -1 until the first
     * AddMarkedBean. The context must be an Activity for the share buttons, which cast it.
     */
    public ContactsAdapter(Context context, List<ContactItem> contactBeans, FollowListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.contactBeans = contactBeans;
    }

    /**
     * Returns the same list instance the adapter draws from and reorders.
     */
    public List<ContactItem> getContactAdaptBeans() {
        return this.contactBeans;
    }

    @Override
    public int getCount() {
        return this.contactBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Three types, so the ordinals 0 to 2 returned by getItemViewType stay in the range ListView
     * expects.
     */
    @Override
    public int getViewTypeCount() {
        return ContactsAdapter$ContactAdaptType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // The title flag is checked first, so a title row is SeprateLine (0) whatever its selected
        // flag. Otherwise a selected row is ContactSelected (1) and any other row is
        // ContactedUnselected (2).
        return this.contactBeans.get(position).titleFlag ? ContactsAdapter$ContactAdaptType.SeprateLine.ordinal() : this.contactBeans.get(position).selected ? ContactsAdapter$ContactAdaptType.ContactSelected.ordinal() : ContactsAdapter$ContactAdaptType.ContactedUnselected.ordinal();
    }

    public int getPositionByChar(char c) {
        // Returns the first row whose sort char equals c, or -1 when none does. With a marked
        // section on top, '#' resolves to row 0, because that title borrows row 1's char, and row
        // 1 is marked.
        for (int position = 0; position < getCount(); position++) {
            if (getSortCharByPosition(position) == c) {
                return position;
            }
        }
        return -1;
    }

    /**
     * Stays -1 until a contact has been marked.
     */
    public int getSeparatePosition() {
        return this.separatePosition;
    }

    public char getSortCharByPosition(int position) {
        // Positions past the end report '#' instead of throwing.
        if (this.contactBeans.size() <= position) {
            return '#';
        }
        // A title row takes the sort char of a neighbouring contact.
        if (this.contactBeans.get(position).isTitle()) {
            // Row 0 borrows from the next row; every later title borrows from the previous row.
            // For example, a title at 3 reports row 2's char.
            if (position > 0) {
                position--;
            } else {
                position++;
            }
        }
        ContactItem cb2 = this.contactBeans.get(position);
        // Marked contacts all sort under '#', whatever their name.
        if (cb2.isSelected()) {
            return '#';
        }
        // The contact's sort key must be non-empty, since its first char is mapped through
        // QuickAlphabeticBar.getCharByChar.
        return QuickAlphabeticBar.getCharByChar(cb2.getContacts().getSortKey().charAt(0));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ContactViewHolder holder;
        // The view type ordinal maps back to the enum through values(), so enum order and
        // getItemViewType must agree.
        ContactsAdapter$ContactAdaptType type = ContactsAdapter$ContactAdaptType.values()[getItemViewType(position)];
        // ListView only hands back a recycled view of the same view type, so the holder read from
        // its tag matches the layout this kind needs.
        if (convertView == null) {
            switch (type) {
                case ContactedUnselected:
                case ContactSelected:
                    view = this.inflater.inflate(R.layout.lv_item_contact, null);
                    holder = new ContactViewHolder(this);
                    holder.nameView = (TextView) view.findViewById(R.id.text);
                    holder.avatar = (CircleImageView) view.findViewById(R.id.image);
                    holder.titleView = (TextView) view.findViewById(R.id.title);
                    holder.ripple = (RippleView) view.findViewById(R.id.more);
                    holder.followButton = (Button) view.findViewById(R.id.btn_follow);
                    holder.layout = (LinearLayout) view.findViewById(R.id.layout_share);
                    holder.starView = (LoveStarView) view.findViewById(R.id.lsv);
                    view.setTag(holder);
                    convertView = view;
                    break;
                case SeprateLine:
                    // Separator rows only fill infoView; the contact fields of their holder stay
                    // null.
                    view = this.inflater.inflate(R.layout.lv_item_contact_separate, null);
                    holder = new ContactViewHolder(this);
                    holder.infoView = (TextView) view.findViewById(R.id.text_separate_line);
                    view.setTag(holder);
                    convertView = view;
                    break;
                default:
                    holder = null;
                    break;
            }
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        if (type == ContactsAdapter$ContactAdaptType.SeprateLine) {
            holder.infoView.setText(this.contactBeans.get(position).getTitle());
        } else if (type == ContactsAdapter$ContactAdaptType.ContactedUnselected) {
            // Every visibility is set on each bind, because a recycled view keeps whatever the
            // previous row left.
            holder.starView.setVisibility(View.GONE);
            holder.layout.setVisibility(View.GONE);
            holder.followButton.setVisibility(View.GONE);
            holder.ripple.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each bind. It reads the row at click time and
            // does nothing when no FollowListener was given.
            holder.ripple.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ContactsAdapter.this.listener != null) {
                        ContactsAdapter.this.listener.followUser(ContactsAdapter.this.contactBeans.get(position));
                    }
                }
            });
            holder.titleView.setText(this.contactBeans.get(position).getContacts().getName());
            // A registered contact with a non-empty portrait shows that image through Glide; any
            // other contact shows its name drawn as a text avatar. The registered check comes
            // first, so getUserBaseInfo is only read for registered contacts.
            if (contactBeans.get(position).registered && !MiscUtils.IsEmptyString(contactBeans.get(position).getUserBaseInfo().getPortrait())) {
                holder.avatar.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.GONE);
                Glide.with(context).load(Uri.parse(contactBeans.get(position).getUserBaseInfo().getPortrait())).into(holder.avatar);
            } else {
                holder.avatar.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.VISIBLE);
                ViewUtils.showTextAsContactPhoto(holder.nameView, contactBeans.get(position).getContacts().getName());
            }
        } else if (type == ContactsAdapter$ContactAdaptType.ContactSelected) {
            // Marked rows show a rating from getMark with full and half heart drawables, and
            // setSetChoseEnable and setShowUnselected are both turned off.
            holder.starView.setVisibility(View.VISIBLE);
            holder.starView.setLoveLevel(this.contactBeans.get(position).getMark());
            holder.starView.setSetChoseEnable(false);
            holder.starView.setShowUnselected(false);
            holder.starView.setImageDrawable(R.drawable.full_love, R.drawable.half_love);
            holder.layout.setVisibility(View.GONE);
            holder.ripple.setVisibility(View.GONE);
            // A contact that isRegisted gets no follow button; any other contact gets one that
            // opens the share panel.
            if (contactBeans.get(position).isRegisted()) {
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.followButton.setVisibility(View.VISIBLE);
                // The share views are looked up on convertView at each bind, not kept in the
                // holder. The panel stays visible after a tap until the next bind hides it again.
                final LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout_share);
                final TextView qzoneView = (TextView) convertView.findViewById(R.id.txtview_share_msg);
                final TextView weixinView = (TextView) convertView.findViewById(R.id.txtview_share_weixin);
                final TextView qqView = (TextView) convertView.findViewById(R.id.txtview_share_qq);
                holder.followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout.setVisibility(View.VISIBLE);
                        weixinView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each share target casts the context to Activity and shares the
                                // last logged-in user. A context that is not an Activity fails
                                // here with a ClassCastException.
                                ShareHelper.getInstance().share((Activity) context, SHARE_MEDIA.WEIXIN, LoginUser.getLastLoginUser());
                            }
                        });
                        qqView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareHelper.getInstance().share((Activity) context, SHARE_MEDIA.QQ, LoginUser.getLastLoginUser());
                            }
                        });
                        qzoneView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareHelper.getInstance().share((Activity) context, SHARE_MEDIA.QZONE, LoginUser.getLastLoginUser());
                            }
                        });
                    }
                });
            }
            holder.titleView.setText(this.contactBeans.get(position).getContacts().getName());
            if (this.contactBeans.get(position).registered && !MiscUtils.IsEmptyString(this.contactBeans.get(position).getUserBaseInfo().getPortrait())) {
                holder.avatar.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.GONE);
                Glide.with(context).load(Uri.parse(contactBeans.get(position).getUserBaseInfo().getPortrait())).into(holder.avatar);
            } else {
                holder.avatar.setVisibility(View.GONE);
                holder.nameView.setVisibility(View.VISIBLE);
                ViewUtils.showTextAsContactPhoto(holder.nameView, contactBeans.get(position).getContacts().getName());
            }
        }
        return convertView;
    }
}
