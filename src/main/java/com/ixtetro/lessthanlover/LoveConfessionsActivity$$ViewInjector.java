/*
 * Binds the confessions screen's eleven view fields from a source object through ButterKnife's
 * Finder, and clears them again. inject looks up each view by integer id, casts it to the field's
 * declared type and stores it on the target. reset nulls the same eleven fields, so a field added
 * to one method needs a matching line in the other.
 */
package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixtetro.lessthanlover.view.DynamicFrameLayout;

public class LoveConfessionsActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a missing view stops injection at that field
   * with an error naming the string passed, and a view of another class fails at the cast that
   * follows.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.LoveConfessionsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361891, "field 'framelayout_content'");
    target.framelayout_content = (DynamicFrameLayout) view;
    view = finder.findRequiredView(source, 2131361890, "field 'llayout_bottom'");
    target.llayout_bottom = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131361901, "field 'flayout_confession'");
    target.flayout_confession = (FrameLayout) view;
    view = finder.findRequiredView(source, 2131361893, "field 'img_star'");
    target.img_star = (ImageView) view;
    view = finder.findRequiredView(source, 2131361896, "field 'img_get_star'");
    target.img_get_star = (ImageView) view;
    view = finder.findRequiredView(source, 2131361899, "field 'img_my_star'");
    target.img_my_star = (ImageView) view;
    view = finder.findRequiredView(source, 2131362232, "field 'layoutLeft'");
    target.layoutLeft = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362233, "field 'leftIcon'");
    target.leftIcon = (ImageView) view;
    view = finder.findRequiredView(source, 2131362235, "field 'leftText'");
    target.leftText = (TextView) view;
    view = finder.findRequiredView(source, 2131361858, "field 'loading_error'");
    target.loading_error = (RelativeLayout) view;
    view = finder.findRequiredView(source, 2131362242, "field 'txt_error_loading'");
    target.txt_error_loading = (TextView) view;
  }

  /**
   * Drops each view reference held by the target, leaving the fields null until inject runs again.
   */
  public static void reset(com.ixtetro.lessthanlover.LoveConfessionsActivity target) {
    target.framelayout_content = null;
    target.llayout_bottom = null;
    target.flayout_confession = null;
    target.img_star = null;
    target.img_get_star = null;
    target.img_my_star = null;
    target.layoutLeft = null;
    target.leftIcon = null;
    target.leftText = null;
    target.loading_error = null;
    target.txt_error_loading = null;
  }
}
