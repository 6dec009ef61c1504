/*
 * Shows a fixed list of frequently asked questions in an expandable list and offers a link to
 * online customer service. onCreate wires the back row and the service text, then calls
 * requestData, which pairs each question with the answer at the same index and hands the list to
 * AdapterOneExpand.
 */
package com.jx.jzvoicer.Other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.KeFu.BeanKeFuUrl;
import com.jx.jzvoicer.KeFu.UtilKeFu;
import com.jx.jzvoicer.KeFu.UtilKeFuParam;
import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 常见问题界面
 */
public class ActivityCommonQuestion extends AppCompatActivity {

    /**
     * Questions and answers are matched by position, so both arrays must keep the same length and
     * the same order.
     */
    private String[] question = new String[]{
            "关于软件的使用，遇到不能解决的问题该如何寻求帮助？",
            "文字转成语音有配音样例吗？",
            "配音内容是英文的，有对应的声音主播选择吗？",
            "配音文字涉及多种语言时，该如何选择配音主播？",
            "购买会员后，都有哪些特权？"
    };

    private String[] answer = new String[]{
            "选择软件界面右下角的“个人中心”，可联系在线客服，有专业的技术人员在线帮你解答疑惑",
            "有的。选择界面下方的“配音样例”，里面提供不同场景的配音样例，可根据自己的需要选择使用",
            "有的。软件提供了多种主播声音，除了男声女声外，还提供了童声、方言、英文以及其他声音。",
            "每种语言对应的是不同的配音主播，如果文中含有多种语言建议选择【多主播配音】。例如：选择英文主播配音，且文本中含有中文时中文不发音，英文主播只能读英文文本",
            "成为软件会员后，可随时将作品导出至手机上使用，还可以选择分享到第三方软件中，例如好友同事等"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_question);

        LinearLayout llBack = findViewById(R.id.ll_question_back);
        llBack.setOnClickListener(v -> this.finish());

        TextView tvOnlineService = findViewById(R.id.tv_question_online_service);
        tvOnlineService.setOnClickListener(v -> {
            BeanKeFuUrl keFuUrl = BeanKeFuUrl.getInstance();
            // The service link combines the BeanKeFuUrl singleton's base and part, a key-sorted
            // TreeMap holding the app label and a source tag, and the key held by BeanServerInfo;
            // the resulting URL is opened through ACTION_VIEW.
            TreeMap<String, String> keFuParam = UtilKeFuParam.getKeFuParam("金舟配音助手app", "android_question");
            UtilKeFu keFu = new UtilKeFu();
            String url = keFu.getKeFuLink(keFuUrl.getUrlBase(),
                    keFuUrl.getUrlPart(),
                    keFuParam,
                    BeanServerInfo.getInstance().getKey());
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        requestData();
    }

    private void requestData() {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
        // The loop runs exactly five times, so both arrays need at least five entries, and any
        // entries beyond the fifth are not shown.
        for (int i = 0; i < 5; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("answer", answer[i]);
            map.put("question", question[i]);
            dataList.add(map);
        }

        ListView lv = findViewById(R.id.lv_mine_common_question);
        AdapterOneExpand adapter = new AdapterOneExpand(this, dataList);
        lv.setAdapter(adapter);
    }
}
