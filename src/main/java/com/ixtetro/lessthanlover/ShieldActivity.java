/*
 * Lists shielded users fetched through UserApi and lets each one be unshielded. onCreate binds the
 * views and asks UserApi for the list, passing this activity as the callback. onGetShields then
 * builds the adapter on success. The adapter calls back into delUserShield as its
 * UserShieldListener. That method asks the server to cancel the shield and, when the code is 0,
 * drops the user from the adapter, so the list changes only after the server agrees.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.adapt.ShieldUserAdapt;
import com.ixtetro.lessthanlover.adapt.UserShieldListener;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.CancelShieldCallback;
import com.ixtetro.lover.api.ShieldsCallback;
import com.ixtetro.lover.model.ImUser;

import java.util.List;

public class ShieldActivity extends BaseActivity implements UserShieldListener,
		ShieldsCallback {

	@InjectView(R.id.listShieldList)
	ListView listShieldList;
	ShieldUserAdapt shieldAdapter;

	@Override
	public void delUserShield(final ImUser user) {
		UserApi.DelShieldUser(user, new CancelShieldCallback() {


			@Override
			public void onCancelShieldDone(int code) {
				if (code == 0) {
					ToastUtil.Show(R.string.friend_remove_shield_success);
					// shieldAdapter is set only by onGetShields, so removal relies on the list
					// having loaded first.
					shieldAdapter.RemoveShieldUser(user);
				} else {
					ToastUtil.Show(R.string.friend_remove_shield_failed);
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shield);
		ButterKnife.inject(this);
		UserApi.GetShieldUser(this);
		this.SetLeftTitle(R.string.friend_title_shield);
		InvisibleRightText();
		SetLeftOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShieldActivity.this.finish();
			}
		});
	}

	@Override
	public void onGetShields(int code, List<ImUser> shields) {
		if (code == 0) {
			// On a nonzero code no adapter is set and the list stays empty.
			shieldAdapter = new ShieldUserAdapt(this, shields, this);
			listShieldList.setAdapter(shieldAdapter);
		}
	}

}
