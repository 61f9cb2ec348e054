package com.ixtetro.lessthanlover.view;

import java.util.List;

/**
 * Callback pair: return suggestion strings for edited text, and receive the chosen item.
 */
public interface SearchListener {
    List<String> onEditTextChange(String str);

    void onItemSelected(String str);
}
