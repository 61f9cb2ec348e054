/*
 * Lists payment orders newest first, one row per Order. The constructor sorts the given list in
 * place by time. getView binds each row through a ViewHolder: status 0 rows show a signed amount,
 * and any other status shows a contact button that opens OrderExceptionActivity for that order.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.OrderExceptionActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lover.model.Order;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.InjectView;

// 交易记录列表
public final class MoneyRecordAdapt extends BaseAdapter {

	private LayoutInflater inflater;

	private List<Order> records;

	Context context;

	public MoneyRecordAdapt(Context context, List<Order> moneyRecord) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		records = moneyRecord;
		// Compares by sign instead of casting the long difference to int, so large time gaps
		// cannot wrap around. An order at 3000 ms sorts before one at 1000 ms.
		Collections.sort(records, new Comparator<Order>() {
			@Override
			public int compare(Order lhs, Order rhs) {
				long diff = rhs.getTime().getTime() - lhs.getTime().getTime();
				return diff < 0 ? -1 : (diff == 0 ? 0 : 1);
			}
		});
	}

	public void Refresh() {

	}

	@Override
	public int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final Order record = records.get(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_bottom_my_income_recordit, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtType.setText(record.getContent());
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

		// Only status 0 shows the amount; every other value is rendered as abnormal.
		if (record.getStatus() == 0) {
			holder.txtStatus.setText(R.string.txt_record_alreadyRecord);
			holder.txtStatus.setTextColor(context.getResources().getColor(
					R.color.color_record_already));
			holder.txtMoney.setVisibility(View.VISIBLE);
			holder.butContect.setVisibility(View.GONE);

			DecimalFormat df;// 保留二位小数
			// Formats with at least one integer digit and exactly two decimals; for example, 3.456
			// becomes "3.46".
			df = new DecimalFormat("############################0.00");
			// The sign is chosen separately and the absolute value is formatted: -12.5 gives
			// "-12.50", 7 gives "+7.00", and 0 gives "-0.00".
			String str = "-";
			if (record.getMoney() > 0) {
				str = "+";
			}
			str += df.format(Math.abs(record.getMoney()));

			holder.txtMoney.setText("￥ " + str);

		} else {
			holder.txtStatus.setText(R.string.txt_record_abnormal);
			holder.txtStatus.setTextColor(context.getResources().getColor(R.color.color_one1));
			holder.txtMoney.setVisibility(View.GONE);
			holder.butContect.setVisibility(View.VISIBLE);
			// A fresh listener is set on each bind so a recycled button opens the order of its
			// current row. The order is passed as a JSON string under the "Record" extra.
			holder.butContect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent = intent.setClass(context, OrderExceptionActivity.class);
					intent.putExtra("Record", JSON.toJSONString(record));
					context.startActivity(intent);
				}
			});

		}

		// The time is shown to the minute on a 24-hour clock.
		holder.txtTime.setText(simpleDateFormat.format(record.getTime()));

		return convertView;

	}

	static class ViewHolder {

		@InjectView(R.id.txtMoney)
		TextView txtMoney;
		@InjectView(R.id.butContect)
		Button butContect;
		@InjectView(R.id.txtType)
		TextView txtType;
		@InjectView(R.id.butMoney)
		TextView txtStatus;
		@InjectView(R.id.txtTime)
		TextView txtTime;
		@InjectView(R.id.contactsInfo)
		RelativeLayout contactsInfo;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
