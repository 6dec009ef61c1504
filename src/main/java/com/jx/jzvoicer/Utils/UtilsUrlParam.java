/*
 * Builds request parameters for the server: upper-case MD5 hex digests, random nonce strings,
 * signed parameter maps for fetching or deleting user data, and JSON from a map. The map keys are
 * put in alphabetical order, signed joins them in that order as key=value pairs, appends the
 * server key and stores the MD5 of the result as "sign". Values come from the BeanUserInfo and
 * BeanServerInfo singletons, so those must be filled in before these methods are called.
 */
package com.jx.jzvoicer.Utils;

import android.text.TextUtils;

import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.Login.BeanUserInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：接口参数工具类
 */
public class UtilsUrlParam {
    private UtilsUrlParam() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static String stringToMD5(String str) {
        if (!TextUtils.isEmpty(str)) {
            byte[] hash;

            try {
                hash = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }

            // Integer.toHexString drops leading zeros, so byte 0x0A would give "a"; the padding
            // turns it into "0a", which keeps the 16-byte digest at 32 characters.
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                if ((b & 0xFF) < 0x10) {
                    hex.append("0");
                }

                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString().toUpperCase();
        }
        return null;
    }

    public static String getRandomString() {
        return getRandomString(32);
    }

    public static String getRandomString(int length) {
        // Each character is drawn uniformly from the 62-character base; a length of zero or less
        // gives an empty string.
        Random random = new SecureRandom();
        StringBuilder stringBuilder = new StringBuilder();
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            stringBuilder.append(base.charAt(number));
        }
        return stringBuilder.toString();
    }

    /**
     * 用户数据请求的参数（按字母序签名）
     */
    public static HashMap<String, String> getGetUserDataParam(String u_id) {
        // Insertion order is the signing order, so any new key must be put in its alphabetical
        // place, or the signed string changes.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("m_id", BeanUserInfo.getInstance().getM_id());
        map.put("nonce_str", getRandomString(32));
        map.put("u_id", u_id);
        map.put("version_information", BeanServerInfo.getInstance().getVersion_information());
        return signed(map);
    }

    /**
     * 注销当前用户的请求参数（按字母序签名）
     */
    public static HashMap<String, String> getDeleteMap() {
        return getGetUserDataParam(BeanUserInfo.getInstance().getU_id());
    }

    private static HashMap<String, String> signed(LinkedHashMap<String, String> map) {
        StringBuilder query = new StringBuilder();
        for (String key : map.keySet()) {
            // For example, this yields "m_id=A&nonce_str=B&u_id=C&version_information=D"; a null
            // value is appended as the text "null".
            query.append(query.length() == 0 ? "" : "&").append(key).append('=').append(map.get(key));
        }
        // sign is added after the query is built, so it is not part of the text being signed; the
        // same map is returned with its order kept.
        map.put("sign", stringToMD5(query + "&key=" + BeanServerInfo.getInstance().getKey()));
        return map;
    }

    public static String StringToJson(LinkedHashMap<String, String> head) {
        JSONObject jsonObject = new JSONObject();
        try {
            for (String key : head.keySet()) {
                jsonObject.put(key, head.get(key));
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
