package com.ixtetro.lessthanlover.push;

import com.ixtetro.lessthanlover.bean.EarningLabels;

import java.text.SimpleDateFormat;

/**
 * Shared display formats and fixed tables. The formats are used on the UI thread only.
 */
public final class DateFormats {

	/** Birthday, as the birthday picker labels it. */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日");

	public static final SimpleDateFormat taskTimeFormat = new SimpleDateFormat("MM-dd HH:mm");

	public static final SimpleDateFormat submissionTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/** Earning level texts; level n is entry n - 1. */
	public static final int[] EARNING_TEXTS = EarningLabels.earningLevelResIds;

	/**
	 * Ascending interaction counts: reaching entry i raises the love level to i + 2 (of 5 hearts).
	 */
	public static final int[] INTERACTION_THRESHOLDS = {10, 30, 60, 100};

	/**
	 * Hot cities, parallel arrays. Type 2 is a municipality listed by province id (its districts
	 * load at once); type 3 is a city id whose areas load.
	 */
	public static final String[] names = {"北京市", "上海市", "广州市", "深圳市", "杭州市"};
	public static final int[] ids = {1, 2, 301, 302, 401};
	public static final int[] types = {2, 2, 3, 3, 3};
}
