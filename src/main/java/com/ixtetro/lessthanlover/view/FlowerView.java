/*
 * A RelativeLayout that shows a flower's growth image and last-watering text, and lets the user
 * water it by spending a chosen amount. When toUserId equals the logged-in user's id, a kettle tap
 * checks moneyAmount, swings the kettle along a parabola toward the flower and calls
 * FlowerApi.KeepFlower in parallel. Otherwise the tap opens an amount panel, and tapping
 * layoutWatering closes it and then runs the same watering steps. moneyAmount is shared by the
 * amount rows, the edit field, the label text and the server call. keepPending lets the success
 * callback fire once, after whichever finishes last: the animation (plus 500 ms) or the server
 * reply.
 */
package com.ixtetro.lessthanlover.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.ChargeActivity;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.FlowerApi;
import com.ixtetro.lessthanlover.storage2.DataCache;
import com.ixtetro.lover.api.FlowerKeepListener;

import java.util.Date;

public class FlowerView extends RelativeLayout implements OnClickListener {

	/**
	 * Kept for loading animations, getting the input method service and starting ChargeActivity.
	 */
	Context context;

	/**
	 * Compared with the logged-in user's id to pick direct watering or the amount panel, and
	 * paired with that id as the DataCache key; it is 0 until setToUserId runs.
	 */
	long toUserId;

	@InjectView(R.id.imgFlower)
	ImageView imgFlower;

	@InjectView(R.id.imgKettle)
	ImageView imgKettle;

	@InjectView(R.id.txtLastTime)
	TextView txtLastTime;

	@InjectView(R.id.txt_money5)
	TextView txtMoney5;
	@InjectView(R.id.txt_money10)
	TextView txtMoney10;
	@InjectView(R.id.txt_money50)
	TextView txtMoney50;

	@InjectView(R.id.txt_money_edit)
	EditText txtMoneyEdit;

	@InjectView(R.id.layout_money_select)
	RelativeLayout layoutMoneySelect;

	@InjectView(R.id.txtview_watering)
	TextView txtviewWatering;

	@InjectView(R.id.layout_watering)
	RelativeLayout layoutWatering;

	@InjectView(R.id.layout_hold_water)
	RelativeLayout layoutHoldWater;

	@InjectView(R.id.layoutFlower)
	RelativeLayout layoutFlower;

	@InjectView(R.id.checkMoney5)
	CheckBox checkMoney5;
	@InjectView(R.id.layout_money5)
	RelativeLayout layoutMoney5;

	@InjectView(R.id.checkMoney10)
	CheckBox checkMoney10;
	@InjectView(R.id.layout_money10)
	RelativeLayout layoutMoney10;

	@InjectView(R.id.checkMoney50)
	CheckBox checkMoney50;
	@InjectView(R.id.layout_money50)
	RelativeLayout layoutMoney50;

	/**
	 * 0 means no amount chosen. Set by the amount rows and the edit field, and reset to 0 when the
	 * server replies.
	 */
	int moneyAmount = 0;

	private int defaultMoneyAmount = 5;

	/**
	 * Receives onSuccess after a watering the server accepted with result 0.
	 */
	private SuccessCallback keepFlowerCallBack;

	/**
	 * Coefficients of translationY = a*t*t + b*t + c over the kettle's translationX t; recomputed
	 * on every watering.
	 */
	float a;
	float b;
	float c;

	/**
	 * The most recently started kettle animator, checked by the server reply to decide who calls
	 * the callback.
	 */
	ObjectAnimator flowerAnimator;

	/**
	 * Ten images for levels 1 to 10; setLevel maps a level to index level - 1 and clamps it.
	 */
	private int flowerImageIds[] = { R.drawable.flower_level_1,
			R.drawable.flower_level_2, R.drawable.flower_level_3,
			R.drawable.flower_level_4, R.drawable.flower_level_5,
			R.drawable.flower_level_6, R.drawable.flower_level_7,
			R.drawable.flower_level_8, R.drawable.flower_level_9,
			R.drawable.flower_level_10 };

