/*
 * Binds the three views that BurnImageView marks with @InjectView to its inflated layout by id,
 * and reset nulls them again; findRequiredView fails when an id is missing.
 */
package com.ixtetro.lessthanlover.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.ButterKnife.Finder;

import com.ixtetro.lessthanlover.R;

public class BurnImageView$$ViewInjector {
  public static void inject(Finder finder, BurnImageView target, Object source) {
    // source is the view BurnImageView inflated its layout into, so each lookup searches that
    // view's children.
    target.imgView = (ImageView) finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
    target.seekBar = (SeekBar) finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.layoutRoot = (RelativeLayout) finder.findRequiredView(source, R.id.layoutRoot, "field 'layoutRoot'");
  }

  public static void reset(BurnImageView target) {
    target.imgView = null;
    target.seekBar = null;
    target.layoutRoot = null;
  }
}
