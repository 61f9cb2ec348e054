/*
 * Copies view references from a layout into the widget fields of UserBasicInfoEditActivity, and
 * clears them again. inject looks up each view by its numeric id through ButterKnife's Finder and
 * casts it to the field's widget type. reset sets the same fourteen fields back to null.
 */
package com.ixtetro.lessthanlover;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class UserBasicInfoEditActivity$$ViewInjector {
    /**
     * findRequiredView throws when no view has the id, and the third argument names the field in
     * that error, so a missing view stops injection instead of leaving a null field. A view of
     * another widget type under an id makes the cast throw.
     */
    public static void inject(final Finder finder, final UserBasicInfoEditActivity target, Object source) {
        // Fields are assigned in this order, so a failure partway through leaves the earlier
        // fields set and the later ones untouched.
        target.leftIcon = (ImageView) finder.findRequiredView(source, 2131362233, "field 'leftIcon'");
        target.leftText = (TextView) finder.findRequiredView(source, 2131362235, "field 'leftText'");
        target.layoutRight = (RelativeLayout) finder.findRequiredView(source, 2131362236, "field 'layoutRight'");
        target.txtviewUserName = (EditText) finder.findRequiredView(source, 2131362031, "field 'txtviewUserName'");
        target.txtviewBirthday = (TextView) finder.findRequiredView(source, 2131362033, "field 'txtviewBirthday'");
        target.txtviewHometown = (TextView) finder.findRequiredView(source, 2131362035, "field 'txtviewHometown'");
        target.layoutHometown = (RelativeLayout) finder.findRequiredView(source, 2131362034, "field 'layoutHometown'");
        target.txtviewCollegeSchool = (TextView) finder.findRequiredView(source, 2131362002, "field 'txtviewCollegeSchool'");
        target.layoutSelectUniversity = (RelativeLayout) finder.findRequiredView(source, 2131362001, "field 'layoutSelectUniversity'");
        target.txtviewSeniorSchool = (TextView) finder.findRequiredView(source, 2131362005, "field 'txtviewSeniorSchool'");
        target.layoutSelectSeniorSchool = (RelativeLayout) finder.findRequiredView(source, 2131362004, "field 'layoutSelectSeniorSchool'");
        target.txtviewJuniorSchool = (TextView) finder.findRequiredView(source, 2131362008, "field 'txtviewJuniorSchool'");
        target.layoutSelectJuniorSchool = (RelativeLayout) finder.findRequiredView(source, 2131362007, "field 'layoutSelectJuniorSchool'");
        target.btnComplete = (Button) finder.findRequiredView(source, 2131362010, "field 'btnComplete'");
    }

    /**
     * Nulls exactly the fields that inject assigns and nothing else, so the activity no longer
     * holds those views; listeners already set on them are not touched.
     */
    public static void reset(UserBasicInfoEditActivity target) {
        target.leftIcon = null;
        target.leftText = null;
        target.layoutRight = null;
        target.txtviewUserName = null;
        target.txtviewBirthday = null;
        target.txtviewHometown = null;
        target.layoutHometown = null;
        target.txtviewCollegeSchool = null;
        target.layoutSelectUniversity = null;
        target.txtviewSeniorSchool = null;
        target.layoutSelectSeniorSchool = null;
        target.txtviewJuniorSchool = null;
        target.layoutSelectJuniorSchool = null;
        target.btnComplete = null;
    }
}
