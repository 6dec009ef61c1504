/*
 * Tests My works using works saved through the dubbing screens the way a user would save them.
 * saveSingle types text on ActivityTtsBasic, names the work and returns, and the multi-anchor test
 * does the same on ActivityMultiDubbing. A work is a row in DaoWorks plus a PCM file under
 * Music/dub. The tests check list order, playback, manage mode, editing, dropping rows whose file
 * is gone, and where export leads for a guest, a free user and a member. startApp must set main
 * before openWorks runs.
 */
package com.jx.jzvoicer.Works;

import static com.jx.jzvoicer.Screens.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppPay.ActivityPay;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Login.ActivityLogin;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.R;

import org.junit.Test;

import java.io.File;

/** My works, opened from the personal tab, with works saved by the dubbing screens. */
public class WorksTest extends AppTest {
    /**
     * Set by startApp in each test; openWorks and the checks on the personal tab use it.
     */
    private ActivityMain main;

    /** Saves a work from the single-anchor screen as a user does, and comes back to the main screen. */
    private void saveSingle(String name, String text) {
        Activity tts = device.launch(new Intent(device.app, ActivityTtsBasic.class));
        ((EditText) tts.findViewById(R.id.tts_content)).setText(text);
        // The next button opens the naming dialog, not a new screen.
        tts.findViewById(R.id.btn_next).performClick();
        Dialog dialog = device.dialog();
        ((EditText) dialog.findViewById(R.id.et_works_name)).setText(name);
        dialog.findViewById(R.id.btn_works_save_certain).performClick();
        // The works screen opens only after the save, so this waits up to 6 s for it.
        device.waitUntil(6000, () -> device.top() instanceof ActivityWorks);
        // Goes back to the main screen, so the next save or openWorks starts from there.
        device.back();
        // a second later: works are keyed by their creation time, to the second
        device.waitFor(1100);
    }

    /**
     * main must be on top so that the personal tab and its row can be clicked.
     */
    private Activity openWorks() {
        main.findViewById(R.id.rb_menu_personal).performClick();
        main.findViewById(R.id.rl_mine_works).performClick();
        device.settle();
        Activity works = device.top();
        assertTrue(works instanceof ActivityWorks);
        return works;
    }

    /** A member (permission 1) with one work of that name saved, on My works. */
    private Activity aMembersWorks(String name) {
        main = startApp();
        saveSingle(name, "你好世界");
        // Only the in-memory user changes; nothing is saved or sent to the server.
        BeanUserInfo.getInstance().setU_id("1001");
        // With permission 1, export opens the export dialog.
        // exportSendsAGuestToLoginAndAFreeUserToPay shows that a uid alone goes to pay instead.
        BeanUserInfo.getInstance().setPermissions(1);
        return openWorks();
    }

