/*
 * Handles the results that the WeChat SDK delivers to this app. Share results only show a toast. A
 * successful login runs a chain of requests: the authorization code is traded for openid and
 * tokens, which are saved to the "userdata" preferences; the tokens fetch the WeChat profile,
 * whose unionid is signed and sent to the app server for a u_id; the user's settings then load
 * before routing. The static fromActivity, set before login begins, picks the screen that opens
 * afterwards.
 */
package com.jx.jzvoicer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.jx.jzvoicer.APPInfo;
import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppPay.ActivityNewPay;
import com.jx.jzvoicer.Dubbing.ActivityEffectEditor;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.JobExecutor;
import com.jx.jzvoicer.Login.AsyncTaskLogin;
import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Login.ILogin;
import com.jx.jzvoicer.Login.Retrofit.RetrofitManage;
import com.jx.jzvoicer.Login.Retrofit.RetrofitOKHttp;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.Utils.UtilsUrlParam;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so the screen that starts WeChat login can set it before this activity exists.
     * NextHandle reads it after login succeeds, and "default" or any value it does not list just
     * finishes without opening anything.
     */
    public static String fromActivity = "default";
    public static boolean blPay;
    private IWXAPI mWeixinAPI;
    private AsyncTaskLogin task;//AsyncTask用来请求数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // 微信分享回调
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // handleIntent parses the WeChat result carried by the launching intent and calls back
        // onReq or onResp on this handler; without it no callback arrives and the activity stays
        // open.
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption lets a running login task stop once the activity is gone,
        // and clearing the field drops the reference to it.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        Log.w("TAG", "WXEntryActivityDestroy");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent, so later reads see the latest WeChat
        // result rather than the one from onCreate.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);// 必须调用此句话
    }

    /*微信发送请求到第三方应用时，会回调到该方法*/
    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("-----", "onReq: " + baseReq);
        // Requests sent from WeChat are not acted on; the activity closes at once.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode picks the outcome and getType tells a login (SendAuth) from a share. For
        // example, ERR_OK with COMMAND_SENDAUTH keeps the activity open while the token exchange
        // runs, and ERR_OK for a share toasts and finishes. ERR_OK of any other type neither
        // toasts nor finishes.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK://请求程序成功
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//如果是登陆消息
                    // The cast relies on the type check above; the code field is the authorization
                    // code that getAccess_token trades for tokens.
                    getAccess_token(((SendAuth.Resp) baseResp).code);
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//如果是分享消息
                    new UtilsToast(getApplicationContext(), "分享成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                    finish();
                }
                break;
            // A denied authorization and a user cancel share this branch, so both show the same
            // cancel toast.
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消成功
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//如果是登陆消息
                    new UtilsToast(getApplicationContext(), "登录取消").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//如果是分享消息
                    new UtilsToast(getApplicationContext(), "分享取消").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
                finish();
                break;
            default:                                   //其他错误
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//如果是登陆消息
                    new UtilsToast(getApplicationContext(), "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//如果是分享消息
                    new UtilsToast(getApplicationContext(), "分享失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                }
                finish();
                break;
        }
    }


    /**
     * 1.获取openid accressToken
     * 2.获取用户个人信息UnionID
     */
    private void getAccess_token(final String code) {
        // A null code returns without a toast or finish, which leaves this activity on screen.
        if (code == null) {
            return;
        }
        // Standard authorization-code exchange: app id, secret, the code and
        // grant_type=authorization_code. The code is appended without URL encoding.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID"
                + "&secret=YOUR_WX_APP_SECRET"
                + "&code=" + code + "&grant_type=authorization_code";
        OkHttpUtils.get()
                .url(path)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        new UtilsToast(getApplicationContext(), "网络不稳定，请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                        Log.w("TAGgetAccess_token", "getAccess_token:onError");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // 响应中含有access_token等凭证，不写入日志
                        Log.w("TAGgetAccess_token", "onResponse");
                        try {
                            JSONObject obj = new JSONObject(response);//obj是相应回来的json数据的obj形式
                            // getString throws JSONException when a key is missing, for example on
                            // a body that has no openid, so such replies go to the catch and end
                            // with a login-failed toast and finish.
                            String openid = obj.getString("openid").trim();
                            String access_token = obj.getString("access_token").trim();
                            String refresh_token = obj.getString("refresh_token").trim();
                            // 把openid和access_token持久化存储下来
                            SharedPreferences.Editor editor = WXEntryActivity.this.getSharedPreferences("userdata", MODE_PRIVATE).edit();
                            editor.putString("openid", openid);
                            editor.putString("access_token", access_token);
                            editor.putString("refresh_token", refresh_token);
                            // apply writes to disk in the background, but the new values can be
                            // read from these preferences at once.
                            editor.apply();
                            // The profile request starts only after the tokens are stored, and it
                            // reuses the same access_token and openid.
                            getUserMesg(access_token, openid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new UtilsToast(getApplicationContext(), "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                            finish();
                        }
                    }
                });
    }

    // 验证完成之后获取用户信息
    public void getUserMesg(final String access_token, final String openid) {
        // The userinfo endpoint needs both the access token and the openid from the exchange
        // above. Neither value is URL-encoded.
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        OkHttpUtils.get()
                .url(path)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        new UtilsToast(getApplicationContext(), "网络不稳定，请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        finish();
                        Log.e("TAGgetUserMesg", "getUserMesg:onError");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.w("TAGonResponse", "全部数据: " + response);
                        // A null body returns quietly: no toast and no finish.
                        if (response == null) return;
                        try {
                            /*将用户信息存储到BeanUserInfo中*/
                            BeanUserInfo userInfo = BeanUserInfo.getInstance();
                            JSONObject jsonObject = new JSONObject(response);//obj是相应回来的json数据的obj形式
                            String nickname = jsonObject.getString("nickname");
                            // Reading through get().toString() before parsing accepts sex either
                            // as a JSON number or as a numeric string.
                            int sex = Integer.parseInt(jsonObject.get("sex").toString());
                            String headimgurl = jsonObject.getString("headimgurl");
                            String openid = jsonObject.getString("openid");
                            // A profile without unionid throws here. The catch shows a retry toast
                            // but does not finish.
                            String unionid = jsonObject.getString("unionid");
                            userInfo.setHead_portrait(headimgurl);
                            userInfo.setU_name(nickname);
                            // The keys are in ascending alphabetical order (application, m_id,
                            // nonce_str, unionid, version_information). This exact string, plus
                            // &key, is what gets hashed, so any change to its order or values
                            // changes the sign. The 32-character random nonce makes each signed
                            // request different.
                            String stringA = "application=JZVoicer"
                                    + "&m_id=" + userInfo.getM_id()
                                    + "&nonce_str=" + UtilsUrlParam.getRandomString(32)
                                    + "&unionid=" + unionid
                                    + "&version_information="
                                    + BeanServerInfo.getInstance().getVersion_information();
                            String stringSignTemp = stringA + "&key=" + BeanServerInfo.getInstance().getKey();//将原始数据参加密
                            String sign = UtilsUrlParam.stringToMD5(stringSignTemp);//加密后字符串
                            // u_name and head_portrait are appended after sign, so the signature
                            // does not cover them. They are also sent without URL encoding.
                            String UrlPara = stringA + "&sign=" + sign
                                    + "&u_name=" + nickname
                                    + "&head_portrait=" + headimgurl;//拼接需要传到服务器的参数
                            String UrlPart = "/Index/WapAppUser/GetAppWxUser";
                            getUserId(UrlPara, UrlPart, APPInfo.AppID.urlBase);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            new UtilsToast(getApplicationContext(), "登陆错误,请重新再试").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                        }
                    }
                });
    }

    //获取用户的ID
    public void getUserId(final String UrlPara, final String UrlPart, final String UrlBase) {
        // The task only builds the client and enqueues the call. OkHttp delivers the callbacks on
        // its own background thread, which is why onFailure posts its UI work through
        // runOnUiThread.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Object>() {
            @Override
            public Object run() {
                try {
                    // A new client is built for each call, with a 10 s connect timeout and a 20 s
                    // read timeout. Hitting either timeout reaches onFailure and shows the timeout
                    // toast.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                            .readTimeout(20, TimeUnit.SECONDS) //设置读取超时时间
                            .build();
                    Request request = new Request.Builder()
                            .url(UrlBase + UrlPart + "?" + UrlPara)
                            .build();
                    Log.w("TAG", UrlBase + UrlPart + "?" + UrlPara);
                    client.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new UtilsToast(WXEntryActivity.this, "请求超时").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                    WXEntryActivity.this.finish();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String result;
                            try {
                                result = response.body().string();
                                JSONObject backJson = new JSONObject(result);
                                // Only code 200 continues. Its "result" field is itself a JSON
                                // string, so it is parsed a second time to read u_id. Codes 300
                                // and every other value show the login-failed toast.
                                int resultNumber = backJson.getInt("code");
                                if (resultNumber == 200) {
                                    String resultData = backJson.getString("result");                                                  //result中的数据
                                    JSONObject jsonObj = new JSONObject(resultData);
                                    String u_id = jsonObj.getString("u_id");
                                    // u_id is stored on the shared BeanUserInfo before the
                                    // settings request, so the success callback can read it back
                                    // from there.
                                    BeanUserInfo.getInstance().setU_id(u_id);
                                    //得到用户设置数据
                                    //再根据ID请求当前用户的一些设置信息，配音员配音风格。然后进入相应的页面
                                    RetrofitOKHttp.GetUserDataHttp(RetrofitManage.getInstance().GetUserDataService(), UtilsUrlParam.getGetUserDataParam(u_id), new ILogin.GetUserDataCallBack() {
                                        @Override
                                        public void success() {
                                            saveU_id(BeanUserInfo.getInstance().getU_id());
                                            new UtilsToast(WXEntryActivity.this, "登录成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                            NextHandle();
                                        }

                                        @Override
                                        public void overTime() {
                                            new UtilsToast(WXEntryActivity.this, "网络请求超时，请检查网络").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                            WXEntryActivity.this.finish();
                                        }

                                        @Override
                                        public void error(String s) {
                                            // A non-empty server message is shown as it is; a null
                                            // or empty one falls back to the generic login-failed
                                            // text.
                                            if (s != null && !s.equals("")) {
                                                new UtilsToast(WXEntryActivity.this, s).show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                            } else {
                                                new UtilsToast(WXEntryActivity.this, "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                            }
                                            WXEntryActivity.this.finish();
                                        }
                                    });
                                } else if (resultNumber == 300) {
                                    new UtilsToast(WXEntryActivity.this, "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                } else {
                                    new UtilsToast(WXEntryActivity.this, "登录失败").show(Toast.LENGTH_SHORT, Gravity.CENTER);
                                }
                                Log.w("TAG", "返回结果" + result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                WXEntryActivity.this.finish();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.w("TAG", "什么情况");
                    e.printStackTrace();
                }
                return super.run();
            }
        });
    }


    /**
     * Routing after login: "main" opens ActivityMain with index 1, "personal" opens the pay
     * screen, and the four dubbing types go through nextHandle. Finishing after startActivity
     * takes this entry screen off the back stack. A null fromActivity skips both routing and
     * finish.
     */
    private void NextHandle() {
        if (fromActivity != null) {
            switch (fromActivity) {
                case "main": {
                    Intent intent = new Intent(WXEntryActivity.this, ActivityMain.class);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    break;
                }
                case "personal": {
                    Intent intent = new Intent(WXEntryActivity.this, ActivityNewPay.class);
                    intent.putExtra("fromActivity", fromActivity);
                    startActivity(intent);
                    break;
                }
                case "editor":
                case "single":
                case "work":
                case "multi":
                    nextHandle(fromActivity);
                    break;
                default:
                    break;
            }
            finish();
        }

    }

    private void nextHandle(String type) {
        Intent intent;
        // Any permissions value other than 1 sends the user to the pay screen, and the requested
        // type travels with it. With 1, single, multi and editor open their screens flagged as
        // VIP. "work" matches no case, so nothing starts and NextHandle simply finishes.
        if (BeanUserInfo.getInstance().getPermissions() != 1) {
            intent = new Intent(WXEntryActivity.this, ActivityNewPay.class);
            intent.putExtra("fromActivity", type);
            startActivity(intent);
        } else {
            switch (type) {
                case "single":
                    intent = new Intent(WXEntryActivity.this, ActivityTtsBasic.class);
                    intent.putExtra("is_user_vip", true);
                    startActivity(intent);
                    break;
                case "multi":
                    intent = new Intent(WXEntryActivity.this, ActivityMultiDubbing.class);
                    intent.putExtra("is_user_vip", true);
                    startActivity(intent);
                    break;
                case "editor":
                    intent = new Intent(WXEntryActivity.this, ActivityEffectEditor.class);
                    intent.putExtra("is_user_vip", true);
                    startActivity(intent);
                    break;
            }
        }

    }

    //保存登陆用户的一些信息，以便下次直接登陆
    private void saveU_id(String u_id) {
        SharedPreferences.Editor editor = getSharedPreferences("userdata", MODE_PRIVATE).edit();    //存储登录用户的一些信息。下次直接登录
        // A null id is not written, but apply still runs, so any user_id saved earlier stays in
        // place for the next direct login.
        if (u_id != null) {
            editor.putString("user_id", u_id);
        }
        editor.apply();
    }

}
