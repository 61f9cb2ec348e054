/*
 * Feeds a RecyclerView with contact cells, each a quarter of the parent's width.
 * onCreateViewHolder inflates a cell and caches its name, text-avatar and image views in a
 * ContactHolder. onBindViewHolder then fills them from the ContactItem at that position: it
 * prefers the user's base info and portrait, and otherwise draws the contact's name as a text
 * avatar.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.push.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class ContactsAdapt extends RecyclerView.Adapter<ContactHolder> {

    private LayoutInflater inflater;

    private Context context;
    private RecyclerView recyclerView;
    private List<ContactItem> items;

    private int lastPosition = 0;

    public ContactsAdapt(Context ctx, RecyclerView view, List<ContactItem> other) {
        this.inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.recyclerView = view;
        this.items = other;
    }

    public int getItemCount() {
        // A null list reports zero items, so the RecyclerView never asks to bind a position.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(ContactHolder holder, final int position) {
        // Items with base info show that name; the others fall back to the contact entry's name.
        if (items.get(position).getUserBaseInfo() != null) {
            ((TextView) holder.name).setText(items.get(position).getUserBaseInfo().getName());
            String portrait = items.get(position).getUserBaseInfo().getPortrait();
            // With a portrait, the image view is shown and Glide loads the URI into it. Without
            // one, the text avatar is built from the contact's name, not the base-info name. In
            // each case exactly one of the two views is visible.
            if (!MiscUtils.IsEmptyString(portrait)) {
                ((TextView) holder.photoText).setVisibility(View.GONE);
                ((CircleImageView) holder.avatar).setVisibility(View.VISIBLE);
                Glide.with(context).load(Uri.parse(portrait)).into((ImageView) ((ContactHolder) holder).avatar);
            } else {
                ((CircleImageView) holder.avatar).setVisibility(View.GONE);
                ((TextView) holder.photoText).setVisibility(View.VISIBLE);
                ViewUtils.showTextAsContactPhoto((TextView) ((ContactHolder) holder).photoText,
                        ((ContactItem) this.items.get(position)).getContacts().getName());
            }
        } else {
            ((TextView) holder.name).setText(items.get(position).getContacts().getName());
            ((CircleImageView) ((ContactHolder) holder).avatar).setVisibility(View.GONE);
            ((TextView) holder.photoText).setVisibility(View.VISIBLE);
            // No base info: both the label and the text avatar come from the contact entry.
            ViewUtils.showTextAsContactPhoto((TextView) ((ContactHolder) holder).photoText,
                    ((ContactItem) this.items.get(position)).getContacts().getName());
        }
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int arg1) {
        // The view is inflated with the parent but with attachToRoot false. The parent's layout
        // params are therefore generated, which makes getLayoutParams below non-null, while the
        // RecyclerView still adds the view itself.
        View contactView = this.inflater.inflate(R.layout.layout_contact_user_icon, parent, false);
        // Four contacts fit across the parent's width.
        contactView.getLayoutParams().width = parent.getWidth() / 4;
        // The minimum width is set too, so the cell keeps a quarter of the parent's width. For
        // example, a 1080 px parent gives 270 px cells. If the parent has not been laid out yet,
        // its width is 0 and so are both values.
        contactView.setMinimumWidth(parent.getWidth() / 4);
        ContactHolder contactHolder = new ContactHolder(contactView);
        contactHolder.name = (TextView) contactView.findViewById(R.id.textView_followed_name);
        contactHolder.photoText = (TextView) contactView.findViewById(R.id.textView_user_icon_letters);
        contactHolder.avatar = (CircleImageView) contactView.findViewById(R.id.img_contact);
        return contactHolder;
    }
}
