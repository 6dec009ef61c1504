/*
 * Checks and requests the app's microphone, storage and phone-state permissions, and creates a
 * "dub" folder under the public Music directory when storage access is already held.
 * hasPermissions answers one check chosen by a type string. requestPermission picks between the
 * all-files-access settings page on Android 11+ and a runtime request on Android 6 to 10.
 * applyWritePermission attaches a fragment with no UI that asks for write permission and reports
 * the answer through TryCallBack. The answers to the code-1 and code-2 requests go to the caller's
 * own result callbacks, not to this class.
 */
package com.jx.jzvoicer.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * 文件描述：权限工具类
 */
public class UtilsPermission {
    /**
     * 判断是否拥有指定类型的权限
     *
     * @param permissionType 权限类型
     * @return 反馈结果
     */
    public static boolean hasPermissions(Context context, String permissionType) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        //判断是否获得全部权限
        int permissionALL = pm.checkPermission(
                Manifest.permission.RECORD_AUDIO, packageName) |
                pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName) |
                pm.checkPermission(Manifest.permission.READ_PHONE_STATE, packageName);
        //判断是否获得录音权限
        int permissionAudio = pm.checkPermission(
                Manifest.permission.RECORD_AUDIO, packageName);
        //判断是否获得文件读写权限
        int permissionWrite = pm.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, packageName);
        //判断是否获得读取设备信息权限
        int permissionPhone = pm.checkPermission(
                Manifest.permission.READ_PHONE_STATE, packageName);

        // Each check returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the bitwise OR
        // above is 0 only when all three are 0; for example 0 | -1 | 0 = -1, so ALL_PERMISSION
        // passes only if every permission is held.
        if (permissionALL == 0 && permissionType.equals("ALL_PERMISSION")) {
            return true;
        } else if (permissionAudio == 0 && permissionType.equals("AUDIO_PERMISSION")) {
            return true;
        } else if (permissionPhone == 0 && permissionType.equals("PHONE_PERMISSION")) {
            return true;
        } else {
            // Any type string other than the four known ones, or a known one whose permission is
            // missing, ends up here and yields false.
            return permissionWrite == 0 && permissionType.equals("WRITE_PERMISSION");

        }
    }

    /**
     * 请求app所需权限
     *
     */
    public static void requestPermissionsInit(Fragment fragment) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
        };
        // Request code 1 is the code the fragment's onRequestPermissionsResult receives for this
        // batch.
        fragment.requestPermissions(permissions,1);
    }

    /**
     * 根据sdk版本来设置权限申请
     *
     */
    public static void requestPermission(Activity activity, Context context) {
        // Below Android 6 (API 23) neither branch runs, so nothing is requested and no folder is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //android 11以上申请访问所有文件权限
            if (!Environment.isExternalStorageManager()) { //判断是否拥有所有文件管理权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package: URI opens the all-files-access page for this app only, not the list
                // of all apps.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // The settings page and the phone and audio dialog are started together, and both
                // use code 1, so the activity has to tell them apart by callback (onActivityResult
                // versus onRequestPermissionsResult). When storage access is already held, phone
                // and audio are not requested in this branch.
                activity.startActivityForResult(intent, 1);//申请
                //申请电话与录音权限
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO}, 1);
            } else {
                // The folder is created only on this path, where access is already held.
                mkdir();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6-10
            //判断是否拥有权限
            if (!hasPermissions(context, "ALL_PERMISSION")) {
                //申请所有权限
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO}, 2);
            } else {
                mkdir();
            }
        }

    }

    /**
     * 是否已获得某项权限
     */
    public static boolean isGetPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请读写权限，用户的选择通过回调返回
     */
    public static void applyWritePermission(Fragment fragment, TryCallBack callBack) {
        // The callback is stored on the fragment before it is added, so it is in place when the
        // answer arrives; commitNow runs the transaction at once instead of queueing it.
        RequestFragment request = new RequestFragment();
        request.callBack = callBack;
        fragment.getChildFragmentManager().beginTransaction().add(request, "applyWritePermission").commitNow();
    }

    public interface TryCallBack {
        void success();

        void fail();
    }

    /**
     * 无界面的 Fragment：申请读写权限，收到结果后回调并移除自己
     */
    public static class RequestFragment extends Fragment {
        /**
         * Set directly rather than through fragment arguments, so a fragment recreated by the
         * system has a null callback, which the result handler checks for.
         */
        private TryCallBack callBack;
        private ActivityResultLauncher<String> launcher;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registering in onCreate keeps the call before the fragment is started, which
            // registerForActivityResult requires.
            launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                // The fragment removes itself whatever the answer; commitAllowingStateLoss lets
                // the removal go ahead even after the host's state has been saved.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                if (callBack == null) {
                    return;
                }
                if (granted) {
                    callBack.success();
                } else {
                    callBack.fail();
                }
            });
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 创建音频存放文件夹
     */
    private static void mkdir() {
        //创建文件夹，保存路径使用公共外部存储的 Music 目录
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "dub");
        // mkdirs returns false both when creation fails and when the folder already exists, so the
        // failure message is also logged on every run after the first.
        if (file.mkdirs()) { //是否创建文件夹
            Log.w("TAGFraMain", "创建文件夹成功");
        } else {
            Log.w("TAGFraMain", "创建文件夹失败");
        }
    }
}
