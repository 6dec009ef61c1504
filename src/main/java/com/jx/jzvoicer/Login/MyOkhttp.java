/*
 * Fetches user data with one OkHttp GET, optionally signed, and writes the outcome into
 * BeanUserInfo on OkHttp's callback thread.
 */
package com.jx.jzvoicer.Login;

import android.util.Log;

import com.jx.jzvoicer.Utils.UtilsUrlParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求用户数据并填入 BeanUserInfo。调用方轮询 BeanUserInfo 的刷新标志或 errorMsg 得到结果。
 */
public class MyOkhttp {

    /**
     * @param UrlPara 按字母序排好的参数
     * @param sign    是否在参数后加签名
     */
    public static void SentDataUser(String UrlPara, boolean sign, String UrlPart, String UrlBase) {
        if (sign) {
            // For UrlPara a=1&b=2 the request carries a=1&b=2&sign= followed by the MD5 of
            // a=1&b=2&key= plus the key.
            UrlPara += "&sign=" + UtilsUrlParam.stringToMD5(UrlPara + "&key=" + BeanServerInfo.getInstance().getKey());
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        // Parameters are placed into the URL as given, with no encoding done here.
        Request request = new Request.Builder().url(UrlBase + UrlPart + "?" + UrlPara).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure only logs, so neither errorMsg nor the refresh flag changes and a
                // poller waiting on them sees nothing.
                Log.w("MyOkhttp", "用户数据请求失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.getInt("code") == 200) {
                        // The result field is read as a string and then parsed again as a JSON
                        // object.
                        beanUserInfo.setUserData(new JSONObject(json.getString("result")));
                    } else {
                        beanUserInfo.setErrorMsg(json.optString("msg", "获取用户信息失败"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or missing fields inside result end up here, while an
                    // IOException from reading the body leaves onResponse instead.
                    beanUserInfo.setErrorMsg("获取用户信息失败");
                }
            }
        });
    }
}
