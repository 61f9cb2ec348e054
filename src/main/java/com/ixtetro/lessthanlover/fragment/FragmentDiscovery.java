package com.ixtetro.lessthanlover.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.adapt.DisoveryAdapt;
import com.ixtetro.lessthanlover.bean.ECMessageForDb;
import com.ixtetro.lessthanlover.event.Event;

import de.greenrobot.event.EventBus;

/**
 * Main page 2: the public-service messages, newest first. A received message (event 102) is
 * added at the top when it is one; tapping a row opens what it names.
 */
public final class FragmentDiscovery extends BaseTitleFragment {

	DisoveryAdapt adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.follow_me_activity, null);
		EventBus.getDefault().register(this);

		adapter = new DisoveryAdapt(getActivity());
		((ListView) view.findViewById(R.id.listView1)).setAdapter(adapter);

		SetOnlyLeftText(view, R.string.discovery);
		InvisibleRightText(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(Event event) {
		if (event.getId() == 102 && event.getObject() != null) {
			adapter.AppendMessage((ECMessageForDb) event.getObject());
		}
	}
}
