/*
 * Application subclass whose onCreate sets up LitePal, WeChat login and the device id before any
 * activity runs.
 */
package com.jx.jzvoicer;

import android.app.Application;
import android.provider.Settings;

import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.wxapi.WxLogin;

import org.litepal.LitePal;

/**
 * 应用入口：第一个界面之前初始化数据库、微信和设备码
 */
public class APPInfo extends Application {

    /**
     * 账号、支付后台
     */
    public static class AppID {
        /** 后台地址，不带结尾的 "/" */
        public static String urlBase = "https://app.voicer.example";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        WxLogin.initWx(this);
        // The device's ANDROID_ID becomes m_id in the in-memory BeanUserInfo.
        BeanUserInfo.getInstance().setM_id(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
