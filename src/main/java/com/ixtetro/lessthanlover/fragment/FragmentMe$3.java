package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.MoneyActivity;

/**
 * Opens MoneyActivity. It is bound in onResume, while FragmentMe$4 is bound in onMoneyGot with the
 * same effect.
 */
final class FragmentMe$3 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$3( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent();
        localIntent.setClass( fragment.getActivity(), MoneyActivity.class );
        fragment.startActivity( localIntent );
    }
}
