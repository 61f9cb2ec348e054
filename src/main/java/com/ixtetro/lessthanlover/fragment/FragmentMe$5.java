package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.MoneyRuleActivity;

/**
 * Opens MoneyRuleActivity from txtRule. It is rebound on every bindUserInfo.
 */
final class FragmentMe$5 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$5( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent().setClass( fragment.getActivity(), MoneyRuleActivity.class );
        fragment.startActivity( localIntent );
    }
}
