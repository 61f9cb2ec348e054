/*
 * Binds the five view fields of ConfessionListFragment to views found in the given source, and
 * clears them again. Each field gets a required-view lookup by resource id, cast to the field's
 * type, and the quoted field name describes any lookup that finds no view.
 */
package com.ixtetro.lessthanlover.fragment;

import butterknife.ButterKnife.Finder;

public class ConfessionListFragment$$ViewInjector {
  public static void inject(final Finder finder, final com.ixtetro.lessthanlover.fragment.ConfessionListFragment target, Object source) {
    target.listView = (android.widget.ListView) finder.findRequiredView(source, 2131362102, "field 'listView'");
    target.rlayout_loading = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362103, "field 'rlayout_loading'");
    target.loading = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131362105, "field 'loading'");
    target.loading_error = (android.widget.RelativeLayout) finder.findRequiredView(source, 2131361858, "field 'loading_error'");
    target.txt_error_loading = (android.widget.TextView) finder.findRequiredView(source, 2131362242, "field 'txt_error_loading'");
  }

  /**
   * Nulling every field drops the fragment's references to views that are no longer in use.
   */
  public static void reset(com.ixtetro.lessthanlover.fragment.ConfessionListFragment target) {
    target.listView = null;
    target.rlayout_loading = null;
    target.loading = null;
    target.loading_error = null;
    target.txt_error_loading = null;
  }
}
