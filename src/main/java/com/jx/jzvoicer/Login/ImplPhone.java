/*
 * Handles phone login by passing each ILogin call to RetrofitOKHttp. Each call gets its service
 * from the RetrofitManage singleton, and the parameter map and callback go through untouched.
 */
package com.jx.jzvoicer.Login;

import com.jx.jzvoicer.Login.Retrofit.RetrofitManage;
import com.jx.jzvoicer.Login.Retrofit.RetrofitOKHttp;

import java.util.HashMap;

public class ImplPhone implements ILogin{

    @Override
    public void GetUserData(HashMap<String, String> UrlPara, GetUserDataCallBack getUserDataCallBack) {
        RetrofitManage retrofitManage=RetrofitManage.getInstance();
        RetrofitOKHttp.GetUserDataHttp(retrofitManage.GetUserDataService(), UrlPara, getUserDataCallBack);

    }

    @Override
    public void SentCode(HashMap<String, String> UrlPara, SentCodeCallBack sentCodeCallBack) {
        RetrofitManage retrofitManage=RetrofitManage.getInstance();
        // The phone-specific request method runs on the same code service that ImplEmail uses.
        RetrofitOKHttp.SentPhoneCodeHttp(retrofitManage.getSetCodeService(), UrlPara,sentCodeCallBack);
    }

    @Override
    public void ConfirmCode(HashMap<String, String> UrlPara, ConfirmCallBack confirmCallBack) {
        RetrofitManage retrofitManage=RetrofitManage.getInstance();
        // Confirmation uses the shared confirm-code service; the callback's success receives the
        // u_id on a match.
        RetrofitOKHttp.ConfirmPhoneCodeHttp(retrofitManage.getConfirmCodeService(), UrlPara,confirmCallBack);

    }
}
