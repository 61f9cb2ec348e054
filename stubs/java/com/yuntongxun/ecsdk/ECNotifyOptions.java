// Stands in for the Yuntongxun IM SDK's notification options. The stand-in shows no notifications of
// its own (the app shows them), so the options are only accepted.
package com.yuntongxun.ecsdk;

public class ECNotifyOptions {

	public void setNewMsgNotify(boolean notify) { }

	public void setIcon(int icon) { }

	public void setSilenceEnable(boolean enable) { }

	public void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) { }

	public void enableShake(boolean enable) { }

	public void enableSound(boolean enable) { }
}
