package com.ixtetro.lessthanlover.adapt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.view.GlideImgView;

class DisoveryAdapt$ViewHolder {
    @InjectView(2131362141)
    GlideImgView imgUrl;
    @InjectView(2131361832)
    LinearLayout layoutRoot;
    @InjectView(2131362140)
    TextView txtContent;
    @InjectView(2131362139)
    TextView txtTitle;

    /**
     * ButterKnife fills the four annotated fields from v, so each must be found in the row layout.
     */
    DisoveryAdapt$ViewHolder(View v) {
        ButterKnife.inject(this, v);
    }
}
