/*
 * Checks the drafts box against drafts saved from the real dubbing screens. saveTwoDrafts stores a
 * single-anchor draft and then a multi-anchor one, and openDrafts opens the box from the personal
 * tab after checking that the count shows two. The tests then check row order and content,
 * reopening a draft in the screen it came from, deleting through manage mode with a confirm
 * dialog, and that the selection is reset when the box is shown again.
 */
package com.jx.jzvoicer.Draft;

import static com.jx.jzvoicer.Screens.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.DAO.DaoDraft;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Other.ActivityAboutUs;
import com.jx.jzvoicer.R;

import org.junit.Test;

/** The drafts box, opened from the personal tab, with drafts saved by the dubbing screens. */
public class DraftTest extends AppTest {

    /**
     * Saves one draft from each dubbing screen and returns the main activity. The single-anchor
     * draft is the older one, so it is expected second in the box.
     */
    private ActivityMain saveTwoDrafts() {
        ActivityMain main = startApp();
        // The anchor extras set who speaks the single-anchor draft, and these are the values the
        // reopened draft must show later.
        Activity tts = device.launch(new Intent(device.app, ActivityTtsBasic.class).putExtra("anchor_name", "小刚")
                .putExtra("anchor_English", "xiaogang").putExtra("anchor_head", server.base() + "/img/anchor_xiaogang.png"));
        ((EditText) tts.findViewById(R.id.tts_content)).setText("单人草稿");
        tts.findViewById(R.id.btn_save_draft).performClick();
        // Leaving the screen asks whether to save. The cancel button dismisses that dialog, and
        // the later counts of two expect no extra draft from it.
        device.back();
        device.dialog().findViewById(R.id.btn_draft_save_cancel).performClick();
        // a second later: drafts are keyed by their creation time, to the second
        device.waitFor(1100);

        main.findViewById(R.id.ll_multi_anchor).performClick();
        device.settle();
        Activity multi = device.top();
        // The multi-anchor screen starts with two items, and each gets a short text, so the
        // draft's title should read as both joined.
        RecyclerView items = list(multi.getWindow().getDecorView(), R.id.recycler_view);
        ((EditText) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_multi_dubbing_text)).setText("甲");
        ((EditText) items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_multi_dubbing_text)).setText("乙");
        multi.findViewById(R.id.iv_multi_anchor_draft).performClick();
        device.back();
        device.dialog().findViewById(R.id.btn_draft_save_cancel).performClick();
        device.settle();
        return main;
    }

    private RecyclerView openDrafts(ActivityMain main) {
        main.findViewById(R.id.rb_menu_personal).performClick();
        // The personal tab shows the number of stored drafts, here "2", before the box is opened.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_mine_draft_num)).getText().toString());
        main.findViewById(R.id.rl_mine_draft).performClick();
        device.waitFor(500);
        assertTrue(device.top() instanceof ActivityDraft);
        return list(device.top().getWindow().getDecorView(), R.id.rv_draft);
    }

    @Test
    public void theDraftsShowNewestFirstAndOpenInTheirScreens() {
        RecyclerView drafts = openDrafts(saveTwoDrafts());
        assertEquals(2, drafts.getAdapter().getItemCount());
        android.view.View multiRow = drafts.findViewHolderForAdapterPosition(0).itemView;
        // The multi draft is the newest and so comes first. Its anchor names are joined with a
        // space, its title is the item texts run together, and it shows one head image per anchor.
        assertEquals("艾佳 小云", ((TextView) multiRow.findViewById(R.id.tv_draft_anchor_name)).getText().toString());
        assertEquals("甲乙", ((TextView) multiRow.findViewById(R.id.tv_draft_item_title)).getText().toString());
        assertEquals(2, ((ViewGroup) multiRow.findViewById(R.id.rl_draft_anchor_head)).getChildCount());
        assertEquals("单人草稿", ((TextView) drafts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_draft_item_title)).getText().toString());

        // Opening the older single draft restores its anchor name, its English name as the
        // draft_anchor_english extra, and its text.
        drafts.findViewHolderForAdapterPosition(1).itemView.performClick();
        device.settle();
        Activity tts = device.top();
        assertTrue(tts instanceof ActivityTtsBasic);
        assertEquals("小刚", ((TextView) tts.findViewById(R.id.tv_anchor_name)).getText().toString());
        assertEquals("xiaogang", tts.getIntent().getStringExtra("draft_anchor_english"));
        assertEquals("单人草稿", ((EditText) tts.findViewById(R.id.tts_content)).getText().toString());
        // an edit stays over a visit to the sample texts
        ((EditText) tts.findViewById(R.id.tts_content)).setText("改过的草稿");
        tts.findViewById(R.id.rl_word_sample).performClick();
        device.settle();
        device.back();
        assertEquals("改过的草稿", ((EditText) tts.findViewById(R.id.tts_content)).getText().toString());
    }

    @Test
    public void aMultiDraftOpensWithItsItemsAndADraftIsDeletedAfterTheConfirm() {
        // The box is kept so its list can be looked up again after the multi-anchor screen closes.
        RecyclerView drafts = openDrafts(saveTwoDrafts());
        Activity box = device.top();
        drafts.findViewHolderForAdapterPosition(0).itemView.performClick();
        device.settle();
        Activity multi = device.top();
        assertTrue(multi instanceof ActivityMultiDubbing);
        RecyclerView items = list(multi.getWindow().getDecorView(), R.id.recycler_view);
        assertEquals("乙", ((EditText) items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_multi_dubbing_text)).getText().toString());
        // The multi draft reopens with both items, and with both anchors' English names as a
        // string list extra in item order.
        assertEquals("[aijia, xiaoyun]", multi.getIntent().getStringArrayListExtra("draft_anchor_english").toString());
        device.back();
        device.dialog().findViewById(R.id.btn_draft_save_cancel).performClick();
        device.settle();

        drafts = list(box.getWindow().getDecorView(), R.id.rv_draft);
        // Manage mode turns a row click into a selection. Row 1 is the single draft, so deleting
        // it after the confirm leaves only the "多人配音" draft.
        box.findViewById(R.id.tv_draft_manager).performClick();
        drafts = list(box.getWindow().getDecorView(), R.id.rv_draft);
        drafts.findViewHolderForAdapterPosition(1).itemView.performClick();
        box.findViewById(R.id.btn_draft_delete).performClick();
        device.dialog().findViewById(R.id.btn_draft_delete_certain).performClick();
        device.settle();
        assertEquals(1, new DaoDraft().findAll().size());
        assertEquals("多人配音", new DaoDraft().findAll().get(0).getDubbingType());
    }

    @Test
    public void aReturnToTheBoxInManageModeStartsWithNothingSelected() {
        // Here the box is left in manage mode with row 1 selected while another screen is opened
        // over it.
        openDrafts(saveTwoDrafts());
        Activity box = device.top();
        box.findViewById(R.id.tv_draft_manager).performClick();
        RecyclerView drafts = list(box.getWindow().getDecorView(), R.id.rv_draft);
        drafts.findViewHolderForAdapterPosition(1).itemView.performClick();
        device.launch(new Intent(device.app, ActivityAboutUs.class));
        device.back();
        drafts = list(box.getWindow().getDecorView(), R.id.rv_draft);
        // On return the check boxes still show, so manage mode stays on, but nothing is selected:
        // delete then opens no dialog.
        assertEquals(View.VISIBLE, drafts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_draft_check_box).getVisibility());
        box.findViewById(R.id.btn_draft_delete).performClick();
        assertNull(device.dialog());
        // Selecting a row again and confirming deletes one of the two drafts.
        drafts.findViewHolderForAdapterPosition(1).itemView.performClick();
        box.findViewById(R.id.btn_draft_delete).performClick();
        device.dialog().findViewById(R.id.btn_draft_delete_certain).performClick();
        device.settle();
        assertEquals(1, new DaoDraft().findAll().size());
    }
}
