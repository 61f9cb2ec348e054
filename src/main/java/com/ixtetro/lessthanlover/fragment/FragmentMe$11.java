package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.ixtetro.lessthanlover.PublishActivity;
import com.ixtetro.lessthanlover.PublishActivity.PublishType;

final class FragmentMe$11 implements View.OnClickListener {
    final FragmentMe fragment;

    FragmentMe$11( FragmentMe fragmentMe ) {
        fragment = fragmentMe;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent().setClass( fragment.getActivity(), PublishActivity.class );
        // Sends the ordinal of Mood as an int. The receiver maps it back by the same enum order,
        // so reordering PublishType changes the meaning.
        localIntent.putExtra( "PublishType", PublishType.Mood.ordinal() );
        fragment.startActivity( localIntent );
    }
}
