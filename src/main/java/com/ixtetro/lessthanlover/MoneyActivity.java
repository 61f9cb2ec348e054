/*
 * Shows the logged-in user's balance and flower money, and lets the user exchange flower money
 * into balance through a seek-bar dialog. onCreate binds the views and the title bar, then starts
 * two separate requests: the user-detail reply attaches every click listener and fills the charm
 * texts, and the money reply updates the balance. The userDetail and exchangeAmount fields are
 * shared between the listeners, and every balance shown is read back from LoginUser. A failed
 * reply to either request shows a toast and closes the screen.
 */
package com.ixtetro.lessthanlover;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.ExchangeMoneyCallback;
import com.ixtetro.lover.api.MoneyGotCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.model.Profile;

import java.text.DecimalFormat;

public class MoneyActivity extends BaseActivity {

    @InjectView(R.id.txtCharm)
    TextView txtCharm;

    @InjectView(R.id.txtInfo)
    TextView txtInfo;

    @InjectView(R.id.butExchange)
    Button butExchange;

    @InjectView(R.id.butChange)
    Button butCharge;

    @InjectView(R.id.txtMoney)
    TextView txtMoney;

    @InjectView(R.id.txtRecord)
    TextView txtRecord;

    @InjectView(R.id.layout_exchange_phone_fare)
    RelativeLayout layoutExchangePhoneFare;

    @InjectView(R.id.layout_exchange_flow_fare)
    RelativeLayout layoutExchangeFlowFare;

    private String text = null;

    private double amount = 0;
    /**
     * Amount picked in the exchange dialog. It starts at the full flower money, the seek bar
     * changes it, and the confirm button sends it.
     */
    int exchangeAmount;

