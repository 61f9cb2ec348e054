/*
 * Binds the three annotated fields of LayoutChatVoiceBurnFrom to views found by id in a source,
 * casting each to its field type. reset nulls the same fields so the target drops its view
 * references.
 */
package com.ixtetro.lessthanlover.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class LayoutChatVoiceBurnFrom$$ViewInjector {
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.view.LayoutChatVoiceBurnFrom target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361920, "field 'imgIcon'");
    target.imgIcon = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, 2131362136, "field 'txtVoice'");
    target.txtVoice = (com.ixtetro.lessthanlover.view.CCPAnimImageView) view;
    view = finder.findRequiredView(source, 2131362198, "field 'txtLevelTime'");
    target.txtLevelTime = (android.widget.TextView) view;
  }

  public static void reset(com.ixtetro.lessthanlover.view.LayoutChatVoiceBurnFrom target) {
    target.imgIcon = null;
    target.txtVoice = null;
    target.txtLevelTime = null;
  }
}