    private View row(Activity works, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list is measured and laid out on every call.
        return list(works.getWindow().getDecorView(), R.id.rv_works).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private File dub(String file) {
        // Works are stored under Music/dub, named after the work plus an extension.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "dub/" + file);
    }

    @Test
    public void theListShowsTheWorksNewestFirstAndAWorkPlaysAndStops() {
        main = startApp();
        saveSingle("早安", "早上好啊");
        saveSingle("晚安", "晚上好啊朋友");
        Activity works = openWorks();
        // The work saved last appears as row 0.
        assertEquals("晚安", text(row(works, 0), R.id.tv_works_item_title));
        // The duration is shown as hours:minutes:seconds.
        assertEquals("00:00:01", text(row(works, 0), R.id.tv_works_duration));
        assertEquals("文字转语音", text(row(works, 0), R.id.btn_works_dub_type));
        assertEquals("早安", text(row(works, 1), R.id.tv_works_item_title));

        row(works, 0).findViewById(R.id.rl_works_play).performClick();
        assertEquals(View.VISIBLE, row(works, 0).findViewById(R.id.rl_works_pause).getVisibility());
        device.waitFor(2000);
        // After 2 s the short work has ended, and the row shows play again.
        assertEquals(View.VISIBLE, row(works, 0).findViewById(R.id.rl_works_play).getVisibility());
        row(works, 0).findViewById(R.id.rl_works_play).performClick();
        row(works, 0).findViewById(R.id.rl_works_pause).performClick();
        // Clicking pause stops playback and hides the pause control.
        assertEquals(View.GONE, row(works, 0).findViewById(R.id.rl_works_pause).getVisibility());

        works.onBackPressed();
        device.settle();
        assertTrue(device.top() instanceof ActivityMain);
        // Back from My works returns to the personal tab, whose count shows both works.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_menu_personal)).isChecked());
        assertEquals("2", text(main, R.id.tv_mine_works_num));
    }

    @Test
    public void manageModeSelectsAndDeletesWorksAfterTheConfirm() {
        main = startApp();
        saveSingle("一", "第一个作品");
        saveSingle("二", "第二个作品");
        Activity works = openWorks();
        works.findViewById(R.id.tv_works_manager).performClick();
        View delete = works.findViewById(R.id.btn_works_delete);
        // In manage mode, delete stays disabled until a row is selected, and a second click on the
        // row deselects it.
        assertFalse(delete.isEnabled());
        row(works, 1).performClick();
        assertTrue(delete.isEnabled());
        row(works, 1).performClick();
        assertFalse(delete.isEnabled());
        works.findViewById(R.id.tv_works_select_all).performClick();
        // Select all switches its own label to the cancel-all text.
        assertEquals("取消全选", text(works, R.id.tv_works_select_all));
        delete.performClick();
        device.dialog().findViewById(R.id.btn_works_delete_certain).performClick();
        device.settle();
        assertEquals("删除成功", device.toast());
        // Confirming the delete removes both the database rows and the works' PCM files.
        assertTrue(new DaoWorks().findAll().isEmpty());
        assertFalse(dub("一.pcm").exists());
        // Once the delete is done, manage mode ends and the empty-list view shows.
        assertEquals("管理", text(works, R.id.tv_works_manager));
        assertEquals(View.VISIBLE, works.findViewById(R.id.rl_no_works).getVisibility());

        // The button in the empty view leads to the single-anchor screen.
        works.findViewById(R.id.btn_works_to_dub).performClick();
        device.settle();
        assertTrue(device.top() instanceof ActivityTtsBasic);
    }

    @Test
    public void aWorkIsEditedAgainInItsScreenAndARowWithoutItsFileIsDropped() {
        main = startApp();
        saveSingle("旧作", "被删掉的文件");
        saveSingle("问候", "你好世界");
        // Removing one work's file leaves its database row with no file.
        assertTrue(dub("旧作.pcm").delete());
        Activity works = openWorks();
        // Opening My works drops the row whose file is gone, both from the list and from DaoWorks.
        assertEquals(1, list(works.getWindow().getDecorView(), R.id.rv_works).getAdapter().getItemCount());
        assertEquals(1, new DaoWorks().findAll().size());
        row(works, 0).findViewById(R.id.rl_works_edit).performClick();
        device.settle();
        Activity tts = device.top();
        assertTrue(tts instanceof ActivityTtsBasic);
        assertEquals("你好世界", ((EditText) tts.findViewById(R.id.tts_content)).getText().toString());
        // Edit reopens the work with its text and its anchor list, here only aijia.
        assertEquals("[aijia]", tts.getIntent().getStringArrayListExtra("works_anchor_English").toString());
        assertEquals("艾佳", text(tts, R.id.tv_anchor_name));
    }

    @Test
    public void aMultiAnchorWorkIsEditedAgainWithItsItems() {
        main = startApp();
        main.findViewById(R.id.ll_multi_anchor).performClick();
        device.settle();
        Activity multi = device.top();
        // The first two items of the multi-anchor screen are filled with text here.
        RecyclerView items = list(multi.getWindow().getDecorView(), R.id.recycler_view);
        ((EditText) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_multi_dubbing_text)).setText("甲说");
        ((EditText) items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_multi_dubbing_text)).setText("乙说");
        multi.findViewById(R.id.btn_multi_nextStep).performClick();
        Dialog dialog = device.dialog();
        ((EditText) dialog.findViewById(R.id.et_works_name)).setText("对话");
        dialog.findViewById(R.id.btn_works_save_certain).performClick();
        // There is no back step, so the works screen that opens after the save is used directly.
        device.waitUntil(6000, () -> device.top() instanceof ActivityWorks);
        Activity works = device.top();
        row(works, 0).findViewById(R.id.rl_works_edit).performClick();
        device.settle();
        Activity again = device.top();
        assertTrue(again instanceof ActivityMultiDubbing);
        items = list(again.getWindow().getDecorView(), R.id.recycler_view);
        // The reopened work keeps both items, each with its own text and anchor.
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("乙说", ((EditText) items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_multi_dubbing_text)).getText().toString());
        assertEquals("小云", text(items.findViewHolderForAdapterPosition(1).itemView, R.id.tv_multi_anchor_name));
    }

    @Test
    public void exportSendsAGuestToLoginAndAFreeUserToPay() {
        main = startApp();
        saveSingle("导出", "你好世界");
        Activity works = openWorks();
        row(works, 0).findViewById(R.id.rl_works_export).performClick();
        device.settle();
        // A guest with no uid is sent to ActivityLogin with isPay set to true.
        assertTrue(device.top() instanceof ActivityLogin);
        assertTrue(device.top().getIntent().getBooleanExtra("isPay", false));
        device.back();

        // With a uid set but no permission, export goes to ActivityPay.
        BeanUserInfo.getInstance().setU_id("1001");
        row(works, 0).findViewById(R.id.rl_works_export).performClick();
        device.settle();
        assertTrue(device.top() instanceof ActivityPay);
    }

    @Test
    public void aMemberSavesTheMp3AndSharesItToWeChatOrAnotherApp() {
        Activity works = aMembersWorks("分享");
        // A member's row hides the VIP badge.
        assertEquals(View.GONE, row(works, 0).findViewById(R.id.iv_works_vip).getVisibility());
        row(works, 0).findViewById(R.id.rl_works_export).performClick();
        Dialog export = device.dialog();
        export.findViewById(R.id.rl_works_save_local).performClick();
        Dialog saved = device.dialog();
        // ll_works_exported becomes visible only when the MP3 encoding has finished, so this waits
        // up to 6 s.
        device.waitUntil(6000, () -> saved.findViewById(R.id.ll_works_exported).getVisibility() == View.VISIBLE);
        assertTrue(dub("分享.mp3").length() > 0);
        // The shown path is under /sdcard/Music/dub, named after the work.
        assertEquals("文件保存至/sdcard/Music/dub/分享.mp3", text(saved.getWindow().getDecorView(), R.id.tv_file_path));
        assertEquals(View.VISIBLE, saved.findViewById(R.id.ll_works_exported).getVisibility());
        saved.findViewById(R.id.btn_works_export_know).performClick();

        export.findViewById(R.id.rl_works_share_wechat).performClick();
        device.settle();
        Intent chooser = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // rl_works_share_wechat puts a chooser around an intent that is pinned to one package.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());

        export.findViewById(R.id.rl_works_share_others).performClick();
        device.settle();
        share = device.external.get(device.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(null, share.getComponent());
        assertNotNull(share.getData());
        assertEquals("com.jx.jzvoicer.FileProvider", share.getData().getAuthority());
        assertEquals("audio/*", share.getType());
    }

    @Test
    public void aShareWhoseEncodingFailsClosesItsWaitingDialog() {
        Activity works = aMembersWorks("消失");
        // With its PCM file gone, the work's MP3 encoding for the share cannot succeed.
        assertTrue(dub("消失.pcm").delete());
        row(works, 0).findViewById(R.id.rl_works_export).performClick();
        // Records the count of outgoing intents before the share, to show that none gets added.
        int shared = device.external.size();
        device.dialog().findViewById(R.id.rl_works_share_others).performClick();
        Dialog waiting = device.dialog();
        assertNotNull(waiting.findViewById(R.id.pb_share_exporting));
        // The waiting dialog closes after the failure, and no share intent goes out.
        device.waitUntil(6000, () -> !waiting.isShowing());
        assertFalse(waiting.isShowing());
        assertEquals(shared, device.external.size());
    }
}
