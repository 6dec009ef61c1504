/*
 * Holds one Retrofit UserService for the account endpoints, with callbacks delivered on the main
 * thread. The service is rebuilt whenever APPInfo.AppID.urlBase changes.
 */
package com.jx.jzvoicer.Login.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.jx.jzvoicer.APPInfo;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 账号接口（验证码、登录、用户数据、注销），回调在主线程
 */
public class RetrofitManage {
    private static RetrofitManage instance;
    /**
     * The base URL this service was built for, which getInstance compares with the current
     * setting.
     */
    private final String urlBase;
    private final UserService service;

    /**
     * No converter is added, so every call yields a raw ResponseBody that callers parse
     * themselves.
     */
    public interface UserService {
        @GET("Index/WapAppUser/AppUserData")
        Call<ResponseBody> userData(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("Index/WapAppUser/SendPhoneCode")
        Call<ResponseBody> sendPhoneCode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("Index/WapAppUser/SendEmailCode")
        Call<ResponseBody> sendEmailCode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("Index/WapAppUser/PhoneLogin")
        Call<ResponseBody> confirmPhoneCode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("Index/WapAppUser/EmailLogin")
        Call<ResponseBody> confirmEmailCode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("Index/WapAppUser/DeleteUser")
        Call<ResponseBody> deleteUser(@FieldMap Map<String, String> params);
    }

    private RetrofitManage(String urlBase) {
        this.urlBase = urlBase;
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit needs a base URL ending in a slash and urlBase is kept without one, so one is
        // appended. Posting callbacks to a main-looper Handler makes every enqueue callback run on
        // the UI thread.
        service = new Retrofit.Builder()
                .baseUrl(urlBase + "/")
                .callbackExecutor(main::post)
                .build()
                .create(UserService.class);
    }

    /**
     * Synchronized so two threads cannot build separate instances at once; the old instance is
     * dropped when the URL differs.
     */
    public static synchronized RetrofitManage getInstance() {
        if (instance == null || !instance.urlBase.equals(APPInfo.AppID.urlBase)) {
            instance = new RetrofitManage(APPInfo.AppID.urlBase);
        }
        return instance;
    }

    /**
     * All four getters return the same service.
     */
    public UserService GetUserDataService() {
        return service;
    }

    public UserService getSetCodeService() {
        return service;
    }

    public UserService getConfirmCodeService() {
        return service;
    }

    public UserService GetDeleteUserService() {
        return service;
    }
}
