/*
 * Drives the multi-anchor screen, opened from the home tab, through helpers that look up its item
 * list anew on each call. The tests replace, add and delete items through the anchor chooser. They
 * also tune one item's settings, insert a pause and audition that item, audition and save all
 * items as a work, and reorder items on the sort screen. Saved drafts and works are checked
 * through the DAO classes, and PCM lengths at 32000 bytes a second.
 */
package com.jx.jzvoicer.Dubbing;

import static com.jx.jzvoicer.Screens.list;
import static com.jx.jzvoicer.Screens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Bean.DataBean.BeanDraftDetails;
import com.jx.jzvoicer.Bean.DataBean.BeanWorks;
import com.jx.jzvoicer.DAO.DaoDraft;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Works.ActivityWorks;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import start.Touch;

/** The multi-anchor screen, opened from the home tab, and its sort screen. */
public class MultiDubbingTest extends AppTest {
    /**
     * The multi-anchor activity opened by open. The chooser and sort screens are checked to return
     * to this same instance.
     */
    private Activity multi;

    private void open() {
        startApp().findViewById(R.id.ll_multi_anchor).performClick();
        device.settle();
        multi = device.top();
        assertTrue(multi instanceof ActivityMultiDubbing);
    }

    /**
     * Looks the list up again on each call rather than keeping it, since the items change between
     * steps.
     */
    private RecyclerView items() {
        return list(multi.getWindow().getDecorView(), R.id.recycler_view);
    }

