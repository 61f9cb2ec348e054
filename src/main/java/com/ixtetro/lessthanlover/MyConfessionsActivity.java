/*
 * Shows two confession lists for the logged-in user in a swipeable pager, with two tab labels that
 * follow the selected page. Page 0 is the list built with false and page 1 the list built with
 * true. The order of fragments is what ties each label and each click to its page. Swiping and
 * tapping a label both end in onPageSelected, which restyles the labels.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.fragment.ConfessionListFragment;
import com.ixtetro.lessthanlover.view.FragmentListPagerAdapter;
import com.ixtetro.lessthanlover.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyConfessionsActivity extends FragmentActivity  {
	
	/**
	 * The order matters: index 0 must stay the seen list and index 1 the mine list, because
	 * onPageSelected and the label clicks use these fixed indexes.
	 */
	List<Fragment> fragments;
	ConfessionListFragment seenFragment;
	ConfessionListFragment mineFragment;
	
	FragmentListPagerAdapter pagerAdapter;

	@InjectView(R.id.layout_title_left)
	RelativeLayout layoutLeft;
	
	@InjectView(R.id.icon_title_left)
	ImageView leftIcon;

	@InjectView(R.id.txt_title_left)
	TextView leftText;

	@InjectView(R.id.txt_seen)
	TextView txt_seen;
	@InjectView(R.id.txt_seen_line)
	TextView txt_seen_line;

	@InjectView(R.id.txt_mine)
	TextView txt_mine;
	@InjectView(R.id.txt_mine_line)
	TextView txt_mine_line;
	
	@InjectView(R.id.viewpager_confession)
	MyViewPager viewpager_confession;
	
	/**
	 * Index of the page on show. It starts at 0 and is updated only in onPageSelected.
	 */
	int currentPage=0;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_myconfessions);
		ButterKnife.inject(this);
		leftText.setText(getString(R.string.content_confessmylove));

		seenFragment = ConfessionListFragment.newInstance(false, LoginUser.getLastLoginUser().getId());
		mineFragment = ConfessionListFragment.newInstance(true, LoginUser.getLastLoginUser().getId());
		
		fragments=new ArrayList<Fragment>();
		fragments.add(seenFragment);
		fragments.add(mineFragment);
		
		pagerAdapter=new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
		viewpager_confession.setAdapter(pagerAdapter);
		// Called before the listener is attached, so onPageSelected does not run for the first
		// page. The labels' starting bold and underline state therefore comes from the layout.
		viewpager_confession.setCurrentItem(currentPage);
		
		viewpager_confession.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
				currentPage = arg0;
                // The selected label gets a fake-bold paint and a visible underline view. Any
                // index other than 0 or 1 changes nothing.
                if(currentPage==0){
                	txt_seen.getPaint().setFakeBoldText(true);
            		txt_seen_line.setVisibility(View.VISIBLE);
            		
                	txt_mine.getPaint().setFakeBoldText(false);
            		txt_mine_line.setVisibility(View.GONE); 	
                }else if(currentPage==1){
                	txt_seen.getPaint().setFakeBoldText(false);
            		txt_seen_line.setVisibility(View.GONE);
            		
            		txt_mine.getPaint().setFakeBoldText(true);
            		txt_mine_line.setVisibility(View.VISIBLE); 
                }
				// Needed because changing the paint's fake-bold flag does not redraw the views by
				// itself.
				txt_seen.invalidate();
        		txt_mine.invalidate();
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		txt_seen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewpager_confession.setCurrentItem(0);
			}
		});

		txt_mine.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				viewpager_confession.setCurrentItem(1);
			}
		});

		layoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The title bar's left button goes back the same way as the system back key.
				MyConfessionsActivity.super.onBackPressed();

			}

		});
	}
}
