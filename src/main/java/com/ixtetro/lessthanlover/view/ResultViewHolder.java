package com.ixtetro.lessthanlover.view;

import android.widget.TextView;

/**
 * Row holder that caches the row's TextView so recycled rows skip the view lookup.
 */
public final class ResultViewHolder {
    final SearchResultAdapter adapter;
    TextView textView;

    public ResultViewHolder(SearchResultAdapter searchResultAdapter) {
        this.adapter = searchResultAdapter;
    }
}