	/**
	 * All three constructors finish in initView, so the widgets and listeners exist however the
	 * view is created.
	 */
	public FlowerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public FlowerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FlowerView(Context context) {
		super(context);
		initView(context);
	}

	public long getToUserId() {
		return toUserId;
	}

	/**
	 * Inflates view_flower into this layout (attachToRoot is true, so v is this view), injects the
	 * widget fields, then wires every listener. The fields are null until the inject call returns.
	 */
	public void initView(Context context) {
		this.context = context;
		View v = LayoutInflater.from(context).inflate(R.layout.view_flower,
				this, true);
		ButterKnife.inject(this, v);

		imgKettle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The logged-in user's own flower waters at once; any other user first gets the
				// amount panel.
				if (toUserId == LoginUser.getLastLoginUser().getId()) {

					// Zero is allowed only while DataCache has no record for this user pair;
					// amounts 1 to 4 are rejected with their own toast.
					if (moneyAmount == 0
							&& DataCache.GetFlowerCache(LoginUser
									.getLastLoginUser().getId(), toUserId)) {
						ToastUtil.Show(R.string.toast_keep_flower_faild);
						return;
					} else if (moneyAmount > 0 && moneyAmount < 5) {
						ToastUtil.Show(R.string.toast_keep_flower_min5);
						return;
					}

					// Unchecking here clears the rows visually, while moneyAmount keeps the amount
					// until the server reply resets it.
					checkMoney5.setChecked(false);
					checkMoney10.setChecked(false);
					checkMoney50.setChecked(false);

					final ImageView kettleView = imgKettle;

					int location1[] = new int[2];
					int location2[] = new int[2];
					int location3[] = new int[2];
					imgFlower.getLocationInWindow(location1);
					imgKettle.getLocationInWindow(location2);
					layoutFlower.getLocationInWindow(location3);

					// Window positions made relative: y is the kettle's top and y0 the flower's
					// top, both below layoutFlower's top, and x is the kettle's left edge minus
					// the flower's center. Example: flower left 100, width 80, kettle left 300
					// gives x = 160.
					int y = location2[1] - location3[1];
					int y0 = location1[1] - location3[1];
					int x = location2[0] - location1[0]
							- imgFlower.getWidth() / 2;

					// The parabola has c = 0 and passes through (0, 0), (-x/2, -y) and (-x, -y0).
					// This works out to a = (4y - 2y0)/x² and b = (4y - y0)/x. Example: x = 160, y
					// = 200, y0 = 40 gives a = 0.028125 and b = 4.75, so t = -80 yields -200 and t
					// = -160 yields -40.
					float x1 = x * (-1) / 2f;
					float x2 = x * -1f;
					float y1 = y * -1f;

					// coefficients of the parabola the kettle moves along
					a = (y0 * -1f * (0 - x1) + ((x1 - x2) * 0 + (x2 - 0) * y1))
							/ (x2 * x2 * (0 - x1) + ((x1 - x2) * 0 + x1 * x1
									* (x2 - 0)));

					b = (0 - ( y * (-1))) / (0 - x1) - (x1 + 0) * a;

					c = 0 - a * 0 * 0 - b * 0;

					// x sizes the keyframe arrays, so this needs the kettle's left edge to lie
					// right of the flower's center.
					Keyframe[] transX = new Keyframe[x];
					Keyframe[] transY = new Keyframe[x];

					ObjectAnimator objectAnimatorX;

					// One keyframe per pixel of travel, keyframe i at fraction (i+1)/x. Example: x
					// = 160 gives fractions 1/160 up to 1, with translationX going from -1 to
					// -160.
					float splitf = 1f / x;
					float current = 0f + splitf;
					for (int i = 0; i < x; i++) {
						transX[i] = Keyframe.ofFloat(current, -1
								* (i + 1));
						current += splitf;
					}

					PropertyValuesHolder pvhx = PropertyValuesHolder
							.ofKeyframe("translationX", transX);

					current = 0f + splitf;
					for (int i = 0; i < x; i++) {

						// Evaluates the parabola at t = -(i+1), so each vertical offset matches
						// the horizontal offset at the same fraction.
						transY[i] = Keyframe.ofFloat(current, a
								* (float) (i + 1) * (i + 1)
								+ (-1) * (i + 1) * b + c);
						current += splitf;
					}

					PropertyValuesHolder pvhy = PropertyValuesHolder
							.ofKeyframe("translationY", transY);

					Keyframe[] transR = new Keyframe[x];

					current = 0f + splitf;
					for (int i = 0; i < x; i++) {

						// The kettle tilts steadily to -60 degrees (counterclockwise) by the end
						// of the flight.
						transR[i] = Keyframe.ofFloat(current, -60 * current);
						current += splitf;
					}

					PropertyValuesHolder pvhr = PropertyValuesHolder
							.ofKeyframe("rotation", transR);

					// The three holders play together over 1500 ms, eased at both ends.
					objectAnimatorX = ObjectAnimator
							.ofPropertyValuesHolder(kettleView, pvhy, pvhx,
									pvhr)
							.setDuration(1500);
					objectAnimatorX
							.setInterpolator(new AccelerateDecelerateInterpolator());

					objectAnimatorX.addListener(new AnimatorListener() {

						@Override
						public void onAnimationStart(Animator animator) {
						}

						@Override
						public void onAnimationRepeat(Animator animator) {

						}

						@Override
						public void onAnimationEnd(Animator animator) {

							// The kettle waits 500 ms at the flower, then snaps back to rest. The
							// callback runs here only if the server already succeeded while the
							// animation was running.
							postDelayed(new Runnable() {

								@Override
								public void run() {

									kettleView.setTranslationX(0);
									kettleView.setTranslationY(0);
									kettleView.setRotation(0);

									if (keepFlowerCallBack != null
											&& keepPending) {
										keepPending = false;
										keepFlowerCallBack.onSuccess();
									}
								}
							}, 500);

						}

						@Override
						public void onAnimationCancel(Animator animator) {

						}
					});

					objectAnimatorX.start();
					// Stored so the server reply can tell whether the flight is still running.
					flowerAnimator = objectAnimatorX;

					// The request starts right after the animation, sending the moneyAmount
					// current at this moment.
					FlowerApi.KeepFlower(LoginUser.getLastLoginUser().getId(),
							toUserId, moneyAmount, new FlowerKeepListener() {

								@Override
								public void onFlowerKeep(int result) {

									// Cleared on every result, so the next watering starts from no
									// amount.
									moneyAmount = 0;

									// On success the pair is recorded in DataCache, which blocks
									// later zero-amount waterings and changes the label's +1 rule.
									// If the animator has stopped, including during its 500 ms
									// wait, the callback runs now and keepPending goes back to
									// false, so the delayed runnable skips it. Otherwise the
									// runnable calls it.
									if (result == 0) {
										DataCache.PutFlowerCache(LoginUser
												.getLastLoginUser().getId(),
												toUserId);

										keepPending = true;

										if (flowerAnimator == null
												|| !flowerAnimator.isRunning()) {
											if (keepFlowerCallBack != null) {
												keepPending = false;

												keepFlowerCallBack.onSuccess();
											}
										}

									} else if (result == 3) {

										DataCache.PutFlowerCache(LoginUser
												.getLastLoginUser().getId(),
												toUserId);

										keepPending = false;
										ToastUtil
												.Show(R.string.toast_keep_flower_faild);
									} else if (result == 6) {

										keepPending = false;
										
										ToastUtil.Show(R.string.toast_keep_flower_no_money);
										
										Intent intent = new Intent().setClass(context, ChargeActivity.class);
										context.startActivity(intent);
										
									} else {
										keepPending = false;
										ToastUtil
												.Show(R.string.toast_keep_flower_failed);
									}

								}
							});

					return;

				} else {

					// The label shows moneyAmount, plus one while DataCache has no record for this
					// pair. Example: amount 10 with no record shows +11.
					if (DataCache.GetFlowerCache(LoginUser.getLastLoginUser()
							.getId(), toUserId)) {
						txtviewWatering.setText("浇水\n+" + moneyAmount);
					} else {
						txtviewWatering.setText("浇水\n+" + (moneyAmount + 1));
					}

					// The watering button animates in first, and the amount panel slides up only
					// once that animation ends.
					layoutWatering.setVisibility(View.VISIBLE);
					Animation anim = AnimationUtils.loadAnimation(context,
							R.anim.show_watering_anim);
					anim.setDuration(300);
					anim.setAnimationListener(new AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {

							layoutMoneySelect.setVisibility(View.VISIBLE);
							Animation anim2 = AnimationUtils.loadAnimation(
									context, R.anim.push_up_in);
							anim2.setDuration(300);
							layoutMoneySelect.startAnimation(anim2);

						}
					});

					layoutWatering.startAnimation(anim);

				}

			}
		});

		// Reverses the panel: it slides the panel down, hides it, plays the button's hide
		// animation, and when that ends runs the same checks, flight and request as the kettle
		// tap.
		layoutWatering.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final Animation anim = AnimationUtils.loadAnimation(context,
						R.anim.push_down_out);
				anim.setDuration(300);
				anim.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						layoutMoneySelect.setVisibility(View.GONE);
						Animation anim2 = AnimationUtils.loadAnimation(context,
								R.anim.hide_watering_anim);
						anim2.setDuration(300);
						anim2.setAnimationListener(new AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {

								// Same validation as the kettle tap, run only after both hide
								// animations, so a rejected amount leaves the panel closed.
								if (moneyAmount == 0
										&& DataCache.GetFlowerCache(LoginUser
												.getLastLoginUser().getId(),
												toUserId)) {
									ToastUtil.Show(R.string.toast_keep_flower_faild);
									return;
								} else if (moneyAmount > 0 && moneyAmount < 5) {
									ToastUtil.Show(R.string.toast_keep_flower_min5);
									return;
								}

								checkMoney5.setChecked(false);
								checkMoney10.setChecked(false);
								checkMoney50.setChecked(false);

								final ImageView kettleView = imgKettle;

								int location1[] = new int[2];
								int location2[] = new int[2];
								int location3[] = new int[2];
								imgFlower.getLocationInWindow(location1);
								imgKettle.getLocationInWindow(location2);
								layoutFlower.getLocationInWindow(location3);

								int y = location2[1] - location3[1];
								int y0 = location1[1] - location3[1];
								int x = location2[0] - location1[0]
										- imgFlower.getWidth() / 2;

								float x1 = x * (-1) / 2f;
								float x2 = x * -1f;
								float y1 = y * -1f;

								// coefficients of the parabola the kettle moves along
								a = (y0 * -1f * (0 - x1) + ((x1 - x2) * 0 + (x2 - 0) * y1))
										/ (x2 * x2 * (0 - x1) + ((x1 - x2) * 0 + x1 * x1
												* (x2 - 0)));

								b = (0 - ( y * (-1))) / (0 - x1) - (x1 + 0) * a;

								c = 0 - a * 0 * 0 - b * 0;

								Keyframe[] transX = new Keyframe[x];
								Keyframe[] transY = new Keyframe[x];

								ObjectAnimator objectAnimatorX;

								float splitf = 1f / x;
								float current = 0f + splitf;
								for (int i = 0; i < x; i++) {
									transX[i] = Keyframe.ofFloat(current, -1
											* (i + 1));
									current += splitf;
								}

								PropertyValuesHolder pvhx = PropertyValuesHolder
										.ofKeyframe("translationX", transX);

								current = 0f + splitf;
								for (int i = 0; i < x; i++) {

									transY[i] = Keyframe.ofFloat(current, a
											* (float) (i + 1) * (i + 1)
											+ (-1) * (i + 1) * b + c);
									current += splitf;
								}

								PropertyValuesHolder pvhy = PropertyValuesHolder
										.ofKeyframe("translationY", transY);

								Keyframe[] transR = new Keyframe[x];

								current = 0f + splitf;
								for (int i = 0; i < x; i++) {

									transR[i] = Keyframe.ofFloat(current, -60 * current);
									current += splitf;
								}

								PropertyValuesHolder pvhr = PropertyValuesHolder
										.ofKeyframe("rotation", transR);

								objectAnimatorX = ObjectAnimator
										.ofPropertyValuesHolder(kettleView, pvhy, pvhx,
												pvhr)
										.setDuration(1500);
								objectAnimatorX
										.setInterpolator(new AccelerateDecelerateInterpolator());

								objectAnimatorX.addListener(new AnimatorListener() {

									@Override
									public void onAnimationStart(Animator animator) {
									}

									@Override
									public void onAnimationRepeat(Animator animator) {

									}

									@Override
									public void onAnimationEnd(Animator animator) {

										postDelayed(new Runnable() {

											@Override
											public void run() {

												kettleView.setTranslationX(0);
												kettleView.setTranslationY(0);
												kettleView.setRotation(0);

												if (keepFlowerCallBack != null
														&& keepPending) {
													keepPending = false;
													keepFlowerCallBack.onSuccess();
												}
											}
										}, 500);

									}

									@Override
									public void onAnimationCancel(Animator animator) {

									}
								});

								objectAnimatorX.start();
								flowerAnimator = objectAnimatorX;

								// The reply is handled exactly as in the kettle tap, including the
								// success, 3 and 6 branches.
								FlowerApi.KeepFlower(LoginUser.getLastLoginUser()
										.getId(), toUserId, moneyAmount,
										new FlowerKeepListener() {

											@Override
											public void onFlowerKeep(int result) {

												moneyAmount = 0;

												if (result == 0) {
													DataCache.PutFlowerCache(LoginUser
															.getLastLoginUser().getId(),
															toUserId);

													keepPending = true;
													if (flowerAnimator == null
															|| !flowerAnimator
																	.isRunning()) {
														if (keepFlowerCallBack != null) {

															keepPending = false;
															keepFlowerCallBack
																	.onSuccess();
														}
													}
												} else if (result == 3) {

													DataCache.PutFlowerCache(LoginUser
															.getLastLoginUser().getId(),
															toUserId);

													keepPending = false;
													ToastUtil
															.Show(R.string.toast_keep_flower_faild);
												} else if (result == 6) {
													
													keepPending = false;
													ToastUtil
															.Show(R.string.toast_keep_flower_no_money);
													
													Intent intent = new Intent().setClass(context, ChargeActivity.class);
													context.startActivity(intent);
													
												} else {
													keepPending = false;
													ToastUtil
															.Show(R.string.toast_keep_flower_failed);
												}

											}
										});

							}
						});

						layoutWatering.startAnimation(anim2);
						layoutWatering.setVisibility(View.GONE);

					}
				});

				layoutMoneySelect.startAnimation(anim);

			}
		});

		// The three amount rows and the edit field share this class's onClick.
		layoutMoney5.setOnClickListener(this);
		layoutMoney10.setOnClickListener(this);
		layoutMoney50.setOnClickListener(this);
		txtMoneyEdit.setOnClickListener(this);
		txtMoneyEdit.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Blank text is ignored. A non-number, or one too large for int, returns early and
				// keeps the previous amount. The action is always consumed, and the keyboard hides
				// only after a valid number.
				if (v.getText().toString().trim().length() > 0) {
					try {
						moneyAmount = Integer.valueOf(v.getText().toString()
								.trim());
					} catch (NumberFormatException e) {
						return true;
					}

					if (DataCache.GetFlowerCache(LoginUser.getLastLoginUser()
							.getId(), toUserId)) {
						txtviewWatering.setText("浇水\n+" + moneyAmount);
					} else {
						txtviewWatering.setText("浇水\n+" + (moneyAmount + 1));
					}

					InputMethodManager imm = (InputMethodManager) context
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtMoneyEdit.getWindowToken(),
							0); // 隐藏键盘
				}

				return true;
			}
		});

		txtMoneyEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Updates on every keystroke. Deleting to empty keeps the last parsed amount,
				// since blank text is skipped.
				if (s.toString().trim().length() > 0) {

					try {
						moneyAmount = Integer.valueOf(s.toString().trim());
					} catch (NumberFormatException e) {
						return;
					}

					if (DataCache.GetFlowerCache(LoginUser.getLastLoginUser()
							.getId(), toUserId)) {
						txtviewWatering.setText("浇水\n+" + moneyAmount);
					} else {
						txtviewWatering.setText("浇水\n+" + (moneyAmount + 1));
					}
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * Becomes true only when a success reply arrives while the flight is still running; whichever
	 * of the reply handler or the delayed runnable fires the callback clears it.
	 */
	boolean keepPending = false;

	/**
	 * Tapping an amount row selects its amount and unchecks the others; tapping the selected row
	 * again clears it to 0. Example: amount 5, tap the 5 row, amount 0. Tapping the edit field
	 * clears the amount and all checks but leaves its text. The label is refreshed on every tap.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.layout_money5:
			if (moneyAmount != 5) {

				moneyAmount = 5;

				checkMoney5.setChecked(true);
				checkMoney10.setChecked(false);
				checkMoney50.setChecked(false);

			} else {
				moneyAmount = 0;

				checkMoney5.setChecked(false);
				checkMoney10.setChecked(false);
				checkMoney50.setChecked(false);

			}

			break;

		case R.id.layout_money10:
			if (moneyAmount != 10) {

				moneyAmount = 10;

				checkMoney5.setChecked(false);
				checkMoney10.setChecked(true);
				checkMoney50.setChecked(false);

			} else {
				moneyAmount = 0;

				checkMoney5.setChecked(false);
				checkMoney10.setChecked(false);
				checkMoney50.setChecked(false);

			}

			break;
		case R.id.layout_money50:
			if (moneyAmount != 50) {
				moneyAmount = 50;

				checkMoney5.setChecked(false);
				checkMoney10.setChecked(false);
				checkMoney50.setChecked(true);

			} else {
				moneyAmount = 0;

				checkMoney5.setChecked(false);
				checkMoney10.setChecked(false);
				checkMoney50.setChecked(false);

			}

			break;
		case R.id.txt_money_edit:
			moneyAmount = 0;

			checkMoney5.setChecked(false);
			checkMoney10.setChecked(false);
			checkMoney50.setChecked(false);
			break;
		}
		if (DataCache.GetFlowerCache(LoginUser.getLastLoginUser().getId(),
				toUserId)) {
			txtviewWatering.setText("浇水\n+" + moneyAmount);
		} else {
			txtviewWatering.setText("浇水\n+" + (moneyAmount + 1));
		}

	}

	public void setKeepFlowerCallBack(SuccessCallback callBack) {
		keepFlowerCallBack = callBack;
	}

	/**
	 * Clamps to the ten images. Example: 0 or less shows level 1, 3 shows index 2, and 12 shows
	 * level 10.
	 */
	public void setLevel(int levelId) {

		if (levelId <= 0) {
			imgFlower.setImageResource(flowerImageIds[0]);
		} else if (levelId > flowerImageIds.length) {
			imgFlower.setImageResource(flowerImageIds[flowerImageIds.length - 1]);
		} else {
			imgFlower.setImageResource(flowerImageIds[levelId - 1]);
		}

	}

	/**
	 * A null date shows a fixed string. Otherwise the label text is followed by the text
	 * MiscUtils.getDifferStr builds from the date.
	 */
	public void setLastTime(Date lastTime) {

		if (lastTime == null) {
			txtLastTime.setText(R.string.str_keeped_your_flower);
		} else {
			txtLastTime.setText(getResources().getString(
					R.string.text_last_watering_time)
					+ MiscUtils.getDifferStr(lastTime));
		}

	}

	/**
	 * Set this before any tap, since it decides the kettle branch and keys every DataCache lookup.
	 */
	public void setToUserId(long toUserId) {
		this.toUserId = toUserId;
	}
}
