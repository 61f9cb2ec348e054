/*
 * Shows one user's confessions in a paged list, either their own (isSelf) or the ones they have
 * read. Each request reply wraps the returned moments in an Event with id 10018 (own) or 10020
 * (read), records it in posted and sends it on the default EventBus. onEventMainThread takes only
 * events recorded in posted, appends the moments as ReadableStar entries to confessions and
 * refreshes the adapter and loading views. onCreateView asks for the first page, and later pages
 * come from getConfessionsData once a scroll to the bottom has set canLoadMore. Events 10022,
 * 10012 and 10024 update, remove or add comments to entries already shown.
 */
package com.ixtetro.lessthanlover.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ixtetro.lover.model.Confess;
import com.ixtetro.lover.model.Moment;

import android.content.Intent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfessionListFragment extends Fragment {

	/**
	 * Filled by ButterKnife.inject in onCreateView, like the other view fields below, so they are
	 * null until the view exists.
	 */
	@InjectView(R.id.listview_confessions)
	ListView listView;
	private long userId;

	@InjectView(R.id.rlayout_loading_more)
	RelativeLayout rlayout_loading;

	@InjectView(R.id.loading)
	RelativeLayout loading;

	@InjectView(R.id.loading_error)
	RelativeLayout loading_error;

	@InjectView(R.id.txt_error_loading)
	TextView txt_error_loading;

	CommentAdapter adapter;
	/**
	 * Gate for getConfessionsData: set when a scroll reaches the bottom with no request running,
	 * by a successful own-page reply and by the error retry; cleared as a request starts.
	 */
	boolean canLoadMore;

	/**
	 * Written by the reply callbacks and read in onScroll; volatile so that read sees the
	 * callback's write on whatever thread it ran. While true, reaching the bottom does not set
	 * canLoadMore.
	 */
	volatile boolean requesting;

	private boolean isSelf = true;

	/**
	 * Index of the next page to request; it moves on only after a reply of 20 or more moments: 20
	 * moments turn page 0 into 1 with hasMore true, while 7 leave it at 0 and set hasMore false,
	 * which stops further loads.
	 */
	int page = 0;
	boolean hasMore = true;

	ConfessionApi api;

	/**
	 * Events posted by this instance that have not yet been handled here.
	 */
	private final List<Object> posted = Collections.synchronizedList(new ArrayList<Object>());

	/**
	 * Backing list handed to the adapter; it is changed only in onEventMainThread, and each change
	 * is followed by notifyDataSetChanged.
	 */
	List<ReadableStar> confessions = new ArrayList<ReadableStar>();

	/**
	 * The argument keys must match the ones onCreate reads back.
	 */
	public static ConfessionListFragment newInstance(boolean isSelf, long userid) {
		ConfessionListFragment fragment = new ConfessionListFragment();
		Bundle args = new Bundle();
		args.putLong("userid", userid);
		args.putBoolean("isself", isSelf);
		fragment.setArguments(args);
		return fragment;
	}

	public ConfessionListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The client is built here, so onCreateView depends on onCreate having run first.
		api = new com.ixtetro.lover.api.client.ConfessionApi(getActivity());
		// From now on onEventMainThread receives every Event on the default bus, including those
		// posted by other instances; onDestroy unregisters.
		EventBus.getDefault().register(this);
		if (getArguments() != null) {
			userId = getArguments().getLong("userid");
			isSelf = getArguments().getBoolean("isself");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_confession_list,
				container, false);
		ButterKnife.inject(this, view);
		// Both status layouts start hidden; loading_error appears only when the handler finds the
		// list still empty.
		loading.setVisibility(View.GONE);
		loading_error.setVisibility(View.GONE);
		adapter = new CommentAdapter(getActivity(),confessions);
		listView.setAdapter(adapter);
		if (isSelf) {
			// First page. Unlike getConfessionsData this does not set requesting, and a nonzero
			// result posts nothing, leaving the screen unchanged.
			api.getMyConfession(userId, page, new GetConfessionsListener() {

				@Override
				public void onGetConfessions(int result, List<Moment> moments) {
					if (result == 0) {
						canLoadMore = true;
						Event event = new Event();
						event.setId(10018);
						// Recorded before posting: a post made on the main thread can deliver to
						// onEventMainThread at once, and an unrecorded event would be skipped by
						// takePosted.
						posted.add(event);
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
		} else {
			api.getReadConfession(userId, page, new GetConfessionsListener() {
				@Override
				public void onGetConfessions(int result, List<Moment> moments) {
					if (result == 0) {
						Event event = new Event();
						event.setId(10020);
						posted.add(event);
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
		}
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
				// Loads only when the list reached the bottom since the last request and more
				// pages exist; the request starts once scrolling stops.
				if (canLoadMore && state == SCROLL_STATE_IDLE) {
					if (hasMore) {
						getConfessionsData();
					}
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int position,
					int count, int amount) {
				// Bottom test: first visible index plus visible count equals the item total, e.g.
				// 15 + 5 == 20; amount > 0 keeps an empty list from counting.
				if (position + count == amount && amount > 0 && !requesting) {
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
				intent.putExtra("intent_param_confession",
						JSON.toJSONString(listView.getItemAtPosition(position)));
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

		loading_error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loading_error.setVisibility(View.GONE);
				loading.setVisibility(View.VISIBLE);
				// This retry always sends a request.
				canLoadMore = true;
				getConfessionsData();
			}

		});

	}

	public void getConfessionsData() {
		if (canLoadMore) {
			// Cleared at once so a second idle event cannot start another request; requesting
			// keeps onScroll from setting it again until the reply arrives.
			canLoadMore = false;
			requesting = true;
			rlayout_loading.setVisibility(View.VISIBLE);
			if (isSelf) {
				api.getMyConfession(userId, page, new GetConfessionsListener() {
					@Override
					public void onGetConfessions(int result, List<Moment> moments) {
						requesting = false;
						if (result == 0) {
							// A successful own page re-arms loading; the read branch below leaves
							// canLoadMore false until onScroll sets it.
							canLoadMore = true;
							Event event = new Event();
							event.setId(10018);
							posted.add(event);
							event.setObject(moments);
							if (moments.size() < 20) {
								hasMore = false;
							} else {
								hasMore = true;
								page++;
							}
							EventBus.getDefault().post(event);
						} else {
							// A failed page still reaches the handler, which hides the loading row.
							Event event = new Event();
							event.setId(10018);
							posted.add(event);
							EventBus.getDefault().post(event);
						}
					}
				});
			} else {
				api.getReadConfession(userId, page, new GetConfessionsListener() {
					@Override
					public void onGetConfessions(int result, List<Moment> moments) {
						requesting = false;
						if (result == 0) {
							Event event = new Event();
							event.setId(10020);
							posted.add(event);
							event.setObject(moments);
							if (moments.size() < 20) {
								hasMore = false;
							} else {
								hasMore = true;
								page++;
							}
							EventBus.getDefault().post(event);
						} else {
							// A failed page still reaches the handler, which hides the loading row.
							Event event = new Event();
							event.setId(10020);
							posted.add(event);
							EventBus.getDefault().post(event);
						}
					}
				});
			}
		}

	}

	/**
	 * Removes the given event from posted and reports whether it was there. It compares by
	 * identity, so only the very object this instance posted matches, and removing it means the
	 * same event is taken at most once. The scan and removal hold the list's own lock, the one its
	 * wrapper methods also use, so no add from a callback slips in between.
	 */
	private boolean takePosted(Object event) {
		synchronized (posted) {
			for (int i = 0; i < posted.size(); i++) {
				if (posted.get(i) == event) {
					posted.remove(i);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Runs on the main thread, so confessions and the views are changed only there. The default
	 * bus is shared by every registered instance, so loaded pages are taken only from events this
	 * instance posted.
	 */
	public void onEventMainThread(Event event) {

		// takePosted is checked last, so an event is consumed only when its id matches this
		// instance's mode.
		if (event.getId() == 10018 && isSelf && takePosted(event)) {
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

			// An empty list after appending shows the error layout with the empty-state text;
			// otherwise the layout is hidden and its text reset.
			if (confessions.size() == 0) {
				loading_error.setVisibility(View.VISIBLE);
				txt_error_loading.setText(getString(R.string.no_confession));
			} else {
				loading_error.setVisibility(View.GONE);
				txt_error_loading
						.setText(getString(R.string.loading_no_data_to_read));
			}
			rlayout_loading.setVisibility(View.GONE);
			loading.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		} else if (event.getId() == 10020
				&& !isSelf && takePosted(event)) {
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
			if (confessions.size() == 0) {
				loading_error.setVisibility(View.VISIBLE);
				txt_error_loading.setText(getString(R.string.no_read));
			} else {
				loading_error.setVisibility(View.GONE);
				txt_error_loading
						.setText(getString(R.string.loading_no_data_to_read));
			}
			loading.setVisibility(View.GONE);
			rlayout_loading.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		} else if (event.getId() == 10022) {
			// An edited entry: matched through ReadableStar equality, its fields are copied into
			// the existing element, so the object the adapter holds stays the same.
			ReadableStar confession = (ReadableStar) event.getObject();
			if(confessions.contains(confession)){
				ReadableStar star = confessions.get(confessions.indexOf(confession));
				star.setId(confession.getId());
				star.setComments(confession.getComments());
				star.setContent(confession.getContent());
				star.setDownIds(confession.getDownIds());
				star.setUpIds(confession.getUpIds());
				star.setUser_id(confession.getUser_id());
				star.setTime(confession.getTime());
				star.setAddTime(confession.getAddTime());
				adapter.notifyDataSetChanged();
			}
		} else if (event.getId() == 10012) {
			// A deleted entry is removed if present; unknown ones are ignored.
			ReadableStar confession = (ReadableStar) event.getObject();
			if(confessions.contains(confession)){
				confessions.remove(confessions.indexOf(confession));
				adapter.notifyDataSetChanged();
			}
		} else if(event.getId() == 10024){
			// A new or changed comment. A ReadableStar with only the id set serves as the lookup
			// key, so finding the entry relies on its equality matching by id.
			Confess comment = (Confess) event.getObject();
			ReadableStar star = new ReadableStar();
			star.setId(comment.getConfess_id());
			if(confessions.contains(star)){
				// An unseen comment is appended; a known one only has its up and down ids updated.
				if(!confessions.get(confessions.indexOf(star)).getComments().contains(comment)){
					confessions.get(confessions.indexOf(star)).getComments().add(comment);
					adapter.notifyDataSetChanged();
				}else{
					int index = confessions.get(confessions.indexOf(star)).getComments().indexOf(comment);
					confessions.get(confessions.indexOf(star)).getComments().get(index).setDownIds(comment.getDownIds());
					confessions.get(confessions.indexOf(star)).getComments().get(index).setUpIds(comment.getUpIds());
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
