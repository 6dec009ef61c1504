/*
 * Collects the customer service query parameters from the current BeanUserInfo and BeanServerInfo
 * into a key-sorted map that UtilKeFu signs. The label and expiry come from the login state. No
 * u_id gives the guest label with an empty expiry and an empty u_id. Permissions 1 with p_type 3
 * gives the permanent label. Permissions 1 with any other p_type gives the member label with the
 * package validity. Any other permission gives the plain user label. Every call also adds a random
 * nonce, the device model and release, the app name and the entry page.
 */
package com.jx.jzvoicer.KeFu;

import android.os.Build;

import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Utils.UtilsUrlParam;

import java.util.TreeMap;

public class UtilKeFuParam {

    private UtilKeFuParam() {
        // Throwing here keeps even reflective construction from creating an instance.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * g_name应用名称
     * frompos在哪个页面访问的客服入口
     */
    public static TreeMap<String, String> getKeFuParam(String g_name, String frompos) {
        TreeMap<String, String> mKeFuMap = new TreeMap<>();

        BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();

        // A null u_id is the only test for a guest; an empty string counts as logged in.
        if (beanUserInfo.getU_id() != null) {
            if (beanUserInfo.getPermissions() == 1) {
                if (beanUserInfo.getP_type() == 3) {
                    mKeFuMap.put("vip", "永久会员");
                    mKeFuMap.put("exp", "永久");
                } else {
                    mKeFuMap.put("vip", "普通会员");
                    mKeFuMap.put("exp", beanUserInfo.getPackage_validity());
                }

            } else {
                mKeFuMap.put("vip", "普通用户");
                mKeFuMap.put("exp", "");
            }
            // Only the logged-in branches send the real u_id; the guest branch puts an empty one.
            mKeFuMap.put("u_id", beanUserInfo.getU_id());

        } else {
            mKeFuMap.put("exp", "");
            mKeFuMap.put("u_id", "");
            mKeFuMap.put("vip", "游客");
        }

        mKeFuMap.put("frompos", frompos);
        mKeFuMap.put("g_name", g_name);
        mKeFuMap.put("m_id", beanUserInfo.getM_id());//这里需要传入对应软件的m_id
        // A new random string on each call makes every link's signature differ, even for identical
        // user data.
        mKeFuMap.put("nonce_str", UtilsUrlParam.getRandomString());
        // The model and the release are joined into one value with Chinese labels, not sent as
        // separate keys.
        mKeFuMap.put("system", "型号" + Build.MODEL + "版本号" + Build.VERSION.RELEASE);
        mKeFuMap.put("version_information", BeanServerInfo.getInstance().getVersion_information());

        return mKeFuMap;
    }


}
