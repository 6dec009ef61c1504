// The start: runs the app under Robolectric as a phone would, against the local server, and takes commands
// on standard input, one a line: screen, tap ID, type ID TEXT, back, wait MS, shot FILE, quit.
// It does the host's part (see Device) and no more. Started by scripts/start.
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.jzvoicer.ActivityWelcome;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", application = DeviceApplication.class)
public class AppHost {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        LocalServer server = new LocalServer();
        Device device = new Device(server);
        System.out.println("server: " + server.base());
        device.launch(new Intent(device.app, ActivityWelcome.class).setAction(Intent.ACTION_MAIN));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("ready");
        for (String line; (line = in.readLine()) != null; ) {
            String[] cmd = line.trim().split(" ", 3);
            try {
                switch (cmd[0]) {
                    case "screen":
                        screen(device);
                        break;
                    case "tap":
                        find(device, cmd[1]).performClick();
                        device.settle();
                        break;
                    case "type":
                        ((EditText) find(device, cmd[1])).setText(cmd.length > 2 ? cmd[2] : "");
                        device.settle();
                        break;
                    case "back":
                        device.back();
                        break;
                    case "wait":
                        device.waitFor(Long.parseLong(cmd[1]));
                        break;
                    case "shot":
                        shot(device, cmd[1]);
                        break;
                    case "quit":
                        server.stop();
                        return;
                    case "":
                        break;
                    default:
                        System.out.println("unknown command: " + cmd[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                e.printStackTrace(System.out);
            }
            System.out.println("ok");
        }
        server.stop();
    }

    private static View window(Device device) {
        Dialog dialog = device.dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        Activity top = device.top();
        return top == null ? null : top.getWindow().getDecorView();
    }

    private static View find(Device device, String idName) {
        int id = device.app.getResources().getIdentifier(idName, "id", device.app.getPackageName());
        View view = null;
        Dialog dialog = device.dialog();
        if (dialog != null && id != 0) view = dialog.getWindow().getDecorView().findViewById(id);
        if (view == null && device.top() != null && id != 0) view = device.top().findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + idName + " on the screen");
        return view;
    }

    private static void screen(Device device) {
        Activity top = device.top();
        System.out.println("activity: " + (top == null ? "none" : top.getClass().getName()));
        if (!device.external.isEmpty()) System.out.println("other app: " + device.external.get(device.external.size() - 1));
        String toast = device.toast();
        if (toast != null) System.out.println("toast: " + toast);
        if (device.dialog() != null) System.out.println("dialog:");
        dump(window(device), "  ");
    }

    private static void dump(View view, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        StringBuilder line = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        if (!id.isEmpty() || line.length() > 0) {
            System.out.println(indent + (id.isEmpty() ? "-" : id) + " " + view.getClass().getSimpleName() + line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static void shot(Device device, String file) throws Exception {
        View window = window(device);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        window.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
