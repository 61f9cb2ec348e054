/*
 * Butter Knife helper for NewConfessionActivity: inject looks up each required view in source,
 * casts it to its field's type and assigns it to the target, and reset sets the same five fields
 * back to null.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife.Finder;

// Generated code from Butter Knife. Do not modify!
public class NewConfessionActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted string names the
   * field in that error.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.NewConfessionActivity target, Object source) {
    target.layoutLeft = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
    target.leftIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.icon_left, "field 'leftIcon'");
    target.leftText = (android.widget.TextView) finder.findRequiredView(source, R.id.left_text, "field 'leftText'");
    target.edit_confession = (android.widget.EditText) finder.findRequiredView(source, R.id.edit_confession, "field 'edit_confession'");
    target.btn_send = (android.widget.Button) finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
  }

  public static void reset(com.ixtetro.lessthanlover.NewConfessionActivity target) {
    target.layoutLeft = null;
    target.leftIcon = null;
    target.leftText = null;
    target.edit_confession = null;
    target.btn_send = null;
  }
}
