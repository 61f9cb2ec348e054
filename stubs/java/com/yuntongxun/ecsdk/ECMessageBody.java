// Stands in for the Yuntongxun IM SDK's message body base.
package com.yuntongxun.ecsdk;

public abstract class ECMessageBody implements Cloneable {

	ECMessageBody copy() {
		try {
			return (ECMessageBody) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
