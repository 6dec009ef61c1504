/*
 * Drives the effect editor, which mixes the synthesized voice with a generated song. open types
 * text on the single-anchor screen, supplies the song, and moves on to the editor. The tests play
 * the mix, save it as a work with a shorter lead-in and tail, loop a short song, leave with back,
 * and remove the voice file so that mixing fails. Saved works are checked byte by byte as 16-bit
 * PCM at 32000 bytes a second.
 */
package com.jx.jzvoicer.Dubbing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Bean.DataBean.BeanWorks;
import com.jx.jzvoicer.DAO.DaoWorks;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Songs;
import com.jx.jzvoicer.Works.ActivityWorks;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import start.Touch;

/** The effect editor, reached from the single-anchor screen with a song chosen. */
public class EffectEditorTest extends AppTest {
    /**
     * The dub folder under the public Music directory holds the scratch files and the saved works.
     */
    private File dub;
    private Activity editor;

    private void open(String text, int songSeconds) throws IOException {
        File song = Songs.song("海浪", songSeconds);
        dub = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "dub");
        startApp();
        Activity tts = device.launch(new Intent(device.app, ActivityTtsBasic.class));
        ((EditText) tts.findViewById(R.id.tts_content)).setText(text);
        // The song reaches the screen as musicName and musicPath extras. btn_next then leads to
        // the editor, which is waited for up to six seconds.
        device.launch(new Intent(device.app, ActivityTtsBasic.class).putExtra("musicName", "海浪").putExtra("musicPath", song.getPath()));
        tts.findViewById(R.id.btn_next).performClick();
        device.waitUntil(6000, () -> device.top() instanceof ActivityEffectEditor);
        editor = device.top();
        assertTrue(editor instanceof ActivityEffectEditor);
    }

    /**
     * Mixing and encoding can take longer than the other waits, so the editor's waits run up to
     * twelve seconds.
     */
    private void waitUntil(java.util.function.BooleanSupplier done) {
        device.waitUntil(12000, done);
    }

    /**
     * Reads one little-endian 16-bit sample at byteOffset. The cast to short restores the sign, so
     * the bytes 0xFF 0xFF give -1.
     */
    private static short sample(RandomAccessFile pcm, long byteOffset) throws IOException {
        pcm.seek(byteOffset);
        int lo = pcm.read(), hi = pcm.read();
        return (short) (lo | (hi << 8));
    }

    @Test
    public void playMixesVoiceAndMusicIntoAnMp3AndPlaysItWithAMovingProgress() throws IOException {
        open("你好世界", 10);
        assertEquals("海浪", ((TextView) editor.findViewById(R.id.tv_effect_music_name)).getText().toString());
        editor.findViewById(R.id.img_effect_play).performClick();
        waitUntil(() -> editor.findViewById(R.id.img_effect_pause).getVisibility() == View.VISIBLE);
        // Play writes mix.mp3 before the pause button shows, and after one more second the seek
        // bar's progress has moved.
        assertTrue(new File(dub, "mix.mp3").length() > 0);
        SeekBar progress = editor.findViewById(R.id.editor_listen_sb);
        device.waitFor(1000);
        assertTrue(progress.getProgress() > 0);
        assertTrue(progress.getMax() > 0);
    }

    @Test
    public void useSavesTheMixWithLeadInVoiceAndTailAsTheCallersTypeAndOpensMyWorks() throws IOException {
        open("你好世界", 10);
        // lead-in and tail down from 3 to 1 second, dubbing volume down to x0.5 by its slider
        editor.findViewById(R.id.ll_text_continuation_reduce).performClick();
        editor.findViewById(R.id.ll_text_continuation_reduce).performClick();
        editor.findViewById(R.id.ll_music_continuation_reduce).performClick();
        editor.findViewById(R.id.ll_music_continuation_reduce).performClick();
        Touch.slide(editor.findViewById(R.id.bs_dubbing_volume), 0.25f);
        saveAs("配乐");
        waitUntil(() -> device.top() instanceof ActivityWorks);
        assertTrue(device.top() instanceof ActivityWorks);

        File work = new File(dub, "配乐.pcm");
        // With the lead-in and tail at 1 s, the voice is 4 characters at 0.2 s plus 0.5 s, which
        // is 1.3 s or 41600 bytes. Rounded up to 4000-byte steps that is 44000, so the file is
        // 32000 + 44000 + 32000 = 108000 bytes.
        long voice = (long) ((4 * 0.2 + 0.5) * 32000);
        // 1 s of music alone, then voice and music together, then 1 s more of music, in 4000-byte steps
        assertEquals(32000 + (voice + 3999) / 4000 * 4000 + 32000, work.length());
        try (RandomAccessFile pcm = new RandomAccessFile(work, "r")) {
            // Byte 16000 is half a second into the music-only lead-in, where the sample size
            // should be near the song's 1000.
            assertEquals(1000, Math.abs(sample(pcm, 16000)), 200);
            // voice (3900 at volume 60) at x0.5 and the music are averaged: about 1950 / 2 in size
            long sum = 0;
            // The 4000 samples read from byte 32000 start right where the voice comes in.
            for (int i = 0; i < 4000; i++) sum += Math.abs(sample(pcm, 32000 + 2 * i));
            assertEquals(975, sum / 4000, 250);
        }
        BeanWorks works = new DaoWorks().findAll().get(0);
        assertEquals("配乐", works.getWorksName());
        // The stored type is the caller's, "文字转语音" for the single-anchor screen.
        assertEquals("文字转语音", works.getDubbingType());
    }

    @Test
    public void backDeletesTheScratchFiles() throws IOException {
        open("你好", 10);
        editor.findViewById(R.id.img_effect_play).performClick();
        // Play has to finish making mix.mp3 first, so that back has scratch files to remove.
        waitUntil(() -> new File(dub, "mix.mp3").length() > 0 && editor.findViewById(R.id.img_effect_pause).getVisibility() == View.VISIBLE);
        editor.findViewById(R.id.ll_back).performClick();
        device.waitFor(300);
        assertFalse(device.top() instanceof ActivityEffectEditor);
        // All four scratch names in dub must be gone after back.
        for (String scratch : new String[]{"mix.mp3", "mix.pcm", "ll.pcm", "temporaryFile.pcm"}) {
            assertFalse(scratch, new File(dub, scratch).exists());
        }
    }

    private void saveAs(String name) {
        // Use asks for a name in a dialog before anything is saved.
        editor.findViewById(R.id.btn_effect_use).performClick();
        Dialog dialog = device.dialog();
        ((EditText) dialog.findViewById(R.id.et_works_name)).setText(name);
        dialog.findViewById(R.id.btn_works_save_certain).performClick();
    }

    @Test
    public void aLoopedSongStartsAgainFromItsBeginningWhenItEnds() throws IOException {
        open("你好世界", 2);
        ((CompoundButton) editor.findViewById(R.id.cb_music_cycle)).setChecked(true);
        saveAs("循环");
        waitUntil(() -> device.top() instanceof ActivityWorks);
        try (RandomAccessFile pcm = new RandomAccessFile(new File(dub, "循环.pcm"), "r")) {
            // the 2 s song ends within the 3 s lead-in of music alone; from 2.3 s to 2.8 s it plays again
            long sum = 0;
            // At 32000 bytes a second, bytes 73600 to 89600 cover 2.3 s to 2.8 s, read as 8000
            // samples every 2 bytes. An average near 1000 means the song plays there again rather
            // than silence.
            for (long at = 73600; at < 89600; at += 2) sum += Math.abs(sample(pcm, at));
            assertEquals(1000, sum / 8000, 200);
        }
    }

    @Test
    public void aMixWhoseVoiceFileIsGoneFailsClosesItsDialogAndSavesNothing() throws IOException {
        open("你好世界", 10);
        // Deleting the voice pcm left by the single-anchor screen makes both play and use fail.
        assertTrue(new File(dub, "temporaryFile.pcm").delete());
        editor.findViewById(R.id.img_effect_play).performClick();
        // The wait ends when the dialog closes, and the failure toast must then be showing.
        waitUntil(() -> device.dialog() == null);
        assertEquals("文件合成失败", device.toast());
        saveAs("坏的");
        waitUntil(() -> device.dialog() == null);
        assertEquals("文件合成失败", device.toast());
        assertTrue(device.top() instanceof ActivityEffectEditor);
        // The failed save leaves the editor on top and no works row behind.
        assertTrue(new DaoWorks().findAll().isEmpty());
    }
}
