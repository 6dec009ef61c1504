// The start: runs the app under Robolectric as a phone would, against the local server, and takes commands
// on standard input, one a line: screen, tap ID [N], type ID [N] TEXT, link ID N, slide ID FRACTION, drag ID N M,
// page LABEL, back, network off|on, launch, wait MS, shot FILE, quit. ID may also be the text that a view shows.
// It does the host's part (see Device) and no more. Started by scripts/start.
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", application = DeviceApplication.class)
public class AppHost {
    /** After a touch the device runs this long, so that what the touch set moving comes to rest (a page change takes up to 600 ms). */
    private static final long AFTER_TOUCH_MS = 600;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        LocalServer server = new LocalServer();
        Device device = new Device(server);
        System.out.println("server: " + server.base());
        // the phone's shared storage, where songs copied from the computer go (its Music folder)
        System.out.println("storage: " + Environment.getExternalStorageDirectory());
        device.launchFromIcon();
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
                        View view = reach(device, cmd[1], cmd.length > 2 ? Integer.parseInt(cmd[2]) : 1);
                        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                        view.performClick();
                        device.waitFor(AFTER_TOUCH_MS);
                        break;
                    case "type":
                        String typed = cmd.length > 2 ? cmd[2] : "";
                        int field = 1;
                        if (typed.matches("\\d+ .*")) {
                            field = Integer.parseInt(typed.substring(0, typed.indexOf(' ')));
                            typed = typed.substring(typed.indexOf(' ') + 1);
                        }
                        ((EditText) reach(device, cmd[1], field)).setText(typed);
                        device.settle();
                        break;
                    case "link":
                        TextView text = (TextView) reach(device, cmd[1], 1);
                        Spanned spanned = (Spanned) text.getText();
                        ClickableSpan[] links = spanned.getSpans(0, text.length(), ClickableSpan.class);
                        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
                        links[Integer.parseInt(cmd[2]) - 1].onClick(text);
                        device.waitFor(AFTER_TOUCH_MS);
                        break;
                    case "slide":
                        View slid = reach(device, cmd[1], 1);
                        float fraction = Float.parseFloat(cmd[2]);
                        if (slid instanceof AbsSeekBar) {
                            Touch.slide(slid, fraction);
                        } else {
                            // the finger holds the view's centre and takes it to that fraction of its parent's width
                            View parent = (View) slid.getParent();
                            float[] from = centre(slid);
                            float[] to = {centre(parent)[0] + (fraction - 0.5f) * parent.getWidth(), from[1]};
                            Touch.drag(device, device.window(), from, to, 0);
                        }
                        device.waitFor(AFTER_TOUCH_MS);
                        break;
                    case "drag":
                        String[] rows = cmd[2].split(" ");
                        View held = reach(device, cmd[1], Integer.parseInt(rows[0]));
                        View onto = find(device, cmd[1], Integer.parseInt(rows[1]));
                        // a long press takes hold of the view, then the finger moves onto the other one, to its far edge
                        float[] from = centre(held), to = centre(onto);
                        to[0] += Math.signum(to[0] - from[0]) * (onto.getWidth() / 2f - 1);
                        to[1] += Math.signum(to[1] - from[1]) * (onto.getHeight() / 2f - 1);
                        Touch.drag(device, device.window(), from, to, ViewConfiguration.getLongPressTimeout() + 100);
                        device.waitFor(AFTER_TOUCH_MS);
                        break;
                    case "page":
                        device.tapInPage((WebView) find(device, WebView.class::isInstance, "web page", 1), line.trim().substring(4).trim());
                        break;
                    case "network":
                        device.network(cmd[1].equals("on"));
                        break;
                    case "launch":
                        device.launchFromIcon();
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
            } catch (Exception | AssertionError e) {
                System.out.println("error: " + e);
                e.printStackTrace(System.out);
            }
            System.out.println("ok");
        }
        server.stop();
    }

    /** The n-th visible view with that id, the app's own or else Android's (button1), else with that text, on the screen in front. */
    private static View find(Device device, String name, int n) {
        int own = device.app.getResources().getIdentifier(name, "id", device.app.getPackageName());
        int id = own != 0 ? own : device.app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) return find(device, view -> view instanceof TextView && ((TextView) view).getText().toString().equals(name), name, n);
        return find(device, view -> view.getId() == id, name, n);
    }

    private static View find(Device device, Predicate<View> match, String name, int n) {
        List<View> found = new ArrayList<>();
        Predicate<View> shown = match.and(View::isShown);
        View window = device.window();
        if (window != null) Device.collect(window, shown, found);
        if (found.size() < n) throw new IllegalArgumentException("no " + name + " " + n + " on the screen");
        return found.get(n - 1);
    }

    /** Finds the view and brings it into sight as a finger's scroll does; a finger can't touch it if its centre is still not on the screen. */
    private static View reach(Device device, String name, int n) {
        View view = find(device, name, n);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        device.settle();
        float[] centre = centre(view);
        int x = (int) centre[0], y = (int) centre[1];
        Rect shown = new Rect(), screen = new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
        if (!view.getGlobalVisibleRect(shown) || !shown.contains(x, y) || !screen.contains(x, y)) {
            throw new IllegalStateException("not on the screen: " + name + " centred at " + x + "," + y + ", " + view.getWidth() + " x " + view.getHeight());
        }
        return view;
    }

    /** The view's centre in its window, found by walking up its parents. */
    private static float[] centre(View view) {
        float[] centre = {view.getWidth() / 2f, view.getHeight() / 2f};
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            centre[0] += child.getX() - ((View) child.getParent()).getScrollX();
            centre[1] += child.getY() - ((View) child.getParent()).getScrollY();
        }
        return centre;
    }

    private static void screen(Device device) {
        Activity top = device.top();
        System.out.println("activity: " + (top == null ? "none" : top.getClass().getName()));
        if (!device.external.isEmpty()) {
            Intent intent = device.external.get(device.external.size() - 1);
            System.out.println("other app: " + intent + (intent.getData() == null ? "" : " " + intent.getDataString()));
        }
        String toast = device.toast();
        if (toast != null) System.out.println("toast: " + toast);
        if (device.dialog() != null) System.out.println("dialog:");
        dump(device.window(), "  ");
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
        try (FileOutputStream out = new FileOutputStream(file)) {
            device.draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
