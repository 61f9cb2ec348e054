/*
 * Binds the feedback screen's commit button, three type radio buttons and text field from a
 * ButterKnife Finder, and reset nulls the same five fields.
 */
package com.ixtetro.lessthanlover;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.ButterKnife.Finder;

public class FeedBackActivity$$ViewInjector {
  /**
   * findRequiredView fails rather than returning null if a view is missing, and it names the field
   * from the quoted description.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.FeedBackActivity target, Object source) {
    target.butCommit = (Button) finder.findRequiredView(source, 2131361865, "field 'butCommit'");
    target.radioBug = (RadioButton) finder.findRequiredView(source, 2131361866, "field 'radioBug'");
    target.radioSuggestion = (RadioButton) finder.findRequiredView(source, 2131361867, "field 'radioSuggestion'");
    target.radioOther = (RadioButton) finder.findRequiredView(source, 2131361868, "field 'radioOther'");
    target.editContent = (EditText) finder.findRequiredView(source, 2131361869, "field 'editContent'");
  }

  public static void reset(com.ixtetro.lessthanlover.FeedBackActivity target) {
    target.butCommit = null;
    target.radioBug = null;
    target.radioSuggestion = null;
    target.radioOther = null;
    target.editContent = null;
  }
}
