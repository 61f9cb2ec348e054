/*
 * Butter Knife helper for PhotoPreviewActivity: inject finds each of the seven required views in
 * source, casts it to its field type and assigns it to the target, and reset nulls the same
 * fields.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife.Finder;

// Generated code from Butter Knife. Do not modify!
public class PhotoPreviewActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.PhotoPreviewActivity target, Object source) {
    // vpContainer is cast to the app's own PhotoViewPager, so the layout must declare that class
    // at R.id.vp_container, or the cast fails.
    target.vpContainer = (com.ixtetro.lessthanlover.view.PhotoViewPager) finder.findRequiredView(source, R.id.vp_container, "field 'vpContainer'");
    target.butFinish = (android.widget.Button) finder.findRequiredView(source, R.id.but_finish, "field 'butFinish'");
    target.txtIndex = (android.widget.TextView) finder.findRequiredView(source, R.id.text_index, "field 'txtIndex'");
    target.layoutTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.checkSelect = (android.widget.CheckBox) finder.findRequiredView(source, R.id.check_select, "field 'checkSelect'");
    target.layoutSelect = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_select, "field 'layoutSelect'");
    target.layoutRoot = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
  }

  /**
   * Leaves the target holding no view references once reset returns.
   */
  public static void reset(com.ixtetro.lessthanlover.PhotoPreviewActivity target) {
    target.vpContainer = null;
    target.butFinish = null;
    target.txtIndex = null;
    target.layoutTitle = null;
    target.checkSelect = null;
    target.layoutSelect = null;
    target.layoutRoot = null;
  }
}
