/*
 * Drives the single-anchor text-to-speech screen the way a user would, by typing text and clicking
 * its views, then checks labels, dialogs, toasts, files under the public music directory, the
 * draft and work tables, and the lines recorded in server.uses. The helper open sets the fields
 * tts and content, and label reads tts, so in most tests open has to run first; tests that launch
 * the screen themselves look the views up again. Synthesis and saving finish later, so the tests
 * call device.settle, waitFor or waitUntil before checking a result.
 */
package com.jx.jzvoicer.Dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Bean.DataBean.BeanDraft;
import com.jx.jzvoicer.Bean.DataBean.BeanDraftDetails;
import com.jx.jzvoicer.Bean.DataBean.BeanWorks;
import com.jx.jzvoicer.DAO.DaoDraft;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Works.ActivityWorks;

import org.junit.Test;

import java.io.File;
import java.util.List;

import start.Touch;

/** The single-anchor screen, opened from the home tab's button. */
public class SingleDubbingTest extends AppTest {
    /**
     * The screen under test, set by open or by a direct launch and read by label.
     */
    private Activity tts;
    /**
     * Set only by open; tests that launch the screen themselves look the text field up again.
     */
    private EditText content;

    /**
     * Starts the app, clicks the home tab's single-anchor button and settles before taking the top
     * activity; the instanceof check stops the test early if the button opened another screen.
     * setText replaces any existing text, so each test starts from the given content.
     */
    private void open(String text) {
        startApp().findViewById(R.id.ll_signal_anchor).performClick();
        device.settle();
        tts = device.top();
        assertTrue(tts instanceof ActivityTtsBasic);
        content = tts.findViewById(R.id.tts_content);
        content.setText(text);
    }

    /**
     * The id must belong to a TextView on tts, or the cast throws.
     */
    private String label(int id) {
        return ((TextView) tts.findViewById(id)).getText().toString();
    }

    @Test
    public void theWordCountLeavesOutPauseMarkersAndAPauseGoesInAtTheCursor() {
        open("你好世界");
        // The cursor sits after the second character, so the marker goes between 你好 and 世界; before
        // any slide, a pause is 0.5 seconds.
        content.setSelection(2);
        tts.findViewById(R.id.rl_insert_pause).performClick();
        assertEquals("你好[0.5秒]世界", content.getText().toString());
        // Four characters plus a [0.5秒] marker still count as 4字符.
        assertEquals("4字符", label(R.id.tv_wordNum));
        // With the bar slid to its end, the label shows the top value of 5.0s.
        Touch.slide(tts.findViewById(R.id.bsb), 1f);
        assertEquals("5.0s", label(R.id.tv_seconds));
        // a quick flick lifts further on than the last drawn move: the lift's value counts
        Touch.flick(tts.findViewById(R.id.bsb), 1f, 0f);
        // The flick from 1 to 0 ends on the lowest value, 0.5s.
        assertEquals("0.5s", label(R.id.tv_seconds));
        // The bar is back at 5.0s, and the cursor is moved to the end, so the second marker is
        // appended.
        Touch.slide(tts.findViewById(R.id.bsb), 1f);
        content.setSelection(content.length());
        tts.findViewById(R.id.rl_insert_pause).performClick();
        assertEquals("你好[0.5秒]世界[5.0秒]", content.getText().toString());
        // Two markers and four characters still give 4字符.
        assertEquals("4字符", label(R.id.tv_wordNum));
    }

