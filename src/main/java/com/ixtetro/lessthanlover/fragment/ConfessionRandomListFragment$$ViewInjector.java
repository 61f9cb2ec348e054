/*
 * Binds listView and rlayout_loading of ConfessionRandomListFragment as required views looked up
 * by id in the source and cast to their field types; reset nulls both so the fragment no longer
 * references the views.
 */
package com.ixtetro.lessthanlover.fragment;

import butterknife.ButterKnife.Finder;

public class ConfessionRandomListFragment$$ViewInjector {
  public static void inject(final Finder finder, final com.ixtetro.lessthanlover.fragment.ConfessionRandomListFragment target, Object source) {
    target.listView = (android.widget.ListView) finder.findRequiredView(source, 2131362102, "field 'listView'");
    target.rlayout_loading = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362310, "field 'rlayout_loading'");
  }

  public static void reset(com.ixtetro.lessthanlover.fragment.ConfessionRandomListFragment target) {
    target.listView = null;
    target.rlayout_loading = null;
  }
}
