/*
 * Static wrapper over FlowerClient, created once from the application context when the class is
 * first used. Each method builds its request, forwards it to the client and passes the result to
 * the caller's listener. A successful keep with a positive amount also makes the logged-in user's
 * next detail fetch bypass UserApi's cache.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lover.api.FlowerKeepListener;
import com.ixtetro.lover.api.MonthKeeperCallback;
import com.ixtetro.lover.api.client.FlowerClient;
import com.ixtetro.lover.model.FlowerRequest;
import com.ixtetro.lover.model.UserSummary;

import java.util.List;

public final class FlowerApi
{
	private static FlowerClient api = new FlowerClient(MyApplication.getAppContext());

	
	public static void KeepFlower(long user_id, long flower_owner_user_id, final int money, final FlowerKeepListener flowerKeepListener)
	{
		// The request records the giver as user_id and the flower owner as flower_owner_id, with
		// type fixed at 0.
		FlowerRequest flowerRequest = new FlowerRequest();
		flowerRequest.setFlower_owner_id(flower_owner_user_id);
		flowerRequest.setType(0);
		flowerRequest.setUser_id(user_id);
		flowerRequest.setMoney(money);
		api.keepFlower(flowerRequest, new FlowerKeepListener() {

			@Override
			public void onFlowerKeep(int resultCode) {
				// Only a successful keep with money above zero makes the logged-in user's next
				// detail fetch go to the server; the listener gets every result.
				if(resultCode == 0 && money >0)
				{
					UserApi.setIgnoreCache(LoginUser.getLastLoginUser().getId(), true);
				}
				flowerKeepListener.onFlowerKeep(resultCode);
			}
			
		});
	}
	
	public static void getMonthKeepers(long user_id, final MonthKeeperCallback callback)
	{
		// The result code and list are passed through unchanged, with no caching.
		api.getMonthKeepers(user_id, new MonthKeeperCallback() {
			
			@Override
			public void onMonthKeeperGet(int resultCode, List<UserSummary> userlist) {
				callback.onMonthKeeperGet(resultCode, userlist);
			}
		});
	}
}
