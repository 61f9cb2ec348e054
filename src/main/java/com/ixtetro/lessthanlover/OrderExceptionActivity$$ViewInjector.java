/*
 * Butter Knife helper for OrderExceptionActivity: inject finds the six required views in source by
 * id, casts each to its field type and stores it on the target, and reset clears those same fields
 * to null.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife.Finder;

// Generated code from Butter Knife. Do not modify!
public class OrderExceptionActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.OrderExceptionActivity target, Object source) {
    target.txtOrderNum = (android.widget.TextView) finder.findRequiredView(source, R.id.text_trans, "field 'txtOrderNum'");
    target.butCopy = (android.widget.Button) finder.findRequiredView(source, R.id.but_copy, "field 'butCopy'");
    target.txtOrderType = (android.widget.TextView) finder.findRequiredView(source, R.id.text_type, "field 'txtOrderType'");
    target.txtOrderValue = (android.widget.TextView) finder.findRequiredView(source, R.id.text_money, "field 'txtOrderValue'");
    target.butContect = (android.widget.Button) finder.findRequiredView(source, R.id.but_contect, "field 'butContect'");
    target.layoutRoot = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
  }

  public static void reset(com.ixtetro.lessthanlover.OrderExceptionActivity target) {
    target.txtOrderNum = null;
    target.butCopy = null;
    target.txtOrderType = null;
    target.txtOrderValue = null;
    target.butContect = null;
    target.layoutRoot = null;
  }
}
