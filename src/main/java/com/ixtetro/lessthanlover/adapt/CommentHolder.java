/*
 * Caches the child views of one comment row so CommentAdapter looks them up once per inflated row
 * and reuses them when the row is recycled.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentHolder {

    TextView contentView;
    TextView timeView;
    ImageView commentIcon;
    TextView commentCountView;
    ImageView upIcon;
    TextView upCountView;
    ImageView downIcon;
    TextView downCountView;
}
