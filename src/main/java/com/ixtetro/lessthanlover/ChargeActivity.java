/*
 * Lets the last logged-in user top up their balance through Alipay. onCreate builds the screen at
 * once when the cached balance is zero or more; otherwise it fetches the balance first and builds
 * the screen in onMoneyGot. A preset tile, or a custom whole amount of at least 500, calls pay.
 * pay gets an order number from the server, builds the order string, has the server sign it, and
 * runs the Alipay PayTask on a new thread. The result returns through handler, which re-fetches
 * the balance on success, reports a pending payment on "8000", and cancels the order on any other
 * status.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alipay.a_2;
import com.alipay.sdk.app.PayTask;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.CancelOrderCallback;
import com.ixtetro.lover.api.MoneyGotCallback;
import com.ixtetro.lover.api.OrderNumCallback;
import com.ixtetro.lover.api.SignCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

public class ChargeActivity extends BaseActivity implements MoneyGotCallback{
	@InjectView(R.id.txtMoney)
	TextView txtMoney;
	
	@InjectView(R.id.layoutCharge10)
	RelativeLayout layoutCharge10;
	
	@InjectView(R.id.layoutCharge50)
	RelativeLayout layoutCharge50;
	
	@InjectView(R.id.layoutCharge100)
	RelativeLayout layoutCharge100;
	
	@InjectView(R.id.layoutCharge500)
	RelativeLayout layoutCharge500;
	
	@InjectView(R.id.layoutSelectMore)
	RelativeLayout layoutSelectMore;
	
	@InjectView(R.id.editChange)
	EditText editChange;
	
	@InjectView(R.id.butCharge)
	Button butCharge;
	
	@InjectView(R.id.layoutEditMore)
	RelativeLayout layoutEditMore;
	
	@InjectView(R.id.layoutChargeMore)
	RelativeLayout layoutChargeMore;
	
	/**
	 * Set in pay once the server returns an order number. The pay result does not read this field:
	 * it carries its own order number in the message data.
	 */
	String orderNum = null;
	double chargeAmount = 0;
	
	/**
	 * Values of Message.what that handler switches on.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge);
		
		ButterKnife.inject(this);
		// A negative cached balance is treated as not yet loaded. It is fetched with this activity
		// as the callback, so setupViews runs later from onMoneyGot, and only after a balance is
		// known.
		if(LoginUser.getLastLoginUser().getMoney() < 0){
			UserApi.getMyMoney(this);
		}else{
			setupViews();
		}
	}
	
	/**
	 * Runs once per screen, from onCreate or from onMoneyGot. Running it again would add a second
	 * text watcher to editChange.
	 */
	private void setupViews(){
		SetLeftTitle(R.string.mycenter_charge);
		SetLeftOnclick(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		InvisibleRightText();
		
        // Always shows two decimals with the format's default rounding, e.g. 12.5 becomes "12.50",
        // 3.14159 becomes "3.14" and 0 becomes "0.00".
        String sb = new DecimalFormat("############################0.00").format(LoginUser.getLastLoginUser().getMoney());
		txtMoney.setText(String.format(getResources().getString(R.string.my_money), sb));
		
		layoutCharge10.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pay(10);
			}
		});
		
		layoutCharge50.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pay(50);
			}
		});
		
		layoutCharge100.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pay(100);
			}
		});
		
		layoutCharge500.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pay(500);
			}
		});
		
		// Swaps the preset tiles for the custom-amount entry.
		layoutChargeMore.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				layoutEditMore.setVisibility(View.VISIBLE);
				layoutSelectMore.setVisibility(View.GONE);
			}
		});
		
		// The button stays hidden until the text watcher below sees a whole number of 500 or more.
		butCharge.setVisibility(View.GONE);
		
		butCharge.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Repeats the watcher's checks when the button is clicked. Text that is not an
				// int, such as "", "500.5" or "abc", shows a format error; 499 shows the minimum
				// error; 500 goes on to pay.
				int number = 0;
				try{
					number = Integer.parseInt(editChange.getText().toString());
				}catch(Exception e){
					ToastUtil.Show(R.string.err_money_format);
					return;
				}
				if(number < 500){
					ToastUtil.Show(R.string.err_money_less_500);
				}else{
					pay(number);
				}
			}
		});
		
		editChange.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				// Re-parses the whole text on every edit. "600" shows the button, while "499", ""
				// or a number too big for an int (which throws NumberFormatException) hides it.
				int number = 0;
				try{
					number = Integer.parseInt(editChange.getText().toString());
				}catch(Exception e){
					butCharge.setVisibility(View.GONE);
					return;
				}
				if(number >= 500){
					butCharge.setVisibility(View.VISIBLE);
				}else{
					butCharge.setVisibility(View.GONE);
				}
			}
		});
	}
	
	/**
	 * Runs three asynchronous steps in order: order number, then server signature, then Alipay
	 * payment. A nonzero result at either server step stops the chain with a toast.
	 */
	public void pay(final double num) {
		UserApi.generateOrderNum(this, num, new OrderNumCallback() {
			
			@Override
			public void onOrderNumGenerated(int result, final String orderNum) {
				if(result == 0){
					ChargeActivity.this.orderNum = orderNum;
					ChargeActivity.this.chargeAmount = num;
					// String.valueOf on a double gives, for example, "10.0" for 10, and that text
					// goes into the charge detail line.
					final String orderInfo = getOrder(getResources().getString(R.string.charge), String.format(getResources().getString(R.string.charge_detail), String.valueOf(num)), num, orderNum);
			        // 对订单做RSA 签名
					UserApi.getSign(ChargeActivity.this, orderInfo, new SignCallback() {
						
						@Override
						public void onSignGot(int result, String sign) {
							if(result == 0){
								try {
									// The sign is URL-encoded before it is placed in the payment
									// string. Java guarantees UTF-8, so the catch branch is not
									// expected to run.
									sign = URLEncoder.encode(sign, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								// 完整的符合支付宝参数规范的订单信息
					        	final String payInfo = orderInfo  + "&sign=" + "\"" + sign+ "\"" + "&" + getSignType();
					        	// The final string has the form
					        	// orderInfo&sign="..."&sign_type="RSA". The payment call runs on a
					        	// new thread, and its result string is sent to handler, whose
					        	// handleMessage runs on the thread that created the activity,
					        	// where the views can be updated.
					        	Runnable payRunnable = new Runnable() {
									@Override
									public void run() {
										// 构造PayTask 对象
										PayTask alipay = new PayTask(ChargeActivity.this);
										// 调用支付接口，获取支付结果
										String result = alipay.pay(payInfo, true);

										Message msg = new Message();
										msg.what = SDK_PAY_FLAG;
										msg.obj = result;
										Bundle data = new Bundle();
										// The message carries this payment's own order number, so
										// the cancel path cancels the order the result belongs to,
										// even if a later pay call has changed the orderNum field.
										data.putString("orderNum", orderNum);
										msg.setData(data);
									    handler.sendMessage(msg);
									}
								};

								Thread payThread = new Thread(payRunnable);
								payThread.start();
							}else{
								ToastUtil.Show(R.string.err_unknow);
							}
						}
					});
				}else{
					ToastUtil.Show(R.string.err_generate_order);
				}
			}
		});
	}
	
	
	
	/**
	 * Created as a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				a_2 payResult = new a_2((String) msg.obj);
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					ToastUtil.Show(R.string.pay_success);
					// After success the balance is fetched again from the server rather than
					// adding chargeAmount locally. A separate callback is used here instead of
					// this activity so that setupViews is not run a second time.
					UserApi.getMyMoney(new MoneyGotCallback() {
						
						@Override
						public void onMoneyGot(int result, double amount) {
							if(result == 0){
								ToastUtil.Show(R.string.verify_success);
								LoginUser.getLastLoginUser().setMoney(amount);
								txtMoney.setText(String.format(getResources().getString(R.string.my_money), new DecimalFormat("############################0.00").format(LoginUser.getLastLoginUser().getMoney())));
							}else{
								ToastUtil.Show(R.string.verify_fail);
							}
						}
					});
					
				} else {
					// "8000"代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						ToastUtil.Show(R.string.pay_return);
					} else {
						// 其他值判断为支付失败，取消订单
						ToastUtil.Show(R.string.pay_fail);
						// Reads the order number stored in the message data, not the orderNum
						// field.
						UserApi.cancelOrder(ChargeActivity.this, msg.getData().getString("orderNum"), new CancelOrderCallback() {

							@Override
							public void onCancelOrder(int result) {
								if(result != 0){
									ToastUtil.Show(R.string.err_cancel_order);
								}
							}
						});
					}

				}
				break;
			}
			// Shows the verify_result text followed by the message object's string form.
			case SDK_CHECK_FLAG: {
				ToastUtil.Show(getResources().getString(R.string.verify_result) + msg.obj);
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * Handles only the initial balance fetch from onCreate. On failure the screen closes, because
	 * setupViews never ran and no tile is wired.
	 */
	@Override
	public void onMoneyGot(int result, double amount) {
		if(result == 0){
			LoginUser.getLastLoginUser().setMoney(amount);
			setupViews();
		}else{
			ToastUtil.Show(R.string.err_get_money);
			finish();
		}
	}
	
	/**
	 * create the order info. 创建订单信息
	 */
	private static String getOrder(String subject, String body, double price, String orderNo) {
		// Builds key="value" pairs joined by "&". The price is appended as a double, so 10 becomes
		// total_fee="10.0". The values are inserted as given, with no escaping.
		String orderInfo = "";
		// 签约合作者身份ID
		orderInfo += "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + "seller@shop.example" + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + "http://server.example:8020/app/notify_url.jsp" + "\"";

		// 接口名称， 固定值
		orderInfo += "&service=" + "\"" + "mobile.securitypay.pay" + "\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=" + "\"" + "1" + "\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=" + "\"" + "utf-8" + "\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}
	
	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	private static String getSignType() {
		// Appended after the sign pair to complete the payment string.
		return "sign_type=" + "\"" + "RSA" + "\"";
	}

}
