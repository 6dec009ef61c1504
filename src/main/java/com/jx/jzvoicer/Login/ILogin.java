/*
 * Defines a login channel in three async steps: send a verification code, confirm it, and fetch
 * user data. Each step takes its request parameters as a map and reports through its own
 * callback's success, error or overTime method.
 */
package com.jx.jzvoicer.Login;

import java.util.HashMap;

public interface ILogin {
    void ConfirmCode(final HashMap<String, String> UrlPara, final ConfirmCallBack confirmCallBack);

    void GetUserData(final HashMap<String, String> UrlPara, final GetUserDataCallBack getUserDataCallBack);

    void SentCode(final HashMap<String, String> UrlPara, final SentCodeCallBack sentCodeCallBack);

    interface ConfirmCallBack {
        void success(String u_id);
        void error(String error);
        void overTime();

    }

    interface GetUserDataCallBack {
        void success();
        void error(String error);
        void overTime();

    }

    interface SentCodeCallBack {
        void success();
        void overTime();
        void error(String error);
    }
}
