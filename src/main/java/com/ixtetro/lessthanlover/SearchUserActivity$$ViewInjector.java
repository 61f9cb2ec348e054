/*
 * Binds the twelve view fields of SearchUserActivity to widgets in its layout, and clears them
 * again. inject looks up each resource id through the Finder in the given source, casts the widget
 * to the field's type and stores it on the target. reset sets the same twelve fields back to null.
 * The activity's onCreate reaches inject through ButterKnife.inject(this) right after
 * setContentView, so the layout must already be set when it runs.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife.Finder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SearchUserActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * layout. Each cast fails if the widget there has another type. Renaming an id or changing a
   * widget class in the layout therefore needs a matching change to the activity field.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.SearchUserActivity target, Object source) {
    target.leftIcon = (android.widget.ImageView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.img_left_icon, "field 'leftIcon'");
    target.leftText = (android.widget.TextView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.txt_left, "field 'leftText'");
    target.layoutRight = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_right, "field 'layoutRight'");
    target.searchSchoolEdit = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_search_school, "field 'searchSchoolEdit'");
    target.searchEdittext = (android.widget.EditText) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.edtxt_search, "field 'searchEdittext'");
    target.imgviewDelete = (android.widget.ImageView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.imgview_delete, "field 'imgviewDelete'");
    target.listviewSearchResult = (android.widget.ListView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.listview_search_result, "field 'listviewSearchResult'");
    target.layoutNoInfo = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_no_info, "field 'layoutNoInfo'");
    target.txtNoInfoWarning = (android.widget.TextView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.txt_no_info_warning, "field 'txtNoInfoWarning'");
    target.completeInfo = (android.widget.Button) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.btn_complete_info, "field 'completeInfo'");
    target.noResultNotic = (android.widget.TextView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.txt_no_result_notic, "field 'noResultNotic'");
    target.layoutNoResult = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_no_result, "field 'layoutNoResult'");
  }

  /**
   * Drops every reference that inject stored. Until inject runs again, any use of these fields on
   * the target throws NullPointerException.
   */
  public static void reset(com.ixtetro.lessthanlover.SearchUserActivity target) {
    target.leftIcon = null;
    target.leftText = null;
    target.layoutRight = null;
    target.searchSchoolEdit = null;
    target.searchEdittext = null;
    target.imgviewDelete = null;
    target.listviewSearchResult = null;
    target.layoutNoInfo = null;
    target.txtNoInfoWarning = null;
    target.completeInfo = null;
    target.noResultNotic = null;
    target.layoutNoResult = null;
  }
}
