/*
 * Lists five fixed tutorial question titles in a vertical RecyclerView. Tapping a row opens
 * ActivityTutorialContent with that row's index as the "position" extra. A text view opens a
 * customer service link in another app. The link is built from the BeanKeFuUrl base and path,
 * parameters from UtilKeFuParam tagged with this screen's source name, and the BeanServerInfo key
 * used for signing. The back layout simply finishes the activity.
 */
package com.jx.jzvoicer.Fragment.UsingTutorial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.KeFu.BeanKeFuUrl;
import com.jx.jzvoicer.KeFu.UtilKeFu;
import com.jx.jzvoicer.KeFu.UtilKeFuParam;
import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ActivityTutorialTitle extends AppCompatActivity {
    /**
     * Array order is the contract with ActivityTutorialContent: index 0 to 4 here must match cases
     * 0 to 4 there, and adding a title needs a matching new case.
     */
    private String[] title = {"星帆配音软件如何将文字转语音？",
            "星帆配音助手怎样制作多主播配音？", "怎样给配音文件添加背景音乐?", "账号如何登录？", "如何购买会员？"};
    private LinearLayout llTutorialBack;
    private RecyclerView rvTutorial;
    private TextView tvOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_title);
        rvTutorial = findViewById(R.id.rv_tutorial_title);
        llTutorialBack = findViewById(R.id.ll_tutorial_back);
        tvOnline = findViewById(R.id.tv_tutorial_online_service);
        tvOnline.setOnClickListener(view -> {
            BeanKeFuUrl beanKeFuUrl = BeanKeFuUrl.getInstance();
            // Each click builds a fresh parameter map, which matters because getKeFuLink inserts
            // the "sign" entry into the map it receives.
            Uri uri = Uri.parse(new UtilKeFu().getKeFuLink(beanKeFuUrl.getUrlBase(), beanKeFuUrl.getUrlPart(),
                    UtilKeFuParam.getKeFuParam("星帆配音助手app",
                            "android_Tutorial"), BeanServerInfo.getInstance().getKey()));

            // ACTION_VIEW hands the signed URI to whatever app handles it, usually a browser.
            // startActivity throws ActivityNotFoundException if no app can.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        llTutorialBack.setOnClickListener(view -> {
            finish();
        });
        requestData();
    }

    private void requestData() {
        //1.数据源
        ArrayList<String> list = new ArrayList<>(Arrays.asList(title));
        //2.创建RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTutorial.setLayoutManager(layoutManager);
        //3.创建Adapter
        AdapterTutorialTitle adapter = new AdapterTutorialTitle(this, list);
        //4.设置RecyclerView的Adapter
        adapter.setViewOnClickListener(new AdapterTutorialTitle.ViewOnClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                intent.setClass(ActivityTutorialTitle.this, com.jx.jzvoicer.Fragment.UsingTutorial.ActivityTutorialContent.class);
                // The adapter's position is passed on unchanged, so row 2 opens case 2 in the
                // content screen.
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        rvTutorial.setAdapter(adapter);
    }
}
