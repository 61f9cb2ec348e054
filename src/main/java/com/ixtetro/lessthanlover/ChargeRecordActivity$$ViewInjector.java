/*
 * Binds ChargeRecordActivity's single ListView field: inject looks it up by its numeric id through
 * the Butter Knife finder and casts it, and reset sets it back to null.
 */
package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ChargeRecordActivity$$ViewInjector {
  public static void inject(Finder finder, final ChargeRecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361833, "field 'listChargeRecord'");
    target.listChargeRecord = (ListView) view;
  }

  public static void reset(ChargeRecordActivity target) {
    target.listChargeRecord = null;
  }
}
