/*
 * Posts the caller's form fields to UrlBase+UrlPart on a new thread to confirm a payment. It
 * records the outcome only in the PayInfo singleton: when the JSON reply has result_code 1, its
 * PaySuccess string becomes PayInfo's message. Nothing is returned and no listener is called.
 * Every other outcome, including exhausted retries and unparseable replies, leaves the message as
 * it was.
 */
package com.jx.jzvoicer.AppPay;

import android.util.Log;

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

public class PayComfirm {

    //发送http请求
    public static void PayComfirmHttp(HashMap<String,String> UrlPara, String UrlPart, String UrlBase){
       // Static and returns at once; the confirmation result is never handed back to the caller
       // directly.
       new Thread(new Runnable() {
           @Override
           public void run() {
               // Exceptions while building the request, such as a null map value rejected by
               // requireNonNull, are only logged.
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
                       Log.w("PayComfirm",key+":"+UrlPara.get(key));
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
                       // Shared by both branches because retries re-enqueue this same callback, so
                       // there are at most four attempts in all.
                       private int retries = 0;
                       @Override
                       public void onFailure(Call call, IOException e) {
                           //超时重连
                           if (e instanceof SocketTimeoutException && retries++ < 3){
                               // Only timeouts and refused connections are retried, up to three
                               // times in all.
                               client.newCall(call.request()).enqueue(this);//重试
                               Log.w("TAG","超时异常");
                           }
                           // Checked independently of the timeout branch. An exception is at most
                           // one of the two types, so at most one branch fires; when neither does,
                           // the failure ends without any report.
                           if (e instanceof ConnectException && retries++ < 3){
                               client.newCall(call.request()).enqueue(this);
                               Log.w("TAG","连接异常");
                           }
                       }
                       @Override
                       public void onResponse(Call call, Response response) throws IOException {

                           String result=response.body().string();
                           try {
                               JSONObject jsonObject= new JSONObject(result);
                               // Only result_code 1 changes PayInfo. Any other code, a missing key
                               // or a non-JSON body keeps the earlier message, so a value from a
                               // previous payment can remain.
                               if (jsonObject.getInt("result_code")==1){
                                   PayInfo.getInstance().setMessage(jsonObject.getString("PaySuccess"));
                               }
                           } catch (JSONException e) {
                               e.printStackTrace();
                           }
                           // May show a message from an earlier call if this reply did not set
                           // one.
                           Log.w("PayComfirm","返回结果"+ PayInfo.getInstance().getMessage());
                           Log.w("PayComfirm","返回结果"+result);
                       }
                   });
               } catch (Exception e) {
                   Log.w("TAG","什么情况");
                   e.printStackTrace();
               }
           }
       }).start();

    }
}
