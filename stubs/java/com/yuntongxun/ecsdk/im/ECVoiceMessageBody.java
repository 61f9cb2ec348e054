// Stands in for the Yuntongxun IM SDK's voice message body.
package com.yuntongxun.ecsdk.im;

import java.io.File;

public class ECVoiceMessageBody extends ECFileMessageBody {

	private int duration;

	public ECVoiceMessageBody(File file, int duration) {
		super(file);
		this.duration = duration;
	}

	public int getDuration() { return duration; }

	public void setDuration(int duration) { this.duration = duration; }
}
