/*
 * RecyclerView holder for one contact cell. The constructor only wraps the view, and ContactsAdapt
 * assigns the three widget fields afterwards.
 */
package com.ixtetro.lessthanlover.adapt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactHolder extends RecyclerView.ViewHolder {
    TextView name;
    TextView photoText;
    CircleImageView avatar;

    public ContactHolder(View view) {
        super(view);
    }
}
