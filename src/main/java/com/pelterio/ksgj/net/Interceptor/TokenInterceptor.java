/*
 * Sends each request through the chain, then reads a copy of the response body as JSON to spot a
 * missing-token message. When the "info" field contains that text, it reads the current
 * AppConstant.Token and resets the RetrofitManager. It then rebuilds the original request with
 * that value in its "token" header and sends it once more. The retried response is returned
 * without a second check.
 */
package com.pelterio.ksgj.net.Interceptor;

import android.util.Log;

import com.pelterio.ksgj.base.AppConstant;
import com.pelterio.ksgj.net.RetrofitManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动请求网络拦截器
 */

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Log.d(TAG, "response.code=" + response.code());

        if (isTokenExpired(response)) {
            Log.d(TAG, "自动刷新Token,然后重新请求数据");
            /**获取当前的Token */
            String newToken = getNewToken();

            /**使用新的Token，创建新的请求 */
            Request newRequest = chain.request()
                    .newBuilder()
                    .header("token", newToken)
                    .build();

            /**重新请求 */
            response.close();
            // The first response is closed before proceeding again so its body and connection are
            // released.
            return chain.proceed(newRequest);
        }

        return response;
    }

    /**
     * 根据Response，判断Token是否失效
     */
    private boolean isTokenExpired(Response response) {
        try {
            // 读取副本，原响应体留给后续解析
            String result = response.peekBody(Long.MAX_VALUE).string();
            JSONObject jsonObject = new JSONObject(result);
            // A body that is not JSON, or that lacks "info", yields false, so ordinary responses
            // pass through unchanged.
            String massage = jsonObject.has("info") ? jsonObject.getString("info") : "";
            if (massage.contains("token不能为空")) {
                return true;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 取当前保存的Token，并重置网络管理器
     */
    private String getNewToken() throws IOException {
        String newToken = AppConstant.Token;
        RetrofitManager.getRetrofitManager().reset();
        return newToken;
    }

}
