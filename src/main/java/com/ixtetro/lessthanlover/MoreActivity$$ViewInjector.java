/*
 * Binds the profile screen's views to MoreActivity's fields, and clears them again. inject looks
 * up each view by its resource id in source through the Finder and casts it to the field's widget
 * type. reset sets the same thirteen fields back to null, so the two methods must stay in step
 * whenever a field is added or removed.
 */
package com.ixtetro.lessthanlover;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class MoreActivity$$ViewInjector {
    /**
     * Each lookup passes a field description so that the Finder's error names the missing field
     * when a required view is absent. A view whose type differs from the cast fails here with a
     * ClassCastException.
     */
    public static void inject(Finder finder, final com.ixtetro.lessthanlover.MoreActivity target, Object source) {
        target.imgBasicEdit = (ImageView) finder.findRequiredView(source, R.id.imgBasicEdit, "field 'imgBasicEdit'");
        target.txtName = (TextView) finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
        target.txtBirthDay = (TextView) finder.findRequiredView(source, R.id.txtBirthDay, "field 'txtBirthDay'");
        target.txtUniversity = (TextView) finder.findRequiredView(source, R.id.txtUniversity, "field 'txtUniversity'");
        target.txtHomeTown = (TextView) finder.findRequiredView(source, R.id.txtHomeTown, "field 'txtHomeTown'");
        target.txtHighSchool = (TextView) finder.findRequiredView(source, R.id.txtHighSchool, "field 'txtHighSchool'");
        target.txtMiddleSchool = (TextView) finder.findRequiredView(source, R.id.txtMiddleSchool, "field 'txtMiddleSchool'");
        target.imgDetailEdit = (ImageView) finder.findRequiredView(source, R.id.imgDetailEdit, "field 'imgDetailEdit'");
        target.txtSign = (TextView) finder.findRequiredView(source, R.id.txtSign, "field 'txtSign'");
        target.txtArea = (TextView) finder.findRequiredView(source, R.id.txtArea, "field 'txtArea'");
        // This is the only lookup whose resource id, txt_money, is spelled differently from its
        // field name, so renaming one does not rename the other.
        target.txtMoney = (TextView) finder.findRequiredView(source, R.id.txt_money, "field 'txtMoney'");
        target.txtCompany = (TextView) finder.findRequiredView(source, R.id.txtCompany, "field 'txtCompany'");
        target.gridPhotoWall = (GridView) finder.findRequiredView(source, R.id.gridPhotoWall, "field 'gridPhotoWall'");
    }

    /**
     * Drops every view reference. After this, any use of these fields throws NullPointerException
     * until inject runs again.
     */
    public static void reset(com.ixtetro.lessthanlover.MoreActivity target) {
        target.imgBasicEdit = null;
        target.txtName = null;
        target.txtBirthDay = null;
        target.txtUniversity = null;
        target.txtHomeTown = null;
        target.txtHighSchool = null;
        target.txtMiddleSchool = null;
        target.imgDetailEdit = null;
        target.txtSign = null;
        target.txtArea = null;
        target.txtMoney = null;
        target.txtCompany = null;
        target.gridPhotoWall = null;
    }
}
