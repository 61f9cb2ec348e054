/*
 * Binds the nine view fields of LoginActivity to views found by id in a source object, and clears
 * them again. inject looks up each view through the Finder, passing a string that names the field,
 * and casts the view to the field's widget type. reset sets the same nine fields back to null, so
 * the two methods must list the same fields.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife;

/**
 * Generated view injection for LoginActivity.
 */
public class LoginActivity$$ViewInjector {
  /**
   * The fields are filled one after another in declaration order. A view whose type differs from
   * the field's type fails at that field's cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.ixtetro.lessthanlover.LoginActivity target, Object source) {
    target.editTextTiqiaLoginPhone = (android.widget.EditText) finder.findRequiredView(source, R.id.editTextTiqiaLoginPhone, "field 'editTextTiqiaLoginPhone'");
    target.txtUsrNameError = (android.widget.TextView) finder.findRequiredView(source, R.id.txtUsrNameError, "field 'txtUsrNameError'");
    target.layoutUserName = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layoutUserName, "field 'layoutUserName'");
    target.editTextTiqiaLoginPassword = (android.widget.EditText) finder.findRequiredView(source, R.id.editTextTiqiaLoginPassword, "field 'editTextTiqiaLoginPassword'");
    target.txtPswdError = (android.widget.TextView) finder.findRequiredView(source, R.id.txtPswdError, "field 'txtPswdError'");
    target.layoutPswd = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layoutPswd, "field 'layoutPswd'");
    target.btnTiqiaLogin = (android.widget.Button) finder.findRequiredView(source, R.id.btnTiqiaLogin, "field 'btnTiqiaLogin'");
    target.txtviewTiqiaLoginForgetPassword = (android.widget.TextView) finder.findRequiredView(source, R.id.txtviewTiqiaLoginForgetPassword, "field 'txtviewTiqiaLoginForgetPassword'");
    target.txtviewTiqiaLoginRegister = (android.widget.TextView) finder.findRequiredView(source, R.id.txtviewTiqiaLoginRegister, "field 'txtviewTiqiaLoginRegister'");
  }

  /**
   * After this the target holds no view references, so inject must run again before the fields are
   * used.
   */
  public static void reset(com.ixtetro.lessthanlover.LoginActivity target) {
    target.editTextTiqiaLoginPhone = null;
    target.txtUsrNameError = null;
    target.layoutUserName = null;
    target.editTextTiqiaLoginPassword = null;
    target.txtPswdError = null;
    target.layoutPswd = null;
    target.btnTiqiaLogin = null;
    target.txtviewTiqiaLoginForgetPassword = null;
    target.txtviewTiqiaLoginRegister = null;
  }
}
