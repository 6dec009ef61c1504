/*
 * Screen shown when there is no network; its refresh button checks connectivity again.
 */
package com.jx.jzvoicer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.Utils.UtilsNetWork;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.databinding.ActivityNoInternetBinding;

/**
 * 无网络页：刷新时有网络则重新进入欢迎页
 */
public class ActivityNoInternet extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout and gives typed access to llNoNetRefresh.
        ActivityNoInternetBinding binding = ActivityNoInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With network, a tap starts the welcome screen and finishes this one, so back does not
        // return here; without network it shows a centred toast and stays.
        binding.llNoNetRefresh.setOnClickListener(v -> {
            if (UtilsNetWork.isConn(getApplicationContext())) {
                startActivity(new Intent(this, ActivityWelcome.class));
                finish();
            } else {
                new UtilsToast(this, "网络未连接，请检查网络").show(0, Gravity.CENTER);
            }
        });
    }
}
