// The host's part: the phone's media store. It lists the audio files on the shared storage (title, path,
// duration), as the system's media scanner does, for content://media/external/audio/media.
package start;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeviceMediaStore extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unlike the system media store, this ignores the URI, projection, selection and sort
        // order and always lists every audio file by name.
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        files.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns.TITLE_KEY});
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String title = file.getName().substring(0, file.getName().lastIndexOf('.'));
            cursor.addRow(new Object[]{i + 1, title, file.getAbsolutePath(), Media.durationMs(file.getAbsolutePath()), title.toLowerCase()});
        }
        return cursor;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, files);
            else if (child.getName().toLowerCase().matches(".*\\.(mp3|m4a|wav|ogg|aac)$")) files.add(child);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/audio";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Adds nothing and gives null, where the system store adds the row.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
