/*
 * Binds and clears MyGotTaskActivity's single list view. inject looks it up by id in source and
 * casts it to ListView; reset sets it back to null.
 */
package com.ixtetro.lessthanlover;

import android.widget.ListView;

import butterknife.ButterKnife.Finder;

public class MyGotTaskActivity$$ViewInjector {
    public static void inject(Finder finder, final com.ixtetro.lessthanlover.MyGotTaskActivity target, Object source) {
        target.listviewMygottask = (ListView) finder.findRequiredView(source, R.id.listviewMygottask, "field 'listviewMygottask'");
    }

    public static void reset(com.ixtetro.lessthanlover.MyGotTaskActivity target) {
        target.listviewMygottask = null;
    }
}
