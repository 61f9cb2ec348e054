// Stand-in for the Aliyun OSS SDK's SaveCallback: the outcome of an upload (OssUploader calls it on the main looper).
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.model.OSSException;

public abstract class SaveCallback {
	public abstract void onSuccess(String objectKey);

	public abstract void onProgress(String objectKey, int current, int total);

	public abstract void onFailure(String objectKey, OSSException exception);
}
