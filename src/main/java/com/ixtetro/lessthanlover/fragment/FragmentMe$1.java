package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.SettingActivity;

/**
 * Opens SettingActivity. It is attached to the title's right text in onCreateView.
 */
final class FragmentMe$1 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$1( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent intent = new Intent();
        intent.setClass( fragment.getActivity(), SettingActivity.class );
        fragment.startActivity( intent );
    }
}
