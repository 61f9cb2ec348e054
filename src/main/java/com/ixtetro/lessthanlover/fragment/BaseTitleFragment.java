/*
 * Helpers that every title-bar fragment here calls on its inflated view to set up a shared header:
 * a left title or icon, a right text or icon, click listeners and a background colour. Each helper
 * looks up fixed view ids in the given view, then sets content and visibility so that only one
 * right-side element shows at a time. Any exception, for example a layout without one of these
 * ids, is caught and ignored, so a call on such a view changes only what it reached before the
 * failure.
 */
package com.ixtetro.lessthanlover.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

public class BaseTitleFragment extends Fragment {
	/**
	 * Shows the left text and hides the left icon and its container, so the left side holds text
	 * only.
	 */
	public void SetOnlyLeftText(View view, int title_id){
		try{
			TextView textView = (TextView)view.findViewById(R.id.txtTitleLeft);
			textView.setText(title_id);
			view.findViewById(R.id.txtTitleLeft).setVisibility(View.VISIBLE);
			view.findViewById(R.id.linearLeft).setVisibility(View.GONE);	
			view.findViewById(R.id.imgLeft).setVisibility(View.GONE);
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Sets the right icon and hides the right text, so the right side shows the icon and not both.
	 */
	public void SetRightIcon(View view, int icon_id){
		try{
			ImageView imageView = (ImageView)view.findViewById(R.id.imgRight);
			imageView.setImageResource(icon_id);
			view.findViewById(R.id.txtTitleRight).setVisibility(View.GONE);
			view.findViewById(R.id.imgRight).setVisibility(View.VISIBLE);
			view.findViewById(R.id.linearRight).setVisibility(View.VISIBLE);
		}catch(Exception e){
			
		}
		
	}
	
	/**
	 * Changes only the left icon image, not any visibility, so it shows only if the layout or
	 * another call already made it visible.
	 */
	public void SetLeftIcon(View view, int icon_id){
		try{
			ImageView imageView = (ImageView)view.findViewById(R.id.imgLeft);
			imageView.setImageResource(icon_id);
		}catch(Exception e){
			
		}
			
	}
	
	/**
	 * Mirror of SetRightIcon: shows the right text, hides the right icon and makes the right
	 * container visible.
	 */
	public void SetRightText(View view, int txt_id){
		try{
			TextView textView = (TextView)view.findViewById(R.id.txtTitleRight);
			textView.setText(txt_id);		
			view.findViewById(R.id.txtTitleRight).setVisibility(View.VISIBLE);
			view.findViewById(R.id.imgRight).setVisibility(View.GONE);
			view.findViewById(R.id.linearRight).setVisibility(View.VISIBLE);
		}catch(Exception e){
			
		}
	}
	
	
	/**
	 * The listener goes on the left icon only, not on the left text.
	 */
	public void SetLeftOnclick(View view, OnClickListener onclick){
		try{
			view.findViewById(R.id.imgLeft).setOnClickListener(onclick);
		}catch(Exception e){
			
		}
	}
	
	/**
	 * The listener goes on the right text only, so a right side set up through SetRightIcon gets
	 * no click from this call.
	 */
	public void SetRightOnclick(View view, OnClickListener onclick){
		try{
			view.findViewById(R.id.txtTitleRight).setOnClickListener(onclick);
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Unlike SetOnlyLeftText, this leaves the left icon and its container as they are.
	 */
	public void SetLeftTitle(View view, int txt_id){
		try{
			TextView textView = (TextView)view.findViewById(R.id.txtTitleLeft);
			textView.setText(txt_id);	
			view.findViewById(R.id.txtTitleLeft).setVisibility(View.VISIBLE);
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Hides the right text, the right icon and their container together.
	 */
	public void InvisibleRightText(View view){
		try{
			TextView textView = (TextView)view.findViewById(R.id.txtTitleRight);
			textView.setVisibility(View.GONE);
			view.findViewById(R.id.imgRight).setVisibility(View.GONE);
			view.findViewById(R.id.linearRight).setVisibility(View.GONE);
		}catch(Exception e){
			
		}
	}
	
	/**
	 * The colour is applied to the whole header container, not to a single child.
	 */
	public void SetTitleBackgroudColor(View view, int color){
		try{
			View topView = view.findViewById(R.id.RelativeTitle);
			topView.setBackgroundColor(color);
		}catch(Exception e){
			
		}
	}
}
