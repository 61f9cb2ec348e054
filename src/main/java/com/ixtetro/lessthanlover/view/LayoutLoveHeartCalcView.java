/*
 * Draws a five-heart rating from two stacked rows of square image views. The base row shows a
 * filled or gray heart in each slot, and the overlay row's views are shown, hidden and animated
 * above it. Each constructor inflates the layout and builds both lists in slot order, so
 * setLoveLevel can index the base and overlay views by the same position. setLoveLevel fills the
 * slots below the level and then either animates or hides the rest, loading each animation through
 * the kept context.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.ixtetro.lessthanlover.R;

import java.util.ArrayList;
import java.util.List;

public class LayoutLoveHeartCalcView extends LinearLayout {

	public LayoutLoveHeartCalcView(Context context) {
		super(context);
		

		initViews(context);
	}

	public LayoutLoveHeartCalcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		

		initViews(context);
	}

	public LayoutLoveHeartCalcView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		

		initViews(context);
	}

	private void initViews(Context context) {
		this.context = context;
		View view = inflate(context, R.layout.layout_loveheart_rate, this);
		
		heartView1 = (SquareImageView) view.findViewById(R.id.imageView_love_heart1);
		heartView2 = (SquareImageView) view.findViewById(R.id.imageView_love_heart2);
		heartView3 = (SquareImageView) view.findViewById(R.id.imageView_love_heart3);
		heartView4 = (SquareImageView) view.findViewById(R.id.imageView_love_heart4);
		heartView5 = (SquareImageView) view.findViewById(R.id.imageView_love_heart5);
		
		// Both lists follow the id order, so index i in firstHeartViews and in secondHeartViews is
		// the same heart position.
		firstHeartViews = new ArrayList<SquareImageView>();
		
		
		firstHeartViews.add(heartView1);
		firstHeartViews.add(heartView2);
		firstHeartViews.add(heartView3);
		firstHeartViews.add(heartView4);
		firstHeartViews.add(heartView5);
		
		altHeartView1 = (SquareImageView) view.findViewById(R.id.imageView_good_heart0);
		altHeartView2 = (SquareImageView) view.findViewById(R.id.imageView_good_heart1);
		altHeartView3 = (SquareImageView) view.findViewById(R.id.imageView_good_heart2);
		altHeartView4 = (SquareImageView) view.findViewById(R.id.imageView_good_heart3);
		altHeartView5 = (SquareImageView) view.findViewById(R.id.imageView_good_heart4);
		
		secondHeartViews = new ArrayList<SquareImageView>();
		
		
		secondHeartViews.add(altHeartView1);
		secondHeartViews.add(altHeartView2);
		secondHeartViews.add(altHeartView3);
		secondHeartViews.add(altHeartView4);
		secondHeartViews.add(altHeartView5);
		
		
		
	}

	private int loveLevel = 0;

	private int animStyle = 1;

	/**
	 * 显示未选中的桃心
	 */
	private boolean showRemaining = true;
	/**
	 * Kept so that the animation listener in setLoveLevel can load its second animation after the
	 * first one ends.
	 */
	Context context;
	
	SquareImageView heartView1;
	SquareImageView heartView2;
	SquareImageView heartView3;
	SquareImageView heartView4;
	SquareImageView heartView5;
	private List<SquareImageView> firstHeartViews;

	SquareImageView altHeartView1;
	SquareImageView altHeartView2;
	SquareImageView altHeartView3;
	SquareImageView altHeartView4;
	SquareImageView altHeartView5;
	
	List<SquareImageView> secondHeartViews;
	
	public int getLoveLevel() {
		return loveLevel;
	}

	/**
	 * 桃心评分
	 * 
	 * @param level
	 *            评分等级
	 * @param animStyle
	 *            动画效果样式
	 * @param showRemaining
	 *            是否显示剩下未被选中的桃心
	 * @param animateLast
	 *            最后一个选中的桃心是否设置动画
	 */
	public void setLoveLevel(int level, int animStyle, boolean showRemaining, boolean animateLast) {

		// The level must be 0 to 5, because the loops index both five-entry lists from 0 up to
		// level-1 and from level up to 4, so a larger or a negative value goes out of range.
		this.loveLevel = level;
		this.animStyle = animStyle;
		this.showRemaining = showRemaining;

		int i = 0;
		// Slots below the level show the filled base heart with their overlay stopped and hidden;
		// for level 3 this covers slots 0, 1 and 2.
		for (i = 0; i < loveLevel; i++) {
			
			secondHeartViews.get(i).clearAnimation();
			secondHeartViews.get(i).setVisibility(View.GONE);
			firstHeartViews.get(i).setImageResource(R.drawable.heart);
			
			// Only the top selected slot, for example slot 2 at level 3, gets a visible overlay
			// that plays heart_anim and then heart_deblocking_step2 when that ends.
			if (animateLast && i == loveLevel - 1) {
				secondHeartViews.get(i).setImageResource(R.drawable.select_heart);

				// Copied to a final local because the anonymous listener reads it after the loop
				// has moved on.
				final int index = i;
				
				Animation animation = AnimationUtils.loadAnimation(context, R.anim.heart_anim);
				animation.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						
						secondHeartViews.get(index).clearAnimation();
						
						Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.heart_deblocking_step2);
						secondHeartViews.get(index).startAnimation(animation2);
					}
				});
				secondHeartViews.get(i).setVisibility(View.VISIBLE);
				secondHeartViews.get(i).startAnimation(animation);
			}
		}
		
		if (showRemaining) {
			
			// Unselected slots show a gray base heart under a visible overlay; at level 3 this
			// covers slots 3 and 4.
			for (i = loveLevel; i < 5; i++) {
				
				
				secondHeartViews.get(i).clearAnimation();
				secondHeartViews.get(i).setVisibility(View.VISIBLE);
				secondHeartViews.get(i).setImageResource(R.drawable.select_heart);
				
				firstHeartViews.get(i).setImageResource(R.drawable.gray_heart);
				
				Animation animation = null;
				// Only the first unselected slot uses the requested style: 1 picks the shanshuo
				// animation, 2 the suofang one, and 0 or any other value the normal one, while
				// later slots always get the normal animation.
				if (i == loveLevel) {
					int aniStyle = animStyle;
					int intAni = R.anim.heart_anim_normal;
					switch (aniStyle) {
					case 0:
						intAni = R.anim.heart_anim_normal;
						break;
					case 1: // 闪烁
						intAni = R.anim.heart_anim_shanshuo;
						break;
					case 2: // 缩放效果
						intAni = R.anim.heart_anim_suofang;
						break;
					default:
						intAni = R.anim.heart_anim_normal;
						break;
					}
					animation = AnimationUtils.loadAnimation(context, intAni);
				} else {
					animation = AnimationUtils.loadAnimation(context, R.anim.heart_anim_normal);
				}

				secondHeartViews.get(i).startAnimation(animation);
				
				
			}
		} else {
			// With remaining hearts hidden, unselected slots keep only their gray base heart, and
			// their overlays are stopped and removed.
			for (i = loveLevel; i < 5; i++) {
				
				secondHeartViews.get(i).clearAnimation();
				secondHeartViews.get(i).setVisibility(View.GONE);
				firstHeartViews.get(i).setImageResource(R.drawable.gray_heart);
			}
		}
	}

}
