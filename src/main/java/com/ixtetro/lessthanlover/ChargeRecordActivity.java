/*
 * Shows the current user's money records in a list. onCreate binds the views, sets the title and
 * back action, then requests the records with this activity as the callback. onGetMoneyRecord then
 * fills the list through MoneyRecordAdapt, or shows an error and closes the screen.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.adapt.MoneyRecordAdapt;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.MoneyRecordCallback;
import com.ixtetro.lover.model.Order;

import java.util.List;

public class ChargeRecordActivity extends BaseActivity implements MoneyRecordCallback{
	@InjectView(R.id.listChargeRecord)
	ListView listChargeRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge_record);
		
		ButterKnife.inject(this);
		
		SetLeftTitle(R.string.charge_record);
		SetLeftOnclick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		InvisibleRightText();
		
		// The list stays empty until the callback arrives. ButterKnife.inject has already run, so
		// listChargeRecord is set by the time the records come back.
		UserApi.getMoneyRecord(this);
	}

	@Override
	public void onGetMoneyRecord(int result, List<Order> orders) {
		// A result of 0 means success. Any other code reuses the balance-fetch error message and
		// finishes the activity.
		if(result == 0){
			MoneyRecordAdapt adapt = new MoneyRecordAdapt(ChargeRecordActivity.this, orders);
			listChargeRecord.setAdapter(adapt);
		}else{
			ToastUtil.Show(R.string.err_get_money);
			finish();
		}
	}

}
