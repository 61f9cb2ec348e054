/*
 * Binds the title-bar views, the three school rows with their labels, and the complete button of
 * SchoolDetailEditActivity through ButterKnife's Finder, and nulls all ten fields in reset.
 */
package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class SchoolDetailEditActivity$$ViewInjector {
  /**
   * Each lookup finds a view by numeric id in source and casts it to the field's type. A missing
   * view or a view of a different type fails here, before the activity uses any field. The three
   * title-bar views come first, then each school label before its clickable row, ending with the
   * complete button.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.SchoolDetailEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362233, "field 'leftIcon'");
    target.leftIcon = (ImageView) view;
    view = finder.findRequiredView(source, 2131362235, "field 'leftText'");
    target.leftText = (TextView) view;
    view = finder.findRequiredView(source, 2131362236, "field 'layoutRight'");
    target.layoutRight = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362008, "field 'txtviewJuniorSchool'");
    target.txtviewJuniorSchool = (TextView) view;
    view = finder.findRequiredView(source, 2131362007, "field 'layoutSelectJuniorSchool'");
    target.layoutSelectJuniorSchool = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362005, "field 'txtviewSeniorSchool'");
    target.txtviewSeniorSchool = (TextView) view;
    view = finder.findRequiredView(source, 2131362004, "field 'layoutSelectSeniorSchool'");
    target.layoutSelectSeniorSchool = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362002, "field 'txtviewCollegeSchool'");
    target.txtviewCollegeSchool = (TextView) view;
    view = finder.findRequiredView(source, 2131362001, "field 'layoutSelectUniversity'");
    target.layoutSelectUniversity = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362010, "field 'btnComplete'");
    target.btnComplete = (Button) view;
  }

  /**
   * Clears all ten references set by inject, so the activity keeps no views after reset.
   */
  public static void reset(com.ixtetro.lessthanlover.SchoolDetailEditActivity target) {
    target.leftIcon = null;
    target.leftText = null;
    target.layoutRight = null;
    target.txtviewJuniorSchool = null;
    target.layoutSelectJuniorSchool = null;
    target.txtviewSeniorSchool = null;
    target.layoutSelectSeniorSchool = null;
    target.txtviewCollegeSchool = null;
    target.layoutSelectUniversity = null;
    target.btnComplete = null;
  }
}
