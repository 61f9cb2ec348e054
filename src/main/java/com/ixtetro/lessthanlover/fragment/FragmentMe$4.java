package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.MoneyActivity;

/**
 * Opens MoneyActivity. It is bound in onMoneyGot, while FragmentMe$3 is bound in onResume with the
 * same effect.
 */
final class FragmentMe$4 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$4( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent();
        localIntent.setClass( fragment.getActivity(), MoneyActivity.class );
        fragment.startActivity( localIntent );
    }
}
