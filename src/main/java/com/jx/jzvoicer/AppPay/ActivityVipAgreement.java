/*
 * Shows the membership service agreement from the activity_vip_agreement layout, opened by the
 * agreement link on the payment screen; the back bar finishes it.
 */
package com.jx.jzvoicer.AppPay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.R;

public class ActivityVipAgreement extends AppCompatActivity {

    private LinearLayout llVipAgreeBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_agreement);
        llVipAgreeBack = findViewById(R.id.ll_vip_agreement_back);
        llVipAgreeBack.setOnClickListener(view -> finish());
    }
}
