/*
 * Logs a user in through the shared helper, then drives the settings screen and the account
 * deletion screen from the personal tab. Each test ends by checking that the user is gone from
 * BeanUserInfo, from the "userdata" preferences or from the server. It also checks that the
 * personal tab shows its login row again. Confirm dialogs are UtilTwoStyleDialog instances, and
 * the tests click their positive button directly.
 */
package com.jx.jzvoicer.Other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilTwoStyleDialog;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Settings and account deletion, opened from the personal tab of a logged-in user. */
public class SettingsTest extends AppTest {
    private ActivityMain main;

    /**
     * Returns the uid of the logged-in user. personal_login being GONE shows that the tab now
     * displays a logged-in user.
     */
    private String logIn() {
        main = startApp();
        String uid = logIn(main, "13812345678");
        main.findViewById(R.id.rb_menu_personal).performClick();
        device.settle();
        assertEquals(View.GONE, main.findViewById(R.id.personal_login).getVisibility());
        return uid;
    }

    @Test
    public void settingsClearTheCacheOpenTheAdPageAndLogOutForReal() throws IOException {
        logIn();
        // Writing 20000 bytes into the cache directory makes the shown size differ from "0.00M"
        // before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(device.app.getCacheDir(), "old.tmp"))) {
            out.write(new byte[20000]);
        }
        main.findViewById(R.id.rl_mine_set).performClick();
        device.settle();
        Activity settings = device.top();
        TextView size = settings.findViewById(R.id.tv_clean);
        assertFalse(size.getText().toString().equals("0.00M"));
        settings.findViewById(R.id.tv_clean_hint).performClick();
        ((UtilTwoStyleDialog) device.dialog()).getButton(UtilTwoStyleDialog.BUTTON_POSITIVE).performClick();
        device.settle();
        // After the confirm, the cache size reads exactly "0.00M".
        assertEquals("0.00M", size.getText().toString());

        settings.findViewById(R.id.tv_self).performClick();
        device.settle();
        assertTrue(device.top() instanceof PersonalTypeActivity);
        device.back();

        settings.findViewById(R.id.tv_exit_login).performClick();
        ((UtilTwoStyleDialog) device.dialog()).getButton(UtilTwoStyleDialog.BUTTON_POSITIVE).performClick();
        device.settle();
        assertTrue(device.top() instanceof ActivityMain);
        // Logging out clears both the in-memory uid and the saved user_id.
        assertNull(BeanUserInfo.getInstance().getU_id());
        assertNull(device.app.getSharedPreferences("userdata", 0).getString("user_id", null));
        assertEquals(View.VISIBLE, main.findViewById(R.id.personal_login).getVisibility());
    }

    @Test
    public void aConfirmedDeleteRemovesTheUserOnTheServerLogsOutAndCloses() {
        String uid = logIn();
        main.findViewById(R.id.rl_mine_user_cancel).performClick();
        device.settle();
        Activity delete = device.top();
        assertTrue(delete instanceof DeleteActivity);
        View box = delete.findViewById(R.id.cb_cancel_account);
        // The agreement box starts disabled and becomes enabled within 5.5 s.
        assertFalse(box.isEnabled());
        device.waitFor(5500);
        assertTrue(box.isEnabled());

        delete.findViewById(R.id.tv_delete_btn).performClick();
        // Pressing delete before agreeing animates the box, shows tv_warn_hint and opens no
        // dialog.
        assertNotNull(box.getAnimation());
        assertEquals(View.VISIBLE, delete.findViewById(R.id.tv_warn_hint).getVisibility());
        assertNull(device.dialog());

        // After tv_count is clicked, the same delete button opens the confirm dialog instead.
        delete.findViewById(R.id.tv_count).performClick();
        delete.findViewById(R.id.tv_delete_btn).performClick();
        ((UtilTwoStyleDialog) device.dialog()).getButton(UtilTwoStyleDialog.BUTTON_POSITIVE).performClick();
        device.waitFor(500);
        // The server no longer holds the user, and the app is back on the main screen, logged out.
        assertNull(server.user(uid));
        assertTrue(device.toasts().contains("账号已注销"));
        assertTrue(device.top() instanceof ActivityMain);
        assertNull(BeanUserInfo.getInstance().getU_id());
        assertEquals(View.VISIBLE, main.findViewById(R.id.personal_login).getVisibility());
    }
}
