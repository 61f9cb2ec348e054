// Stands in for the Yuntongxun IM SDK's receive callbacks (the ones the app implements).
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

public interface OnChatReceiveListener {

	int onGetOfflineMessage();

	void onOfflineMessageCount(int count);

	void OnReceivedMessage(ECMessage message);

	void onReceiveMessageNotify(ECMessageNotify notify);

	void onReceiveDeskMessage(ECMessage message);

	void onSoftVersion(String version, int mode);

	void onServicePersonVersion(int version);

	void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice);

	void onReceiveOfflineMessage(List<ECMessage> messages);

	void onReceiveOfflineMessageCompletion();
}
