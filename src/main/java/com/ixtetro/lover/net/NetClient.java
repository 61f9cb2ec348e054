/*
 * Sends form-encoded HTTP POST requests through xUtils HttpUtils. doPost and sendSync both attach
 * the token from TokenUtil and, when data is given, its fastjson text under the params key. doPost
 * hands the reply to a callback, while sendSync blocks and returns the body text. get posts a
 * string map and only logs the outcome.
 */
package com.ixtetro.lover.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.ixtetro.lover.utils.AppLog;
import com.ixtetro.lover.utils.TokenUtil;

import java.util.Map;

/**
 * HTTP请求客户端
 */

public final class NetClient {

    /**
     * One HttpUtils instance serves every call on this client; the constructor argument 30000 is
     * its timeout in milliseconds.
     */
    private HttpUtils http = new HttpUtils(30000);

    /**
     * 请求Json数据
     *
     * @param data 参数
     * @param url  请求的资源URL路径
     */
    public final void doPost(String url, Object data, RequestCallBack<String> callBack) {
        // If building or sending the request throws, the callback receives onFailure with a null
        // HttpException and the exception text, so setup errors reach callers through the same
        // callback.
        try {
            RequestParams rp = new RequestParams();
            // Asks the server for a gzip-compressed reply.
            rp.addHeader("Accept-Encoding", "gzip");
            rp.addBodyParameter("token", TokenUtil.getToken());
            // With null data no params key is sent, only the token.
            if (data != null) {
                rp.addBodyParameter("params", JSON.toJSONString(data));
            }
            http.send(HttpMethod.POST, url, rp, callBack);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onFailure(null, e.toString());
        }
    }

    public final void get(String url, Map<String, String> params) {
        try {
            RequestParams rp = new RequestParams();
            rp.addHeader("Content-Type","application/x-www-form-urlencoded");
            // Each map entry becomes one body parameter; a null map ends the call before any
            // request is sent.
            for (String key : params.keySet()) {
                rp.addBodyParameter(key, params.get(key));
            }
            http.send(HttpMethod.POST, url, rp, new RequestCallBack<String>() {
                @Override
                public final void onFailure(HttpException error, String msg) {
                    AppLog.e("NetUtils", msg);
                }

                @Override
                public final void onSuccess(ResponseInfo<String> responseInfo) {
                    AppLog.e("NetUtils", String.valueOf(responseInfo));
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Blocks the calling thread until the reply is read, so it has to run off Android's main
     * thread. It returns the body as a string, or null if any step throws.
     */
    public final String sendSync(String url, Object data) {
        String result = null;
        try {
            RequestParams rp = new RequestParams();
            rp.addHeader("Accept-Encoding", "gzip");
            rp.addBodyParameter("token", TokenUtil.getToken());
            if (data != null) {
                rp.addBodyParameter("params", JSON.toJSONString(data));
            }
            result = http.sendSync(HttpMethod.POST, url, rp).readString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public NetClient() {
    }

    /**
     * Stores the given Context in the context field.
     */
    public NetClient(Context context) {
        this.context = context;
    }

    Context context;
}
