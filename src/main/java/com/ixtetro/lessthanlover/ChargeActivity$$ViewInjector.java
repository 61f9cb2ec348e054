/*
 * Binds the ten view fields of ChargeActivity to views found in a source object. inject looks up
 * each view by its numeric id through the Butter Knife finder and casts it to the field's widget
 * type; reset sets the same ten fields back to null. inject must run before ChargeActivity reads
 * any of these fields, and after reset they all read as null again.
 */
package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ChargeActivity$$ViewInjector {
  /**
   * Uses the required-view lookup for every field, so none is treated as optional; the quoted text
   * names the field being bound. Each cast assumes the found view has the field's widget type.
   */
  public static void inject(Finder finder, final ChargeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361925, "field 'txtMoney'");
    target.txtMoney = (TextView) view;
    view = finder.findRequiredView(source, 2131361981, "field 'layoutCharge10'");
    target.layoutCharge10 = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361984, "field 'layoutCharge50'");
    target.layoutCharge50 = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361985, "field 'layoutCharge100'");
    target.layoutCharge100 = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361986, "field 'layoutCharge500'");
    target.layoutCharge500 = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361988, "field 'layoutSelectMore'");
    target.layoutSelectMore = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361990, "field 'editChange'");
    target.editChange = (EditText) view;
    view = finder.findRequiredView(source, 2131361991, "field 'butCharge'");
    target.butCharge = (Button) view;
    view = finder.findRequiredView(source, 2131361989, "field 'layoutEditMore'");
    target.layoutEditMore = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361987, "field 'layoutChargeMore'");
    target.layoutChargeMore = (RelativeLayout) view;
  }

  /**
   * Clears exactly the fields that inject sets, so the activity holds no view references
   * afterwards.
   */
  public static void reset(ChargeActivity target) {
    target.txtMoney = null;
    target.layoutCharge10 = null;
    target.layoutCharge50 = null;
    target.layoutCharge100 = null;
    target.layoutCharge500 = null;
    target.layoutSelectMore = null;
    target.editChange = null;
    target.butCharge = null;
    target.layoutEditMore = null;
    target.layoutChargeMore = null;
  }
}
