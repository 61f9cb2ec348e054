// Stands in for the Yuntongxun IM SDK's image message body.
package com.yuntongxun.ecsdk.im;

import java.io.File;

public class ECImageMessageBody extends ECFileMessageBody {

	public ECImageMessageBody(File file) {
		super(file);
	}

	/** No thumbnails are made: the picture itself. */
	public String getThumbnailFileUrl() {
		return getRemoteUrl();
	}
}
