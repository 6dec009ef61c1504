/*
 * Runs a login or user-data refresh off the main thread, then routes the UI on the result. It does
 * not receive the result directly: it polls fields of the shared BeanUserInfo singleton in 500 ms
 * steps. In mode 3 it waits for a login response to appear in getUserResponseData. Modes 4 and 5
 * go straight to GetUserData, which sends its request with MyOkhttp.SentDataUser and waits for the
 * reply fields. The result code (0 timeout, 1 failure, 2 success) drives the callback, the stored
 * "user_id" preference and which activity opens next.
 */
package com.jx.jzvoicer.Login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.jx.jzvoicer.APPInfo;
import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.AppPay.ActivityNewPay;
import com.jx.jzvoicer.Dubbing.ActivityEffectEditor;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.Utils.UtilsUrlParam;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTaskLogin extends AsyncTask<Integer,Integer,Integer> {
    private LoginCallBack callBack;
    private Context context;
    private Button login_btn = null;
    private View loading = null;
    /**
     * Mode chosen by the constructor: 3 is the button-driven first login, 4 is a background
     * refresh with no activity, and 5 is a login for a known u_id that still navigates. Only modes
     * 3 and 5 save the id and navigate on success, and only mode 4 clears the stored id on
     * timeout.
     */
    private int flag;
    private String u_id = null;
    private Activity activity;
    private String fromActivity;

    /**
     * Called on the main thread from onPostExecute: fail for result 1, success for result 2
     * (before any navigation), and overTime for result 0.
     */
    public interface LoginCallBack {
        void success();
        void fail();
        void overTime();
    }

    public AsyncTaskLogin(Context context, Activity activity, String fromActivity, Button button, View loading){
        this.context=context;
        this.activity=activity;
        this.fromActivity=fromActivity;
        this.login_btn = button;
        this.loading = loading;
        // No u_id is given here; doInBackground reads it from the server response.
        flag = 3;
    }

    public AsyncTaskLogin(Context context, Activity activity, String fromActivity, String u_id) {
        this.context = context;
        flag = 5;
        this.u_id = u_id;
        this.activity=activity;
        this.fromActivity=fromActivity;
        // Setting the singleton's u_id now matters because GetUserData counts success only when
        // getU_id() is non-null.
        BeanUserInfo.getInstance().setU_id(u_id);
    }

    /**
     * activity and fromActivity stay null here, which holds up because handleEnd is never reached
     * in mode 4.
     */
    public AsyncTaskLogin(Context context,String u_id){
        this.context=context;
        flag = 4;
        this.u_id = u_id;
        BeanUserInfo.getInstance().setU_id(u_id);
    }

    public void setLoginCallBack(LoginCallBack callBack){
        this.callBack = callBack;
    }
    @Override
    protected void onPreExecute() {
        // Only the mode-3 constructor sets both views; making the button unclickable blocks a
        // second login while this one runs.
        if(loading != null&& login_btn != null) {
            loading.setVisibility(View.VISIBLE);
            login_btn.setClickable(false);
        }
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        int ret=0;
        int i=0;
        BeanUserInfo beanUserInfo=BeanUserInfo.getInstance();
        try {
            // Up to 18 polls of 500 ms, about 9 seconds, for the mode-3 response; modes 4 and 5
            // return on the first pass, after one sleep.
            while(i<18) {
                Log.w("TAG", "doInBackground+i:"+i);
                Thread.sleep(500);
                if(beanUserInfo.getUserResponseData()!=null && flag == 3) {
                    Log.w("TAG", "执行第一次登录的代码");
                    JSONObject jsonObject = new JSONObject(beanUserInfo.getUserResponseData());
                    // The response and error are cleared before parsing, so no later task can pick
                    // up this same response.
                    beanUserInfo.setUserResponseData(null);
                    beanUserInfo.setErrorMsg(null);
                    if (jsonObject.getInt("code") == 200){
                        String resultStr = jsonObject.getString("result");
                        JSONObject result = new JSONObject(resultStr);
                        String u_id = result.getString("u_id");
                        beanUserInfo.setU_id(u_id);
                        // The result now comes from GetUserData's own wait, which can take up to
                        // 10 more seconds.
                        return GetUserData(beanUserInfo,u_id);
                    }else {
                        String errorMsg = jsonObject.getString("msg");
                        beanUserInfo.setErrorMsg(errorMsg);
                        // Result 1 means the server refused the login; the message stays in
                        // errorMsg for the caller to read.
                        return 1;
                    }
                }else if(flag == 4 ||flag==5 ) {
                    return GetUserData(beanUserInfo,u_id);
                }
                i++;
            }
        } catch (InterruptedException | JSONException e) {
            // An interruption or malformed JSON ends up here and returns 0, which onPostExecute
            // handles like a timeout.
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        if(loading != null&& login_btn != null) {
            loading.setVisibility(View.INVISIBLE);
            login_btn.setClickable(true);
        }
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        switch (integer){
            case 1:
                if(callBack!=null){
                    callBack.fail();
                }
                break;
            case 2:
                if(callBack!=null){
                    callBack.success();
                }
                if(flag==5||flag==3) {
                    BeanUserInfo userInfo = BeanUserInfo.getInstance();
                    if(userInfo.getU_id()!=null)
                        editor.putString("user_id",userInfo.getU_id());
                    editor.apply();
                    // "editor", "single", "multi" and "work" go through the permission check in
                    // nextHandle. "main" opens ActivityMain at index 1, and "personal" opens the
                    // payment screen. Any other value leaves the login screen open.
                    if (fromActivity != null){
                        switch (fromActivity){
                            case "editor":
                            case "single":
                            case "multi":
                            case "work":
                                nextHandle(fromActivity);
                                break;
                            case "main":
                                Intent intent = new Intent(context, ActivityMain.class);
                                intent.putExtra("index", 1);
                                context.startActivity(intent);
                                handleEnd();
                                break;
                            case "personal":
                                Intent intent1 =new Intent(context, ActivityNewPay.class);
                                intent1.putExtra("fromActivity",fromActivity);
                                context.startActivity(intent1);
                                handleEnd();
                                break;
                        }
                    }
                }

                break;
            case 0:
                if(callBack!=null){
                    callBack.overTime();
                }
                // Only the background refresh drops the stored id on timeout; modes 3 and 5 keep
                // it.
                if(flag==4){
                    editor.remove("user_id");
                    editor.apply();
                }
                break;
            default:
                //do nothing
                break;
        }
    }

    /**
     * A permission value of 1 opens the requested screen with is_user_vip true, or for "work" just
     * closes the login screen. Any other value sends the user to ActivityNewPay, carrying
     * fromActivity so the payment screen knows the origin.
     */
    private void nextHandle(String fromActivity){
        BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
        if(beanUserInfo.getPermissions() != 1){
            Intent intent1 =new Intent(context, ActivityNewPay.class);
            intent1.putExtra("fromActivity",fromActivity);
            context.startActivity(intent1);
            handleEnd();
        }else {
            switch (fromActivity){
                case "editor":
                    Intent intent = new Intent(context, ActivityEffectEditor.class);
                    intent.putExtra("is_user_vip",true);
                    context.startActivity(intent);
                    handleEnd();
                    break;
                case "single":
                    Intent intent1 = new Intent(context, ActivityTtsBasic.class);
                    intent1.putExtra("is_user_vip",true);
                    context.startActivity(intent1);
                    handleEnd();
                    break;
                case "work":
                    handleEnd();
                    break;
                case "multi":
                    Intent intent2 = new Intent(context, ActivityMultiDubbing.class);
                    intent2.putExtra("is_user_vip",true);
                    context.startActivity(intent2);
                    handleEnd();
                    break;
            }
        }
    }

    /**
     * Relies on the activity given to the mode-3 or mode-5 constructor; it finishes the login
     * screen after showing the success toast.
     */
    private void handleEnd(){
        new UtilsToast(context,"登录成功").show(Toast.LENGTH_SHORT, Gravity.CENTER);
        activity.finish();
    }

    /**
     * Builds the query from m_id, a 32-character random nonce, u_id and the server version, then
     * sends it. It polls up to 20 times at 500 ms, about 10 seconds. It returns 2 once head
     * portrait, refresh flag, u_id and app_u_id are all set, 1 if an error message appears first,
     * and otherwise 0.
     */
    private int GetUserData(BeanUserInfo beanUserInfo,String u_id) throws InterruptedException {
        String url = "m_id=" + beanUserInfo.getM_id() + "&" +
                "nonce_str=" + UtilsUrlParam.getRandomString(32) + "&" +
                "u_id=" + u_id + "&" +
                "version_information=" + BeanServerInfo.getInstance().getVersion_information();
        // These three fields are reset first so the poll sees only values written for this
        // request, not ones left from an earlier fetch.
        beanUserInfo.setIs_refreshData(false);
        beanUserInfo.setHead_portrait(null);
        beanUserInfo.setErrorMsg(null);
        MyOkhttp.SentDataUser(url, true, "/Index/WapAppUser/AppUserData", APPInfo.AppID.urlBase);
        int i=0;
        int ret_val=0;
        while (i<20) {
            Thread.sleep(500);
            if (beanUserInfo.getHead_portrait() != null && beanUserInfo.isIs_refreshData() &&
                    beanUserInfo.getU_id() != null && beanUserInfo.getApp_u_id() != null) {
                ret_val = 2;
                break;
            }else if(beanUserInfo.getErrorMsg()!=null) {
                ret_val = 1;
                break;
            }
            i++;
        }
        return ret_val;
    }
}
