/*
 * Runs an Alipay app payment. AppPay starts ZFBPayHttp, which posts the form fields on a new
 * thread and, in OkHttp's asynchronous callback, passes the raw reply body as the order string to
 * PayTask.payV2. Before that, it URL-decodes a copy of the body to pull out_trade_no into PayInfo.
 * payV2's result map goes as a message to mHandler, which reports 1 or -1 to the listener.
 * Transport failures after retries also give -1, through the activity's UI thread, so the activity
 * serves both PayTask and runOnUiThread.
 */
package com.jx.jzvoicer.AppPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ImplZfbPay {

    /**
     * The only message code mHandler acts on; other codes fall to the empty default branch.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Made with the no-argument Handler constructor, so it binds to the Looper of the thread
     * running the constructor; constructing this class on a thread without a Looper throws.
     */
    private Handler mHandler;

    /**
     * Instance field, unlike the WeChat class. It must be set before a result arrives, or the
     * callbacks throw NullPointerException.
     */
    private PayResultListener payResultListener;

    public interface PayResultListener {

        /**
         * Receives 1 for status 9000, and -1 for any other status or for a transport failure.
         */
        void onPayResponse(int flag);
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    private Activity mactivity;

    public ImplZfbPay(Activity activity) {
        mactivity = activity;

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {//支付宝结果
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResultStatus();
                        Log.w("ImplZfbPay", "handleMessage: "+resultInfo );
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultInfo, "9000")) {
                            payResultListener.onPayResponse(1);

                        } else {
                            // Any other status, null included, gives -1, so the listener cannot
                            // tell a cancel from an error.
                            payResultListener.onPayResponse(-1);

                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };

    }

    //正式执行Pay方法
    public void AppPay(HashMap<String,String> UrlPara,String UrlPart,String UrlBase){
        // Returns immediately. Unlike the WeChat class, there is no installed-app check and no
        // return value.
        ZFBPayHttp(UrlPara,UrlPart,UrlBase);
    }

    //发送http请求
    private void ZFBPayHttp(HashMap<String,String> UrlPara,String UrlPart,String UrlBase){
        // Build errors, such as a null map value rejected by requireNonNull or a malformed URL,
        // are caught at the end of run() and only logged; the listener is not called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //client instance
                    OkHttpClient client=new OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)//连接超时
                            .readTimeout(10,TimeUnit.SECONDS)//读取超时
                            .build();
                    //post form builder instance
                    FormBody.Builder formBodyBuilder = new FormBody.Builder();
                    //post arguments filling
                    for (String key:UrlPara.keySet()) {
                        formBodyBuilder.add(key, Objects.requireNonNull(UrlPara.get(key)));
                        Log.w("ImplZfbPay",key+":"+UrlPara.get(key));
                    }
                    //form body instance
                    FormBody formBody=formBodyBuilder.build();
                    //request instance
                    final Request request=new Request.Builder()
                            .url(UrlBase+UrlPart)
                            .post(formBody)
                            .build();
                    //response（分同步和异步），此处采用异步
                    client.newCall(request).enqueue(new okhttp3.Callback() {
                        // One counter for both exception kinds, since each retry re-enqueues this
                        // same callback. A mix of timeouts and refused connections still stops at
                        // four attempts.
                        private int retries = 0;
                        @Override
                        public void onFailure(Call call, IOException e) {
                            //超时重连，最多三次，之后报告失败
                            if (e instanceof SocketTimeoutException && retries++ < 3){
                                client.newCall(call.request()).enqueue(this);//重试

                                Log.w("ImplZfbPay","超时异常");
                            } else if (e instanceof ConnectException && retries++ < 3){
                                client.newCall(call.request()).enqueue(this);
                                Log.w("ImplZfbPay","连接异常");
                            } else {
                                // After the retries are used up, or on any other IOException, -1
                                // is delivered on the activity's UI thread.
                                mactivity.runOnUiThread(() -> payResultListener.onPayResponse(-1));
                            }
                        }
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read as text with no HTTP status check.
                            String result=response.body().string();

                            Log.w("ImplZfbPay","返回结果1"+result);
                            // The decoded copy is used only to find the order number; the
                            // single-argument decode uses the platform default charset.
                            String resultString= URLDecoder.decode(result);
                            // The next step keeps the text from the first '{' through the first
                            // '}', so for a body like biz_content={"out_trade_no":"A1"}&sign=x it
                            // yields {"out_trade_no":"A1"}. A nested object is cut at its first
                            // closing brace, and a body with no '{' makes substring throw before
                            // the try block.
                            Log.w("ImplZfbPay","resultString"+resultString);
                            //截取解码后结果中的 JSON 部分以读取订单号
                            String JsonString=resultString.substring(resultString.indexOf("{"),resultString.indexOf("}")+1);
                            Log.w("ImplZfbPay","JsonString"+JsonString);

                            try {
                                JSONObject jsonObject= new JSONObject(JsonString);

                                // If parsing fails, the exception is only printed, o_id keeps its
                                // previous value and the payment still goes ahead.
                                PayInfo.getInstance().setO_id(jsonObject.getString("out_trade_no"));
                                Log.w("ImplZfbPay","out_trade_no"+PayInfo.getInstance().getO_id());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //在子线程中将需要的参数交给支付宝SDK

                            final String orderInfo = result;   // 订单信息

                            // payV2 receives the undecoded body and returns only when the Alipay
                            // flow ends, so it runs here on the callback thread rather than the UI
                            // thread.
                            PayTask alipay = new PayTask(mactivity);
                            Map<String, String> payResult = alipay.payV2(orderInfo, true);

                            // The result reaches mHandler's thread as a Message, so the listener
                            // runs there and not on the callback thread.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = payResult;
                            mHandler.sendMessage(msg);


                        }
                    });
                } catch (Exception e) {
                    Log.w("ImplZfbPay","什么情况");
                    e.printStackTrace();
                }

            }
        }).start();
    }


}
