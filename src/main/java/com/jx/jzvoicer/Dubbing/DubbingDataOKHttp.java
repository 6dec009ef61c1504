/*
 * Fetches dubbing data over HTTP and parses the JSON reply into the shared static lists of
 * DubbingData, or into the AliYunData singleton for account keys. GetHttpData starts a plain
 * thread that builds a client and enqueues a GET. OkHttp then runs the callback on its own worker
 * thread, where the type string picks the parser. Each parser appends to its target and catches
 * its own JSON errors, so a malformed reply leaves partial or no data. GetHttpData returns at once
 * and signals nothing when a fetch ends.
 */
package com.jx.jzvoicer.Dubbing;

import android.util.Log;

import com.jx.jzvoicer.Bean.DisplayBean.DisplayAdv;
import com.jx.jzvoicer.Bean.DisplayBean.DisplayAnchor;
import com.jx.jzvoicer.Bean.DisplayBean.DisplaySample;
import com.jx.jzvoicer.Token.AliYunData;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DubbingDataOKHttp {
    /**
     * The URL is built as UrlBase+UrlPart+"?"+UrlPara with no other separator, so the base must
     * end in a slash and UrlPara must already be encoded. type must match a case label in
     * onResponse; otherwise the body is read and logged but stored nowhere.
     */
    public static void GetHttpData(String UrlPara, String UrlPart, String UrlBase, String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new client is built for each call, with a 10 s connect limit and a 20 s
                    // read limit. Hitting either limit reaches onFailure as a
                    // SocketTimeoutException.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .url(UrlBase+UrlPart+"?"+UrlPara)
                            .build();
                    Log.w("TAGDataHttp",UrlBase+UrlPart+"?"+UrlPara);
                    client.newCall(request).enqueue(new Callback() {
                        // Belongs to this one callback object, and the same object is re-enqueued,
                        // so the count carries across attempts and across both failure kinds. For
                        // example, two timeouts followed by a connect failure use up all three
                        // retries.
                        private int retries = 0;
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // Timeouts and connect failures re-enqueue the same request with this
                            // same callback, up to three times in all. Any other IOException, or
                            // a fourth failure, ends the call with no result.
                            if (e instanceof SocketTimeoutException && retries++ < 3) {
                                //判断超时异常
                                client.newCall(call.request()).enqueue(this);
                                Log.w("TAGDataHttp","超时异常");
                            }
                            // A SocketTimeoutException is not a ConnectException, so at most one
                            // of the two branches runs for a given failure.
                            if (e instanceof ConnectException && retries++ < 3) {
                                //判断连接异常
                                client.newCall(call.request()).enqueue(this);
                                Log.w("TAGDataHttp","连接异常");
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            //这里的response.body()只能执行一次，再次获取值会出错
                            String result = Objects.requireNonNull(response.body()).string();
                            // Dispatch by the caller's type tag: sampleInfo and comSampleInfo
                            // share one parser but fill different lists.
                            switch (type){
                                case "anchorInfo":
                                    AnchorInfo(result);
                                    break;
                                case "anchorList":
                                    AnchorList(result);
                                    break;
                                case "sampleList":
                                    SampleList(result);
                                    break;
                                case "sampleInfo":
                                    SampleInfo(result, DubbingData.SampleData);
                                    break;
                                case "comSampleInfo":
                                    SampleInfo(result, DubbingData.ComSampleData);
                                    break;
                                case "advList":
                                    AdvList(result);
                                    break;
                                case "getAccount":
                                    GetAccount(result);
                                    break;
                            }
                            //账号数据含密钥，不写入日志
                            if (!"getAccount".equals(type)) {
                                Log.w("TAGDataHttp","返回结果"+result);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.w("TAGDataHttp","什么情况");
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Stores keys only when errno reads as "1000"; Android's getString also turns a numeric errno
     * into that text. Both the trial and commercial objects are looked up before any setter runs,
     * so if either is missing nothing changes. A missing string inside them stops the method
     * partway, keeping the setters that already ran.
     */
    private static void GetAccount(String jsonData){
        JSONObject json;
        try {
            json = new JSONObject(jsonData);
            if (json.has("errno")){
                String errno = json.getString("errno");
                if (errno.equals("1000")){
                    AliYunData account = AliYunData.getInstance();
                    json = json.getJSONObject("res");
                    JSONObject acount_trial = json.getJSONObject("trial");//trial对象
                    JSONObject acount_commercial = json.getJSONObject("commercial");//commercial对象
                    //试用账号
                    account.setApp_key(acount_trial.getString("Appkey"));
                    account.setAccessKeyId(acount_trial.getString("AccessKeyID"));
                    account.setAccessKeySecret(acount_trial.getString("AccessKeySecret"));
                    //商用账号
                    account.setVip_app_key(acount_commercial.getString("Appkey"));
                    account.setVip_accessKeyId(acount_commercial.getString("AccessKeyID"));
                    account.setVip_accessKeySecret(acount_commercial.getString("AccessKeySecret"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取名人播客
    private static void AnchorInfo(String jsonData)  {
        JSONArray json;
        JSONObject subJson;
        try {
            // The reply must be a top-level JSON array; any other shape throws here and nothing is
            // added.
            json = new JSONArray(jsonData);
            Log.w("TAGDubbingDataOk","xx"+json.length());
            for (int i = 0;i<json.length();i++){
                subJson = json.getJSONObject(i);
                DisplayAnchor anchor = new DisplayAnchor();
                // optString returns the literal "default" for an absent key, so later code sees
                // that text rather than null.
                String anchor_head = subJson.optString("head_img","default");
                String anchor_acoustic = subJson.optString("acoustic","default");
                String anchor_name = subJson.optString("voice_name","default");
                String anchor_ah_id = subJson.optString("ah_id","default");
                String anchor_type = subJson.optString("type","default");
                anchor.setAnchor_head(anchor_head);
                anchor.setAcoustic(anchor_acoustic);
                anchor.setVoice_name(anchor_name);
                anchor.setAh_id(anchor_ah_id);
                anchor.setType(anchor_type);
                // anchor_name is expected as Name(Eng), giving "Name" and "Eng". Without "(",
                // indexOf returns -1 and the first substring throws. With "(" but no ")", only the
                // English part fails. Either way the catch keeps the fields already set.
                try {
                    anchor_name = subJson.optString("anchor_name","default");
                    anchor.setAnchor_name(anchor_name.substring(0, anchor_name.indexOf("(")));
                    anchor.setAnchor_English(anchor_name.substring(anchor_name.indexOf("(")+1, anchor_name.indexOf(")")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Appended even when the name split failed, so each array element yields one
                // entry.
                DubbingData.AnchorData.add(anchor);
            }
            Log.w("TAGDubbingDataOk","xx"+DubbingData.AnchorData.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取名人发音筛选标题
    private static void AnchorList(String jsonData){
        JSONArray json;
        JSONObject subJson;
        try {
            json = new JSONArray(jsonData);
            for (int i = 0;i<json.length();i++){
                subJson = json.getJSONObject(i);
                String name = subJson.optString("voice_name","default");
                // Titles are appended in reply order, one per element, with "default" for an
                // element lacking voice_name.
                DubbingData.anchorTitle.add(name);
                Log.w("TAGDataHttp","返回结果"+name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //案例列表分组名称
    private static void SampleList(String jsonData){
        JSONArray json;
        JSONObject subJson;
        try {
            json = new JSONArray(jsonData);
            for (int i = 0;i<json.length();i++){
                subJson = json.getJSONObject(i);
                String name = subJson.optString("sample_name","default");
                // Same pattern as AnchorList, reading sample_name instead.
                DubbingData.sampleTitle.add(name);
                Log.w("TAGDataHttp","返回结果"+name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取案例
    private static void SampleInfo(String jsonData, List<DisplaySample> samples) {
        JSONArray json;
        JSONObject subJson;
        try {
            json = new JSONArray(jsonData);
            for (int i = 0;i<json.length();i++){
                subJson = json.getJSONObject(i);
                DisplaySample sample = new DisplaySample();
                String sample_head = subJson.optString("sp_img","default");
                String sample_name = subJson.optString("sample_name","default");
                String sample_title = subJson.optString("title","default");
                String sample_time = subJson.optString("duration","default");
                String sp_id = subJson.optString("sp_id","default");
                String rank = subJson.optString("rank","default");
                sample.setPicUrl(sample_head);
                sample.setSample_name(sample_name);
                sample.setTitle(sample_title);
                sample.setDuration(sample_time);
                sample.setSp_id(sp_id);
                sample.setRank(rank);
                // HandleContent stores the script as per-sentence lists on the sample. Its own
                // catch means a badly formed content still lets the sample be added below.
                String content = subJson.optString("content","default");
                HandleContent(content,sample);
                samples.add(sample);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取滚动数据
    private static void AdvList(String jsonData){
        JSONArray json;
        JSONObject subJson;
        try {
            json = new JSONArray(jsonData);
            for (int i = 0;i<json.length();i++){
                subJson = json.getJSONObject(i);
                // A missing or non-numeric id or sorting becomes 0.
                int adv_id = subJson.optInt("id",0);
                int adv_sort_id = subJson.optInt("sorting",0);
                String adv_pic_url = subJson.optString("app_url","default");
                String adv_jump_url = subJson.optString("jump_url","default");
                DisplayAdv advData = new DisplayAdv();
                advData.setId(adv_id);
                advData.setSort_id(adv_sort_id);
                advData.setAdv_pic_url(adv_pic_url);
                advData.setAdv_jump_url(adv_jump_url);
                DubbingData.advData.add(advData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //处理方言文案
    private static void HandleContent(String content,DisplaySample displaySample) {
        // content lists sentences separated by "&&", each written as Speaker(Key)##text. For
        // "A(Ab)##Hi&&B(Bc)##Yo" this gives names [A, B], sentences [Hi, Yo] and lowercase keys
        // [ab, bc].
        String[] allSentenceParts;
        //文本片段
        String allSentence;
        List<String> sampleSentence = new ArrayList<>();
        //各句子主播名
        List<String> sampleName = new ArrayList<>();
        List<String> sampleAnchorPY = new ArrayList<>();
        try {
            allSentenceParts = content.split("&&");
            // A content with no "&&" has one part and is treated as a single speaker; an empty
            // content also lands here.
            if (allSentenceParts.length==1){
                displaySample.setSingle_anchor(true);
                allSentence = allSentenceParts[0];
                String[] sentenceParts = allSentence.split("##");
                String anchorName = sentenceParts[0].substring(0, sentenceParts[0].indexOf("("));
                sampleName.add(anchorName);
                sampleSentence.add(sentenceParts[1]);
                sampleAnchorPY.add(sentenceParts[0].substring(sentenceParts[0].indexOf("(")+1, sentenceParts[0].indexOf(")")).toLowerCase());
            }
            else {
                displaySample.setSingle_anchor(false);
                for (String s : allSentenceParts) {
                    allSentence = s;
                    String[] sentenceParts = allSentence.split("##");
                    // A part with no "##" splits into one element, so reading index 1 throws. The
                    // catch then skips the setters below, so none of the three lists is stored,
                    // even for parts parsed before the bad one.
                    if (sentenceParts.length>0) {
                        String anchorName = sentenceParts[0].substring(0, sentenceParts[0].indexOf("("));
                        sampleName.add(anchorName);
                        sampleSentence.add(sentenceParts[1]);
                        sampleAnchorPY.add(sentenceParts[0].substring(sentenceParts[0].indexOf("(")+1, sentenceParts[0].indexOf(")")).toLowerCase());
                        Log.w("TAGDataHttp",anchorName+":"+sentenceParts[1]);
                    }
                }
            }
            // The lists are set only after every part has parsed, so a sample gets all its
            // sentences or none.
            displaySample.setContents(sampleSentence);
            displaySample.setAnchorName(sampleName);
            displaySample.setAnchorPY(sampleAnchorPY);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
