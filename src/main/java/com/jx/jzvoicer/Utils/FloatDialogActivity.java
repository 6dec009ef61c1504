/*
 * Shows its bound layout as a separate activity over the settings screen; tapping tvBtnDismiss
 * finishes it and returns to whatever lies beneath.
 */
package com.jx.jzvoicer.Utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.databinding.ActivityFloatDialogBinding;

/**
 * 打开“所有文件访问权限”设置时浮在上面的提示
 */
public class FloatDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFloatDialogBinding binding = ActivityFloatDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBtnDismiss.setOnClickListener(v -> finish());
    }
}
