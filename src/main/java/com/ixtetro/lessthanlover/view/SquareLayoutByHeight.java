/*
 * RelativeLayout made square from the height it is offered: the width offered is dropped, and the
 * layout and its children are measured at height by height.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayoutByHeight extends RelativeLayout {

    public SquareLayoutByHeight(Context context) {
        super(context);
    }

    public SquareLayoutByHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayoutByHeight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = getDefaultSize(0, widthMeasureSpec);
        // With a minimum of 0, an UNSPECIFIED height gives 0, which then makes the whole square 0
        // by 0.
        int heightSize = getDefaultSize(0, heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // The width spec uses the height, so an offer 300 wide and 200 high measures as 200×200.
        int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);

        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec2, heightMeasureSpec2);
    }
}
