/*
 * Binds the shield list view of a ShieldActivity through ButterKnife's Finder in inject, and
 * clears that field again in reset.
 */
package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

public class ShieldActivity$$ViewInjector {
  public static void inject(Finder finder, ShieldActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362030, "field 'listShieldList'");
    target.listShieldList = (ListView)view;
  }

  public static void reset(ShieldActivity target) {
    target.listShieldList = null;
  }
}
