/*
 * Fills the fifteen view fields of AddFriendsActivity from its layout, and clears them again.
 * inject looks up each field by its resource id through the ButterKnife Finder and casts the
 * result to the field's type. reset sets the same fields back to null. The activity calls inject
 * right after setContentView, so every view must already be in the inflated layout by then.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife.Finder;

/**
 * Infers field-to-Views mappings from a {@link Finder} into {@code target}.
 */
public class AddFriendsActivity$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails at once, and the quoted field name is there to
   * identify it. Each cast must match the class of the view in the layout, or it throws
   * ClassCastException. For example, layoutAge must be a LayoutAge and usrPhoto a CircleImageView.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.AddFriendsActivity target, Object source) {
    target.searchEdittext = (android.widget.EditText) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.searchedittext, "field 'searchEdittext'");
    target.imgviewDelete = (android.widget.ImageView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.imgviewDelete, "field 'imgviewDelete'");
    target.usrPhoto = (de.hdodenhof.circleimageview.CircleImageView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.imgviewUsrPhoto, "field 'usrPhoto'");
    target.textUsrName = (android.widget.TextView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.textUsrName, "field 'textUsrName'");
    target.layoutAge = (com.ixtetro.lessthanlover.view.LayoutAge) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layoutAge, "field 'layoutAge'");
    target.detailInfo = (android.widget.TextView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.detailInfo, "field 'detailInfo'");
    target.imgviewFollow = (android.widget.ImageView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.imgviewFollow, "field 'imgviewFollow'");
    target.layoutContact = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_contact, "field 'layoutContact'");
    target.layoutSearchClassmate = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_search_classmate, "field 'layoutSearchClassmate'");
    target.layoutSearchFellow = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_search_fellow, "field 'layoutSearchFellow'");
    target.layoutInvite = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_invite, "field 'layoutInvite'");
    target.layoutSearchPhoneResult = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_searchPhoneResult, "field 'layoutSearchPhoneResult'");
    target.txtviewTitleSign = (android.widget.TextView) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.txtviewTitleSign, "field 'txtviewTitleSign'");
    target.btnFollow = (android.widget.Button) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.btn_follow, "field 'btnFollow'");
    target.layoutNoResult = (android.widget.RelativeLayout) finder.findRequiredView(source, com.ixtetro.lessthanlover.R.id.layout_noResult, "field 'layoutNoResult'");
  }

  /**
   * Nulls exactly the fields that inject assigns, in the same order. When a field is added or
   * removed, both lists must be changed together, or a view reference is left behind after reset.
   */
  public static void reset(com.ixtetro.lessthanlover.AddFriendsActivity target) {
    target.searchEdittext = null;
    target.imgviewDelete = null;
    target.usrPhoto = null;
    target.textUsrName = null;
    target.layoutAge = null;
    target.detailInfo = null;
    target.imgviewFollow = null;
    target.layoutContact = null;
    target.layoutSearchClassmate = null;
    target.layoutSearchFellow = null;
    target.layoutInvite = null;
    target.layoutSearchPhoneResult = null;
    target.txtviewTitleSign = null;
    target.btnFollow = null;
    target.layoutNoResult = null;
  }
}
