/*
 * Process-wide holder for the current order id and the backend's confirmation message.
 */
package com.jx.jzvoicer.AppPay;

/**
 * 当前订单：下单后保存订单号，支付确认后保存后台返回的消息
 */
public class PayInfo {
    private static final PayInfo instance = new PayInfo();
    /**
     * Fields are volatile so values set on one thread are seen on others, but the two fields are
     * not set atomically together.
     */
    private volatile String o_id;
    private volatile String message;

    private PayInfo() {
    }

    public static PayInfo getInstance() {
        return instance;
    }

    public String getO_id() {
        return o_id;
    }

    public void setO_id(String o_id) {
        this.o_id = o_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
