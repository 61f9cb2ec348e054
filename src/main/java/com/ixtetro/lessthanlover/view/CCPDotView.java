/*
 * A horizontal row of page-indicator dots, each inflated from the appdot layout. The count comes
 * from the first AppPanel attribute at construction and is capped by dotCount, which is 9 unless
 * setMaxCount changes it first. The first dot starts selected, and setSelectedDot moves the
 * highlight afterwards.
 */
package com.ixtetro.lessthanlover.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtetro.lessthanlover.R;

/**
 *	点状指示视图
 */
public class CCPDotView extends LinearLayout{
	
	private int dotCount = 9; 
	private int normalDotRes = R.drawable.point_nore;
	private int selectedDotRes = R.drawable.point_current;
	
	public CCPDotView(Context context){
		this(context, null);
	}
	
	public CCPDotView(Context context, AttributeSet attrs){
		super(context, attrs);
		applyAttributes(context, attrs);
	}
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CCPDotView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}
	
	private void applyAttributes(Context context, AttributeSet attrs){
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppPanel);
		int totalDots = typedArray.getInt(0, 0);
		typedArray.recycle();
		setDotCount(totalDots);
	}
	
	public int getDotCount(){
		return dotCount;
	}
	
	
	/**
	 * Swaps the drawables used by later setDotCount and setSelectedDot calls; dots already shown
	 * keep their images until then.
	 */
	public void initDotResource(){
		normalDotRes = R.drawable.touming;
		selectedDotRes = R.drawable.contact_head_footer_arrow;
	}
	
	/**
	 * 设置指示视图的点数量
	 * @param num	点数量
	 */
	public void setDotCount(int num){
		if(num < 0){
			return;
		}
		// Example: asking for 12 dots with the default cap gives 9; asking for 0 leaves the row
		// empty with nothing selected.
		if(num > dotCount){
			num = dotCount;
		}
		this.removeAllViews();
		while(num != 0){
			ImageView ig = (ImageView) View.inflate(getContext(), R.layout.appdot, null);
			ig.setImageResource(normalDotRes);
			this.addView(ig);
			num --;
		}
		
		ImageView  view = (ImageView) this.getChildAt(0);
		if(view != null){
			view.setImageResource(selectedDotRes);
		}
	}
	
	/**
	 * 设置指示视图的点最大数量
	 * @param max	最大点数量
	 */
	public void setMaxCount(int max){
		this.dotCount = max;
	}
	
	/**
	 * 设置选中的点视图
	 * @param pos	选中的位置索引
	 */
	public void setSelectedDot(int pos){
		// Clamps the index: with 4 dots, 15 selects the last dot and -2 selects the first; with no
		// dots nothing changes.
		if(pos >= getChildCount()){
			pos = getChildCount() -1;
		}
		for(int i = 0 ; i < getChildCount() ; i ++){
			((ImageView) getChildAt(i)).setImageResource(normalDotRes);
		}
		ImageView  view = (ImageView) this.getChildAt(pos >= 0 ? pos : 0);
		if(view != null){
			view.setImageResource(selectedDotRes);
		}
	}
	
}
