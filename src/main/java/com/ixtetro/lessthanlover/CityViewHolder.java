/*
 * Caches a row's name TextView so CityAdapter can reuse rows without findViewById.
 */
package com.ixtetro.lessthanlover;

import android.widget.TextView;

final class CityViewHolder {

    final SelectHomeTownActivity activity;

    public TextView nameView;

    CityViewHolder(SelectHomeTownActivity act) {
        super();
        this.activity = act;
    }

}
