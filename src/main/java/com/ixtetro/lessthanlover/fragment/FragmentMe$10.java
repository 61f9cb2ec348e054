package com.ixtetro.lessthanlover.fragment;

import android.view.View;

import com.ixtetro.lessthanlover.remote.PhotoApi;

final class FragmentMe$10 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$10( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        // The cropped bitmap is shown before the upload finishes. FragmentMe$10$1 restores the old
        // portrait if the upload fails.
        fragment.cropBitmap = ( fragment.cropView.crop() );
        fragment.layoutBaseInfo.setVisibility(View.VISIBLE);
        fragment.layoutCropView.setVisibility(View.GONE);
        fragment.imgIcon.setImageBitmap( fragment.cropBitmap);
        PhotoApi.RegishtSavePhoto(fragment.getActivity(), fragment.cropBitmap, new FragmentMe$10$1( this ) );
    }
}
