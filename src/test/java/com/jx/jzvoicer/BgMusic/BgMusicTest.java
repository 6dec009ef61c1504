/*
 * Drives the background-music screen end to end from the single-anchor screen. A generated
 * six-second song is found by the scan, previewed until it stops by itself, and then used. After a
 * rescan, cancel drops the choice again. The single-anchor activity stays on the stack throughout,
 * so each return is checked with assertSame against that same instance.
 */
package com.jx.jzvoicer.BgMusic;

import static com.jx.jzvoicer.Screens.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Songs;

import org.junit.Test;

import java.io.File;

/** Background music from the single-anchor screen: statement, the scanned songs, preview, use, cancel, rescan. */
public class BgMusicTest extends AppTest {

    @Test
    public void theSongsOnThePhoneArePreviewedUsedCancelledAndRescanned() throws Exception {
        // The song is written before the music screen opens, so the first scan can already find
        // it.
        File song = Songs.song("海浪", 6);
        startApp();
        Activity tts = device.launch(new Intent(device.app, ActivityTtsBasic.class));
        tts.findViewById(R.id.btn_word_music).performClick();
        device.waitFor(300);
        Activity music = device.top();
        assertTrue(music instanceof ActivityBgMusic);
        // The statement dialog shows on this first visit. Agreeing stores "First" as "NO" in the
        // userdata preferences, and the cancel button is hidden on this first open.
        Dialog statement = device.dialog();
        statement.findViewById(R.id.btn_agree_statement).performClick();
        assertEquals("NO", device.app.getSharedPreferences("userdata", 0).getString("First", null));
        assertEquals(View.GONE, music.findViewById(R.id.btn_music_cancel).getVisibility());

        RecyclerView songs = list(music.getWindow().getDecorView(), R.id.rv_local_music);
        // The list adapter is only set once the scan has finished, so the test polls for it for up
        // to six seconds.
        device.waitUntil(6000, () -> songs.getAdapter() != null);
        assertEquals(1, songs.getAdapter().getItemCount());
        View row = songs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("海浪", ((TextView) row.findViewById(R.id.tv_music_name)).getText().toString());
        assertEquals("00:06", ((TextView) row.findViewById(R.id.tv_music_duration)).getText().toString());
        row.findViewById(R.id.img_music_play).performClick();
        assertEquals("停止", ((TextView) row.findViewById(R.id.tv_play_music)).getText().toString());
        // Seven seconds outlasts the six-second song, so the label must have gone back to "播放" by
        // itself.
        device.waitFor(7000);
        assertEquals("播放", ((TextView) row.findViewById(R.id.tv_play_music)).getText().toString());

        row.findViewById(R.id.img_music_use).performClick();
        device.settle();
        assertSame(tts, device.top());
        assertEquals("海浪", ((TextView) tts.findViewById(R.id.btn_word_music)).getText().toString());
        // Use hands the song back through the single-anchor screen's own intent: its musicPath
        // extra is the path of the generated file.
        assertEquals(song.getPath(), tts.getIntent().getStringExtra("musicPath"));

        tts.findViewById(R.id.btn_word_music).performClick();
        device.waitFor(300);
        music = device.top();
        music.findViewById(R.id.tv_scan_music).performClick();
        // The rescan reports its count in a toast, and this waits for that exact text.
        device.waitUntil(6000, () -> "扫描完成，发现 1 首本地音乐".equals(device.toast()));
        assertEquals("扫描完成，发现 1 首本地音乐", device.toast());
        music.findViewById(R.id.btn_music_cancel).performClick();
        device.settle();
        assertSame(tts, device.top());
        // Cancel clears the chosen song, so the button shows "选择音乐" again.
        assertEquals("选择音乐", ((TextView) tts.findViewById(R.id.btn_word_music)).getText().toString());
    }
}
