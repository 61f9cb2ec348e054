/*
 * Declares three flower operations whose outcomes go to the supplied listener; giving a flower
 * takes a FlowerRequest object instead of a user id.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.FlowerRequest;

public interface FlowerApi {
	/**
	 * 获得自己赠予鲜花和收到鲜花的列表
	 */
	void getUserFlower(long userId, FlowerLoadedListener listener);

	/**
	 * 自己赠予鲜花
	 */
	void keepFlower(FlowerRequest flowerReq, FlowerKeepListener listener);

	/**
	 * 获得热门鲜花排行榜
	 */
	void getMonthKeepers(long userId, MonthKeeperCallback listener);
}
