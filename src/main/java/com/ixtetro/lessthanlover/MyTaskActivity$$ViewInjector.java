/*
 * Binds and clears MyTaskActivity's single list view. inject finds it by resource id in source and
 * casts it to ListView; reset sets the field back to null.
 */
package com.ixtetro.lessthanlover;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

public class MyTaskActivity$$ViewInjector {
    public static void inject(Finder finder, final com.ixtetro.lessthanlover.MyTaskActivity target, Object source) {
        target.listviewMytask = (ListView) finder.findRequiredView(source, R.id.listviewMytask, "field 'listviewMytask'");
    }

    public static void reset(com.ixtetro.lessthanlover.MyTaskActivity target) {
        target.listviewMytask = null;
    }
}