    private View item(int position) {
        return items().findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) item(position).findViewById(R.id.tv_multi_anchor_name)).getText().toString();
    }

    private void type(int position, String text) {
        ((EditText) item(position).findViewById(R.id.et_multi_dubbing_text)).setText(text);
    }

    /**
     * Picks the anchor in the given row of the chooser page that Screens.page finds for
     * firstOfPage. It then checks that the chooser closed back to this screen.
     */
    private void chooseInChooser(String firstOfPage, int row) {
        Activity chooser = device.top();
        ViewPager pages = chooser.findViewById(R.id.anchor_choose_viewpager);
        RecyclerView anchors = list(page(pages, firstOfPage), R.id.hot_anchor_RecyclerView);
        anchors.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_anchor_use).performClick();
        device.waitFor(200);
        assertSame(multi, device.top());
    }

    @Test
    public void itemsStartWithTwoAnchorsAndAreReplacedAddedAndDeleted() {
        open();
        assertEquals(2, items().getAdapter().getItemCount());
        assertEquals("艾佳", name(0));
        assertEquals("小云", name(1));
        // With the two starting items the close button is hidden, and it is hidden again once a
        // third item has been added and deleted.
        assertEquals(View.GONE, item(0).findViewById(R.id.multi_anchor_item_close).getVisibility());

        item(0).findViewById(R.id.ll_anchor_headName).performClick();
        device.settle();
        // Row 2 of the page starting with "艾佳" is "小刚", which replaces the first item's anchor.
        chooseInChooser("艾佳", 2);
        assertEquals("小刚", name(0));

        multi.findViewById(R.id.iv_multi_anchor_add).performClick();
        device.settle();
        // Adding picks row 0, "艾佳", which becomes a third item at the end of the list.
        chooseInChooser("艾佳", 0);
        assertEquals(3, items().getAdapter().getItemCount());
        assertEquals("艾佳", name(2));

        item(2).findViewById(R.id.multi_anchor_item_close).performClick();
        device.settle();
        assertEquals(2, items().getAdapter().getItemCount());
        assertEquals(View.GONE, item(0).findViewById(R.id.multi_anchor_item_close).getVisibility());
    }

    @Test
    public void anItemsSettingsItsAuditionAndAPauseIntoTheLastTouchedItem() {
        open();
        type(0, "第一句");
        type(1, "第二句");
        View second = item(1).findViewById(R.id.et_multi_dubbing_text);
        long t = SystemClock.uptimeMillis();
        // A touch down and up on the second item's text field makes it the last touched item, so
        // the pause insert goes there.
        second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        second.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        ((EditText) second).setSelection(3);
        multi.findViewById(R.id.rl_multi_insert_seconds).performClick();
        assertEquals("第二句[0.5秒]", ((EditText) second).getText().toString());

        item(1).findViewById(R.id.btn_multi_anchor_set).performClick();
        Dialog settings = device.dialog();
        // The slider positions map to stored values: speed full right saves "500", volume at 0.8
        // saves "80", and intonation full left saves "-500".
        Touch.slide(settings.findViewById(R.id.sb_anchor_speech), 1f);
        Touch.slide(settings.findViewById(R.id.sb_anchor_volume), 0.8f);
        Touch.slide(settings.findViewById(R.id.sb_anchor_intonation), 0f);
        settings.findViewById(R.id.ok_button).performClick();

        item(1).findViewById(R.id.btn_multi_anchor_listens).performClick();
        device.waitUntil(6000, () -> item(1).findViewById(R.id.iv_multi_anchor_gif).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, item(1).findViewById(R.id.iv_multi_anchor_gif).getVisibility());
        // The single-item audition writes its voice to temporaryFile.pcm in dub.
        File temporary = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "dub/temporaryFile.pcm");
        // at speed 500 each character lasts 0.1 s: three of them, the 0.5 s pause and the closing 0.5 s
        assertEquals((long) ((3 * 0.1 + 0.5 + 0.5) * 32000), temporary.length());
        device.waitFor(2000);
        // After two more seconds the item's listen button is visible.
        assertEquals(View.VISIBLE, item(1).findViewById(R.id.btn_multi_anchor_listens).getVisibility());

        // Saving a draft stores the second item's settings and its anchor's English name with that
        // item's segment.
        multi.findViewById(R.id.iv_multi_anchor_draft).performClick();
        List<BeanDraftDetails> saved = new DaoDraft().findAll().get(0).getDraftDetailsList(true);
        assertEquals(2, saved.size());
        assertEquals("500", saved.get(1).getDraftSpeechSpeed());
        assertEquals("80", saved.get(1).getDraftVolume());
        assertEquals("-500", saved.get(1).getDraftIntonation());
        assertEquals("xiaoyun", saved.get(1).getDraftAnchorEnglish());
    }

    @Test
    public void auditionOfAllItemsThenSavingWritesTheWorkOfAllItems() {
        open();
        type(0, "你好");
        type(1, "再见");
        multi.findViewById(R.id.btn_multi_anchor_listen).performClick();
        Dialog audition = device.dialog();
        // The audition dialog shows its listen panel once the voice is ready, and it is expected
        // to have closed by itself 2.5 seconds later.
        device.waitUntil(6000, () -> audition.findViewById(R.id.ll_dialog_audition_listen).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, audition.findViewById(R.id.ll_dialog_audition_listen).getVisibility());
        device.waitFor(2500);
        assertTrue(!audition.isShowing());

        multi.findViewById(R.id.btn_multi_nextStep).performClick();
        Dialog name = device.dialog();
        ((EditText) name.findViewById(R.id.et_works_name)).setText("对话");
        name.findViewById(R.id.btn_works_save_certain).performClick();
        device.waitUntil(6000, () -> device.top() instanceof ActivityWorks);
        assertTrue(device.top() instanceof ActivityWorks);
        File pcm = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "dub/对话.pcm");
        // Each item is 2 characters at 0.2 s plus the closing 0.5 s, which is 0.9 s or 28800
        // bytes. Two items make 57600 bytes in 对话.pcm.
        assertEquals((long) (2 * (2 * 0.2 + 0.5) * 32000), pcm.length());
        BeanWorks works = new DaoWorks().findAll().get(0);
        assertEquals("多主播配音", works.getDubbingType());
        assertEquals(2, works.getDubbingDetailsList(true).size());
    }

    @Test
    public void sortingSavesTheNewOrderAndCancelKeepsTheOld() throws Exception {
        open();
        type(0, "甲");
        type(1, "乙");
        multi.findViewById(R.id.iv_multi_anchor_sort).performClick();
        device.settle();
        Activity sort = device.top();
        RecyclerView rows = list(sort.getWindow().getDecorView(), R.id.rv_multi_sort);
        // Cancel discards the drag, so "艾佳" stays first.
        drag(rows, 0, 1);
        sort.findViewById(R.id.tv_multi_sort_cancel).performClick();
        device.settle();
        assertEquals("艾佳", name(0));

        multi.findViewById(R.id.iv_multi_anchor_sort).performClick();
        device.settle();
        sort = device.top();
        rows = list(sort.getWindow().getDecorView(), R.id.rv_multi_sort);
        // After save the two items are swapped with their texts moving along, so "小云" with "乙"
        // comes first.
        drag(rows, 0, 1);
        sort.findViewById(R.id.btn_multi_sort_save).performClick();
        device.settle();
        assertSame(multi, device.top());
        assertEquals("小云", name(0));
        assertEquals("乙", ((EditText) item(0).findViewById(R.id.et_multi_dubbing_text)).getText().toString());
    }

    /** A drag of one row onto another, as the list's item touch helper reports it. */
    private static void drag(RecyclerView rows, int from, int to) throws Exception {
        // ItemTouchHelper attaches itself as an item decoration, so decoration 0 is taken as the
        // helper. Its private mCallback is read by reflection, and onMove is called directly
        // without any touch gesture.
        ItemTouchHelper helper = (ItemTouchHelper) rows.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(rows,
                rows.findViewHolderForAdapterPosition(from), rows.findViewHolderForAdapterPosition(to));
    }
}
