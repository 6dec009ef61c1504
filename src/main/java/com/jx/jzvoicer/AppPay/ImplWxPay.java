/*
 * Starts a WeChat app payment. AppPay checks that WeChat is installed, then WXPayHttp posts the
 * caller's form fields to UrlBase+UrlPart on a new thread. In OkHttp's asynchronous callback, the
 * JSON reply becomes a PayReq that the stored IWXAPI client sends to WeChat, after the reply's
 * out_trade_no has been put into the PayInfo singleton. Failures are reported as "fail" through
 * the static listener, posted to the main thread. Because the listener is static, every instance
 * shares it and the most recently set one receives results.
 */
package com.jx.jzvoicer.AppPay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ImplWxPay {
    private Context mContext;
    /**
     * The client created in the constructor with the app id. AppPay uses it for the install check,
     * and the response callback uses it to send the PayReq.
     */
    private IWXAPI api;

    //自定义回调接口

    public static ImplWxPay.PayResultListener payResultListener;

    public interface PayResultListener {

        void onPayResponse(String result);
    }

    public void setPayResultListener(ImplWxPay.PayResultListener payResultListener) {

        ImplWxPay.payResultListener = payResultListener;
    }

    /**
     * Within this class it is only called with "fail", and always through a main-looper Handler,
     * so the listener runs on the UI thread.
     */
    public static void setMessages(String result) {
        payResultListener.onPayResponse(result);

    }

    /**
     * Creates the client with the given app id, registers it and stores it in the field, so
     * construction must come before AppPay.
     */
    public ImplWxPay(Context context,String wxAppid) {
        mContext = context;
        api = WXAPIFactory.createWXAPI(context, wxAppid, true);
        api.registerApp(wxAppid);
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(wxAppid);
    }

    //正式执行Pay方法
    public boolean AppPay(HashMap<String,String> UrlPara,String UrlPart,String UrlBase){
        // Returns false without any network call when WeChat is missing. A true result only means
        // the request thread was started; the payment outcome arrives later.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
        WXPayHttp(UrlPara,UrlPart,UrlBase);
        return true;
    }

    //发送http请求
    private void WXPayHttp(HashMap<String,String> UrlPara,String UrlPart,String UrlBase){
        // The request is built on a fresh thread, so AppPay returns at once. Exceptions while
        // building it, such as the NullPointerException from requireNonNull on a null map value or
        // a malformed UrlBase+UrlPart, are caught at the end of run() and only logged, without
        // notifying the listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //client instance
                    OkHttpClient client=new OkHttpClient.Builder()
                            .connectTimeout(5,TimeUnit.SECONDS)//连接超时
                            .readTimeout(10,TimeUnit.SECONDS)//读取超时
                            .build();
                    //post form builder instance
                    FormBody.Builder formBodyBuilder = new FormBody.Builder();
                    //post arguments filling
                    for (String key:UrlPara.keySet()) {
                        formBodyBuilder.add(key, Objects.requireNonNull(UrlPara.get(key)));
                        Log.w("ImplWxPay",key+":"+UrlPara.get(key));
                    }
                    //form body instance
                    FormBody formBody=formBodyBuilder.build();
                    //request instance
                    final Request request=new Request.Builder()
                            .url(UrlBase+UrlPart)
                            .post(formBody)
                            .build();
                    //response（分同步和异步），此处采用异步
                    client.newCall(request).enqueue(new Callback() {
                        // One counter for both retry branches, because each retry re-enqueues this
                        // same callback object. Failures one to three raise it from 0 to 3 and
                        // retry; the fourth finds 3 < 3 false and reports fail. A mixed run such
                        // as timeout, refused, timeout, timeout therefore also stops after four
                        // attempts.
                        private int retries = 0;
                        @Override
                        public void onFailure(Call call, IOException e) {
                            //超时重连
                            // Only timeouts and refused connections are retried, up to three
                            // times; any other failure, or the last one, reports "fail".
                            if (e instanceof SocketTimeoutException && retries++ < 3){
                                // A new Call for the same Request object, so the same URL and form
                                // body are sent again.
                                client.newCall(call.request()).enqueue(this);//重试
                                Log.w("ImplWxPay","超时异常");
                            } else if (e instanceof ConnectException && retries++ < 3){
                                client.newCall(call.request()).enqueue(this);
                                Log.w("ImplWxPay","连接异常");
                            } else {
                                // OkHttp runs callbacks on its own threads, so the listener is
                                // reached through a main-looper Handler.
                                new Handler(Looper.getMainLooper()).post(() -> setMessages("fail"));
                            }
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Reads the whole body as text with no HTTP status check, so a
                            // non-success reply goes through the same JSON parsing.
                            String result=response.body().string();
                            try {
                                // Any missing key throws JSONException before sendReq, so no
                                // payment screen opens, o_id keeps its previous value and the
                                // listener hears "fail".
                                JSONObject jsonObject= new JSONObject(result);

                                PayReq req=new PayReq();
                                req.appId = jsonObject.getString("appid");
                                req.partnerId = jsonObject.getString("partnerid");
                                req.prepayId = jsonObject.getString("prepayid");
                                req.nonceStr = jsonObject.getString("noncestr");
                                req.timeStamp=jsonObject.getString("timestamp");
                                req.packageValue = jsonObject.getString("package");
                                req.sign = jsonObject.getString("sign");

                                // Set before sendReq, so the order number is already in PayInfo
                                // when the payment screen opens.
                                PayInfo.getInstance().setO_id(jsonObject.getString("out_trade_no"));
                                // Called from OkHttp's callback thread, not the main thread.
                                api.sendReq(req);
                                Log.w("ImplWxPay","吊起支付请求");
                                Log.w("ImplWxPay","o_id"+PayInfo.getInstance().getO_id());

                            } catch (JSONException e) {
                                e.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(() -> setMessages("fail"));
                            }
                            // Logged on both the success path and the parse-failure path.
                            Log.w("ImplWxPay","返回结果"+result);

                        }
                    });
                } catch (Exception e) {
                    Log.w("ImplWxPay","什么情况");
                    e.printStackTrace();
                }

            }
        }).start();
    }




}
