/*
 * Caches a row's name TextView so SchoolAdapter skips findViewById on reused rows.
 */
package com.ixtetro.lessthanlover;

import android.widget.TextView;

final class SchoolViewHolder {

    final SearchSchoolActivity activity;
    TextView nameView;

    SchoolViewHolder(SearchSchoolActivity act) {
        super();
        this.activity = act;
    }

}
