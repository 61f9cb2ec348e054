/*
 * Caches the five widgets of one search-result row so that SearchUserAdapt looks them up once per
 * inflated view. It also keeps the adapter that created it.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.lessthanlover.view.LayoutAge;

import de.hdodenhof.circleimageview.CircleImageView;

final class SearchUserHolder {
    CircleImageView avatar;
    TextView name;
    LayoutAge sexAge;
    TextView info;
    ImageView actionIcon;
    final SearchUserAdapt outer;
    SearchUserHolder (SearchUserAdapt outer) {
        this.outer = outer;
    }

}
