/*
 * Binds LoadActivity's five view fields, the logo, pager, indicator, splash container and go
 * button, through required view lookups with ButterKnife's Finder, casting each view to its widget
 * type; reset sets all five back to null.
 */
package com.ixtetro.lessthanlover;

import android.view.View;

import butterknife.ButterKnife;

public class LoadActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixtetro.lessthanlover.LoadActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361875, "field 'imgLogo'");
    target.imgLogo = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361876, "field 'viewpager'");
    target.viewpager = (android.support.v4.view.ViewPager) view;
    view = finder.findRequiredView(source, 2131361877, "field 'indicator'");
    target.indicator = (pers.medusa.circleindicator.widget.CircleIndicator) view;
    // LoadActivity later reassigns splashContainer to another view when it is not a first start.
    view = finder.findRequiredView(source, 2131361874, "field 'splashContainer'");
    target.splashContainer = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361878, "field 'buttonGo'");
    target.buttonGo = (android.widget.Button) view;
  }

  public static void reset(com.ixtetro.lessthanlover.LoadActivity target) {
    target.imgLogo = null;
    target.viewpager = null;
    target.indicator = null;
    target.splashContainer = null;
    target.buttonGo = null;
  }
}
