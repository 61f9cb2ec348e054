/*
 * Looks up twenty-two views by resource id in a source and stores each in the matching field of a
 * ConfessionDetailActivity, and sets those same fields back to null on reset. The inject method
 * must run after the activity's layout exists, since each lookup searches the source for its id.
 * The reset method needs no views and can run at any time after inject.
 */
package com.ixtetro.lessthanlover;

import butterknife.ButterKnife.Finder;

// Binds the @InjectView fields of ConfessionDetailActivity (ButterKnife 5 calls the static inject/reset).
public class ConfessionDetailActivity$$ViewInjector {
  /**
   * The Finder decides how source is searched, so one method serves any source the Finder accepts.
   * The findRequiredView calls run in field order and stop at the first failure, leaving the
   * fields before it bound and the rest untouched.
   */
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.ConfessionDetailActivity target, Object source) {
    // When the id is absent from the source, findRequiredView throws with the quoted field name in
    // its message. A view of another type fails at the cast with a ClassCastException.
    target.layoutLeft = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.layout_left, "field 'layoutLeft'");
    target.leftIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.left_icon, "field 'leftIcon'");
    target.leftText = (android.widget.TextView) finder.findRequiredView(source, R.id.left_text, "field 'leftText'");
    target.txtview_content = (android.widget.TextView) finder.findRequiredView(source, R.id.txtview_content, "field 'txtview_content'");
    target.txtview_content_time = (android.widget.TextView) finder.findRequiredView(source, R.id.txtview_content_time, "field 'txtview_content_time'");
    target.imgview_comment = (android.widget.ImageView) finder.findRequiredView(source, R.id.imgview_comment, "field 'imgview_comment'");
    target.txtview_comment_num = (android.widget.TextView) finder.findRequiredView(source, R.id.txtview_comment_num, "field 'txtview_comment_num'");
    target.imgview_support = (android.widget.ImageView) finder.findRequiredView(source, R.id.imgview_support, "field 'imgview_support'");
    target.txtview_support = (android.widget.TextView) finder.findRequiredView(source, R.id.txtview_support, "field 'txtview_support'");
    target.imgview_opposition = (android.widget.ImageView) finder.findRequiredView(source, R.id.imgview_opposition, "field 'imgview_opposition'");
    target.txtview_opposition = (android.widget.TextView) finder.findRequiredView(source, R.id.txtview_opposition, "field 'txtview_opposition'");
    // The list is bound here like any other view; its adapter and rows are left to the activity.
    target.listview_comments = (android.widget.ListView) finder.findRequiredView(source, R.id.listview_comments, "field 'listview_comments'");
    target.txtview_delete = (android.widget.TextView) finder.findRequiredView(source, R.id.txtview_delete, "field 'txtview_delete'");
    target.loading_error = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.loading_error, "field 'loading_error'");
    target.txt_error_loading = (android.widget.TextView) finder.findRequiredView(source, R.id.txt_error_loading, "field 'txt_error_loading'");
    target.rlayout_comment_num = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rlayout_comment_num, "field 'rlayout_comment_num'");
    target.rlayout_support = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rlayout_support, "field 'rlayout_support'");
    target.rlayout_opposition = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rlayout_opposition, "field 'rlayout_opposition'");
    target.txt_send = (android.widget.TextView) finder.findRequiredView(source, R.id.txt_send, "field 'txt_send'");
    // The activity reads this field to get the comment text that the send view goes with.
    target.edit_comment = (android.widget.EditText) finder.findRequiredView(source, R.id.edit_comment, "field 'edit_comment'");
    target.rlayout_confession = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rlayout_confession, "field 'rlayout_confession'");
    target.footer = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.footer, "field 'footer'");
  }

  /**
   * Assigns null to every field that inject set, so the activity holds no references to those
   * views afterwards. Reading any of these fields after reset gives null.
   */
  public static void reset(com.ixtetro.lessthanlover.ConfessionDetailActivity target) {
    target.layoutLeft = null;
    target.leftIcon = null;
    target.leftText = null;
    target.txtview_content = null;
    target.txtview_content_time = null;
    target.imgview_comment = null;
    target.txtview_comment_num = null;
    target.imgview_support = null;
    target.txtview_support = null;
    target.imgview_opposition = null;
    target.txtview_opposition = null;
    target.listview_comments = null;
    target.txtview_delete = null;
    target.loading_error = null;
    target.txt_error_loading = null;
    target.rlayout_comment_num = null;
    target.rlayout_support = null;
    target.rlayout_opposition = null;
    target.txt_send = null;
    target.edit_comment = null;
    target.rlayout_confession = null;
    target.footer = null;
  }
}
