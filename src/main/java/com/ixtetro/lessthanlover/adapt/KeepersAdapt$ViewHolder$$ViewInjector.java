/*
 * Binds the eight row views of a KeepersAdapt.ViewHolder from a source view, and clears them again
 * in reset. inject looks up each id through the Finder and casts the view to the field's declared
 * type. The row layout must therefore contain every id with a compatible view class.
 * findRequiredView fails with the quoted field description when an id is absent. reset nulls the
 * same eight fields so the holder stops referring to the row's views.
 */
package com.ixtetro.lessthanlover.adapt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

import butterknife.ButterKnife.Finder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class KeepersAdapt$ViewHolder$$ViewInjector {
    /**
     * Lookups run in field order, so a failure on one id stops binding and leaves the later fields
     * unset.
     */
    public static void inject(Finder finder, final KeepersAdapt.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgRand, "field 'imgRand'");
        target.imgRand = (ImageView) view;
        view = finder.findRequiredView(source, R.id.txtRand, "field 'txtRand'");
        target.txtRand = (TextView) view;
        view = finder.findRequiredView(source, R.id.contact_photo_img, "field 'contactPhotoImg'");
        target.contactPhotoImg = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.layout_contact_photo, "field 'layoutContactPhoto'");
        target.layoutContactPhoto = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
        target.nameTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.layout_contact_info, "field 'layoutContactInfo'");
        target.layoutContactInfo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.txtContributionValue, "field 'txtContributionValue'");
        target.txtContributionValue = (TextView) view;
        view = finder.findRequiredView(source, R.id.contactsInfo, "field 'contactsInfo'");
        target.contactsInfo = (RelativeLayout) view;
    }

    public static void reset(KeepersAdapt.ViewHolder target) {
        target.imgRand = null;
        target.txtRand = null;
        target.contactPhotoImg = null;
        target.layoutContactPhoto = null;
        target.nameTextView = null;
        target.layoutContactInfo = null;
        target.txtContributionValue = null;
        target.contactsInfo = null;
    }
}
