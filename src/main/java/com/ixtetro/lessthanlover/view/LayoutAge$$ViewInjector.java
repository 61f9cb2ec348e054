/*
 * Binds LayoutAge's icon and age fields to views found by id under a source; reset sets both back
 * to null.
 */
package com.ixtetro.lessthanlover.view;

import android.view.View;

import butterknife.ButterKnife;

public class LayoutAge$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixtetro.lessthanlover.view.LayoutAge target, Object source) {
    View view;
    // Each found view is cast to its field's widget type.
    view = finder.findRequiredView(source, 2131361920, "field 'imgIcon'");
    target.imgIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131362185, "field 'txtAge'");
    target.txtAge = (android.widget.TextView) view;
  }

  public static void reset(com.ixtetro.lessthanlover.view.LayoutAge target) {
    target.imgIcon = null;
    target.txtAge = null;
  }
}
