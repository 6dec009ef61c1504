/*
 * Exercises the main screen's anchor tab and the anchor chooser opened from the single-anchor
 * screen. openAnchorTab starts the app, switches to the tab and returns the first page's list
 * through Screens.list. The preview and use tests click buttons inside its rows and check the row
 * labels, the anchor cache table, the screen that opens and the uses in server.uses. The chooser
 * test goes the other way: it opens the chooser from a TTS screen and checks that a choice returns
 * to that same instance with the new anchor shown.
 */
package com.jx.jzvoicer.Fragment;

import static com.jx.jzvoicer.Screens.list;
import static com.jx.jzvoicer.Screens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Bean.DataBean.BeanAnchor;
import com.jx.jzvoicer.DAO.DaoAnchor;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Fragment.AnchorTab.ActivityAnchorChoose;
import com.jx.jzvoicer.R;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** The anchor tab (a page per category, preview, use) and the anchor chooser of the dubbing screens. */
public class AnchorTabTest extends AppTest {

    /**
     * Waits 300 ms after switching tabs before looking up the list inside the pager.
     */
    private RecyclerView openAnchorTab() {
        ActivityMain main = startApp();
        main.findViewById(R.id.rb_menu_anchor).performClick();
        device.waitFor(300);
        return list(main.findViewById(R.id.anchor_tab_viewpager), R.id.hot_anchor_RecyclerView);
    }

    @Test
    public void aPreviewSynthesizesTheAnchorsLineCachesAndPlaysIt() {
        RecyclerView anchors = openAnchorTab();
        // The first page has three anchors, and row 0 is 艾佳.
        assertEquals(3, anchors.getAdapter().getItemCount());
        View row = anchors.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("艾佳", ((TextView) row.findViewById(R.id.tv_anchor_name_item)).getText().toString());
        row.findViewById(R.id.iv_anchor_listen_start).performClick();
        // The label turns to 停止 once the line is synthesized and playing; the wait lasts up to
        // 6000 ms.
        device.waitUntil(6000, () -> "停止".contentEquals(((TextView) row.findViewById(R.id.tv_anchor_text)).getText()));
        assertEquals("停止", ((TextView) row.findViewById(R.id.tv_anchor_text)).getText().toString());
        // One cache row for the anchor, whose file is larger than 10240 bytes.
        List<BeanAnchor> cached = new DaoAnchor().singleFind("艾佳");
        assertEquals(1, cached.size());
        assertTrue(new File(cached.get(0).getPath()).length() > 10240);
        // Stopping puts the label back to 试听 right away, without a wait.
        row.findViewById(R.id.iv_anchor_listen_end).performClick();
        assertEquals("试听", ((TextView) row.findViewById(R.id.tv_anchor_text)).getText().toString());
    }

    @Test
    public void useOpensTheSingleAnchorScreenWithThatAnchorAndReportsTheUse() {
        RecyclerView anchors = openAnchorTab();
        // Row 1 is the second anchor, and its use is reported with ah_id=2.
        anchors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_anchor_use).performClick();
        device.waitFor(300);
        Activity tts = device.top();
        assertTrue(tts instanceof ActivityTtsBasic);
        assertEquals("小云", tts.getIntent().getStringExtra("anchor_name"));
        assertEquals("xiaoyun", tts.getIntent().getStringExtra("anchor_English"));
        assertEquals("小云", ((TextView) tts.findViewById(R.id.tv_anchor_name)).getText().toString());
        assertTrue(server.uses.contains("SaveAnchorUse ah_id=2"));
    }

    @Test
    public void theChooserReturnsTheChosenAnchorToTheScreenThatAsked() {
        startApp();
        Activity tts = device.launch(new Intent(device.app, ActivityTtsBasic.class));
        tts.findViewById(R.id.rl_anchor).performClick();
        device.settle();
        Activity chooser = device.top();
        assertTrue(chooser instanceof ActivityAnchorChoose);
        ViewPager pages = chooser.findViewById(R.id.anchor_choose_viewpager);
        // Moves to the second category page and waits 200 ms before reading its list.
        pages.setCurrentItem(1);
        device.waitFor(200);
        RecyclerView dialect = list(page(pages, "小美"), R.id.hot_anchor_RecyclerView);
        dialect.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_anchor_use).performClick();
        device.waitFor(300);
        // assertSame shows that the chooser returns to the screen that asked, not a new one; row 1
        // of that page sets the anchor to 老铁.
        assertSame(tts, device.top());
        assertEquals("老铁", ((TextView) tts.findViewById(R.id.tv_anchor_name)).getText().toString());
    }
}
