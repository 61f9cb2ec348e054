/*
 * Shows the list of users the logged-in user follows and can offer a one-time dialog about
 * followers who are not followed back. onResume requests the followee list and onCreateView asks
 * for followers two seconds later; both answers land in callbacks that store their list and call
 * showFansDialog. That dialog needs both lists, so it stays silent until the second one is in. The
 * list's scroll offset is saved when scrolling stops and reapplied when the view is rebuilt or the
 * followee data refreshes.
 */
package com.ixtetro.lessthanlover.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.AddFriendsActivity;
import com.ixtetro.lessthanlover.FollowMeActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.UserInfoActivity;
import com.ixtetro.lessthanlover.adapt.MyFollowAdapt;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.FolloweeCallback;
import com.ixtetro.lover.api.FollowersCallback;
import com.ixtetro.lover.model.MarkInfo;
import com.ixtetro.lover.model.UserDetail;

import java.util.List;

public class FragmentHe extends BaseTitleFragment implements
		FollowersCallback, FolloweeCallback {

	@InjectView(R.id.listMyFollow)
	ListView listMyFollow;


	MyFollowAdapt adapter;

	private List<UserDetail> followees;

	private List<MarkInfo> followers;

	/**
	 * Set when the list stops scrolling and reapplied after rebuilding or refreshing, so the
	 * offset survives both.
	 */
	int savedScrollY;



	/**
	 * Shows the dialog at most once across launches, because the preference flag is set just
	 * before showing it.
	 */
	private void showFansDialog() {


		if (PreferenceHelper.geSharePrefHelper().getHasShowGetFansDialog()) {
			return;
		}

		// Waits for both lists: followers must be non-empty and followees must have loaded, even
		// if that list is empty.
		if (followers == null || followers.size() == 0 || followees == null) {
			return ;
		}

		if(!isAdded()){
			return;
		}

		// 统计尚未被我关注的粉丝数
		int size = followers.size();

		// Each follower lowers the count at most once, since break stops at the first followee
		// with the same user id. With 3 followers, one of them followed back, size goes from 3 to
		// 2 and the title shows 2.
		for (MarkInfo mark : followers) {
			for (UserDetail follow : followees) {
				if (follow.getUser_id() == mark.getUser_id()) {
					size--;
					break;
				}
			}
		}

		// When every follower is already followed, the flag stays unset, so a later load can still
		// show the dialog.
		if (size == 0) {
			return;
		}


		PreferenceHelper.geSharePrefHelper().setHasShowGetFansDialog(true);
		DialogBuilder dialog = new DialogBuilder(getActivity());
		dialog.setTitle(getString(R.string.msg__fans_comment_num, size));
		dialog.setMessage(R.string.msg_friend_find_now_whether_have_find_friend);
		dialog.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});

		dialog.setPositiveButton(R.string.btn_look, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				Intent intent = new Intent(getActivity(), FollowMeActivity.class);

				startActivity(intent);

			}
		});
		dialog.create().show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_he, null);
		ButterKnife.inject(this, view);


		SetOnlyLeftText(view, R.string.app_name);
		SetRightText(view, R.string.msg_add);

		Log.e("wxw", "FragmentHe, onCreateView begin");
		SetRightOnclick(view, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), AddFriendsActivity.class);
				startActivity(intent);

			}
		});

		// If followees survived a destroyed view, the list is filled at once instead of waiting
		// for the next network answer.
		if (followees != null) {
			adapter = new MyFollowAdapt(getActivity(), followees);
			listMyFollow.setAdapter(adapter);
			listMyFollow.setScrollY(savedScrollY);
		}


		listMyFollow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				UserDetail info = (UserDetail) adapter.getItem(position);
				// Unregistered entries ignore taps; registered ones are sent to UserInfoActivity
				// as a JSON string in the "MyFollowee" extra.
				if (info.isRegistered()) {
					Intent intent = new Intent().setClass(getActivity(),
							UserInfoActivity.class);
					intent.putExtra("MyFollowee", JSON.toJSONString(info));
					startActivity(intent);
				}

			}
		});

		listMyFollow.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) { //停止滑动
					savedScrollY = view.getScrollY();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});


		// Waits two seconds before calling getLoveMe with this fragment as the callback.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				FollowApi.getLoveMe(FragmentHe.this);

			}
		}, 2000);


		return view;
	}




	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears listMyFollow, which is why the callbacks check it for null.
		ButterKnife.reset(this);
	}

	@Override
	public void onGetMyFollowee(int result, List<UserDetail> followees) {
		Log.e("wxw", "GetMyFollowee end");
		// An answer that arrives after the fragment has left its activity is dropped.
		if(getActivity() != null) {
			if (result == 0) {
				this.followees = followees;

				// The first answer creates the adapter; later answers hand the new list to the
				// same adapter and restore the saved scroll offset.
				if (adapter == null) {
					adapter = new MyFollowAdapt(getActivity(), this.followees);
					if (listMyFollow != null) {
						listMyFollow.setAdapter(adapter);
					}
				} else {
					adapter.setMyFollowees(this.followees);
					if (listMyFollow != null) {
						listMyFollow.setScrollY(savedScrollY);
					}
				}

				showFansDialog();

			} else {

				// A nonzero result keeps any earlier followees and shows a load-error toast.
				ToastUtil.Show(R.string.msg_load_error);

			}
		}
	}


	@Override
	public void onGetMyFollowers(int result, List<MarkInfo> followers) {
		if(result == 0){
			this.followers = followers;
			showFansDialog();
		}
	}


	/**
	 * Every resume requests followees again; the last argument is true once a list has already
	 * loaded.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log.e("wxw", "FragmentHe, onResume begin");
		if(followees != null) {
			// The adapter is never null here, because any callback that sets followees also
			// creates the adapter.
			adapter.setMyFollowees(followees);
		}

		FollowApi.GetMyFollowee(getActivity(), LoginUser.getLastLoginUser().getId(), this, followees == null? false : true);
	}


}
