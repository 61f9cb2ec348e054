/*
 * Receives the status code from UserApi.saveSearchUser.
 */
package com.ixtetro.lover.api;

/**
 * 保存从校友src中搜索的结果添加到好友列表中的回调
 *
 */
public interface SaveSearchUserCallback {
	void onGotErrCode(int errCode);
}
