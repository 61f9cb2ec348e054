/*
 * Receives the status code from TaskApi.postTask.
 */
package com.ixtetro.lover.api;

/**
 * 发布任务回调类
 *
 */
public interface PostTaskCallback {

	void onPostTask(int errCode);
}
