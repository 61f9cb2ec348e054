/*
 * Binds the four view fields of a LayoutSystemMsg by looking each required view up through the
 * finder in the given source and casting it to that field's type. reset sets the same four fields
 * back to null so the target no longer holds the views.
 */
package com.ixtetro.lessthanlover.view;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class LayoutSystemMsg$$ViewInjector {
  public static void inject(Finder finder, final com.ixtetro.lessthanlover.view.LayoutSystemMsg target, Object source) {
    View view;
    // Each lookup passes a field description so that a missing view can be reported by name.
    view = finder.findRequiredView(source, 2131361920, "field 'imgIcon'");
    target.imgIcon = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, 2131362139, "field 'txtTitle'");
    target.txtTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, 2131362141, "field 'imgUrl'");
    target.imgUrl = (com.ixtetro.lessthanlover.view.GlideImgView) view;
    view = finder.findRequiredView(source, 2131362288, "field 'layoutDetail'");
    target.layoutDetail = (android.widget.LinearLayout) view;
  }

  public static void reset(com.ixtetro.lessthanlover.view.LayoutSystemMsg target) {
    target.imgIcon = null;
    target.txtTitle = null;
    target.imgUrl = null;
    target.layoutDetail = null;
  }
}
