/*
 * Binds and unbinds FragmentHe's list field: inject looks up R.id.listMyFollow in the source view
 * and stores it, and reset sets the field back to null.
 */
package com.ixtetro.lessthanlover.fragment;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixtetro.lessthanlover.R;

public class FragmentHe$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FragmentHe target, Object source) {
    // ButterKnife's findRequiredView throws if the id is missing, so a layout without this list
    // fails at inject time.
    target.listMyFollow = (ListView) finder.findRequiredView(source, R.id.listMyFollow, "field 'listMyFollow'");
  }

  public static void reset(FragmentHe target) {
    target.listMyFollow = null;
  }
}
