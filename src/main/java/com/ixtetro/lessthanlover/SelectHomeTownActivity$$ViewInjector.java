/*
 * Binds each view that SelectHomeTownActivity declares with @InjectView to the view with the
 * matching id in source, and clears those references again. inject must run after the layout is
 * set, since every lookup is required; reset undoes exactly the same eleven fields.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife.Finder;

public class SelectHomeTownActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws an exception naming the quoted field if source has no view
   * with that id, so a layout missing any of these ids stops the activity at start-up; each cast
   * also fails if the id belongs to a view of another type.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.SelectHomeTownActivity target, Object source) {
    target.leftIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.left_img_btn, "field 'leftIcon'");
    // leftLine and rightLine are plain View fields, so their lookups need no cast.
    target.leftLine = finder.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    target.leftText = (android.widget.TextView) finder.findRequiredView(source, R.id.left_text, "field 'leftText'");
    target.layoutLeft = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
    target.rightText = (android.widget.TextView) finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightLine = finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.layoutTitle = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rlayout_title, "field 'layoutTitle'");
    target.titleHotCity = (android.widget.TextView) finder.findRequiredView(source, R.id.text_title_hot_city, "field 'titleHotCity'");
    target.gridviewHotCity = (com.ixtetro.lessthanlover.view.MyGridView) finder.findRequiredView(source, R.id.gv_hot_city, "field 'gridviewHotCity'");
    target.titleCity = (android.widget.TextView) finder.findRequiredView(source, R.id.text_title_city, "field 'titleCity'");
    target.gridviewCity = (com.ixtetro.lessthanlover.view.MyGridView) finder.findRequiredView(source, R.id.gv_city, "field 'gridviewCity'");
  }

  /**
   * Sets every field bound in inject back to null, leaving the target with no view references.
   */
  public static void reset(com.ixtetro.lessthanlover.SelectHomeTownActivity target) {
    target.leftIcon = null;
    target.leftLine = null;
    target.leftText = null;
    target.layoutLeft = null;
    target.rightText = null;
    target.rightLine = null;
    target.layoutTitle = null;
    target.titleHotCity = null;
    target.gridviewHotCity = null;
    target.titleCity = null;
    target.gridviewCity = null;
  }
}
