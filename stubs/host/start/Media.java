// The host's part: how long an audio file that the app hands to the media player lasts (MP3 from its
// first frame header, past a tag frame, and the file size, a PCM file at 16 kHz 16-bit mono).
package start;

import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import de.sciss.jump3r.mp3.MP3Data;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

class Media {
    static int durationMs(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return durationMs(String.valueOf(field.get(source)));
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    static int durationMs(String path) {
        File file = new File(path);
        if (!file.isFile()) return 0;
        if (!path.endsWith(".mp3")) return (int) (file.length() / 32);
        try {
            byte[] mp3 = Files.readAllBytes(file.toPath());
            MPGLib mpg = new MPGLib();
            Interface intf = new Interface();
            Common common = new Common();
            mpg.setModules(intf, common);
            intf.setModules(new VBRTag(), common);
            MP3Data info = new MP3Data();
            short[] pcm = new short[4608];
            MPGLib.mpstr_tag decoder = mpg.hip_decode_init();
            mpg.hip_decode1_headers(decoder, mp3, mp3.length, pcm, pcm, info);
            // a file that starts with a tag frame (Xing or Info, as encoders write) gives its header with the next frame
            if (info.bitrate == 0) mpg.hip_decode1_headers(decoder, mp3, 0, pcm, pcm, info);
            return info.bitrate > 0 ? (int) (mp3.length * 8L / info.bitrate) : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
