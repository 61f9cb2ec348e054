// Stands in for the Yuntongxun IM SDK's file message body (image and voice): a local file and the url
// the addressee fetches it from (here a file:// url of the sender's file).
package com.yuntongxun.ecsdk.im;

import com.yuntongxun.ecsdk.ECMessageBody;

import java.io.File;

public abstract class ECFileMessageBody extends ECMessageBody {

	private String localUrl;
	private String remoteUrl;
	private String fileName;
	private String fileExt;
	private long length;

	protected ECFileMessageBody(File file) {
		localUrl = file.getAbsolutePath();
		fileName = file.getName();
		fileExt = fileName.substring(fileName.lastIndexOf('.') + 1);
	}

	public String getLocalUrl() { return localUrl; }

	public void setLocalUrl(String localUrl) { this.localUrl = localUrl; }

	public String getRemoteUrl() { return remoteUrl; }

	public void setRemoteUrl(String remoteUrl) { this.remoteUrl = remoteUrl; }

	public String getFileName() { return fileName; }

	public String getFileExt() { return fileExt; }

	public long getLength() { return length; }

	public void setLength(long length) { this.length = length; }
}
