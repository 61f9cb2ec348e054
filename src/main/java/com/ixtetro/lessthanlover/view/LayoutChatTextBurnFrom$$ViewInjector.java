/*
 * Binds the five annotated fields of LayoutChatTextBurnFrom to views found in a source, and clears
 * them again. inject looks up each view by id, using the field name as its description, and casts
 * it to the field's type, so the layout must hold matching views. reset nulls the same five
 * fields.
 */
package com.ixtetro.lessthanlover.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class LayoutChatTextBurnFrom$$ViewInjector {
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.view.LayoutChatTextBurnFrom target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361920, "field 'imgIcon'");
    target.imgIcon = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, 2131361922, "field 'txtInfo'");
    target.txtInfo = (com.yuntongxun.ecdemo.ui.chatting.base.EmojiconTextView) view;
    view = finder.findRequiredView(source, 2131362134, "field 'imgBurn'");
    target.imgBurn = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, 2131361939, "field 'layoutTxt'");
    target.layoutTxt = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362198, "field 'txtLevelTime'");
    target.txtLevelTime = (android.widget.TextView) view;
  }

  /**
   * Drops every view reference the target holds so the inflated views can be released.
   */
  public static void reset(com.ixtetro.lessthanlover.view.LayoutChatTextBurnFrom target) {
    target.imgIcon = null;
    target.txtInfo = null;
    target.imgBurn = null;
    target.layoutTxt = null;
    target.txtLevelTime = null;
  }
}
