/*
 * Binds FollowMeActivity's listFollowMe field through a required view lookup with ButterKnife's
 * Finder on the given source, and reset sets that field back to null.
 */
package com.ixtetro.lessthanlover;

import android.view.View;

import butterknife.ButterKnife;

public class FollowMeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixtetro.lessthanlover.FollowMeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361872, "field 'listFollowMe'");
    target.listFollowMe = (android.widget.ListView) view;
  }

  public static void reset(com.ixtetro.lessthanlover.FollowMeActivity target) {
    target.listFollowMe = null;
  }
}
