/*
 * Builds Aliyun speech credentials as a JSON object holding app_key, token and device_id. isVip
 * chooses between the VIP and the regular key set in the AliYunData singleton. The token request
 * runs on a new thread while the caller blocks for up to five seconds, and the token is read
 * afterwards whether or not the request has finished.
 */
package com.jx.jzvoicer;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Token.AccessToken;
import com.jx.jzvoicer.Token.AliYunData;

import java.io.IOException;

public class Auth {

    public static JSONObject getAliYunTicket(boolean isVip) {
        JSONObject aliData = new JSONObject();
        String app_key;
        String accessKeyId;
        String accessKeySecret;
        AliYunData aliYunData = AliYunData.getInstance();
        if (isVip) {
            app_key = aliYunData.getVip_app_key();
            accessKeyId = aliYunData.getVip_accessKeyId();
            accessKeySecret = aliYunData.getVip_accessKeySecret();
            Log.w("Auth","VIP账号");
        }else{
            Log.w("Auth","普通账号");
            app_key = aliYunData.getApp_key();
            accessKeyId = aliYunData.getAccessKeyId();
            accessKeySecret = aliYunData.getAccessKeySecret();
        }
        final AccessToken token = new AccessToken(accessKeyId, accessKeySecret);
        // 开启线程，申请token
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    token.apply();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        try {
            // join(5000) returns when the thread ends or after 5 s, whichever comes first; an
            // IOException from apply() is only printed.
            thread.join(5000);// 最多等待5秒
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 获取token
        String token_id = token.getToken();
        Log.w("AccessToken","ss" + (token_id != null));
        // 获取token的有效期
        token.getExpireTime();

        aliData.put("app_key",app_key);
        aliData.put("token",token_id);
        aliData.put("device_id", BeanUserInfo.getInstance().getM_id());
        return aliData;
    }

}
