package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.MoreActivity;

/**
 * Opens MoreActivity from txtMore. It is rebound on every bindUserInfo.
 */
final class FragmentMe$6 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$6( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent().setClass( fragment.getActivity(), MoreActivity.class );
        fragment.startActivity( localIntent );
    }
}
