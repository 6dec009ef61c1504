/*
 * Handles email login by passing each ILogin call to RetrofitOKHttp. Each call gets the matching
 * service from the RetrofitManage singleton, and the parameter map and callback are passed through
 * unchanged.
 */
package com.jx.jzvoicer.Login;

import com.jx.jzvoicer.Login.Retrofit.RetrofitManage;
import com.jx.jzvoicer.Login.Retrofit.RetrofitOKHttp;

import java.util.HashMap;

public class ImplEmail implements ILogin {
    @Override
    public void GetUserData(final HashMap<String, String> UrlPara, final GetUserDataCallBack getUserDataCallBack) {
        RetrofitManage retrofitManage=RetrofitManage.getInstance();
        // The user-data fetch matches ImplPhone's; only sending and confirming the code differ by
        // channel.
        RetrofitOKHttp.GetUserDataHttp(retrofitManage.GetUserDataService(), UrlPara, getUserDataCallBack);
    }

    @Override
    public void SentCode(HashMap<String, String> UrlPara, SentCodeCallBack sentCodeCallBack) {
        RetrofitManage retrofitManage=RetrofitManage.getInstance();
        // Sending uses the same code service object as the phone channel but goes through the
        // email-specific request method.
        RetrofitOKHttp.SentEmailCodeHttp(retrofitManage.getSetCodeService(), UrlPara,sentCodeCallBack);
    }

    @Override
    public void ConfirmCode(HashMap<String, String> UrlPara, ConfirmCallBack confirmCallBack) {
        RetrofitManage retrofitManage=RetrofitManage.getInstance();
        RetrofitOKHttp.ConfirmEmailCodeHttp(retrofitManage.getConfirmCodeService(), UrlPara,confirmCallBack);
    }
}
