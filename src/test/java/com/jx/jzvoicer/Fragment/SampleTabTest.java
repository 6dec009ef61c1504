/*
 * Tests the sample tab: a card's audition and stop, a card's use, and what happens when storage
 * write permission is refused. openSampleTab starts the app and returns the first category page's
 * list, and card reads a row's view by adapter position. The tests click inside cards and check
 * the card label, the sample cache table, the multi-anchor screen's extras, the uses in
 * server.uses, the settings dialog and the userdata preferences.
 */
package com.jx.jzvoicer.Fragment;

import static com.jx.jzvoicer.Screens.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Bean.DataBean.BeanSample;
import com.jx.jzvoicer.DAO.DaoSample;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilTwoStyleDialog;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** The sample tab: a page per category, a card's audition, its use, and the write-permission refusal. */
public class SampleTabTest extends AppTest {

    private RecyclerView openSampleTab() {
        ActivityMain main = startApp();
        main.findViewById(R.id.rb_menu_sample).performClick();
        device.waitFor(300);
        return list(main.findViewById(R.id.sample_tab_viewpager), R.id.hot_anchor_RecyclerView);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must be on screen or itemView throws.
     */
    private View card(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anAuditionSynthesizesCachesAndPlaysTheSampleAndASecondTapStopsIt() {
        RecyclerView list = openSampleTab();
        // The first page has two samples.
        assertEquals(2, list.getAdapter().getItemCount());
        View card = card(list, 0);
        card.findViewById(R.id.img_sample_audition).performClick();
        // Waits up to 6000 ms for the label to turn to 停止, which happens once synthesis is done
        // and playback has started.
        device.waitUntil(6000, () -> "停止".contentEquals(((TextView) card.findViewById(R.id.tv_sample_text)).getText()));
        assertEquals("停止", ((TextView) card.findViewById(R.id.tv_sample_text)).getText().toString());
        // One cache row for the sample, pointing to a non-empty .mp3 file.
        List<BeanSample> cached = new DaoSample().singleFind("广告超市促销");
        assertEquals(1, cached.size());
        assertTrue(new File(cached.get(0).getPath()).length() > 0);
        assertTrue(cached.get(0).getPath().endsWith(".mp3"));

        card.findViewById(R.id.iv_sample_listen_end).performClick();
        device.settle();
        // Stopping puts the label back to 试听.
        assertEquals("试听", ((TextView) card.findViewById(R.id.tv_sample_text)).getText().toString());
    }

    @Test
    public void useOpensTheMultiAnchorScreenWithTheSamplesAnchorsAndReportsTheUse() {
        RecyclerView list = openSampleTab();
        card(list, 1).findViewById(R.id.img_sample_use).performClick();
        device.waitFor(300);
        assertTrue(device.top() instanceof ActivityMultiDubbing);
        Intent intent = device.top().getIntent();
        // The multi-anchor screen gets isSent as true and three lists in the same order: names, py
        // names and each line's text.
        assertTrue(intent.getBooleanExtra("isSent", false));
        assertEquals("[小刚, 小云]", intent.getStringArrayListExtra("sample_anchor_name_list").toString());
        assertEquals("[xiaogang, xiaoyun]", intent.getStringArrayListExtra("sample_anchor_py_list").toString());
        assertEquals("[新店开业啦, 进店就送小礼品]", intent.getStringArrayListExtra("sample_anchor_content_list").toString());
        // The card at position 1 is reported as sp_id=2.
        assertTrue(server.uses.contains("SaveSampleUse sp_id=2"));
    }

    @Test
    public void refusingTheWritePermissionShowsTheSettingsDialog() {
        RecyclerView list = openSampleTab();
        // Both the permission and the user's answer are refusals, so the click ends at the
        // settings dialog; refuse_write is stored and no mp3 is written into the listen directory.
        shadowOf(device.app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        device.userRefuses = true;
        card(list, 0).findViewById(R.id.img_sample_audition).performClick();
        device.settle();
        assertTrue(device.dialog() instanceof UtilTwoStyleDialog);
        assertTrue(device.app.getSharedPreferences("userdata", 0).getBoolean("refuse_write", false));
        assertFalse(new File(device.app.getDir("listen", 0), "广告超市促销.mp3").exists());
    }
}
