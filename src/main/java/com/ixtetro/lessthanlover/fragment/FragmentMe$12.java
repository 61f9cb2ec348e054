package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.PhotoSelectActivity;

final class FragmentMe$12 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$12(FragmentMe fragmentMe) {
        this.fragment = fragmentMe;
    }

    @Override
    public final void onClick(View view) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.fragment.getActivity(), PhotoSelectActivity.class);
        // "CropImage" must match the purpose onEventMainThread checks. A limit of one image
        // matches its use of only the first file.
        localIntent.putExtra("Purpose", "CropImage");
        localIntent.putExtra("MaxImgNum", 1);
        this.fragment.startActivity(localIntent);
    }
}
