package com.ixtetro.lessthanlover.view;

/**
 * Callback receiving a single selected string value.
 */
public interface OnSelectListener {
    void onSelect(String str);
}
