/*
 * Backs a list of blocked users, each row with a portrait, a name and a remove button. The button
 * only reports the user to UserShieldListener. The row disappears only when RemoveShieldUser is
 * called, which drops that user from the list and rebinds.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lover.model.ImUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class ShieldUserAdapt extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    List<ImUser> shields;
    UserShieldListener listener;
    public ShieldUserAdapt (Context context, List<ImUser> users, UserShieldListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.shields = users;
        this.listener = listener;
    }

    public final void RemoveShieldUser(ImUser user) {
        // List.remove uses equals, so only the first matching entry goes. A null list is skipped
        // but still triggers a rebind.
        if (this.shields != null) {
            this.shields.remove(user);
        }
        this.notifyDataSetChanged();
    }

    public final int getCount() {
        // A null list shows no rows.
        return this.shields == null ? 0 : this.shields.size();
    }

    public final Object getItem(int i) {
        // Returns null for every position, so the user cannot be obtained through getItem.
        return null;
    }

    public final long getItemId(int i) {
        return 0;
    }

    public final View getView(final int position, View convertview, ViewGroup parent) {
        ShieldUserHolder shieldUserHolder;
        if (convertview == null) {
            convertview = this.inflater.inflate(R.layout.layout_item_shield_user, null);
            shieldUserHolder = new ShieldUserHolder(this);
            shieldUserHolder.avatar = (CircleImageView) convertview.findViewById(R.id.circleImageView_love);
            shieldUserHolder.name = (TextView) convertview.findViewById(R.id.textView_followed_name);
            shieldUserHolder.removeButton = (Button) convertview.findViewById(R.id.button_remove_shield);
            convertview.setTag(shieldUserHolder);
        } else {
            shieldUserHolder = (ShieldUserHolder) convertview.getTag();
        }
        Glide.with(this.context).load(Uri.parse(this.shields.get(position).getPortrait())).into(shieldUserHolder.avatar);
        shieldUserHolder.name.setText(this.shields.get(position).getName());
        // The listener is reattached on each bind, so a click reports the position this row shows
        // now; the list is read at click time.
        shieldUserHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no listener, the button does nothing.
                if (ShieldUserAdapt.this.listener != null) {
                    listener.delUserShield(shields.get(position));
                }
            }
        });
        return convertview;
    }
}
