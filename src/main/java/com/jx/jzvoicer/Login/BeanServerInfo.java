/*
 * Singleton with two fixed values sent to the backend: the version tag and the signing key.
 */
package com.jx.jzvoicer.Login;

import com.jx.jzvoicer.BuildConfig;

/**
 * 服务器信息：每个请求带上的版本信息，以及签名用的密钥（sign = MD5(参数 + "&key=" + key)）
 */
public class BeanServerInfo {
    private static final BeanServerInfo instance = new BeanServerInfo();
    /**
     * Built from BuildConfig, so version name 1.2.0 gives android_1.2.0.
     */
    private final String version_information = "android_" + BuildConfig.VERSION_NAME;
    private final String key = "jzvoicer_sign_key_213";

    private BeanServerInfo() {
    }

    public static BeanServerInfo getInstance() {
        return instance;
    }

    public String getVersion_information() {
        return version_information;
    }

    public String getKey() {
        return key;
    }
}
