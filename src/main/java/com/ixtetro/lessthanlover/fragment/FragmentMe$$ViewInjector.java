/*
 * Copies views out of an inflated FragmentMe layout into the fragment's fields, and later clears
 * those fields again. inject looks up each view by its R.id through the ButterKnife Finder, casts
 * it to the field's declared type and stores it. reset sets the same fields back to null.
 * ButterKnife.inject(this, rootView) in FragmentMe.onCreateView reaches inject, and
 * ButterKnife.reset(this) in onDestroyView reaches reset, so the fields are non-null only between
 * those two calls.
 */
package com.ixtetro.lessthanlover.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.lyft.android.scissors.CropView;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.view.FlowerView;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.MyRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMe$$ViewInjector {
	/**
	 * findRequiredView fails with the quoted "field '...'" text when an id is absent from source,
	 * so every id listed must exist in the layout being injected. The cast that follows fails if
	 * the layout's view has a different class from the field. Each assignment is independent, so
	 * their order does not change the result.
	 */
	public static void inject(Finder finder, final com.ixtetro.lessthanlover.fragment.FragmentMe target, Object source) {
		target.leftIcon = (ImageView) finder.findRequiredView(source, R.id.leftIcon, "field 'leftIcon'");
		// leftLine and rightLine are declared as plain View in FragmentMe, so no cast is applied
		// to them.
		target.leftLine = finder.findRequiredView(source, R.id.leftLine, "field 'leftLine'");
		target.leftText = (TextView) finder.findRequiredView(source, R.id.leftText, "field 'leftText'");
		target.layoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.layoutLeft, "field 'layoutLeft'");
		target.rightText = (TextView) finder.findRequiredView(source, R.id.rightText, "field 'rightText'");
		target.rightLine = finder.findRequiredView(source, R.id.rightLine, "field 'rightLine'");
		target.layoutRight = (RelativeLayout) finder.findRequiredView(source, R.id.layoutRight, "field 'layoutRight'");
		// The resource id is layout_title while the field is layoutTitle, so renaming either one
		// means editing this line as well as the annotation in FragmentMe.
		target.layoutTitle = (RelativeLayout) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
		target.imgIcon = (CircleImageView) finder.findRequiredView(source, R.id.imgIcon, "field 'imgIcon'");
		target.txtName = (TextView) finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
		target.layoutAge = (LayoutAge) finder.findRequiredView(source, R.id.layoutAge, "field 'layoutAge'");
		target.txtMore = (TextView) finder.findRequiredView(source, R.id.txtMore, "field 'txtMore'");
		target.txtCharm = (TextView) finder.findRequiredView(source, R.id.txtCharm, "field 'txtCharm'");
		target.flowerView = (FlowerView) finder.findRequiredView(source, R.id.flowerView, "field 'flowerView'");
		target.textView2 = (TextView) finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
		target.txtFlowerCount = (TextView) finder.findRequiredView(source, R.id.txtFlowerCount, "field 'txtFlowerCount'");
		target.listVisitor = (RecyclerView) finder.findRequiredView(source, R.id.listVisitor, "field 'listVisitor'");
		target.layoutKeepers = (MyRelativeLayout) finder.findRequiredView(source, R.id.layoutKeepers, "field 'layoutKeepers'");
		target.textView3 = (TextView) finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
		target.txtLoveCount = (TextView) finder.findRequiredView(source, R.id.txtLoveCount, "field 'txtLoveCount'");
		target.txtTaskCount = (TextView) finder.findRequiredView(source, R.id.txtTaskCount, "field 'txtTaskCount'");
		target.txtMyTaskCount = (TextView) finder.findRequiredView(source, R.id.txtMyTaskCount, "field 'txtMyTaskCount'");
		target.txtSign = (TextView) finder.findRequiredView(source, R.id.txtSign, "field 'txtSign'");
		target.layoutLoveCount = (LinearLayout) finder.findRequiredView(source, R.id.layoutLoveCount, "field 'layoutLoveCount'");
		// cropView, btnCropFinish and layoutCropView are required even though FragmentMe only
		// makes the crop panel visible from its event handler, so the layout must always contain
		// them.
		target.cropView = (CropView) finder.findRequiredView(source, R.id.cropView, "field 'cropView'");
		target.btnCropFinish = (Button) finder.findRequiredView(source, R.id.btnCropFinish, "field 'btnCropFinish'");
		target.layoutCropView = (RelativeLayout) finder.findRequiredView(source, R.id.layoutCropView, "field 'layoutCropView'");
		target.layoutBaseInfo = (LinearLayout) finder.findRequiredView(source, R.id.layoutBaseInfo, "field 'layoutBaseInfo'");
		target.txtMoney = (TextView) finder.findRequiredView(source, R.id.txtMoney, "field 'txtMoney'");
		target.layoutMoney = (LinearLayout) finder.findRequiredView(source, R.id.layoutMoney, "field 'layoutMoney'");
		target.layoutMytask = (LinearLayout) finder.findRequiredView(source, R.id.layoutMytask, "field 'layoutMytask'");
		target.layoutMygottask = (LinearLayout) finder.findRequiredView(source, R.id.layoutMygottask, "field 'layoutMygottask'");
		target.txtRule = (TextView) finder.findRequiredView(source, R.id.txtRule, "field 'txtRule'");
	}

	/**
	 * Must list the same fields as inject, or a field left out would keep pointing at a view from
	 * the destroyed hierarchy. FragmentMe sets viewReady to false right after this runs, which
	 * keeps its callbacks from touching these now-null fields.
	 */
	public static void reset(com.ixtetro.lessthanlover.fragment.FragmentMe target) {
		target.leftIcon = null;
		target.leftLine = null;
		target.leftText = null;
		target.layoutLeft = null;
		target.rightText = null;
		target.rightLine = null;
		target.layoutRight = null;
		target.layoutTitle = null;
		target.imgIcon = null;
		target.txtName = null;
		target.layoutAge = null;
		target.txtMore = null;
		target.txtCharm = null;
		target.flowerView = null;
		target.textView2 = null;
		target.txtFlowerCount = null;
		target.listVisitor = null;
		target.layoutKeepers = null;
		target.textView3 = null;
		target.txtLoveCount = null;
		target.txtTaskCount = null;
		target.txtMyTaskCount = null;
		target.txtSign = null;
		target.layoutLoveCount = null;
		target.cropView = null;
		target.btnCropFinish = null;
		target.layoutCropView = null;
		target.layoutBaseInfo = null;
		target.txtMoney = null;
		target.layoutMoney = null;
		target.layoutMytask = null;
		target.layoutMygottask = null;
		target.txtRule = null;
	}
}
