/*
 * Pager adapter over a caller-supplied list of ImageViewFragment pages that also tracks a selected
 * index. Remove() deletes a page and refreshes the pager. getSelect() returns the fragment at the
 * stored index, which the caller updates through setSelect().
 */
package com.ixtetro.lessthanlover.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixtetro.lessthanlover.fragment.ImageViewFragment;

import java.util.List;

public final class FragmentListPagerAdapter2 extends FragmentStatePagerAdapter {
    List<ImageViewFragment> fragments;
    int selectedIndex = 0;

    public FragmentListPagerAdapter2(FragmentManager fragmentManager, List<ImageViewFragment> list, int i) {
        super(fragmentManager);
        this.fragments = list;
        this.selectedIndex = i;
    }

    public final void Remove(int i) {
        this.fragments.remove(i);
        notifyDataSetChanged();
    }

    public final int getCount() {
        return this.fragments.size();
    }

    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    /**
     * Returns POSITION_NONE, so every notifyDataSetChanged(), including the one in Remove(), makes
     * the pager rebuild its pages instead of keeping fragments at shifted positions.
     */
    public final int getItemPosition(Object obj) {
        return -2;
    }

    /**
     * Returns null when the list is null or the stored index is negative.
     */
    public final ImageViewFragment getSelect() {
        if (this.fragments == null || this.selectedIndex < 0) {
            return null;
        }
        return (ImageViewFragment) this.fragments.get(this.selectedIndex);
    }

    public final void setSelect(int i) {
        this.selectedIndex = i;
    }
}
