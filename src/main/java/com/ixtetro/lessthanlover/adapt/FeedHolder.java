/*
 * Caches the child views of one feed row for FeedAdapter; the up and down containers carry the
 * click listeners, while the icons show vote state.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FeedHolder {

    TextView contentView;
    TextView timeView;
    ImageView upIcon;
    TextView upCountView;
    ImageView downIcon;
    TextView downCountView;
    RelativeLayout upContainer;
    RelativeLayout downContainer;
}
