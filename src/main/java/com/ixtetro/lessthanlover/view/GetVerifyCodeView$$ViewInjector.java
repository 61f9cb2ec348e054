/*
 * Binds the seven widget fields of GetVerifyCodeView to views found by id under a source, and
 * clears them again. inject runs through ButterKnife.inject in the view's initView, after the
 * layout is inflated. reset sets the same fields back to null.
 */
package com.ixtetro.lessthanlover.view;

import android.view.View;

import butterknife.ButterKnife;

public class GetVerifyCodeView$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id under source and names the quoted field in its
   * failure message. The result is cast to that field's declared widget type, so the layout must
   * hold a view of a matching class for every id.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixtetro.lessthanlover.view.GetVerifyCodeView target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361880, "field 'editTextTiqiaLoginPhone'");
    target.editTextTiqiaLoginPhone = (android.widget.EditText) view;
    view = finder.findRequiredView(source, 2131361882, "field 'txtUsrNameError'");
    target.txtUsrNameError = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361879, "field 'layoutUserName'");
    target.layoutUserName = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362293, "field 'loginVerifyCode'");
    target.loginVerifyCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, 2131362295, "field 'txtVerifyCodeEmpty'");
    target.txtVerifyCodeEmpty = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131362296, "field 'getVerifyCode'");
    target.getVerifyCode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131362297, "field 'btnNextStep'");
    target.btnNextStep = (android.widget.Button) view;
  }

  public static void reset(com.ixtetro.lessthanlover.view.GetVerifyCodeView target) {
    target.editTextTiqiaLoginPhone = null;
    target.txtUsrNameError = null;
    target.layoutUserName = null;
    target.loginVerifyCode = null;
    target.txtVerifyCodeEmpty = null;
    target.getVerifyCode = null;
    target.btnNextStep = null;
  }
}
