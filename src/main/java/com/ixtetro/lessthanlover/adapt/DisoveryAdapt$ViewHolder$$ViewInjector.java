/*
 * Fills a DisoveryAdapt$ViewHolder's four view fields by looking up required views by id in the
 * source through the ButterKnife Finder, and reset sets those fields back to null. A missing view
 * makes findRequiredView fail, with the quoted field name in the error message.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.view.GlideImgView;

public class DisoveryAdapt$ViewHolder$$ViewInjector {
    public static void inject(Finder finder, DisoveryAdapt$ViewHolder target, Object source) {
        target.txtTitle = (TextView) finder.findRequiredView(source, R.id.txt_public_service_title, "field 'txtTitle'");
        target.txtContent = (TextView) finder.findRequiredView(source, R.id.txt_public_service_content, "field 'txtContent'");
        target.imgUrl = (GlideImgView) finder.findRequiredView(source, R.id.html_public_service_imgurl, "field 'imgUrl'");
        target.layoutRoot = (LinearLayout) finder.findRequiredView(source, R.id.layout_public_service_root, "field 'layoutRoot'");
    }

    /**
     * Clears every field filled by inject so the holder no longer references the views.
     */
    public static void reset(DisoveryAdapt$ViewHolder target) {
        target.txtTitle = null;
        target.txtContent = null;
        target.imgUrl = null;
        target.layoutRoot = null;
    }
}
