/*
 * Holds the four views of one discovery row. The constructor calls ButterKnife.inject, which binds
 * the annotated fields from the given row view, so the view must contain them.
 */
package com.ixtetro.lessthanlover.adapt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.view.GlideImgView;

class DisoveryAdapt$ViewHolder {
    @InjectView(R.id.imgUrl)
    GlideImgView imgUrl;
    @InjectView(R.id.layoutRoot)
    LinearLayout layoutRoot;
    @InjectView(R.id.txtContent)
    TextView txtContent;
    @InjectView(R.id.txtTitle)
    TextView txtTitle;

    DisoveryAdapt$ViewHolder(View v) {
        ButterKnife.inject(this, v);
    }
}
