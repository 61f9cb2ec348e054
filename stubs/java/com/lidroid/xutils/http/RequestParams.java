// Stand-in for xUtils 2 RequestParams: headers and form body fields (UTF-8 url-encoded).
package com.lidroid.xutils.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestParams {
	private final List<Map.Entry<String, String>> headers = new ArrayList<>();
	private final StringBuilder form = new StringBuilder();

	public void addHeader(String name, String value) {
		headers.add(new AbstractMap.SimpleEntry<>(name, value));
	}

	public void addBodyParameter(String name, String value) {
		if (form.length() > 0) {
			form.append('&');
		}
		form.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
				.append(URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8));
	}

	public List<Map.Entry<String, String>> getHeaders() {
		return headers;
	}

	public String getFormBody() {
		return form.toString();
	}
}
