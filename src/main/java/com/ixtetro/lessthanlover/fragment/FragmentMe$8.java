package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.MyTaskActivity;

/**
 * Opens MyTaskActivity from layoutMytask. It is rebound on every bindUserInfo.
 */
final class FragmentMe$8 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$8( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent();
        localIntent.setClass( fragment.getActivity(), MyTaskActivity.class );
        fragment.startActivity( localIntent );
    }
}
