/*
 * Binds the four annotated fields of LayoutChatImageBurnFrom to views found in a source, and
 * clears them again. inject looks up each view by id and casts it to the field's type, so the
 * inflated layout must hold views of those types. reset nulls the same four fields.
 */
package com.ixtetro.lessthanlover.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class LayoutChatImageBurnFrom$$ViewInjector {
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.view.LayoutChatImageBurnFrom target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361920, "field 'imgIcon'");
    target.imgIcon = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, 2131362124, "field 'imgView'");
    target.imgView = (com.ixtetro.lessthanlover.view.GlideImgView) view;
    view = finder.findRequiredView(source, 2131362169, "field 'layoutImage'");
    target.layoutImage = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, 2131362198, "field 'txtLevelTime'");
    target.txtLevelTime = (android.widget.TextView) view;
  }

  /**
   * Nulls every bound field so the target no longer holds references to the inflated views.
   */
  public static void reset(com.ixtetro.lessthanlover.view.LayoutChatImageBurnFrom target) {
    target.imgIcon = null;
    target.imgView = null;
    target.layoutImage = null;
    target.txtLevelTime = null;
  }
}
