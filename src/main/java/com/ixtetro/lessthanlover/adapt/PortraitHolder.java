/*
 * RecyclerView holder for one portrait cell; the constructor only hands the item view to the
 * superclass, and PortraitAdapter fills the three view fields right after.
 */
package com.ixtetro.lessthanlover.adapt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PortraitHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    CircleImageView portraitView;
    RelativeLayout container;

    public PortraitHolder(View itemView) {
        super(itemView);

    }

}
