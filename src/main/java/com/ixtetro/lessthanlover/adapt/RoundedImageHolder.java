/*
 * RecyclerView holder with a rounded avatar and a placeholder layout. The constructor only wraps
 * the view and leaves both fields unset.
 */
package com.ixtetro.lessthanlover.adapt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImageHolder extends RecyclerView.ViewHolder {
    RoundedImageView avatar;
    RelativeLayout placeholder;

    public RoundedImageHolder(View view) {
        super(view);
    }
}
