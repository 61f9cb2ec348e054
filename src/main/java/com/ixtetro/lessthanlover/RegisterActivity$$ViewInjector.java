/*
 * Binds the register screen's widgets to the matching fields of RegisterActivity, and later clears
 * them. inject looks up each view by integer id through the ButterKnife Finder and casts it to the
 * field's type. reset sets the same nineteen fields back to null.
 */
package com.ixtetro.lessthanlover;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.lyft.android.scissors.CropView;
import com.ixtetro.lessthanlover.view.GetVerifyCodeView;
import com.ixtetro.lessthanlover.view.PassWordShowHideEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity$$ViewInjector
{
  /**
   * Each findRequiredView call takes the object to search, the view id and a description naming
   * the target field, which the Finder puts in its error when a required view is absent. The
   * source is whatever object the Finder searches, such as the activity itself when
   * RegisterActivity calls ButterKnife.inject(this).
   */
  public static void inject(Finder finder, RegisterActivity activity, Object source)
  {
    // The cast happens here, so a view whose class does not match the field type fails with a
    // ClassCastException during injection rather than at some later use.
    activity.layoutGetVerifyCode = ((GetVerifyCodeView)finder.findRequiredView(source, 2131361870, "field 'layoutGetVerifyCode'"));
    activity.layoutRegisterUser = ((LinearLayout)finder.findRequiredView(source, 2131361992, "field 'layoutRegisterUser'"));
    activity.circleImgviewUser = ((CircleImageView)finder.findRequiredView(source, 2131362272, "field 'circleImgviewUser'"));
    activity.txtviewAddPic = ((TextView)finder.findRequiredView(source, 2131362273, "field 'txtviewAddPic'"));
    activity.layoutAddPicture = ((RelativeLayout)finder.findRequiredView(source, 2131362271, "field 'layoutAddPicture'"));
    activity.editTextTrueName = ((EditText)finder.findRequiredView(source, 2131362275, "field 'editTextTrueName'"));
    activity.txtTrueNameError = ((TextView)finder.findRequiredView(source, 2131362276, "field 'txtTrueNameError'"));
    activity.layoutTrueName = ((RelativeLayout)finder.findRequiredView(source, 2131362274, "field 'layoutTrueName'"));
    activity.editTextTiqiaLoginPassword = ((PassWordShowHideEditText)finder.findRequiredView(source, 2131361884, "field 'editTextTiqiaLoginPassword'"));
    activity.txtPswdError = ((TextView)finder.findRequiredView(source, 2131361886, "field 'txtPswdError'"));
    activity.layoutPswd = ((RelativeLayout)finder.findRequiredView(source, 2131361883, "field 'layoutPswd'"));
    activity.titleUserSex = ((TextView)finder.findRequiredView(source, 2131362280, "field 'titleUserSex'"));
    activity.txtUserMan = ((TextView)finder.findRequiredView(source, 2131362281, "field 'txtUserMan'"));
    activity.txtUserWomen = ((TextView)finder.findRequiredView(source, 2131362282, "field 'txtUserWomen'"));
    activity.btnTiqiaRegister = ((Button)finder.findRequiredView(source, 2131362283, "field 'btnTiqiaRegister'"));
    activity.cropView = ((CropView)finder.findRequiredView(source, 2131361995, "field 'cropView'"));
    activity.btnCropFinish = ((Button)finder.findRequiredView(source, 2131361996, "field 'btnCropFinish'"));
    activity.layoutCropView = ((RelativeLayout)finder.findRequiredView(source, 2131361993, "field 'layoutCropView'"));
    activity.textUserBirthday = ((EditText)finder.findRequiredView(source, 2131362278, "field 'textUserBirthday'"));
  }

  /**
   * Clears every injected reference so the activity no longer holds its views. After this call the
   * fields are null and must not be used until inject runs again.
   */
  public static void reset(RegisterActivity activity)
  {
    activity.layoutGetVerifyCode = null;
    activity.layoutRegisterUser = null;
    activity.circleImgviewUser = null;
    activity.txtviewAddPic = null;
    activity.layoutAddPicture = null;
    activity.editTextTrueName = null;
    activity.txtTrueNameError = null;
    activity.layoutTrueName = null;
    activity.editTextTiqiaLoginPassword = null;
    activity.txtPswdError = null;
    activity.layoutPswd = null;
    activity.titleUserSex = null;
    activity.txtUserMan = null;
    activity.txtUserWomen = null;
    activity.btnTiqiaRegister = null;
    activity.cropView = null;
    activity.btnCropFinish = null;
    activity.layoutCropView = null;
    activity.textUserBirthday = null;
  }
}