    @Test
    public void speedAndIntonationChosenInTheirDialogsGoIntoTheDraft() {
        open("你好");
        tts.findViewById(R.id.rl_speed_speech).performClick();
        Dialog speed = device.dialog();
        // With the speed slider at its end, the label reads 1.4X and the draft stores 1.4.
        Touch.slide(speed.findViewById(R.id.sb_speed_speech), 1f);
        speed.findViewById(R.id.btn_speed_certain).performClick();
        assertEquals("语速1.4X", label(R.id.tv_word_speed));
        tts.findViewById(R.id.rl_intonation).performClick();
        Dialog intonation = device.dialog();
        // With the intonation slider at its start, the draft stores 0.
        Touch.slide(intonation.findViewById(R.id.bs_intonation), 0f);
        intonation.findViewById(R.id.btn_intonation_certain).performClick();
        tts.findViewById(R.id.btn_save_draft).performClick();
        // Takes the first draft in the table, so the test relies on no other draft having been
        // saved before it.
        BeanDraftDetails saved = new DaoDraft().findAll().get(0).getDraftDetailsList(true).get(0);
        assertEquals("1.4", saved.getDraftSpeechSpeed());
        assertEquals("0", saved.getDraftIntonation());
    }

    @Test
    public void theAuditionPlaysTheBeginningOfTheTextAndEndsByItself() {
        open("你好世界，欢迎使用");
        tts.findViewById(R.id.rl_audition).performClick();
        Dialog audition = device.dialog();
        assertNotNull(audition);
        // Waits up to 6000 ms for the listen panel; waitUntil only waits, and the assertion after
        // it is what fails if the panel never showed.
        device.waitUntil(6000, () -> audition.findViewById(R.id.ll_dialog_audition_listen).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, audition.findViewById(R.id.ll_dialog_audition_listen).getVisibility());
        File temporary = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "dub/temporaryFile.pcm");
        // Nine characters give (9 × 0.2 + 0.5) × 32000 = 2.3 × 32000 = 73600 bytes, so the file
        // length follows the character count.
        assertEquals((long) ((9 * 0.2 + 0.5) * 32000), temporary.length());
        // The dialog closes 2.5 s later without any click.
        device.waitFor(2500);
        assertTrue(!audition.isShowing());
    }

    @Test
    public void savingWithoutMusicAsksAUniqueNameWritesThePcmSavesTheWorkAndOpensMyWorks() {
        open("你好世界");
        // With no music chosen, next asks for a work name instead of opening the effect editor.
        tts.findViewById(R.id.btn_next).performClick();
        Dialog name = device.dialog();
        ((EditText) name.findViewById(R.id.et_works_name)).setText("问候");
        name.findViewById(R.id.btn_works_save_certain).performClick();
        device.waitUntil(6000, () -> device.top() instanceof ActivityWorks);
        assertTrue(device.top() instanceof ActivityWorks);
        File pcm = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "dub/问候.pcm");
        // Four characters give (4 × 0.2 + 0.5) × 32000 = 1.3 × 32000 = 41600 bytes.
        assertEquals((long) ((4 * 0.2 + 0.5) * 32000), pcm.length());
        BeanWorks works = new DaoWorks().findAll().get(0);
        assertEquals("问候", works.getWorksName());
        assertEquals("文字转语音", works.getDubbingType());
        // Both sides go through File.getPath, so they are normalized in the same way.
        assertEquals(pcm.getPath(), new File(works.getPath()).getPath());
        // No anchor extras were given, so the work keeps the default anchor's English name.
        assertEquals("aijia", works.getDubbingDetailsList(true).get(0).getWorksAnchorEnglish());

        // A new screen with different text is saved under the same name.
        device.back();
        device.launch(new Intent(device.app, ActivityTtsBasic.class));
        tts = device.top();
        ((EditText) tts.findViewById(R.id.tts_content)).setText("再见");
        tts.findViewById(R.id.btn_next).performClick();
        Dialog again = device.dialog();
        ((EditText) again.findViewById(R.id.et_works_name)).setText("问候");
        again.findViewById(R.id.btn_works_save_certain).performClick();
        device.settle();
        // The duplicate name is refused with a toast, and the table still holds one work.
        assertEquals("文件名字已存在，请重新命名", device.toast());
        assertEquals(1, new DaoWorks().findAll().size());
    }

    @Test
    public void withMusicChosenNextOpensTheEffectEditor() {
        open("你好世界");
        // The musicName and musicPath extras are what turn next into opening the effect editor.
        device.launch(new Intent(device.app, ActivityTtsBasic.class).putExtra("musicName", "海浪").putExtra("musicPath", "/sdcard/海浪.mp3"));
        assertEquals("下一步", label(R.id.btn_next));
        tts.findViewById(R.id.btn_next).performClick();
        // Waits up to 6000 ms for the editor to come on top.
        device.waitUntil(6000, () -> device.top() instanceof ActivityEffectEditor);
        Activity editor = device.top();
        assertTrue(editor instanceof ActivityEffectEditor);
        assertEquals("海浪", editor.getIntent().getStringExtra("musicName"));
        // The typed text reaches the editor as a one-item list.
        assertEquals("[你好世界]", editor.getIntent().getStringArrayListExtra("dubbing_content").toString());
        assertEquals("文字转语音", editor.getIntent().getStringExtra("dubType"));
    }

    @Test
    public void backOffersADraftThatKeepsTheAnchorItsVoiceAndTheText() {
        open("草稿内容");
        // The anchor extras replace the default anchor, and the head image points at the server's
        // image path.
        device.launch(new Intent(device.app, ActivityTtsBasic.class).putExtra("anchor_name", "小刚")
                .putExtra("anchor_English", "xiaogang").putExtra("anchor_head", server.base() + "/img/anchor_xiaogang.png"));
        // Back with unsaved text brings up the draft dialog.
        device.back();
        Dialog save = device.dialog();
        save.findViewById(R.id.btn_draft_save_certain).performClick();
        device.settle();
        // Passes only when the TTS screen is no longer on top, so saving the draft also closes the
        // screen.
        assertNull(device.top() instanceof ActivityTtsBasic ? device.top() : null);
        List<BeanDraft> drafts = new DaoDraft().findAll();
        assertEquals("单人配音", drafts.get(0).getDubbingType());
        BeanDraftDetails details = drafts.get(0).getDraftDetailsList(true).get(0);
        assertEquals("小刚", details.getDraftAnchorName());
        assertEquals("xiaogang", details.getDraftAnchorEnglish());
        assertEquals("草稿内容", details.getDraftContent());
    }

    @Test
    public void theScreenWorksBeforeTheSamplesHaveLoadedAndTakesNoBlankText() {
        // Launched directly, before the samples have loaded; the label still shows the default
        // anchor 艾佳.
        tts = device.launch(new Intent(device.app, ActivityTtsBasic.class));
        assertEquals("艾佳", label(R.id.tv_anchor_name));
        ((EditText) tts.findViewById(R.id.tts_content)).setText("   ");
        tts.findViewById(R.id.btn_next).performClick();
        assertNull(device.dialog());
        assertEquals("请输入配音文本", device.toast());
    }

    @Test
    public void aSignedInUsersWorkIsReportedWithItsWholeText() {
        // logIn returns the user id that appears in the reported line.
        String user = logIn(startApp(), "13812345678");
        tts = device.launch(new Intent(device.app, ActivityTtsBasic.class));
        ((EditText) tts.findViewById(R.id.tts_content)).setText("买一送一&满百减十");
        tts.findViewById(R.id.btn_next).performClick();
        Dialog name = device.dialog();
        ((EditText) name.findViewById(R.id.et_works_name)).setText("促销");
        name.findViewById(R.id.btn_works_save_certain).performClick();
        // Waits until any UserSample line arrives, then checks the exact line: the user id, then
        // the default anchor's name, a colon and the whole text, including the &.
        device.waitUntil(6000, () -> server.uses.stream().anyMatch(use -> use.startsWith("UserSample")));
        assertTrue(server.uses.contains("UserSample u_id=" + user + " content=艾佳:买一送一&满百减十"));
    }
}
