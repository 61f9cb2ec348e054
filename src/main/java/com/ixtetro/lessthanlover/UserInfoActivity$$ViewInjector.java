/*
 * Binds each widget field of UserInfoActivity to its view and clears those fields again. inject
 * looks up each id through the Finder on the given source and casts the result to the field's
 * declared type. reset sets the same 27 fields to null, so the activity stops holding the views.
 * inject must run before any code reads these fields, and after reset they stay null until inject
 * runs again.
 */
package com.ixtetro.lessthanlover;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixtetro.lessthanlover.view.FlowerView;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.LayoutLoveHeartCalcView;
import com.ixtetro.lessthanlover.view.PhotoWallRecycleView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a missing id fails here instead of leaving a
   * null field, and the quoted text names the field in that failure. Each cast must match the view
   * type declared in the layout, or a ClassCastException is thrown.
   */
  public static void inject(Finder finder, final UserInfoActivity target, Object source) {
    target.butChat = (Button) finder.findRequiredView(source, R.id.butChat, "field 'butChat'");
    target.butTask = (Button) finder.findRequiredView(source, R.id.butTask, "field 'butTask'");
    target.layoutBtns = (LinearLayout) finder.findRequiredView(source, R.id.layoutBtns, "field 'layoutBtns'");
    target.imgIcon = (CircleImageView) finder.findRequiredView(source, R.id.imgIcon, "field 'imgIcon'");
    target.txtName = (TextView) finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    // The field name and the id differ here: layoutAge is bound to R.id.ltxtAge, and the id, not
    // the field name, decides which view is found.
    target.layoutAge = (LayoutAge) finder.findRequiredView(source, R.id.ltxtAge, "field 'layoutAge'");
    target.loveTo = (LayoutLoveHeartCalcView) finder.findRequiredView(source, R.id.loveTo, "field 'loveTo'");
    target.txtSign = (TextView) finder.findRequiredView(source, R.id.txtSign, "field 'txtSign'");
    target.txtTask = (TextView) finder.findRequiredView(source, R.id.txtTask, "field 'txtTask'");
    target.txtTime = (TextView) finder.findRequiredView(source, R.id.txtTime, "field 'txtTime'");
    target.photoWall = (PhotoWallRecycleView) finder.findRequiredView(source, R.id.photoWall, "field 'photoWall'");
    target.txtCharm = (TextView) finder.findRequiredView(source, R.id.txtCharm, "field 'txtCharm'");
    target.flowerView = (FlowerView) finder.findRequiredView(source, R.id.flowerView, "field 'flowerView'");
    target.textView2 = (TextView) finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.txtFlowerCount = (TextView) finder.findRequiredView(source, R.id.txtFlowerCount, "field 'txtFlowerCount'");
    target.listVisitor = (RecyclerView) finder.findRequiredView(source, R.id.listVisitor, "field 'listVisitor'");
    target.layoutKeepers = (RelativeLayout) finder.findRequiredView(source, R.id.layoutKeepers, "field 'layoutKeepers'");
    target.textView3 = (TextView) finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.txtLoveCount = (TextView) finder.findRequiredView(source, R.id.txtLoveCount, "field 'txtLoveCount'");
    target.txtTaskCount = (TextView) finder.findRequiredView(source, R.id.txtTaskCount, "field 'txtTaskCount'");
    target.txtHomeTown = (TextView) finder.findRequiredView(source, R.id.txtHomeTown, "field 'txtHomeTown'");
    target.txtUniversity = (TextView) finder.findRequiredView(source, R.id.txtUniversity, "field 'txtUniversity'");
    target.txtMiddleSchool = (TextView) finder.findRequiredView(source, R.id.txtMiddleSchool, "field 'txtMiddleSchool'");
    target.butRobTask = (Button) finder.findRequiredView(source, R.id.butRobTask, "field 'butRobTask'");
    target.layoutTask = (LinearLayout) finder.findRequiredView(source, R.id.layoutTask, "field 'layoutTask'");
    // These two ids use underscore names (layout_photo_wall, layout_tips), while their fields use
    // camel case; the lookup goes by the id.
    target.layoutPhotoWall = (RelativeLayout) finder.findRequiredView(source, R.id.layout_photo_wall, "field 'layoutPhotoWall'");
    target.layoutTips = (RelativeLayout) finder.findRequiredView(source, R.id.layout_tips, "field 'layoutTips'");
  }

  /**
   * Clears exactly the fields inject set, in the same order. A field added to inject needs a
   * matching line here, or it keeps its view after reset.
   */
  public static void reset(UserInfoActivity target) {
    target.butChat = null;
    target.butTask = null;
    target.layoutBtns = null;
    target.imgIcon = null;
    target.txtName = null;
    target.layoutAge = null;
    target.loveTo = null;
    target.txtSign = null;
    target.txtTask = null;
    target.txtTime = null;
    target.photoWall = null;
    target.txtCharm = null;
    target.flowerView = null;
    target.textView2 = null;
    target.txtFlowerCount = null;
    target.listVisitor = null;
    target.layoutKeepers = null;
    target.textView3 = null;
    target.txtLoveCount = null;
    target.txtTaskCount = null;
    target.txtHomeTown = null;
    target.txtUniversity = null;
    target.txtMiddleSchool = null;
    target.butRobTask = null;
    target.layoutTask = null;
    target.layoutPhotoWall = null;
    target.layoutTips = null;
  }
}
