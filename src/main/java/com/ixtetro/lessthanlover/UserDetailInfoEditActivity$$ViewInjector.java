/*
 * Fills nine view fields of a UserDetailInfoEditActivity: title icon and text, right layout,
 * signature and company inputs, city and earning texts, and their rows. inject looks up each one
 * with Finder.findRequiredView on the source and casts it to the field's type. reset sets the same
 * nine fields back to null, so the target no longer holds its views.
 */
package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class UserDetailInfoEditActivity$$ViewInjector {
  /**
   * Each cast throws ClassCastException if the found view is not of the field's declared type.
   */
  public static void inject(Finder finder, UserDetailInfoEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362233, "field 'leftIcon'");
    target.leftIcon = (ImageView)view;
    view = finder.findRequiredView(source, 2131362235, "field 'leftText'");
    target.leftText = (TextView)view;
    view = finder.findRequiredView(source, 2131362236, "field 'layoutRight'");
    target.layoutRight = (RelativeLayout)view;
    view = finder.findRequiredView(source, 2131362039, "field 'txtviewSign'");
    target.txtviewSign = (EditText)view;
    view = finder.findRequiredView(source, 2131362041, "field 'txtviewCity'");
    target.txtviewCity = (TextView)view;
    view = finder.findRequiredView(source, 2131362040, "field 'layoutCity'");
    target.layoutCity = (RelativeLayout)view;
    view = finder.findRequiredView(source, 2131362043, "field 'txtviewMoney'");
    target.txtviewMoney = (TextView)view;
    view = finder.findRequiredView(source, 2131362042, "field 'layoutMoney'");
    target.layoutMoney = (RelativeLayout)view;
    view = finder.findRequiredView(source, 2131362045, "field 'txtviewCompany'");
    target.txtviewCompany = (EditText)view;
  }

  public static void reset(UserDetailInfoEditActivity target) {
    target.leftIcon = null;
    target.leftText = null;
    target.layoutRight = null;
    target.txtviewSign = null;
    target.txtviewCity = null;
    target.layoutCity = null;
    target.txtviewMoney = null;
    target.layoutMoney = null;
    target.txtviewCompany = null;
  }
}
