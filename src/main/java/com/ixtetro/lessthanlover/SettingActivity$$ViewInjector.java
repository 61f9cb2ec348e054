/*
 * Binds the six views that SettingActivity declares with @InjectView to the views with matching
 * ids in source, and nulls them again in reset.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife.Finder;

public class SettingActivity$$ViewInjector {
  /**
   * A missing id makes the matching findRequiredView call throw an exception naming the quoted
   * field, and a view of another type makes its cast fail.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.SettingActivity target, Object source) {
    target.layoutShield = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_shield, "field 'layoutShield'");
    target.layoutPush = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_push, "field 'layoutPush'");
    target.layoutFeedback = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback'");
    target.layoutVersion = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_version, "field 'layoutVersion'");
    target.layoutExit = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_exit, "field 'layoutExit'");
    target.versionTextview = (android.widget.TextView) finder.findRequiredView(source, R.id.text_version, "field 'versionTextview'");
  }

  /**
   * Clears the same six fields that inject sets.
   */
  public static void reset(com.ixtetro.lessthanlover.SettingActivity target) {
    target.layoutShield = null;
    target.layoutPush = null;
    target.layoutFeedback = null;
    target.layoutVersion = null;
    target.layoutExit = null;
    target.versionTextview = null;
  }
}
