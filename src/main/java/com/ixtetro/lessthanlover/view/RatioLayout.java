/*
 * RelativeLayout that, when a nonzero ratio attribute is set, replaces its measured height with
 * the measured width times that ratio; a ratio of 0 leaves normal measuring untouched.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixtetro.lessthanlover.R;

public class RatioLayout extends RelativeLayout {

    /**
     * 长宽比
     */
    private float aspectRatio = 0;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs){
        super(context,attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TiqiaView);
        // Reads index 0 of the TiqiaView styleable as a float, defaulting to 0 when absent; the
        // TypedArray must be recycled after reading.
        aspectRatio = array.getFloat(0,0);
        array.recycle();
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TiqiaView);
        aspectRatio = array.getFloat(0,0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        if(aspectRatio != 0){
            // Width 300 with ratio 0.5 gives height 150; children stay measured by super against
            // the original spec, not the new height.
            setMeasuredDimension(getMeasuredWidth(),(int) (getMeasuredWidth()*aspectRatio));
        }
    }
}
