/*
 * Binds PhotoWallPreviewActivity's seven view fields. inject looks up each view in source by its
 * integer id through ButterKnife's Finder and casts it to the field's type, and reset sets every
 * field back to null. ButterKnife.inject(this) in the activity's onCreate reaches this inject, so
 * it must run after setContentView.
 */
package com.ixtetro.lessthanlover;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class PhotoWallPreviewActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.PhotoWallPreviewActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when no view has the id, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, 2131361918, "field 'vpContainer'");
    target.vpContainer = (com.ixtetro.lessthanlover.view.PhotoViewPager) view;
    view = finder.findRequiredView(source, 2131361965, "field 'butFinish'");
    target.butFinish = (android.widget.Button) view;
    view = finder.findRequiredView(source, 2131361966, "field 'txtIndex'");
    target.txtIndex = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361964, "field 'layoutTitle'");
    target.layoutTitle = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361973, "field 'textView'");
    target.textView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131361972, "field 'layoutDel'");
    target.layoutDel = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, 2131361832, "field 'layoutRoot'");
    target.layoutRoot = (android.widget.RelativeLayout) view;
  }

  public static void reset(com.ixtetro.lessthanlover.PhotoWallPreviewActivity target) {
    target.vpContainer = null;
    target.butFinish = null;
    target.txtIndex = null;
    target.layoutTitle = null;
    target.textView = null;
    target.layoutDel = null;
    target.layoutRoot = null;
  }
}
