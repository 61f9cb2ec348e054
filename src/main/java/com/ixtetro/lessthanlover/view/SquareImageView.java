/*
 * ImageView forced square from its height: after the normal measure, its width is set equal to its
 * measured height.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {


    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width the parent offers is ignored; a measured 200×120 becomes 120×120.
        setMeasuredDimension(getMeasuredHeight(),getMeasuredHeight());
    }
}
