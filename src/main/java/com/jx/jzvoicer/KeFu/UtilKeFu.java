/*
 * Builds a signed customer service link. The TreeMap parameters, sorted by key, are joined as
 * key=value pairs. Then "&key=" and the secret are appended, and the uppercase hex MD5 of that
 * string is stored as "sign". The map is joined again after the base and path. Because the map is
 * sorted, "sign" lands among the other keys alphabetically, not at the end.
 */
package com.jx.jzvoicer.KeFu;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

public class UtilKeFu {

    /**
     * 参数映射
     * @param base 服务器基础地址
     * @param url 地址路径
     * @param keMap 参数
     * @param key 签名密钥
     * @return 带签名的完整链接
     */
    public String getKeFuLink(String base, String url, TreeMap<String, String> keMap, String key) {
        // The signature covers only the parameters present before "sign" is added. Values are
        // joined raw, with no URL encoding.
        String signStr = joinParams(keMap) + "&key=" + key;
        // This changes the caller's map, so a map must not be reused for a second link, or its old
        // sign would be signed too.
        keMap.put("sign", stringToMD5(signStr));
        return base + url + "?" + joinParams(keMap);
    }

    private String joinParams(TreeMap<String, String> param) {
        StringBuilder str = new StringBuilder();
        for (String key : param.keySet()) {
            str.append("&").append(key).append("=").append(param.get(key));

        }
        // substring(1) drops the leading "&". With an empty map the builder is empty and
        // substring(1) throws StringIndexOutOfBoundsException.
        return str.toString().substring(1);

    }

    private static String stringToMD5(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        MessageDigest message;
        try {
            message = MessageDigest.getInstance("MD5");
            byte[] md5 = message.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder strBuilder = new StringBuilder(md5.length * 2);
            for (byte value : md5) {
                // Masking turns the signed byte into 0 to 255, for example -1 becomes 255 and
                // prints "ff". Values below 16 get a zero pad, so 10 prints "0a" and every byte
                // gives exactly two characters.
                int bt = value & 0xff;
                if (bt < 16) {
                    strBuilder.append("0");
                }
                strBuilder.append(Integer.toHexString(bt));
            }
            // The final 32-character digest is uppercased, so the server must compare it in that
            // case.
            return strBuilder.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
