/*
 * Caches the child views of one contact row, including the follow button, star view and ripple
 * wrapper; the fields are public and are filled in by whatever code inflates the row.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.ixtetro.lessthanlover.view.LoveStarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactViewHolder {

	public TextView nameView;
	public TextView infoView;
	public TextView titleView;
	public CircleImageView avatar;
	public Button followButton;
	public LoveStarView starView;
	public RippleView ripple;
	public LinearLayout layout;

	public ContactViewHolder(ContactsAdapter paramContactsAdapter) {
	}

}
