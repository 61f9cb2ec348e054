/*
 * Caches the portrait, check box and name views of one followee row so FolloweeAdapter finds them
 * once per inflated view.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.CheckBox;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FolloweeHolder {

    public CircleImageView portrait;
    public CheckBox checkBox;
    public TextView name;

    public FolloweeHolder(FolloweeAdapter paramFolloweeAdapter) {
    }

}
