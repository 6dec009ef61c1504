/*
 * Shows a splash screen while shared dubbing data loads, then opens the main screen. With no
 * network connection it drops the stored user_id and opens the no-internet screen instead.
 * Otherwise the LoadDatas task signs one query, requests the anchor, sample and advert data,
 * requests account data and starts a login for any saved user. It then polls the DubbingData
 * collections until all are filled or about ten seconds pass. The task's result decides between
 * opening ActivityMain and showing a failure toast, and the splash screen finishes in both cases.
 */
package com.jx.jzvoicer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.Dubbing.BeanDubService;
import com.jx.jzvoicer.Dubbing.DubbingData;
import com.jx.jzvoicer.Dubbing.DubbingDataOKHttp;
import com.jx.jzvoicer.Login.AsyncTaskLogin;
import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.Utils.UtilsNetWork;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.Utils.UtilsUrlParam;

public class ActivityWelcome extends AppCompatActivity {
    private Handler handler = new Handler();
    private AsyncTaskLogin asyncTaskLogin;
    private SharedPreferences userdata;
    /**
     * Kept in a field so onDestroy can cancel the task.
     */
    private LoadDatas loadDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_layout);
        Log.w("TAGWelcome","onCreate");
        userdata = getSharedPreferences("userdata", MODE_PRIVATE);
        LoadData();
    }

    private void LoadData(){
        if(UtilsNetWork.isConn(getApplicationContext())){
            loadDatas = new LoadDatas();
            loadDatas.execute();
        }else{
            // Removing user_id means a later Login() finds no saved user to log in unless one is
            // stored again.
            SharedPreferences.Editor editor = userdata.edit();//获取编辑器
            editor.remove("user_id");
            editor.apply();//提交修改
            Intent intent = new Intent(ActivityWelcome.this, ActivityNoInternet.class);
            startActivity(intent);
            finish();
        }
    }

    private void Login(){
        Log.w("TAGWelcome","Login");
        // Only a saved user_id starts a login; with none, nothing happens and loading goes on.
        String userID = userdata.getString("user_id", null);
        if(userID != null){
            asyncTaskLogin = new AsyncTaskLogin(getApplicationContext(),userID);
            asyncTaskLogin.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("TAGWelcome","onDestroy");
        // The automatic login started by LoadDatas goes on after this screen closes.
        if(loadDatas != null){
            // cancel(true) interrupts the background thread, so a pending Thread.sleep throws and
            // the task returns -1. A cancelled AsyncTask calls onCancelled instead of
            // onPostExecute, so no next screen is opened.
            loadDatas.cancel(true);
            loadDatas = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    class LoadDatas extends AsyncTask<String, Integer, Integer> {
        public LoadDatas() {
        }

        @Override
        protected Integer doInBackground(String... strings) {
            BeanDubService beanDubService = BeanDubService.getInstance();
            // The query carries the device's ANDROID_ID, a random nonce and the version string.
            // The sign is the MD5 of the query plus "&key=" and the server key, and the same
            // signed query is reused for all five list requests, each tagged with its own name.
            String query = "m_id=" + Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + "&nonce_str=" + UtilsUrlParam.getRandomString() + "&version_information=" + BeanServerInfo.getInstance().getVersion_information();
            String signedQuery = query + "&sign=" + UtilsUrlParam.stringToMD5(query + "&key=" + BeanServerInfo.getInstance().getKey());
            DubbingDataOKHttp.GetHttpData(signedQuery, beanDubService.getANCHOR_LIST(), beanDubService.getUrlBase(), "anchorList");
            DubbingDataOKHttp.GetHttpData(signedQuery, beanDubService.getSAMPLE_LIST(), beanDubService.getUrlBase(), "sampleList");
            DubbingDataOKHttp.GetHttpData(signedQuery, beanDubService.getANCHOR_INFO(), beanDubService.getUrlBase(), "anchorInfo");
            DubbingDataOKHttp.GetHttpData(signedQuery, beanDubService.getSAMPLE_INFO(), beanDubService.getUrlBase(), "sampleInfo");
            DubbingDataOKHttp.GetHttpData(signedQuery, beanDubService.getJZPYAD(), beanDubService.getUrlBase(), "advList");
            // The account request is signed with a different key and goes to a different path and
            // base URL.
            String accountQuery = query + "&sign=" + UtilsUrlParam.stringToMD5(query + "&key=" + "YOUR_SIGN_KEY");
            DubbingDataOKHttp.GetHttpData(accountQuery, "Index/UserLogin/DoALiYunTokenV2", APPInfo.AppID.urlBase + "/", "getAccount");
            Login();
            // 最多等待 10 秒，数据就绪后至少停留 2 秒
            for (int i = 0; i < 20; i++) {
                try {
                    Thread.sleep(500);
                    // Polls every 500 ms for at most 20 rounds, about 10 s. Once all five
                    // collections hold data, the wait is padded: ready at i=1 (after 1000 ms) adds
                    // (4-1)*500 = 1500 ms, for 2500 ms in total, and from i=4 on nothing is added.
                    if (DubbingData.anchorTitle.size() != 0
                            && DubbingData.sampleTitle.size() != 0
                            && DubbingData.AnchorData.size() != 0
                            && DubbingData.SampleData.size() != 0
                            && DubbingData.advData.size() != 0) {
                        if (i < 4) {
                            Thread.sleep((4 - i) * 500);
                        }
                        return 1;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt, such as the one from cancel(true) in onDestroy, ends the wait
                    // as a failure.
                    return -1;
                }
            }
            // Data still missing after 20 rounds counts as a failure.
            return -1;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Integer result) {

            // A result of 1 opens the main screen and -1 shows a failure toast; finish() runs in
            // both cases, so Back cannot return to the splash screen.
            if (result == 1) {
                Intent intent = new Intent(ActivityWelcome.this, ActivityMain.class);
                startActivity(intent);
            } else {
                UtilsToast loginToast = new UtilsToast(ActivityWelcome.this,"数据加载失败");
                loginToast.show(1,Gravity.CENTER);
            }
            ActivityWelcome.this.finish();
        }
    }

}
