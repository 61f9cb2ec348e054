/*
 * Inflates the layout_heart_can_not_see layout into this RelativeLayout and keeps the Context;
 * each of the three constructors calls its superclass and then runs initView.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixtetro.lessthanlover.R;

public class LayoutHeartCanNotSee extends RelativeLayout {
    Context context;

    public LayoutHeartCanNotSee(Context context) {
        super(context);
        initView(context);
    }

    public LayoutHeartCanNotSee(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LayoutHeartCanNotSee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Passing true for attachToRoot adds the inflated views directly as children of this layout.
     */
    public void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_heart_can_not_see, this, true);


    }
}
