// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui), a cloud speech engine that no registry
// here serves and that is not rebuilt. It takes the ticket that the app builds and refuses one without
// app_key or token; each startTts is queued and answered in order on one worker thread with START, the
// audio of the SSML it was given (streamed in 100 ms chunks), then END. The audio is a plain tone, 16 kHz 16-bit mono PCM (or MP3
// when the SSML asks encodeType="mp3"): each spoken character lasts 200 ms at rate 0 (rate -500 halves
// the speed, 500 doubles it; an escape such as &lt; is one character) and each <break time="Nms"/> is
// N ms of silence.
package com.alibaba.idst.nui;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFormat;

import de.sciss.jump3r.lowlevel.LameEncoder;

public class NativeNui {
    /** The error that a start gets when the ticket had no app_key or token: "network error" to the app. */
    public static final int ERROR_NO_TOKEN = 141004;
    private static final int RATE = 16000;
    private static final NativeNui instance = new NativeNui();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile INativeTtsCallback callback;
    private volatile boolean ready;
    /** Tasks started before the last cancel are dropped. */
    private volatile int generation;

    public static NativeNui GetInstance() {
        return instance;
    }

    public synchronized int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        try {
            JSONObject json = new JSONObject(ticket);
            ready = json.optString("app_key").length() > 0 && json.optString("token").length() > 0;
        } catch (Exception e) {
            ready = false;
        }
        return ready ? 0 : ERROR_NO_TOKEN;
    }

    public synchronized int setparamTts(String key, String value) {
        return 0;
    }

    public synchronized int startTts(String priority, String taskId, String text) {
        final INativeTtsCallback cb = callback;
        final int gen = generation;
        final boolean ok = ready;
        worker.execute(() -> {
            if (gen != generation || cb == null) return;
            if (!ok) {
                cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, taskId, ERROR_NO_TOKEN);
                return;
            }
            cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, taskId, 0);
            byte[] audio = synthesize(text);
            for (int off = 0; off < audio.length; off += 3200) {
                if (gen != generation) return;
                int len = Math.min(3200, audio.length - off);
                byte[] chunk = new byte[len];
                System.arraycopy(audio, off, chunk, 0, len);
                cb.onTtsDataCallback("{}", 2, chunk);
                pace();
            }
            if (gen == generation) cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, taskId, 0);
        });
        return 0;
    }

    public synchronized int cancelTts(String taskId) {
        generation++;
        return 0;
    }

    public synchronized int pauseTts() {
        return 0;
    }

    public synchronized int resumeTts() {
        return 0;
    }

    public synchronized int tts_release() {
        generation++;
        ready = false;
        return 0;
    }

    /** The service streams its audio: each 100 ms chunk takes a moment to arrive. */
    private static void pace() {
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String attr(String ssml, String name, String fallback) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(ssml);
        return m.find() ? m.group(1) : fallback;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static byte[] synthesize(String ssml) {
        int rate = Math.max(-500, Math.min(500, number(attr(ssml, "rate", "0"), 0)));
        double speed = rate >= 0 ? 1 + rate / 500.0 : 1 + rate / 1000.0;
        int samplesPerChar = (int) (RATE * 0.2 / speed);
        int volume = Math.max(0, Math.min(100, number(attr(ssml, "volume", "50"), 50)));
        int amplitude = volume == 0 ? 0 : 300 + volume * 60;
        if ((amplitude & 0xff) == 0) amplitude++;
        int pitch = number(attr(ssml, "pitch", "0"), 0);
        int period = Math.max(8, 40 - pitch / 25);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        String body = ssml.replaceAll("(?s)<speak[^>]*>|</speak>", "");
        Matcher m = Pattern.compile("<break time=\"(\\d+)ms\"/>|<[^>]*>|(&\\w+;|\\S)").matcher(body);
        while (m.find()) {
            if (m.group(1) != null) {
                byte[] silence = new byte[Integer.parseInt(m.group(1)) * RATE / 1000 * 2];
                pcm.write(silence, 0, silence.length);
            } else if (m.group(2) != null) {
                for (int i = 0; i < samplesPerChar; i++) {
                    int v = (i % period) < period / 2 ? amplitude : -amplitude;
                    pcm.write(v & 0xff);
                    pcm.write((v >> 8) & 0xff);
                }
            }
        }
        byte[] out = pcm.toByteArray();
        return "mp3".equals(attr(ssml, "encodeType", "pcm")) ? mp3(out) : out;
    }

    private static byte[] mp3(byte[] pcm) {
        LameEncoder encoder = new LameEncoder(new AudioFormat(RATE, 16, 1, true, false),
                LameEncoder.BITRATE_AUTO, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[encoder.getMP3BufferSize()];
        for (int off = 0; off < pcm.length; off += encoder.getPCMBufferSize()) {
            int len = Math.min(encoder.getPCMBufferSize(), pcm.length - off);
            out.write(buffer, 0, encoder.encodeBuffer(pcm, off, len, buffer));
        }
        out.write(buffer, 0, encoder.encodeFinish(buffer));
        encoder.close();
        return out.toByteArray();
    }
}
