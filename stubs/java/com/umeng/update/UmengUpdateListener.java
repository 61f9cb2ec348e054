// Stand-in for Umeng update's UmengUpdateListener (status 0 = update, 1 = none).
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
