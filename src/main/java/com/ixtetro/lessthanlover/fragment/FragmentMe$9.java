package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.MyGotTaskActivity;

/**
 * Opens MyGotTaskActivity from layoutMygottask. It is rebound on every bindUserInfo.
 */
final class FragmentMe$9 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$9( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent();
        localIntent.setClass(fragment.getActivity(), MyGotTaskActivity.class);
        fragment.startActivity(localIntent);
    }
}
