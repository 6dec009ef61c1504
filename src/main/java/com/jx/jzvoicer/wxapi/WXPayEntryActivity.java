/*
 * Receives WeChat Pay results. The SDK handles the launching intent, or a later one through
 * onNewIntent, and calls onResp. onResp turns a pay response into "success", "cancel" or "fail"
 * for ImplWxPay and then finishes the activity.
 */
package com.jx.jzvoicer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jx.jzvoicer.AppPay.ImplWxPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：交给 ImplWxPay（success / fail / cancel）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ImplWxPay.setMessages("success");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ImplWxPay.setMessages("cancel");
            } else {
                // Every error code other than OK and user cancel counts as fail.
                ImplWxPay.setMessages("fail");
            }
        }
        // Finishes after every response type, since the activity sets no content view of its own.
        finish();
    }
}
