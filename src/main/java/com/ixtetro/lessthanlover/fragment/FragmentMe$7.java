package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.FollowMeActivity;

/**
 * Opens FollowMeActivity from the row that shows the fans count.
 */
final class FragmentMe$7 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$7( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent();
        localIntent.setClass( fragment.getActivity(), FollowMeActivity.class );
        fragment.startActivity( localIntent );
    }
}
