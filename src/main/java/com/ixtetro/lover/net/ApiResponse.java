/*
 * Wrapper for a server reply: errcode holds the status code and data holds the payload, which
 * callers turn into a model class or a generic type through getData. The @JSONType order writes
 * errcode before data when the object is serialized.
 */
package com.ixtetro.lover.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.ixtetro.lover.common.IJsonable;

/**
 * 远程请求回复包装类
 */

@JSONType(orders = { "errcode", "data" })
public class ApiResponse implements IJsonable {

	// errcode is stored as received; no value is checked here.
	@JSONField(name = "errcode")
	int errcode;

	/**
	 * 回复内容
	 */
	@JSONField(name = "data")
	Object data;

	public Object getData() {
		return data;
	}

	// Returns null without parsing when data is null or the empty string. Otherwise it parses
	// data.toString(), and a parse failure prints the trace and returns null.
	public <T> T getData(TypeReference<T> tTypeReference) {
		T rv = null;
		if (null != data && !data.equals("")) {
			try {
				rv = JSON.parseObject(data.toString(), tTypeReference);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rv;
	}

	// The class-based twin of the method above, as in getData(Profile.class).
	public <T> T getData(Class<T> classT) {
		T rv = null;
		if (null != data && !data.equals("")) {
			try {
				rv = JSON.parseObject(data.toString(), classT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rv;
	}

	public int getErrcode() {
		return errcode;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}
}
