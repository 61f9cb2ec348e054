/*
 * Caches the avatar, name and remove button of one blocked-user row so that ShieldUserAdapt finds
 * them once per inflated view. It also keeps its adapter.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.Button;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShieldUserHolder {
    public CircleImageView avatar;
    public TextView name;
    public Button removeButton;

    final ShieldUserAdapt outer;
    public ShieldUserHolder(ShieldUserAdapt outer){
        this.outer = outer;
    }
}
