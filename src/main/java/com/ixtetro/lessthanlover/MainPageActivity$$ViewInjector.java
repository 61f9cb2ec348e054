/*
 * Binds MainPageActivity's view fields to the views of its layout and clears them again. inject
 * looks up each id through the ButterKnife Finder, casts the result to the field's declared type
 * and stores it on the activity. reset sets the same seventeen fields back to null. inject has to
 * run after the activity's layout is set, because every lookup is required.
 */
package com.ixtetro.lessthanlover;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixtetro.lessthanlover.view.MyViewPager;

public class MainPageActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views. findRequiredView fails with the quoted
   * field description when an id is absent, so a layout missing any of these ids stops injection
   * at that field. A view of the wrong class fails at the cast instead.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.MainPageActivity target, Object source) {
    target.txtHe = (TextView) finder.findRequiredView(source, R.id.txt_he, "field 'txtHe'");
    target.imgHE = (ImageView) finder.findRequiredView(source, R.id.img_he, "field 'imgHE'");
    target.layoutTab0 = (RelativeLayout) finder.findRequiredView(source, R.id.layout_tab0, "field 'layoutTab0'");
    target.txtChat = (TextView) finder.findRequiredView(source, R.id.txt_chat, "field 'txtChat'");
    target.imgChat = (ImageView) finder.findRequiredView(source, R.id.img_chat, "field 'imgChat'");
    target.layoutTab1 = (RelativeLayout) finder.findRequiredView(source, R.id.layout_tab1, "field 'layoutTab1'");
    target.txtMe = (TextView) finder.findRequiredView(source, R.id.txt_me, "field 'txtMe'");
    target.imgMe = (ImageView) finder.findRequiredView(source, R.id.img_me, "field 'imgMe'");
    target.layoutTab2 = (RelativeLayout) finder.findRequiredView(source, R.id.layout_tab2, "field 'layoutTab2'");
    target.layoutTab = (LinearLayout) finder.findRequiredView(source, R.id.layout_tab, "field 'layoutTab'");
    target.vpContainer = (MyViewPager) finder.findRequiredView(source, R.id.vp_container, "field 'vpContainer'");
    target.layoutRoot = (RelativeLayout) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.imgPublishTask = (ImageView) finder.findRequiredView(source, R.id.img_publish_task, "field 'imgPublishTask'");
    target.layoutTab3 = (RelativeLayout) finder.findRequiredView(source, R.id.layout_tab3, "field 'layoutTab3'");
    target.imgDiscovery = (ImageView) finder.findRequiredView(source, R.id.img_discovery, "field 'imgDiscovery'");
    target.txtDiscovery = (TextView) finder.findRequiredView(source, R.id.txt_discovery, "field 'txtDiscovery'");
    target.layoutTab4 = (RelativeLayout) finder.findRequiredView(source, R.id.layout_tab4, "field 'layoutTab4'");
  }

  /**
   * Drops the activity's references to its views, nulling the fields in the same order inject
   * assigned them.
   */
  public static void reset(com.ixtetro.lessthanlover.MainPageActivity target) {
    target.txtHe = null;
    target.imgHE = null;
    target.layoutTab0 = null;
    target.txtChat = null;
    target.imgChat = null;
    target.layoutTab1 = null;
    target.txtMe = null;
    target.imgMe = null;
    target.layoutTab2 = null;
    target.layoutTab = null;
    target.vpContainer = null;
    target.layoutRoot = null;
    target.imgPublishTask = null;
    target.layoutTab3 = null;
    target.imgDiscovery = null;
    target.txtDiscovery = null;
    target.layoutTab4 = null;
  }
}
