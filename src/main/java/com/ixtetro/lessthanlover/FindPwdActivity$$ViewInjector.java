/*
 * Binds the password-reset screen's views from a ButterKnife Finder: the verify-code view, the
 * reset panel, two password fields with their labels, and the finish button; reset nulls the same
 * seven fields.
 */
package com.ixtetro.lessthanlover;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixtetro.lessthanlover.view.GetVerifyCodeView;

public class FindPwdActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, which fails instead of returning null when a view is
   * absent, and the quoted field name appears in that failure; layoutGetVerifyCode is cast to the
   * custom GetVerifyCodeView.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.FindPwdActivity target, Object source) {
    target.layoutGetVerifyCode = (GetVerifyCodeView) finder.findRequiredView(source, 2131361870, "field 'layoutGetVerifyCode'");
    target.layoutFindPwd = (LinearLayout) finder.findRequiredView(source, 2131361871, "field 'layoutFindPwd'");
    target.editPwd = (EditText) finder.findRequiredView(source, 2131362210, "field 'editPwd'");
    target.titleUserName = (TextView) finder.findRequiredView(source, 2131361881, "field 'titleUserName'");
    target.editPwd2 = (EditText) finder.findRequiredView(source, 2131362211, "field 'editPwd2'");
    target.titleUserName2 = (TextView) finder.findRequiredView(source, 2131362212, "field 'titleUserName2'");
    target.butFinish = (Button) finder.findRequiredView(source, 2131361965, "field 'butFinish'");
  }

  public static void reset(com.ixtetro.lessthanlover.FindPwdActivity target) {
    target.layoutGetVerifyCode = null;
    target.layoutFindPwd = null;
    target.editPwd = null;
    target.titleUserName = null;
    target.editPwd2 = null;
    target.titleUserName2 = null;
    target.butFinish = null;
  }
}
