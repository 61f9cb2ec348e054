/*
 * Binds KeeperListActivity's listKeepers field through a required view lookup with ButterKnife's
 * Finder on the given source; reset sets that field back to null.
 */
package com.ixtetro.lessthanlover;

import android.view.View;

import butterknife.ButterKnife;

public class KeeperListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixtetro.lessthanlover.KeeperListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361873, "field 'listKeepers'");
    target.listKeepers = (android.widget.ListView) view;
  }

  public static void reset(com.ixtetro.lessthanlover.KeeperListActivity target) {
    target.listKeepers = null;
  }
}
