/*
 * Shows the confessions a user has read in a paged list, always in read mode since isSelf stays
 * false. onCreateView asks for the first page and getConfessionsData for later ones. Each reply
 * posts an Event with id 10020 carrying the moments on the default EventBus, and onEventMainThread
 * appends them as ReadableStar entries to confessions and refreshes the adapter. A scroll to the
 * bottom sets canLoadMore, and the next idle scroll loads the next page while hasMore holds.
 */
package com.ixtetro.lessthanlover.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.ConfessionDetailActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.adapt.CommentAdapter;
import com.ixtetro.lessthanlover.bean.ReadableStar;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lover.api.ConfessionApi;
import com.ixtetro.lover.api.GetConfessionsListener;
import com.ixtetro.lover.model.Moment;

import android.content.Intent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ConfessionRandomListFragment extends Fragment {

	@InjectView(R.id.listview_confessions)
	ListView listView;
	private long userId;

	@InjectView(R.id.rlayout_loading)
	RelativeLayout rlayout_loading;

	CommentAdapter adapter;
	/**
	 * Set by onScroll at the bottom when no request is running, cleared when getConfessionsData
	 * starts one; no reply sets it.
	 */
	boolean canLoadMore;

	/**
	 * True while a later page is being fetched; volatile because the reply callback writes it and
	 * onScroll reads it.
	 */
	volatile boolean loading;

	/**
	 * Never changed, so the handler's !isSelf check always passes.
	 */
	private boolean isSelf = false;

	/**
	 * Next page index; it advances only after a reply of 20 or more moments, e.g. 20 take page 0
	 * to 1, while 12 set hasMore false and stop further loads.
	 */
	int page = 0;
	boolean hasMore = true;

	ConfessionApi api = new com.ixtetro.lover.api.client.ConfessionApi(getActivity());

	List<ReadableStar> confessions = new ArrayList<ReadableStar>();

	public static ConfessionRandomListFragment newInstance(long userid) {
		ConfessionRandomListFragment fragment = new ConfessionRandomListFragment();
		Bundle args = new Bundle();
		args.putLong("userid", userid);
		fragment.setArguments(args);
		return fragment;
	}

	public ConfessionRandomListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onEventMainThread now gets every Event on the default bus until onDestroy unregisters.
		EventBus.getDefault().register(this);
		if (getArguments() != null) {
			userId = getArguments().getLong("userid");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_confession_list,
				container, false);
		ButterKnife.inject(this, view);
		adapter = new CommentAdapter(getActivity(),confessions);
		listView.setAdapter(adapter);
		// First page; a nonzero result posts no event.
		api.getReadConfession(userId,page, new GetConfessionsListener() {

			@Override
			public void onGetConfessions(int result, List<Moment> moments) {
				Log.e("测试","getReadConfession"+result+"-----------------------------"+moments.size());
				if (result == 0) {
					Event event = new Event();
					event.setId(10020);
					event.setObject(moments);
					if (moments.size() < 20) {
						hasMore = false;
					} else {
						hasMore = true;
						page++;
					}
					EventBus.getDefault().post(event);
				}
			}
		});
		initListener();
		return view;
	}

	public void onButtonPressed(Uri uri) {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void initListener() {
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView absListView, int state) {
				if (canLoadMore && state == SCROLL_STATE_IDLE) {
					if (hasMore) {
						getConfessionsData();
					}
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int position,
					int count, int amount) {
				// Bottom reached when first visible plus visible count equals the total, e.g. 10 +
				// 6 == 16, with a non-empty list.
				if (position + count == amount && amount > 0 && !loading) {
					canLoadMore = true;
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						ConfessionDetailActivity.class);
				// The clicked entry goes to the detail screen as a JSON string.
				intent.putExtra("intent_param_confession",
						JSON.toJSONString(listView.getItemAtPosition(position)));
				startActivity(intent);
			}
		});

	}

	public void getConfessionsData() {
		if (canLoadMore) {
			// Cleared before the request so further idle events start no second one.
			canLoadMore = false;
			loading = true;
			rlayout_loading.setVisibility(View.VISIBLE);
			api.getReadConfession(userId, page, new GetConfessionsListener() {
				@Override
				public void onGetConfessions(int result, List<Moment> moments) {
					// Reset before checking the result, so a failed page also lets onScroll re-arm
					// loading.
					loading = false;
					if (result == 0) {
						Event event = new Event();
						event.setId(10020);
						event.setObject(moments);
						if (moments.size() < 20) {
							hasMore = false;
						} else {
							hasMore = true;
							page++;
						}

						EventBus.getDefault().post(event);
					} else {
						// A failure posts a null list, which the handler turns into just hiding
						// the loading row.
						Event event = new Event();
						event.setId(10020);
						event.setObject(null);
						EventBus.getDefault().post(event);
					}
				}
			});
		}

	}

	public void onEventMainThread(Event event) {
		// Handles any 10020 event on the bus, whoever posted it; moments are appended in order and
		// the loading row hidden.
		if (event.getId() == 10020
				&& !isSelf) {
			List<Moment> list = (List<Moment>) event.getObject();
			if (list != null && list.size() > 0) {
				for (Moment moment : list) {
					ReadableStar star = new ReadableStar();
					star.setId(moment.getId());
					star.setComments(moment.getComments());
					star.setContent(moment.getContent());
					star.setDownIds(moment.getDownIds());
					star.setUpIds(moment.getUpIds());
					star.setUser_id(moment.getUser_id());
					star.setTime(moment.getTime());
					star.setAddTime(moment.getAddTime());
					confessions.add(star);
				}
			}
			rlayout_loading.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		} 
	}
}
