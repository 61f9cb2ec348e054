/*
 * Binds the six view fields of RobTaskActivity from a view source through ButterKnife's Finder,
 * and nulls them again in reset.
 */
package com.ixtetro.lessthanlover;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixtetro.lessthanlover.view.LayoutAge;

import de.hdodenhof.circleimageview.CircleImageView;

public class RobTaskActivity$$ViewInjector {
  /**
   * Looks up each view by numeric id in source and casts it to its field's type. A view of another
   * type throws ClassCastException. The quoted text names the field in the error ButterKnife
   * reports when a required view is absent.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.RobTaskActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131361997, "field 'butRobTask'");
    target.butRobTask = (Button) view;
    view = finder.findRequiredView(source, 2131361920, "field 'imgIcon'");
    target.imgIcon = (CircleImageView) view;
    view = finder.findRequiredView(source, 2131361936, "field 'txtName'");
    target.txtName = (TextView) view;
    view = finder.findRequiredView(source, 2131361998, "field 'layoutAge'");
    target.layoutAge = (LayoutAge) view;
    view = finder.findRequiredView(source, 2131361999, "field 'taskTitle'");
    target.taskTitle = (TextView) view;
    view = finder.findRequiredView(source, 2131362000, "field 'taskContent'");
    target.taskContent = (TextView) view;
  }

  /**
   * Drops every reference set by inject, so the activity no longer holds its views.
   */
  public static void reset(com.ixtetro.lessthanlover.RobTaskActivity target) {
    target.butRobTask = null;
    target.imgIcon = null;
    target.txtName = null;
    target.layoutAge = null;
    target.taskTitle = null;
    target.taskContent = null;
  }
}
