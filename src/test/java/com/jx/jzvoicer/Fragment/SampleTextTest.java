/*
 * Picks a sample text from the single-anchor screen twice. Cancelling the cover dialog appends the
 * text, and confirming it replaces the text. chooseFirstText opens the sample-text screen, checks
 * that it has one text and clicks its use button, leaving the cover dialog for the caller to
 * answer.
 */
package com.jx.jzvoicer.Fragment;

import static com.jx.jzvoicer.Screens.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Fragment.SampleText.ActivitySampleText;
import com.jx.jzvoicer.R;

import org.junit.Test;

/** Sample texts from the single-anchor screen: appended to the text, or replacing it. */
public class SampleTextTest extends AppTest {

    /**
     * Returns the sample-text screen; the caller then reads the cover dialog through
     * device.dialog().
     */
    private Activity chooseFirstText(Activity tts) {
        tts.findViewById(R.id.rl_word_sample).performClick();
        device.settle();
        Activity texts = device.top();
        assertTrue(texts instanceof ActivitySampleText);
        RecyclerView list = list(texts.findViewById(R.id.sample_text_viewpager), R.id.hot_anchor_RecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_text_use).performClick();
        device.settle();
        return texts;
    }

    @Test
    public void aTextIsAppendedOrReplacesTheTextAndTheUseIsReported() {
        startApp();
        Activity tts = device.launch(new Intent(device.app, ActivityTtsBasic.class));
        EditText content = tts.findViewById(R.id.tts_content);
        content.setText("开头");
        chooseFirstText(tts);
        // Cancel keeps 开头 and appends the sample after it, and the test lands back on the same
        // screen instance.
        device.dialog().findViewById(R.id.btn_cover_text_cancel).performClick();
        device.waitFor(300);
        assertSame(tts, device.top());
        assertEquals("开头本周超市全场八折，欢迎选购", content.getText().toString());
        assertTrue(server.uses.contains("SaveSampleUse sp_id=1"));

        chooseFirstText(tts);
        // Confirm replaces the whole text with the sample.
        device.dialog().findViewById(R.id.btn_cover_text_certain).performClick();
        device.waitFor(300);
        assertEquals("本周超市全场八折，欢迎选购", content.getText().toString());
    }
}
