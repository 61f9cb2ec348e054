/*
 * Pager adapter whose pages are the fragments of a caller-supplied list, so page position N is
 * simply list index N and the page count is the list size.
 */
package com.ixtetro.lessthanlover.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept as given, not copied, so later changes by the caller change the pages
        // and the count.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from List.get.
        return fragments.get(position);
    }



    @Override
    public int getCount() {
        return fragments.size();
    }

}
