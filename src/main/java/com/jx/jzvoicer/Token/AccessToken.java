/*
 * Fetches a token for the speech service. apply builds the CreateToken query from fixed
 * parameters, a fresh nonce and a UTC timestamp, signs it with HMAC-SHA1 under the secret, and
 * sends one GET with OkHttp. It then stores the returned id and expiry in volatile fields that the
 * getters read. Call apply before the getters; until then they return null and 0.
 */
package com.jx.jzvoicer.Token;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 语音服务的访问令牌：用 AccessKey 调用 CreateToken（按该接口的签名规则：参数排序、编码后 HMAC-SHA1）
 */
public class AccessToken {
    /** 令牌服务地址 */
    private static String urlBase = "https://nls-meta.cn-shanghai.aliyuncs.com/";
    private final String accessKeyId;
    private final String accessKeySecret;
    private volatile String token;
    private volatile long expireTime;

    public AccessToken(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * Static, so it changes the endpoint for every instance; the base is joined directly to
     * "?Signature=", so it must already include the path.
     */
    public static void setUrlBase(String base) {
        urlBase = base;
    }

    public void apply() throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // TreeMap keeps the keys sorted, which the signature needs because the server rebuilds the
        // same sorted query.
        Map<String, String> params = new TreeMap<>();
        params.put("AccessKeyId", accessKeyId);
        params.put("Action", "CreateToken");
        params.put("Format", "JSON");
        params.put("RegionId", "cn-shanghai");
        params.put("SignatureMethod", "HMAC-SHA1");
        params.put("SignatureNonce", UUID.randomUUID().toString());
        params.put("SignatureVersion", "1.0");
        params.put("Timestamp", format.format(new Date()));
        params.put("Version", "2019-02-28");
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        // The whole query is percent-encoded again here, so the "=" and "&" inside it become %3D
        // and %26.
        String toSign = "GET&" + encode("/") + "&" + encode(query.toString());
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((accessKeySecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            signature = Base64.encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        Request request = new Request.Builder()
                .url(urlBase + "?Signature=" + encode(signature) + "&" + query).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A body without a Token object, such as an error reply, throws JSONException wrapped
            // in IOException before any field changes.
            JSONObject json = new JSONObject(response.body().string()).getJSONObject("Token");
            token = json.getString("Id");
            expireTime = json.getLong("ExpireTime");
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public String getToken() {
        return token;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Turns URLEncoder's form encoding into percent encoding: "a b*~" becomes "a+b*%7E" and then
     * "a%20b%2A~". A null value is encoded as empty.
     */
    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8")
                .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
