/*
 * Binds MyConfessionsActivity's title bar, its two tab labels with their underline views, and the
 * pager to the activity's fields, and clears them again. inject looks each view up by resource id
 * in source and casts it. reset nulls the same eight fields, so the two lists must match.
 */
package com.ixtetro.lessthanlover;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixtetro.lessthanlover.view.MyViewPager;

public class MyConfessionsActivity$$ViewInjector {
    /**
     * The three title-bar lookups use ids (layout_title_left, icon_title_left, txt_title_left)
     * that differ from the field names. A cast to the wrong widget type throws ClassCastException.
     */
    public static void inject(Finder finder, final com.ixtetro.lessthanlover.MyConfessionsActivity target, Object source) {
        target.layoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutLeft'");
        target.leftIcon = (ImageView) finder.findRequiredView(source, R.id.icon_title_left, "field 'leftIcon'");
        target.leftText = (TextView) finder.findRequiredView(source, R.id.txt_title_left, "field 'leftText'");
        target.txt_seen = (TextView) finder.findRequiredView(source, R.id.txt_seen, "field 'txt_seen'");
        target.txt_seen_line = (TextView) finder.findRequiredView(source, R.id.txt_seen_line, "field 'txt_seen_line'");
        target.txt_mine = (TextView) finder.findRequiredView(source, R.id.txt_mine, "field 'txt_mine'");
        target.txt_mine_line = (TextView) finder.findRequiredView(source, R.id.txt_mine_line, "field 'txt_mine_line'");
        target.viewpager_confession = (MyViewPager) finder.findRequiredView(source, R.id.viewpager_confession, "field 'viewpager_confession'");
    }

    /**
     * After this, touching any of these fields in the activity throws NullPointerException.
     */
    public static void reset(com.ixtetro.lessthanlover.MyConfessionsActivity target) {
        target.layoutLeft = null;
        target.leftIcon = null;
        target.leftText = null;
        target.txt_seen = null;
        target.txt_seen_line = null;
        target.txt_mine = null;
        target.txt_mine_line = null;
        target.viewpager_confession = null;
    }
}
