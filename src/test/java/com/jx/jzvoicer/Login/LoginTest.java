/*
 * Tests the login screen end to end. The screen is opened from the personal tab or launched with
 * the isPay extra, an account gets a code from the server, and the code is entered with the
 * agreement box set or unset. The helpers share the main and login fields, so openFromPersonalTab,
 * or the launch in the export test, must run before askCode and logIn. Results are read from
 * toasts, the top activity, BeanUserInfo, the "userdata" preferences and the server's user record.
 */
package com.jx.jzvoicer.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppPay.ActivityNewPay;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Other.ActivityHiddenPolicy;
import com.jx.jzvoicer.Other.ActivityUserAgree;
import com.jx.jzvoicer.R;

import org.junit.Test;

/** Login by phone or e-mail code, from the personal tab and from a work's export. */
public class LoginTest extends AppTest {
    private ActivityMain main;
    /**
     * Set by openFromPersonalTab or by the direct launch; askCode and logIn both act on this
     * screen.
     */
    private Activity login;

    private void openFromPersonalTab() {
        main = startApp();
        main.findViewById(R.id.rb_menu_personal).performClick();
        main.findViewById(R.id.personal_login).performClick();
        device.settle();
        login = device.top();
        assertTrue(login instanceof ActivityLogin);
    }

    private void askCode(String account) {
        ((EditText) login.findViewById(R.id.et_register_username_id)).setText(account);
        login.findViewById(R.id.tv__getcode_id).performClick();
        // One field takes both phone numbers and e-mail addresses, and the tests below use both.
        device.waitFor(300);
    }

    private void logIn(String code, boolean agree) {
        ((EditText) login.findViewById(R.id.et_register_code_id)).setText(code);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(agree);
        login.findViewById(R.id.login).performClick();
        // Gives the login request and any following screen switch time to finish before the
        // asserts run.
        device.waitFor(1500);
    }

    @Test
    public void aPhoneCodeLogsTheUserInAndGoesBackToTheHomeTab() {
        openFromPersonalTab();
        askCode("13812345678");
        // Once a code is sent, the button text changes to a resend countdown.
        assertTrue(((TextView) login.findViewById(R.id.tv__getcode_id)).getText().toString().startsWith("重新发送("));
        logIn(server.codeFor("13812345678"), true);
        assertEquals("登录成功", device.toast());
        assertTrue(device.top() instanceof ActivityMain);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_menu_main)).isChecked());
        String uid = BeanUserInfo.getInstance().getU_id();
        // The uid is also saved under user_id in the "userdata" preferences, which the last test
        // relies on after a restart.
        assertEquals(uid, device.app.getSharedPreferences("userdata", 0).getString("user_id", null));
        assertEquals(server.user(uid).getString("app_u_id"), BeanUserInfo.getInstance().getApp_u_id());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndAnUntickedAgreementLogsNobodyIn() {
        openFromPersonalTab();
        askCode("user@example.com");
        String code = server.codeFor("user@example.com");
        // With the box unticked, the click stops at the agreement toast and no user is set.
        logIn(code, false);
        assertEquals("请阅读并同意用户协议和隐私政策", device.toast());
        assertNull(BeanUserInfo.getInstance().getU_id());
        // Picks whichever of the two fixed codes differs from the real one.
        logIn(code.equals("123456") ? "654321" : "123456", true);
        assertEquals("验证码错误", device.toast());
        assertNull(BeanUserInfo.getInstance().getU_id());
        assertTrue(device.top() instanceof ActivityLogin);
    }

    @Test
    public void theFormatIsCheckedBeforeACodeIsSent() {
        openFromPersonalTab();
        askCode("12345");
        assertEquals("手机号码格式不正确", device.toast());
        askCode("not-an-address");
        assertEquals("邮箱格式不正确", device.toast());
        // A rejected phone format never reaches the server, so no code exists for it.
        assertNull(server.codeFor("12345"));
    }

    @Test
    public void theLinksOpenTheAgreementAndPrivacyPagesAndWeChatIsMissing() {
        openFromPersonalTab();
        TextView links = login.findViewById(R.id.TV);
        // The tests use span 0 as the user agreement link and span 1 as the privacy policy link.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[0].onClick(links);
        device.settle();
        assertTrue(device.top() instanceof ActivityUserAgree);
        device.back();
        spans[1].onClick(links);
        device.settle();
        assertTrue(device.top() instanceof ActivityHiddenPolicy);
        device.back();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The box is ticked first, so the btn_WXLogin click is not stopped by the agreement check.
        login.findViewById(R.id.btn_WXLogin).performClick();
        assertEquals("您还未安装微信客户端", device.toast());
    }

    @Test
    public void fromAnExportAFreeUserGoesOnToThePayPage() {
        startApp();
        // isPay marks a login started from an export. After login, a free user goes on to
        // ActivityNewPay with fromActivity set to "work".
        login = device.launch(new Intent(device.app, ActivityLogin.class).putExtra("isPay", true));
        askCode("13900001111");
        logIn(server.codeFor("13900001111"), true);
        assertTrue(device.top() instanceof ActivityNewPay);
        assertEquals("work", device.top().getIntent().getStringExtra("fromActivity"));
    }

    @Test
    public void aLaterStartWithASavedUserLogsThatUserInAgain() {
        // Uses the two-argument login helper inherited from AppTest, not the private logIn
        // declared here.
        String uid = logIn(startApp(), "13700002222");
        device.activities().forEach(Activity::finish);
        device.settle();
        // With the in-memory user cleared, only what was saved can bring the uid back on the next
        // start.
        BeanUserInfo.getInstance().setU_id(null);
        BeanUserInfo.getInstance().setApp_u_id(null);
        main = startApp();
        awaitUserData(main);
        assertEquals(uid, BeanUserInfo.getInstance().getU_id());
        main.findViewById(R.id.rb_menu_personal).performClick();
        device.settle();
        assertEquals(server.user(uid).getString("u_name"), ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
