/*
 * Delivers a click for a MaterialRippleLayout: as an item click on an enclosing AdapterView when
 * there is one, otherwise as a plain performClick on the layout's wrapped child view.
 */
package com.ixtetro.lessthanlover.view;

import android.widget.AdapterView;

/**
 * 执行点击操作或者奖事件传递给它的子View
 */
final class PerformClickRunnable implements Runnable {

    final MaterialRippleLayout layout;

    PerformClickRunnable(MaterialRippleLayout enclosingLayout) {
        layout = enclosingLayout;
    }

    @Override
    public void run() {
        // The direct parent is checked first; only if it isn't an AdapterView does the layout's
        // inAdapterView flag decide whether to search further up for one.
        if (layout.getParent() instanceof AdapterView) {
            performClickOnAdapter((AdapterView) layout.getParent());

        } else if (layout.inAdapterView) {
            performClickOnAdapter(layout.findParentAdapterView());

        } else {
            // Just perform a normal click
            layout.childView.performClick();
        }
    }

    private void performClickOnAdapter(AdapterView adapter) {
        int position = adapter.getPositionForView(layout);
        // With no adapter set, the item id falls back to 0.
        long id = adapter.getAdapter() != null ?
                adapter.getAdapter().getItemId(position) : 0;

        // A position the AdapterView can't resolve for this layout produces no click at all.
        if (position != AdapterView.INVALID_POSITION) {
            adapter.performItemClick(layout, position, id);
        }
    }

}
