package com.jx.jzvoicer;

import android.content.Intent;
import android.os.AsyncTask;

import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Utils.UtilTts;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.LocalServer;
import start.Device;
import start.DeviceApplication;

/** Each test gets the local server, a device that runs the app against it, and the app's shared state as at a fresh start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp", application = DeviceApplication.class)
public abstract class AppTest {
    protected LocalServer server;
    protected Device device;

    @Before
    public void startServerAndDevice() throws Exception {
        if (System.getenv("LOGCAT") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        DubbingData.anchorTitle.clear();
        DubbingData.sampleTitle.clear();
        DubbingData.AnchorData.clear();
        DubbingData.SampleData.clear();
        DubbingData.ComSampleData.clear();
        DubbingData.advData.clear();
        BeanUserInfo user = BeanUserInfo.getInstance();
        user.setU_id(null);
        user.setApp_u_id(null);
        user.setHead_portrait(null);
        user.setPermissions(0);
        user.setP_type(0);
        user.setIs_refreshData(false);
        server = new LocalServer();
        device = new Device(server);
    }

    /** The app's background work of this test ends within the test, as if its process ended. */
    @After
    public void stopServer() throws InterruptedException {
        UtilTts.TtsCancel();
        CountDownLatch idle = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(idle::countDown);
        idle.await(30, TimeUnit.SECONDS);
        device.settle();
        device.close();
        server.stop();
    }

    /** Waits until the logged-in user's data has come: the personal tab shows it, or will when it is shown. */
    protected void awaitUserData(ActivityMain main) {
        device.waitUntil(12000, () -> BeanUserInfo.getInstance().isIs_refreshData()
                || main.findViewById(R.id.personal_login).getVisibility() == android.view.View.GONE);
    }

    /** The user logs in with a phone code from the login screen and is back on the main screen with the user's data. */
    protected String logIn(ActivityMain main, String phone) {
        android.app.Activity login = device.launch(new Intent(device.app, com.jx.jzvoicer.Login.ActivityLogin.class));
        ((android.widget.TextView) login.findViewById(R.id.et_register_username_id)).setText(phone);
        login.findViewById(R.id.tv__getcode_id).performClick();
        device.waitFor(300);
        ((android.widget.TextView) login.findViewById(R.id.et_register_code_id)).setText(server.codeFor(phone));
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        device.waitUntil(6000, () -> device.top() == main);
        awaitUserData(main);
        return BeanUserInfo.getInstance().getU_id();
    }

    /** The app as a user starts it: the welcome screen loads the data and opens the main screen. */
    protected ActivityMain startApp() {
        device.launchFromIcon();
        device.waitUntil(10000, () -> device.top() instanceof ActivityMain);
        return (ActivityMain) device.top();
    }
}
