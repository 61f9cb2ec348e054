/*
 * Shows a list of chat entries from a MessageAdapter under a text-only title and opens
 * ChatActivity for the tapped entry. The adapter reloads its data when the fragment resumes, when
 * it becomes visible to the user, and when an EventBus event with id 102 arrives on the main
 * thread. The fragment registers with EventBus while its view is built and unregisters when the
 * view is destroyed, so events reach it only while it has a view.
 */
package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtetro.lessthanlover.ChatActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.adapt.MessageAdapter;
import com.ixtetro.lessthanlover.event.Event;

import de.greenrobot.event.EventBus;

public final class ChatListFragment extends BaseTitleFragment {

	private ListView listView;
	MessageAdapter chatAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.follow_me_activity, null);

		// Paired with the unregister in onDestroyView; registering twice without that would make
		// EventBus throw.
		EventBus.getDefault().register(this);

		listView = (ListView) view.findViewById(R.id.listView1);
		chatAdapter = new MessageAdapter(getActivity());
		listView.setAdapter(chatAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent = new Intent().setClass(getActivity(),
						ChatActivity.class);
				// The adapter item is cast to String and passed as the "IMTOKEN" extra, so the
				// adapter must return Strings from getItem.
				intent.putExtra("IMTOKEN",
						(String) chatAdapter.getItem(position));
				startActivity(intent);

			}
		});

		SetOnlyLeftText(view, R.string.msg_note_list);

		// Hides all of the right side of the header, so this screen has no right action.
		InvisibleRightText(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		chatAdapter.Refresh();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// This hint can arrive before onCreateView has created the adapter, so a null adapter is
		// skipped and onResume does the first refresh.
		if (isVisibleToUser && chatAdapter != null) {
			chatAdapter.Refresh();
		}
	}

	public void onEventMainThread(Event event) {
		switch (event.getId()) {
			// Only id 102 triggers a reload; every other event id is ignored.
			case 102:
				chatAdapter.Refresh();
				break;

			default:
				break;
		}
	}

}
