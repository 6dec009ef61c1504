/*
 * Runs the account calls of UserService asynchronously and maps each reply to the caller's
 * callback as success, error with a message, or timeout. The Reply base class does the shared JSON
 * and network-error handling. The per-call subclasses only say what to do with a code-200 body.
 */
package com.jx.jzvoicer.Login.Retrofit;

import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Login.ILogin;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账号请求：应答 {"code":200,"msg":..,"result":..}，code 不是 200 时把 msg 交给 error
 */
public class RetrofitOKHttp {

    public interface DeleteUserDataListen {
        void success(String msg);

        void error(String msg);
    }

    public static void GetUserDataHttp(RetrofitManage.UserService service, HashMap<String, String> UrlPara, final ILogin.GetUserDataCallBack callBack) {
        service.userData(UrlPara).enqueue(new Reply() {
            @Override
            void ok(JSONObject json) throws JSONException {
                // User data is stored before success is called, so the callback can read it from
                // BeanUserInfo.
                BeanUserInfo.getInstance().setUserData(new JSONObject(json.getString("result")));
                callBack.success();
            }

            @Override
            void error(String msg) {
                callBack.error(msg);
            }

            @Override
            void overTime() {
                callBack.overTime();
            }
        });
    }

    public static void SentPhoneCodeHttp(RetrofitManage.UserService service, HashMap<String, String> UrlPara, ILogin.SentCodeCallBack callBack) {
        service.sendPhoneCode(UrlPara).enqueue(sentCode(callBack));
    }

    public static void SentEmailCodeHttp(RetrofitManage.UserService service, HashMap<String, String> UrlPara, ILogin.SentCodeCallBack callBack) {
        service.sendEmailCode(UrlPara).enqueue(sentCode(callBack));
    }

    public static void ConfirmPhoneCodeHttp(RetrofitManage.UserService service, HashMap<String, String> UrlPara, ILogin.ConfirmCallBack callBack) {
        service.confirmPhoneCode(UrlPara).enqueue(confirm(callBack));
    }

    public static void ConfirmEmailCodeHttp(RetrofitManage.UserService service, HashMap<String, String> UrlPara, ILogin.ConfirmCallBack callBack) {
        service.confirmEmailCode(UrlPara).enqueue(confirm(callBack));
    }

    public static void GetDeleteUserHttp(RetrofitManage.UserService service, Map<String, String> UrlPara, final DeleteUserDataListen listen) {
        // There is no overTime override here, so a timeout reaches listen.error with the timeout
        // message.
        service.deleteUser(UrlPara).enqueue(new Reply() {
            @Override
            void ok(JSONObject json) {
                // Falls back to a default text when msg is missing.
                listen.success(json.optString("msg", "注销成功"));
            }

            @Override
            void error(String msg) {
                listen.error(msg);
            }
        });
    }

    /**
     * Code-sending replies ignore the body, so any code 200 counts as success.
     */
    private static Reply sentCode(final ILogin.SentCodeCallBack callBack) {
        return new Reply() {
            @Override
            void ok(JSONObject json) {
                callBack.success();
            }

            @Override
            void error(String msg) {
                callBack.error(msg);
            }

            @Override
            void overTime() {
                callBack.overTime();
            }
        };
    }

    private static Reply confirm(final ILogin.ConfirmCallBack callBack) {
        return new Reply() {
            @Override
            void ok(JSONObject json) throws JSONException {
                // u_id is taken from the result string parsed as JSON, and a missing field throws
                // into the generic error.
                callBack.success(new JSONObject(json.getString("result")).getString("u_id"));
            }

            @Override
            void error(String msg) {
                callBack.error(msg);
            }

            @Override
            void overTime() {
                callBack.overTime();
            }
        };
    }

    /**
     * Base callback: subclasses supply ok and error and may replace overTime, which by default
     * reports the timeout as an error.
     */
    private abstract static class Reply implements Callback<ResponseBody> {
        abstract void ok(JSONObject json) throws JSONException;

        abstract void error(String msg);

        void overTime() {
            error("网络请求超时，请检查网络");
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                // Non-2xx responses are read too, so the server's msg still reaches error; an
                // absent body becomes {} and so counts as a failed code.
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                JSONObject json = new JSONObject(body == null ? "{}" : body.string());
                // A missing code counts as 0, which goes to error.
                if (json.optInt("code") == 200) {
                    ok(json);
                } else {
                    error(json.optString("msg", "请求失败"));
                }
            } catch (IOException | JSONException e) {
                // Also reached when ok throws JSONException, for example when result lacks u_id.
                error("请求失败");
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // SocketTimeoutException is an InterruptedIOException, so timeouts take this branch,
            // while other failures such as no connection get the network message.
            if (t instanceof InterruptedIOException) {
                overTime();
            } else {
                error("网络异常，请检查网络");
            }
        }
    }
}
