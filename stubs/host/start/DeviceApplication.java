// The host's part: the phone has a device id (ANDROID_ID) before the app starts, which Robolectric leaves
// unset (the app reads it from Secure and from System). Runs the app's own Application after setting it.
package start;

import android.provider.Settings;

import com.jx.jzvoicer.APPInfo;

public class DeviceApplication extends APPInfo {
    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9d81e04b67");
        // the platform answers this moved setting from System as well
        Settings.System.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9d81e04b67");
        super.onCreate();
    }
}
