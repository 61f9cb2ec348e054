// Stand-in for xUtils 2 HttpUtils: form requests over HttpURLConnection on a background executor, results on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

public class HttpUtils {
	private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "HttpUtils");
		t.setDaemon(true);
		return t;
	});

	private final int timeout;

	public HttpUtils(int timeout) {
		this.timeout = timeout;
	}

	/** Any HTTP reply, whatever its status, goes to onSuccess; a transport error to onFailure. */
	public void send(HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
		Handler main = new Handler(Looper.getMainLooper());
		executor.execute(() -> {
			try {
				ResponseStream reply = sendSync(method, url, params);
				ResponseInfo<String> info = new ResponseInfo<>(reply.getStatusCode(), reply.readString());
				// Unlike xUtils 2, which passes only replies under status 300 to onSuccess and
				// sends the rest to onFailure, here the caller has to check
				// ResponseInfo.statusCode itself.
				main.post(() -> callBack.onSuccess(info));
			} catch (Exception e) {
				main.post(() -> callBack.onFailure(new HttpException(e), e.toString()));
			}
		});
	}

	public ResponseStream sendSync(HttpMethod method, String url, RequestParams params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method.name());
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			for (Map.Entry<String, String> h : params.getHeaders()) {
				conn.setRequestProperty(h.getKey(), h.getValue());
			}
			byte[] body = params.getFormBody().getBytes(StandardCharsets.UTF_8);
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body);
			}
			int status = conn.getResponseCode();
			InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
			String text = null;
			if (in != null) {
				if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
					in = new GZIPInputStream(in);
				}
				// The whole body is read and the connection closed before returning. In xUtils 2,
				// ResponseStream keeps the reply's stream open until it is read.
				try (InputStream s = in) {
					text = new String(s.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
			return new ResponseStream(status, text);
		} finally {
			conn.disconnect();
		}
	}
}
