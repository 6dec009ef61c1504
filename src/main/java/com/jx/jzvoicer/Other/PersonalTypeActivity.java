/*
 * Inflates ActivityPersonalTypeBinding and sets its root as the content view; it also holds an
 * ad-management hint string and an open flag that starts as true.
 */
package com.jx.jzvoicer.Other;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.databinding.ActivityPersonalTypeBinding;

public class PersonalTypeActivity extends AppCompatActivity {
    private ActivityPersonalTypeBinding typeBinding;
    private String textHint="如果您关闭广告管理设置，您可点击相应按钮进行关闭广告管理。若您选择关闭，您看到的广告数量不会减少，但广告内容与您的兴趣相关度会降低。";
    private boolean isOpenType=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeBinding= ActivityPersonalTypeBinding.inflate(getLayoutInflater());
        setContentView(typeBinding.getRoot());
    }
}
