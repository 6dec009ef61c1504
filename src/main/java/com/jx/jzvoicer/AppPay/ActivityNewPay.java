package com.jx.jzvoicer.AppPay;

/**
 * 登录后开通会员的支付页，带 "fromActivity"：与 ActivityPay 相同
 */
public class ActivityNewPay extends ActivityPay {
}
