/*
 * Base activity that listens for the account-cancel broadcast for as long as it exists. When the
 * broadcast arrives, it marks the user logged out through FragmentPersonal's shared view model.
 */
package com.jx.jzvoicer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.Fragment.FragmentPersonal;

/**
 * 主界面的基类：账号注销成功（DeleteActivity 的广播）后退出登录
 */
public class ActivityBase extends AppCompatActivity {
    private final BroadcastReceiver cancelAccountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            FragmentPersonal.mineViewModel.setIsLogin(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistering in onDestroy, so the two calls must stay
        // together; unregistering a receiver that was never registered throws.
        registerReceiver(cancelAccountReceiver, new IntentFilter("com.jx.jzscanner.CancelAccount"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(cancelAccountReceiver);
    }
}
