/*
 * Fills each view field of FollowMeAdapt.ViewHolder by asking the ButterKnife finder for a
 * required view in source and casting it to the field's type; reset sets those eight fields back
 * to null.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.LayoutLoveHeartCalcView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowMeAdapt$ViewHolder$$ViewInjector
{
    /**
     * Each lookup is required: a missing view makes the finder fail, and the quoted text names the
     * field in that failure. A view of another class fails at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, FollowMeAdapt.ViewHolder holder, Object source)
    {
        holder.contactPhotoImg = ((CircleImageView)finder.findRequiredView(source, 2131362071, "field 'contactPhotoImg'"));
        holder.layoutContactPhoto = ((RelativeLayout)finder.findRequiredView(source, 2131362069, "field 'layoutContactPhoto'"));
        holder.nameTextView = ((TextView)finder.findRequiredView(source, 2131362073, "field 'nameTextView'"));
        holder.layoutAge = ((LayoutAge)finder.findRequiredView(source, 2131361998, "field 'layoutAge'"));
        holder.layoutContactInfo = ((LinearLayout)finder.findRequiredView(source, 2131362072, "field 'layoutContactInfo'"));
        holder.loveTo = ((LayoutLoveHeartCalcView)finder.findRequiredView(source, 2131362048, "field 'loveTo'"));
        holder.operationViewImageView = ((RippleView)finder.findRequiredView(source, 2131362074, "field 'operationViewImageView'"));
        holder.contactsInfo = ((RelativeLayout)finder.findRequiredView(source, 2131362068, "field 'contactsInfo'"));
    }

    /**
     * Clears every field that inject sets, so the holder no longer references the views of the row
     * it was bound to.
     */
    public static void reset(FollowMeAdapt.ViewHolder holder)
    {
        holder.contactPhotoImg = null;
        holder.layoutContactPhoto = null;
        holder.nameTextView = null;
        holder.layoutAge = null;
        holder.layoutContactInfo = null;
        holder.loveTo = null;
        holder.operationViewImageView = null;
        holder.contactsInfo = null;
    }
}
