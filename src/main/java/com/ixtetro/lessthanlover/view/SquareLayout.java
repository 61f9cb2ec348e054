/*
 * RelativeLayout made square from the width it is offered: the height offered is dropped, and the
 * layout and its children are measured at width by width.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize takes the spec size for AT_MOST and EXACTLY, and 0
        // for UNSPECIFIED.
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);

        // The height spec uses the width, so an offer 300 wide and 500 high measures as 300×300.
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        // super measures the children against the exact square specs and sets the final measured
        // size.
        super.onMeasure(widthMeasureSpec2, heightMeasureSpec2);
    }
}
