/*
 * Draws a rating of up to five star images whose level can be set in code or, when enabled, by
 * tapping a star. Every change of level, image pair or visibility rule goes through updateStars,
 * which redraws each slot and reports the current level to the registered listener. A click maps
 * the tapped view's id to its position in starIds, so those ids must match the inflated layout.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtetro.lessthanlover.R;

import java.util.Arrays;

/**
 * 桃心评分
 */
public class LoveStarView extends LinearLayout implements View.OnClickListener {

	public LoveStarView(Context context) {
		// the delegated constructor already inflates the views
		this(context, null);
	}

	public LoveStarView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
	}

	public LoveStarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		

		initViews(context);
	}

	/**
	 * Starts at 1, but every star shows the unselected image until the first updateStars call
	 * redraws them.
	 */
	private int loveLevel = 1;

	/**
	 * 显示未选中的桃心
	 */
	private boolean showUnselected = true;

	/**
	 * Called from every updateStars, so changing the images or the visibility rule also reports
	 * the level even when it has not changed.
	 */
	private LevelChangeListener levelListener;
	//设置桃心是否可点击
	private boolean selectable = false;

	SquareImageView star1, star2, star3, star4, star5; 
	/**
	 * Sets the slot order for updateStars and for the click lookup; onClick's binary search finds
	 * an id only when these values are in ascending order.
	 */
	int[] starIds = { R.id.imageView_love_heart1, R.id.imageView_love_heart2, R.id.imageView_love_heart3, R.id.imageView_love_heart4, R.id.imageView_love_heart5}; 

	private int selectedImageRes = R.drawable.love_star;
	private int unselectedImageRes = R.drawable.love_star_disable;
	
	public int getLoveLevel() {
		return loveLevel;
	}

	public void setLoveLevel(int level) {

		this.loveLevel = level;
		updateStars();
	}

	private void updateStars() {
		
		if (levelListener != null)
			levelListener.LevelChange(loveLevel);
		
		int i;
		// Slots below the level show the selected image; for example level 3 marks slots 0 to 2,
		// and a level of 0 or less marks none.
		for (i = 0; i < starIds.length; i++) {
			if (i < loveLevel){
				((ImageView) findViewById(starIds[i])).setVisibility(View.VISIBLE);
				((ImageView) findViewById(starIds[i])).setImageResource(selectedImageRes);
			}else{
				// Unselected slots either show the unselected image or turn INVISIBLE, which keeps
				// their space in the row, unlike GONE.
				if (showUnselected) {
					((ImageView) findViewById(starIds[i])).setVisibility(View.VISIBLE);
					((ImageView) findViewById(starIds[i])).setImageResource(unselectedImageRes);
				} else
					((ImageView) findViewById(starIds[i])).setVisibility(View.INVISIBLE);
					
			}
		}
	}

	private void initViews(Context context) {

		View view = inflate(context, R.layout.layout_love_star, this);
		
		star1 = (SquareImageView) view.findViewById(R.id.imageView_love_heart1);
		star2 = (SquareImageView) view.findViewById(R.id.imageView_love_heart2);
		star3 = (SquareImageView) view.findViewById(R.id.imageView_love_heart3);
		star4 = (SquareImageView) view.findViewById(R.id.imageView_love_heart4);
		star5 = (SquareImageView) view.findViewById(R.id.imageView_love_heart5);

		// Field initializers run before this body, so selectable is still false here, and taps
		// only work after setSetChoseEnable(true).
		if(selectable) {
			star1.setOnClickListener(this);
			star2.setOnClickListener(this);
			star3.setOnClickListener(this);
			star4.setOnClickListener(this);
			star5.setOnClickListener(this);
		}
		star1.setImageResource(unselectedImageRes);
		star2.setImageResource(unselectedImageRes);
		star3.setImageResource(unselectedImageRes);
		star4.setImageResource(unselectedImageRes);
		star5.setImageResource(unselectedImageRes);
	}

	@Override
	public void onClick(View v) {
		// Tapping the third star finds index 2 and sets level 3, which updateStars then redraws
		// and reports.
		setLoveLevel(Arrays.binarySearch(starIds, v.getId()) + 1); 
	}

	/**
	 * 设置评分的图标样式
	 * 
	 * @param selectedRes
	 *            选中的图标
	 * @param unselectedRes
	 *            未选中的图标
	 */
	public void setImageDrawable(int selectedRes, int unselectedRes) {
		this.selectedImageRes = selectedRes;
		this.unselectedImageRes = unselectedRes;
		updateStars();
	}

	public void setLevelChangeCallBack(LevelChangeListener listener) {

		levelListener = listener;
		
	}

	/**
	 * 设置桃心是否可选择
	 * @param enable
	 */
	public void setSetChoseEnable(Boolean enable) {
		// Turning selection off removes the listener from all five stars, so taps no longer change
		// the level.
		selectable = enable;
		if(!selectable) {
			star1.setOnClickListener(null);
			star2.setOnClickListener(null);
			star3.setOnClickListener(null);
			star4.setOnClickListener(null);
			star5.setOnClickListener(null);
		} else {
			star1.setOnClickListener(this);
			star2.setOnClickListener(this);
			star3.setOnClickListener(this);
			star4.setOnClickListener(this);
			star5.setOnClickListener(this);
		}
	}

	/**
	 * 设置是否显示未选中的桃心
	 * @param showUnselected
	 */
	public void setShowUnselected(boolean showUnselected) {
		this.showUnselected = showUnselected;
		updateStars();
	}
}
