/*
 * Synthesizes SSML built by UtilsSSMLHandle through UtilTts into PCM files in the app's files
 * directory. The tests check the file lengths, a stop part way through, an MP3 round trip and a
 * failing ticket. Before each test, the key sets are fetched from the server's token path and the
 * shared SaveCallback is installed, which writes "finished" or "error" into one slot. UtilTts is
 * used through static calls, so setPath must come before each TtsStart.
 */
package com.jx.jzvoicer.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jx.audioformatconversion.Mp3ChangePcm;
import com.jx.jzvoicer.AppTest;
import com.jx.jzvoicer.Dubbing.DubbingDataOKHttp;
import com.jx.jzvoicer.Token.AliYunData;
import com.jx.pcmtomp3.LameEncode;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/** Speech through UtilTts as the dubbing screens call it, against the speech stand-in and the server's token service. */
public class UtilTtsTest extends AppTest {
    private final AtomicReference<String> result = new AtomicReference<>();
    private String dir;

    @Before
    public void keySetsAndFolder() {
        // the key sets arrive before the test sets its own: the secret of the commercial set is set last
        AliYunData.getInstance().setVip_accessKeySecret(null);
        DubbingDataOKHttp.GetHttpData(LoginKeys.signedQuery(), "Index/UserLogin/DoALiYunTokenV2", server.base() + "/", "getAccount");
        device.waitUntil(5000, () -> AliYunData.getInstance().getVip_accessKeySecret() != null);
        dir = device.app.getFilesDir() + "/";
        // Stops any synthesis left over from an earlier test before the callback is replaced.
        UtilTts.TtsCancel();
        UtilTts.setSaveCallback(new UtilTts.SaveCallback() {
            @Override
            public void finishs() {
                result.set("finished");
            }

            @Override
            public void error() {
                result.set("error");
            }
        });
    }

    private void waitForResult() {
        // A timeout leaves result null, and the assert that follows reports it.
        device.waitUntil(6000, () -> result.get() != null);
    }

    @Test
    public void aTextWithAPauseBecomesPcmAsLongAsTheTextAndThePause() {
        UtilTts.setPath(dir, "t.pcm");
        // [1秒] in the text becomes a 1 s pause. For example, (4 × 0.2 + 1 + 0.5) × 32000 = 73600
        // bytes.
        String ssml = new UtilsSSMLHandle("aijia", "0", "0", "50", false).start("你好[1秒]世界");
        UtilTts.TtsStart(device.app, ssml, null, false);
        waitForResult();
        assertEquals("finished", result.get());
        // 4 characters of 0.2 s, the 1 s pause and the closing 0.5 s, at 32000 bytes a second
        assertEquals((long) ((4 * 0.2 + 1 + 0.5) * 32000), new File(dir + "t.pcm").length());
    }

    @Test
    public void oneHandlerMakesEachTextItsOwnDocumentWithItsMarkupCharactersSpoken() {
        UtilsSSMLHandle handle = new UtilsSSMLHandle("aijia", "0", "0", "50", false);
        handle.start("早安[2秒]");
        // pauseLength reports the 1 s pause in the text passed to it, and pauseNumber is 1 at this
        // point.
        assertEquals(1, handle.pauseLength("你好[1秒]世界"));
        assertEquals(1, handle.pauseNumber());
        UtilTts.setPath(dir, "x.pcm");
        // < and & are spoken as characters rather than read as markup: (5 × 0.2 + 1.5) × 32000 =
        // 80000 bytes.
        UtilTts.TtsStart(device.app, handle.start("你<我&他[1秒]"), null, false);
        waitForResult();
        // 5 characters of 0.2 s, the 1 s pause and the closing 0.5 s
        assertEquals((long) ((5 * 0.2 + 1 + 0.5) * 32000), new File(dir + "x.pcm").length());
    }

    @Test
    public void aCancelMidWayEndsWithNoCompletion() {
        UtilTts.setPath(dir, "long.pcm");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 200; i++) text.append('字');
        UtilTts.TtsStart(device.app, new UtilsSSMLHandle("aijia", "0", "0", "50", false).start(text.toString()), null, false);
        // The stop is issued only once synthesis has started writing, so it lands part way
        // through.
        device.waitUntil(2000, () -> new File(dir + "long.pcm").length() != 0);
        UtilTts.TtsStop();
        device.waitFor(1500);
        // A stopped synthesis calls neither finishs nor error.
        assertEquals(null, result.get());
        // 200 × 6400 is the full length, since each character is 0.2 s at 32000 bytes a second, or
        // 6400 bytes.
        assertTrue(new File(dir + "long.pcm").length() < 200 * 6400);
    }

    @Test
    public void pcmToMp3ToPcmKeepsTheLengthWithinAFrame() {
        UtilTts.setPath(dir, "m.pcm");
        UtilTts.TtsStart(device.app, new UtilsSSMLHandle("aijia", "0", "0", "50", false).start("你好世界[2秒]配音"), null, false);
        waitForResult();
        assertTrue(new LameEncode(dir + "m.pcm", dir + "m.mp3", 16000, 16000, 1).startEncode());
        assertEquals(1, new Mp3ChangePcm().Start(dir + "m.mp3", dir + "back.pcm", 16000, 1));
        long samples = new File(dir + "m.pcm").length() / 2;
        long back = new File(dir + "back.pcm").length() / 2;
        // An MP3 frame at 16000 Hz holds 576 samples, so the decoded length may differ by at most
        // one frame. The byte lengths are halved to count 16-bit samples.
        assertTrue(samples + " vs " + back, Math.abs(samples - back) <= 576);
    }

    @Test
    public void aTicketWithoutATokenEndsInTheErrorPath() {
        // Ids that the token service does not know give no token, so synthesis must end in error
        // and write no audio.
        AliYunData.getInstance().setAccessKeyId("unknown");
        AliYunData.getInstance().setVip_accessKeyId("unknown");
        UtilTts.setPath(dir, "e.pcm");
        UtilTts.TtsStart(device.app, new UtilsSSMLHandle("aijia", "0", "0", "50", false).start("你好"), null, false);
        waitForResult();
        assertEquals("error", result.get());
        assertFalse(new File(dir + "e.pcm").length() > 0);
    }
}
