/*
 * Robolectric tests of the membership screen against the local server, built on AppTest's startApp
 * and logIn. Two tests reach the screen as a logged-in user and drive the package page, the
 * payment choice and the agreement box, then check the toasts and the server's orders. The third
 * sets membership fields directly and reads the header.
 */
package com.jx.jzvoicer.AppPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.R;

import org.junit.Test;

/** Membership: the header, the server's package page, the payment choice and what each payment answers. */
public class PayTest extends AppTest {
    /**
     * The membership activity under test, set by openFromPersonalTab or by a direct launch; text
     * reads views from it.
     */
    private Activity pay;

    private String text(int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /** A logged-in user opens the membership screen from the personal tab. */
    private String openFromPersonalTab() {
        ActivityMain main = startApp();
        String uid = logIn(main, "13812345678");
        main.findViewById(R.id.rb_menu_personal).performClick();
        device.settle();
        main.findViewById(R.id.btn_user_vip).performClick();
        device.settle();
        pay = device.top();
        assertTrue(pay instanceof ActivityPay);
        return uid;
    }

    @Test
    public void aChosenPackagePaidByAlipayMakesAnOrderThatStaysUnpaid() throws Exception {
        String uid = openFromPersonalTab();
        // For a user without membership, the header shows the server's name and ID and hides the
        // expiry line.
        assertEquals(server.user(uid).getString("u_name"), text(R.id.tv_user_name));
        assertEquals("ID:" + server.user(uid).getString("app_u_id"), text(R.id.vip_user_id));
        assertEquals(View.GONE, pay.findViewById(R.id.vip_user_time).getVisibility());

        // Tapping the annual package in the page sets the price shown.
        device.tapInPage((WebView) pay.findViewById(R.id.pay_webView), "年度会员");
        assertEquals("￥98", text(R.id.vip_pay_total_price));
        pay.findViewById(R.id.iv_zfb_pay_select).performClick();
        ((CheckBox) pay.findViewById(R.id.vip_pay_checkbox)).setChecked(true);
        pay.findViewById(R.id.btn_vip_pay_yes).performClick();
        // Alipay against the local server ends with the failure toast, which the test waits up to
        // 6 seconds for.
        device.waitUntil(6000, () -> device.toasts().contains("支付失败"));

        assertTrue(device.toasts().contains("支付失败"));
        // The server still holds exactly one order for this user with the asserted ids, unpaid,
        // and the screen stays on top.
        assertEquals(1, server.orders().size());
        JSONObject order = server.orders().values().iterator().next();
        assertEquals(uid, order.getString("u_id"));
        assertEquals("2", order.getString("p_id"));
        assertEquals("53", order.getString("pt_id"));
        assertFalse(order.getBooleanValue("paid"));
        assertTrue(device.top() == pay);
    }

    @Test
    public void payIsRefusedUntilTheAgreementIsTickedAndWeChatIsMissing() throws Exception {
        openFromPersonalTab();
        device.tapInPage((WebView) pay.findViewById(R.id.pay_webView), "月度会员");
        pay.findViewById(R.id.btn_vip_pay_yes).performClick();
        // Pressing pay with the agreement unticked is refused with a toast asking the user to
        // agree first.
        assertEquals("请阅读并同意会员服务协议", device.toast());

        pay.findViewById(R.id.iv_zfb_pay_select).performClick();
        // The later tap selects WeChat; because WeChat is not installed, pay only shows a toast
        // and no order reaches the server.
        pay.findViewById(R.id.iv_weChat_pay_select).performClick();
        ((CheckBox) pay.findViewById(R.id.vip_pay_checkbox)).setChecked(true);
        pay.findViewById(R.id.btn_vip_pay_yes).performClick();
        device.waitFor(300);
        assertEquals("您还未安装微信客户端", device.toast());
        assertTrue(server.orders().isEmpty());

        TextView agreement = pay.findViewById(R.id.vip_pay_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        device.settle();
        assertTrue(device.top() instanceof ActivityVipAgreement);
    }

    @Test
    public void theHeaderShowsTheMembershipsEndOrThatItIsPermanent() {
        startApp();
        BeanUserInfo user = BeanUserInfo.getInstance();
        // Membership fields are set directly with no login: p_type 1 shows the validity date after
        // "VIP到期:", and p_type 3 shows "永久会员".
        user.setPermissions(1);
        user.setP_type(1);
        user.setPackage_validity("2027-06-30");
        // ActivityNewPay, launched with a fromActivity extra, and ActivityPay are both checked
        // against these header rules.
        pay = device.launch(new Intent(device.app, ActivityNewPay.class).putExtra("fromActivity", "personal"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.vip_user_time).getVisibility());
        assertEquals("VIP到期:2027-06-30", text(R.id.vip_user_time));

        user.setP_type(3);
        pay = device.launch(new Intent(device.app, ActivityPay.class));
        assertEquals("永久会员", text(R.id.vip_user_time));
    }
}
