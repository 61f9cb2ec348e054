/*
 * Binds the contacts screen's seven view fields from a ButterKnife Finder and clears them again;
 * inject must run after the layout is set, and reset nulls the same fields so the activity no
 * longer holds the views.
 */
package com.ixtetro.lessthanlover;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ContactsActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails instead of returning null when the view
   * is absent, and the quoted field text names the failing field in that error.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.ContactsActivity target, Object source) {
    target.leftIcon = (ImageView) finder.findRequiredView(source, 2131362233, "field 'leftIcon'");
    target.leftText = (TextView) finder.findRequiredView(source, 2131362235, "field 'leftText'");
    target.rightText = (TextView) finder.findRequiredView(source, 2131362238, "field 'rightText'");
    target.layoutFindClassmate = (LinearLayout) finder.findRequiredView(source, 2131361860, "field 'layoutFindClassmate'");
    target.layoutFindHometownFollow = (LinearLayout) finder.findRequiredView(source, 2131361862, "field 'layoutFindHometownFollow'");
    target.layoutFindMore = (LinearLayout) finder.findRequiredView(source, 2131361863, "field 'layoutFindMore'");
    target.layoutAddFriends = (LinearLayout) finder.findRequiredView(source, 2131361859, "field 'layoutAddFriends'");
  }

  public static void reset(com.ixtetro.lessthanlover.ContactsActivity target) {
    target.leftIcon = null;
    target.leftText = null;
    target.rightText = null;
    target.layoutFindClassmate = null;
    target.layoutFindHometownFollow = null;
    target.layoutFindMore = null;
    target.layoutAddFriends = null;
  }
}
