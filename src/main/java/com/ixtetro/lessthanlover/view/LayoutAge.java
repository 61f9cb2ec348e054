/*
 * LinearLayout badge showing a sex icon and an age number on a background chosen by sex. Every
 * constructor inflates layout_age into it and binds both widgets, and SetSexAndAge then fills
 * them.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.R;

/**
 * 性别、年龄的View显示
 * 
 */
public class LayoutAge extends LinearLayout {

	@InjectView(R.id.imgIcon)
	ImageView imgIcon;
	@InjectView(R.id.txtAge)
	TextView txtAge;

	public LayoutAge(Context context) {
		super(context);

		initView(context);

	}

	public LayoutAge(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	public LayoutAge(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		initView(context);
	}

	/**
	 * 初始化以上控件
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// With a parent given and no attach flag, inflate attaches the layout to this view and
		// returns this view.
		View myView = layoutInflater.inflate(R.layout.layout_age, this);

		ButterKnife.inject(this, myView);

	}

	/**
	 * 设置性别与年龄
	 * 
	 * @param sex
	 *            是否男方性别 true：男 false：女
	 * @param age
	 *            int 类型 年龄信息
	 */
	public void SetSexAndAge(boolean sex, int age) {
		// true picks the male icon and background, false the female pair. The age text is the same
		// decimal string either way; for example, 25 shows "25".
		if(sex) {
			imgIcon.setImageResource(R.drawable.icon_male_oval);
			setBackgroundResource(R.drawable.tag_male_square_bk);
			txtAge.setText(String.valueOf(age));
		} else {
			imgIcon.setImageResource(R.drawable.icon_female_oval);
			setBackgroundResource(R.drawable.tag_female_square_bk);
			txtAge.setText(String.valueOf(age));
		}

	}

}
