/*
 * Covers the personal tab both logged out and logged in, logout, the cache cleaner, the rows that
 * open other screens, and the customer-service link. savedUser logs in through the phone login API
 * and writes user_id to the userdata preferences before startApp. The text and visibility helpers
 * read views of the field main, which each test sets from startApp. The tests then check labels,
 * visibilities, toasts, the BeanUserInfo singleton, the preferences and the intents in
 * device.external.
 */
package com.jx.jzvoicer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppPay.ActivityPay;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Fragment.UsingTutorial.ActivityTutorialTitle;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Login.FactoryLogin;
import com.jx.jzvoicer.Login.ILogin;
import com.jx.jzvoicer.Other.ActivityAboutUs;
import com.jx.jzvoicer.Other.ActivityCommonQuestion;
import com.jx.jzvoicer.Other.DeleteActivity;
import com.jx.jzvoicer.Other.SettingActivity;
import com.jx.jzvoicer.R;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The personal tab: logged out and in, logout, cache, help entries, customer service, settings and account rows. */
public class PersonalTabTest extends AppTest {
    /**
     * Each test sets this before calling text or visibility; otherwise those helpers throw a
     * NullPointerException.
     */
    private ActivityMain main;

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /** A user who logged in earlier: the saved user_id makes the start log in again. */
    private String savedUser() {
        // Asks for a code for the number first; the callbacks are empty because the code is read
        // back from server afterwards.
        HashMap<String, String> phone = new HashMap<>();
        phone.put("phone", "13812345678");
        ILogin login = FactoryLogin.createApi("Phone");
        login.SentCode(phone, new ILogin.SentCodeCallBack() {
            public void success() { }
            public void overTime() { }
            public void error(String error) { }
        });
        // Gives the send 300 ms to reach server before the code is read.
        device.waitFor(300);
        phone.put("v_code", server.codeFor("13812345678"));
        phone.put("m_id", "m");
        // A StringBuilder is used because the anonymous callback can only capture an effectively
        // final local; success appends the returned u_id.
        StringBuilder uid = new StringBuilder();
        login.ConfirmCode(phone, new ILogin.ConfirmCallBack() {
            public void success(String u_id) { uid.append(u_id); }
            public void error(String error) { }
            public void overTime() { }
        });
        device.waitFor(300);
        // apply writes to disk in the background, but reads of the same preferences see the value
        // at once.
        device.app.getSharedPreferences("userdata", 0).edit().putString("user_id", uid.toString()).apply();
        return uid.toString();
    }

    @Test
    public void loggedOutShowsTheLoginEntryLoggedInTheUserAndLogoutClearsIt() {
        String uid = savedUser();
        main = startApp();
        awaitUserData(main);
        main.findViewById(R.id.rb_menu_personal).performClick();
        device.settle();
        assertEquals(View.GONE, visibility(R.id.personal_login));
        // The name shown is 用户 followed by the id; the button reads 开通会员 and the vip logo is
        // visible.
        assertEquals("用户" + uid, text(R.id.tv_user_name));
        assertEquals(uid, text(R.id.tv_user_id));
        assertEquals("开通会员", text(R.id.btn_user_vip));
        assertEquals(View.VISIBLE, visibility(R.id.user_is_vip_logo));

        main.findViewById(R.id.btn_user_vip).performClick();
        device.settle();
        assertTrue(device.top() instanceof ActivityPay);
        device.back();

        // Logout clears the singleton's u_id and the saved user_id, hides the logout button and
        // shows the login entry again.
        main.findViewById(R.id.btn_exit_login).performClick();
        assertEquals("注销登录成功", device.toast());
        assertEquals(View.VISIBLE, visibility(R.id.personal_login));
        assertEquals(View.GONE, visibility(R.id.btn_exit_login));
        assertEquals(null, BeanUserInfo.getInstance().getU_id());
        assertEquals(null, device.app.getSharedPreferences("userdata", 0).getString("user_id", null));
    }

    @Test
    public void theCacheIsClearedAfterTheDialogAndThenThereIsNone() throws IOException {
        // 20000 bytes in the cache directory make the size label start above 0.00M.
        try (FileOutputStream out = new FileOutputStream(new File(device.app.getCacheDir(), "old.tmp"))) {
            out.write(new byte[20000]);
        }
        main = startApp();
        main.findViewById(R.id.rb_menu_personal).performClick();
        assertTrue(!text(R.id.tv_mine_cache_size).equals("0.00M"));
        main.findViewById(R.id.rl_mine_clean_cache).performClick();
        device.dialog().findViewById(R.id.btn_cache_delete_certain).performClick();
        assertEquals("0.00M", text(R.id.tv_mine_cache_size));
        assertEquals("缓存清除成功", device.toast());
        // A second clean with nothing left only shows the 暂无缓存 toast.
        main.findViewById(R.id.rl_mine_clean_cache).performClick();
        assertEquals("暂无缓存", device.toast());
    }

    @Test
    public void theRowsOpenTheirScreensAndTheCustomerServicePage() throws IOException {
        main = startApp();
        main.findViewById(R.id.rb_menu_personal).performClick();
        // Pairs each row id with the screen class it must open.
        Object[][] rows = {{R.id.rl_mine_about_us, ActivityAboutUs.class}, {R.id.rl_mine_common_problem, ActivityCommonQuestion.class},
                {R.id.rl_mine_using_tutorial, ActivityTutorialTitle.class}, {R.id.rl_mine_set, SettingActivity.class},
                {R.id.rl_mine_user_cancel, DeleteActivity.class}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            device.settle();
            Activity opened = device.top();
            assertEquals(row[1], opened.getClass());
            // The opened screen is finished before the next click, so the next device.top() is the
            // newly opened screen.
            opened.finish();
            device.settle();
        }
        main.findViewById(R.id.rl_mine_check_upgrade).performClick();
        // The upgrade row opens no screen, and the main screen stays on top.
        assertTrue(device.top() instanceof ActivityMain);

        main.findViewById(R.id.rl_mine_customer_service).performClick();
        device.settle();
        // Customer service goes out as a VIEW intent to server's CustomJump page; with no login,
        // vip is 游客.
        Intent service = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        Uri page = service.getData();
        assertTrue(page.toString().startsWith(server.base() + "/Index/UserLogin/CustomJump?"));
        assertEquals("游客", page.getQueryParameter("vip"));
        // the browser opens it
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(page.toString()).build()).execute()) {
            // Fetches the page with OkHttp and checks that it contains 在线客服; try-with-resources
            // closes the response.
            assertTrue(response.body().string().contains("在线客服"));
        }
    }
}
