/*
 * Binds LoginPreActivity's two buttons and two layouts to views looked up by id through the
 * Finder, and reset sets the same four fields back to null. The two methods must name the same
 * fields.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife;

/**
 * Generated view injection for LoginPreActivity.
 */
public class LoginPreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixtetro.lessthanlover.LoginPreActivity target, Object source) {
    target.butRegist = (android.widget.Button) finder.findRequiredView(source, R.id.butRegist, "field 'butRegist'");
    target.butLogin = (android.widget.Button) finder.findRequiredView(source, R.id.butLogin, "field 'butLogin'");
    target.layoutBtns = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layoutBtns, "field 'layoutBtns'");
    target.mainLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
  }

  public static void reset(com.ixtetro.lessthanlover.LoginPreActivity target) {
    target.butRegist = null;
    target.butLogin = null;
    target.layoutBtns = null;
    target.mainLayout = null;
  }
}