    /**
     * Latest user detail. The exchange button reads its flower money on each click, and a refresh
     * after every exchange replaces it.
     */
    Profile userDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);

        ButterKnife.inject(this);

        SetLeftTitle(R.string.money_set);
        SetLeftOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        InvisibleRightText();


        // Turns on the ignore-cache flag for the current user id before the detail request below
        // is made.
        UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(), true);
        UserApi.getUserDetailInfo(LoginUser.getLastLoginUser().getId(), new UserDetailCallback() {
            @Override
            public void onUserDetailGot(int retcode, Profile _userDetail) {
                // Listeners are attached only on success, so on failure the buttons do nothing
                // before the screen closes.
                if (retcode == 0) {

                    butCharge.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(MoneyActivity.this, ChargeActivity.class);
                            startActivity(intent);
                        }
                    });

                    // The pattern needs at least one integer digit and exactly two decimals, with
                    // no grouping: 3.5 shows as "3.50" and 0 as "0.00".
                    txtMoney.setText(String.format(getResources().getString(R.string.event_detail_money), new DecimalFormat("############################0.00").format(LoginUser.getLastLoginUser().getMoney())));

                    butExchange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Read when the button is clicked, so a refreshed userDetail is used;
                            // it is final so the seek bar listener can capture it.
                            final int money = userDetail.getFlower().getMoney();
                            // Zero or negative flower money gives a toast and no dialog.
                            if (money <= 0) {
                                ToastUtil.Show(R.string.exchange_money_zero);
                            } else {

                                DialogBuilder builder = new DialogBuilder(MoneyActivity.this);
                                builder.setTitle(R.string.money_exchange);
                                LayoutInflater layoutInflater = LayoutInflater.from(MoneyActivity.this);
                                View confirm = layoutInflater.inflate(R.layout.dialog_income_exchange, null);


                                final TextView txtWarn = (TextView) confirm.findViewById(R.id.txt_charm);
                                final TextView txtNumber = (TextView) confirm.findViewById(R.id.txt_number);
                                final SeekBar seekBar = (SeekBar) confirm.findViewById(R.id.seekBar);
                                txtWarn.setText(String.format(getString(R.string.exchange_waring), userDetail.getFlower().getMoney()));


                                // Matches the full bar set below. Because the progress is set
                                // before the listener is attached, the listener does not run for
                                // that first value, so the amount and its label are filled in
                                // here.
                                exchangeAmount = userDetail.getFlower().getMoney();
                                txtNumber.setText(String.valueOf(money));

                                seekBar.setProgress(100);
                                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    @Override
                                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                        // Above 100, the lower half of the bar counts up to 50 one by one
                                        // and the upper half spreads over the remaining amount.
                                        if (money <= 100) {
                                            // Straight proportion over a 0 to 100 progress: with
                                            // money 80, progress 25 gives 0.25 * 80 = 20.
                                            exchangeAmount = (int) ((progress * 1.0 / 100) * money);
                                        } else {

                                            // With money 250, progress 75 gives (25 / 50) * 200 +
                                            // 50 = 150 and progress 100 gives 250, while progress
                                            // 30 stays 30. Both branches give 50 at progress 50,
                                            // so the scale has no jump.
                                            if (progress > 50) {
                                                exchangeAmount = (int) ((progress - 50) * 1.0 / 50 * (money - 50) + 50);
                                            } else
                                                exchangeAmount = progress;
                                        }

                                        // The amount never drops below 1. With money 3, progress
                                        // 20 truncates 0.6 to 0, and progress 0 also gives 0; both
                                        // become 1.
                                        if (exchangeAmount == 0)
                                            exchangeAmount = 1;


                                        txtNumber.setText(String.valueOf(exchangeAmount));
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {

                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {

                                    }
                                });


                                builder.setView(confirm);
                                builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The dialog closes before the request, so the result
                                        // appears only as a toast and in the page texts.
                                        dialog.dismiss();

                                        // Sends the exchangeAmount held at confirm time, which is
                                        // the last value the seek bar set.
                                        UserApi.exchangeMoney(exchangeAmount, new ExchangeMoneyCallback() {
                                            @Override
                                            public void onMoneyExchange(int retcode, double flowerMoney) {
                                                // On code 0 the returned value becomes the new
                                                // stored balance and is shown. Code 3 has its own
                                                // not-enough-money message, and any other code gets
                                                // the general failure message.
                                                if (retcode == 0) {
                                                    LoginUser.getLastLoginUser().setMoney(flowerMoney);
                                                    txtMoney.setText(String.format(getResources().getString(R.string.event_detail_money), new DecimalFormat("############################0.00").format(LoginUser.getLastLoginUser().getMoney())));
                                                    ToastUtil.Show(R.string.exchange_success);
                                                } else if (retcode == 3) {
                                                    ToastUtil.Show(R.string.exchange_fail_no_money);
                                                } else {
                                                    ToastUtil.Show(R.string.exchange_fail);
                                                }

                                                // Refreshes the details whatever the outcome, so the
                                                // texts and the next dialog use the server's new
                                                // flower money.
                                                UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(), true);
                                                UserApi.getUserDetailInfo(LoginUser.getLastLoginUser().getId(), new UserDetailCallback() {
                                                    @Override
                                                    public void onUserDetailGot(int retcode, Profile _userDetail) {
                                                        if (retcode == 0) {
                                                            userDetail = _userDetail;
                                                            // The my_charm format takes the charm first and then
                                                            // the flower money.
                                                            txtCharm.setText(String.format(getResources().getString(R.string.my_charm), userDetail.getCharm(), userDetail.getFlower().getMoney()));
                                                            txtInfo.setText(String.format(getResources().getString(R.string.exchange_info), userDetail.getFlower().getMoney()));
                                                        } else {
                                                            ToastUtil.Show(R.string.not_get_data);
                                                            // A failed refresh closes the screen, as in the
                                                            // first load.
                                                            MoneyActivity.this.finish();
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });

                                builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();

                                    }
                                });

                                // Nothing is exchanged unless the positive button is pressed;
                                // cancel only dismisses the dialog.
                                builder.create().show();


                            }
                        }
                    });

                    txtRecord.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent().setClass(MoneyActivity.this, ChargeRecordActivity.class);
                            startActivity(intent);
                        }
                    });

                    // Both exchange layouts only show a toast.
                    layoutExchangePhoneFare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.Show(R.string.apk_no_support);
                        }
                    });

                    layoutExchangeFlowFare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.Show(R.string.apk_no_support);
                        }
                    });

                    // Stored after the listeners are attached, within this same callback; the
                    // exchange listener reads this field when it runs.
                    userDetail = _userDetail;
                    txtCharm.setText(String.format(getResources().getString(R.string.my_charm), userDetail.getCharm(), userDetail.getFlower().getMoney()));
                    txtInfo.setText(String.format(getResources().getString(R.string.exchange_info), userDetail.getFlower().getMoney()));

                } else {
                    ToastUtil.Show(R.string.not_get_data);
                    MoneyActivity.this.finish();
                }
            }
        });
        // Runs alongside the detail request, and the two replies may arrive in either order. This
        // one updates only the balance, and its failure also closes the screen.
        UserApi.getMyMoney(new MoneyGotCallback() {
            @Override
            public void onMoneyGot(int responseCode, double money) {
                if (responseCode == 0) {
                    // The balance is stored in LoginUser first, so onResume and later refreshes
                    // show this value.
                    LoginUser.getLastLoginUser().setMoney(money);
                    txtMoney.setText(String.format(getResources().getString(R.string.event_detail_money), new DecimalFormat("############################0.00").format(LoginUser.getLastLoginUser().getMoney())));
                } else {
                    ToastUtil.Show(R.string.not_get_data);
                    MoneyActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows whatever LoginUser holds each time the screen comes back to the front, for example
        // after returning from ChargeActivity.
        txtMoney.setText(String.format(getResources().getString(R.string.event_detail_money), new DecimalFormat("############################0.00").format(LoginUser.getLastLoginUser().getMoney())));
    }

}
