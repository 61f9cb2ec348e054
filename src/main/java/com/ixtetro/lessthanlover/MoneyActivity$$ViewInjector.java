/*
 * Binds eight views of a MoneyActivity from a source object into its fields and clears them again.
 * inject asks the Finder for each view by id and casts and stores it. reset sets the same fields
 * back to null so the activity no longer holds those views.
 */
package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class MoneyActivity$$ViewInjector {
  /**
   * Each lookup is required: the description string names the target field for the Finder to
   * report when a view is missing, and a view of another type fails at the cast.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.MoneyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361927, "field 'butCharge'");
    target.butCharge = (Button) view;
    view = finder.findRequiredView(source, 2131361925, "field 'txtMoney'");
    target.txtMoney = (TextView) view;
    view = finder.findRequiredView(source, 2131361923, "field 'butExchange'");
    target.butExchange = (Button) view;
    view = finder.findRequiredView(source, 2131361921, "field 'txtCharm'");
    target.txtCharm = (TextView) view;
    view = finder.findRequiredView(source, 2131361922, "field 'txtInfo'");
    target.txtInfo = (TextView) view;
    view = finder.findRequiredView(source, 2131361924, "field 'txtRecord'");
    target.txtRecord = (TextView) view;
    view = finder.findRequiredView(source, 2131361928, "field 'layoutExchangePhoneFare'");
    target.layoutExchangePhoneFare = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361930, "field 'layoutExchangeFlowFare'");
    target.layoutExchangeFlowFare = (RelativeLayout) view;
  }

  /**
   * Sets every field that inject filled back to null.
   */
  public static void reset(com.ixtetro.lessthanlover.MoneyActivity target) {
    target.butCharge = null;
    target.txtMoney = null;
    target.butExchange = null;
    target.txtCharm = null;
    target.txtInfo = null;
    target.txtRecord = null;
    target.layoutExchangePhoneFare = null;
    target.layoutExchangeFlowFare = null;
  }
}
