// The host's part of running the app under Robolectric, as the phone's system does it: it points the
// app's server settings at the local server, grants what a user grants in the system dialogs (runtime
// permissions, all-files access), starts the activities that the app asks for (a task stack with
// singleTask), finishes the ones that finish, and lets the main looper and the app's threads run.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jx.jzvoicer.APPInfo;
import com.jx.jzvoicer.ActivityWelcome;
import com.jx.jzvoicer.Dubbing.BeanDubService;
import com.jx.jzvoicer.KeFu.BeanKeFuUrl;
import com.jx.jzvoicer.Token.AccessToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import server.LocalServer;

public class Device {
    public final LocalServer server;
    public final Application app;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (browser, settings, WeChat, share sheet), which are not on this device. */
    public final List<Intent> external = new ArrayList<>();
    private final java.util.Map<WebView, String> pages = new java.util.WeakHashMap<>();
    private final Set<Object> answeredRequests = Collections.newSetFromMap(new IdentityHashMap<>());
    private final ConnectivityManager connectivity;
    private final NetworkInfo network;

    public Device(LocalServer server) {
        this.server = server;
        this.app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
        BeanDubService.getInstance().setUrlBase(server.base() + "/");
        APPInfo.AppID.urlBase = server.base();
        BeanKeFuUrl.getInstance().setUrlBase(server.base() + "/");
        AccessToken.setUrlBase(server.base() + "/nls-meta/");
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        // one shared storage, with the public folders (Music, ...) in it, as on a phone
        java.nio.file.Path sdcard = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
        // all-files access is asked of the device's shared storage
        ShadowEnvironment.addExternalDir("emulated");
        // the media store lists the audio files on the shared storage
        Robolectric.buildContentProvider(DeviceMediaStore.class).create("media");
        // animations are off, as in the phone's developer settings: an animation runs no clock forward
        try {
            android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the media player plays the audio files the app makes, for as long as they last
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Media.durationMs(source), 0));
    }

    /** The phone's network switch. */
    public void network(boolean on) {
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    /** The app's process ends: every activity that is still there is destroyed. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.pause().stop().destroy();
        }
    }

    /** The app's icon in the launcher: its welcome screen starts. */
    public Activity launchFromIcon() {
        return launch(new Intent(app, ActivityWelcome.class).setAction(Intent.ACTION_MAIN));
    }

    /** Starts an activity as the launcher or another app does, then lets the app run. */
    public Activity launch(Intent intent) {
        start(intent);
        settle();
        return top();
    }

    /** The system recreates the top activity, as after a change of the phone's settings: its state is saved and given back. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) list.add(c.get());
        return list;
    }

    /** The dialog in front of the top activity, if one shows: one that another activity shows is behind. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context owner = dialog.getContext();
        while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
        return !(owner instanceof Activity) || owner == top() ? dialog : null;
    }

    /** The window in front: the dialog's if one shows, else the top activity's. */
    public View window() {
        Dialog dialog = dialog();
        if (dialog != null) return dialog.getWindow().getDecorView();
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** The display: draws the window in front, as a phone does each frame (a view that scrolls on moves on as it draws). */
    public Bitmap draw() {
        View window = window();
        if (window == null) return null;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        window.draw(canvas);
        return bitmap;
    }

    /** The text of the last toast shown. */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) text = texts(toast.getView());
        return text;
    }

    /** The texts of every toast with the app's own toast view shown so far, oldest first. */
    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            if (toast.getView() != null) texts.add(texts(toast.getView()));
        }
        return texts;
    }

    private static String texts(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        StringBuilder s = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return s.toString();
    }

    /** Back, as the system's back key: to the dialog in front if one shows, else to the top activity. */
    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) dialog.onBackPressed();
        else if (top() != null) top().onBackPressed();
        settle();
    }

    /** Lets the app run for a while: its threads work, the main looper runs what falls due meanwhile, the screen draws. */
    public void waitFor(long ms) {
        for (long waited = 0; waited < ms; waited += 20) {
            settle();
            draw();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        settle();
    }

    /** Lets the app run until the condition holds, for at most the given time. */
    public void waitUntil(long ms, java.util.function.BooleanSupplier done) {
        for (long waited = 0; waited < ms && !done.getAsBoolean(); waited += 20) waitFor(20);
    }

    /** Runs the main looper, starting and finishing activities, until nothing is left to do now. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = answerPermissions() | loadPages();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (wasTop && !stack.isEmpty()) {
                        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                        c.pause();
                        below.restart().start().resume();
                    }
                    c.stop().destroy();
                    changed = true;
                }
            }
            if (!changed) return;
        }
    }

    /**
     * The system's WebView: a page that the app asks for loads (its client hears it start and finish),
     * or fails as a host that cannot be found when the phone has no network.
     */
    private boolean loadPages() {
        if (top() == null) return false;
        List<View> webViews = new ArrayList<>();
        collect(top().getWindow().getDecorView(), WebView.class::isInstance, webViews);
        boolean loaded = false;
        for (View view : webViews) {
            WebView webView = (WebView) view;
            String url = shadowOf(webView).getLastLoadedUrl();
            if (url == null || url.equals(pages.get(webView)) || shadowOf(webView).getWebViewClient() == null) continue;
            pages.put(webView, url);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            WebViewClient client = shadowOf(webView).getWebViewClient();
            client.onPageStarted(webView, url, null);
            if (!url.startsWith("about:") && (network == null || !network.isConnected())) {
                client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
            }
            client.onPageFinished(webView, url);
            loaded = true;
        }
        return loaded;
    }

    /**
     * The user taps the page's button that shows the given text: its onclick, a call such as
     * {@code pay.dubPay("...")}, reaches the object that the app added under that name.
     */
    public void tapInPage(WebView webView, String label) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        String page;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher button = java.util.regex.Pattern
                .compile("onclick='(\\w+)\\.(\\w+)\\((.*?)\\)'>([^<]*)<").matcher(page);
        while (button.find()) {
            if (!button.group(4).contains(label)) continue;
            Object target = shadowOf(webView).getJavascriptInterface(button.group(1));
            Object argument = com.alibaba.fastjson.JSON.parse(button.group(3));
            target.getClass().getMethod(button.group(2), String.class).invoke(target, argument);
            settle();
            return;
        }
        throw new AssertionError("no button " + label + " on " + url);
    }

    /** The views in this one's tree that match, in the tree's order, shown or not. */
    static void collect(View view, java.util.function.Predicate<View> match, List<View> found) {
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, found);
        }
    }

    /** What the user answers in the system's permission dialog: allow, unless set to refuse. */
    public boolean userRefuses;

    private boolean answerPermissions() {
        boolean answered = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            ShadowActivity shadow = shadowOf(c.get());
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && !c.get().isFinishing() && answeredRequests.add(request)) {
                int[] results = new int[request.requestedPermissions.length];
                if (userRefuses) java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                else shadowOf(app).grantPermissions(request.requestedPermissions);
                c.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                answered = true;
            }
        }
        return answered;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            external.add(intent);
            return;
        }
        Class<? extends Activity> type;
        ActivityInfo info;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
            info = app.getPackageManager().getActivityInfo(component, 0);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("not in the app: " + component, e);
        }
        boolean singleTask = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (singleTask) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == type && !stack.get(i).get().isFinishing()) {
                    if (i == stack.size() - 1) {
                        stack.get(i).pause().newIntent(intent).resume();
                        return;
                    }
                    stack.get(stack.size() - 1).pause();
                    while (stack.size() > i + 1) {
                        stack.remove(stack.size() - 1).stop().destroy();
                    }
                    stack.get(i).newIntent(intent).restart().start().resume();
                    return;
                }
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
        if (below != null) below.stop();
    }
}
