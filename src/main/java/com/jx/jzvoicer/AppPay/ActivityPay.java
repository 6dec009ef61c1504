/*
 * Runs the membership purchase screen. A WebView loads the server's package list for the logged-in
 * user, and the page's JavaScript calls pay.dubPay to set the chosen package id and the shown
 * price. The user picks a channel (pt_id), ticks the agreement and presses the button, which sends
 * the order form through ImplWxPay or ImplZfbPay. A success result starts paySuccessHandle, which
 * confirms the order and polls PayInfo on a JobExecutor thread. The success dialog's button then
 * starts refreshUserData, which polls BeanUserInfo and, once fresh data arrives, jumps by
 * fromActivity and finishes. State is shared through the PayInfo, BeanUserInfo and BeanServerInfo
 * singletons.
 */
package com.jx.jzvoicer.AppPay;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jx.jzvoicer.APPInfo;
import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.Dubbing.ActivityEffectEditor;
import com.jx.jzvoicer.Dubbing.ActivityMultiDubbing;
import com.jx.jzvoicer.Dubbing.ActivityTtsBasic;
import com.jx.jzvoicer.JobExecutor;
import com.jx.jzvoicer.Login.BeanServerInfo;
import com.jx.jzvoicer.Login.BeanUserInfo;
import com.jx.jzvoicer.Login.MyOkhttp;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.Utils.UtilsUrlParam;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPay extends AppCompatActivity {

    /**
     * Channel selection icons; clicking one swaps the selected and unselected drawables on both
     * and sets pt_id to match.
     */
    private ImageView ivWeChatPaySelect, ivZFBPaySelect;
    /**
     * vipPayTotalPrice is filled only by dubPay, and vipUserId and vipUserTime are auto-sized in
     * onCreate.
     */
    private TextView vipPayAgreement, vipPayTotalPrice ,vipUserId,vipUserTime;
    /*支付渠道：51为微信支付，53为支付宝支付*/
    private String pt_id = "51";
    private Button btnVipPayYes;
    private WebView webView;
    /**
     * Set only by AndroidtoJs.dubPay from page JavaScript, so p_id stays null until the page has
     * called it and is then sent as it is in the pay form.
     */
    private String p_id,price;
    /**
     * Created in initPay; their listeners route each payment result to paySuccessHandle or a
     * toast.
     */
    private ImplWxPay wxPay;
    private ImplZfbPay zfbPay;
    private ImageView payIconIsVip;
    private CheckBox vipPayCheckbox;
    private ImageView imgPayMineHead;
    private TextView tvUserName;
    private LinearLayout llPayBack;
    private RelativeLayout rlBgVipPay;
    /**
     * Counts resumes so that updateUi runs only on the first onResume and not on later ones, such
     * as coming back from a payment app.
     */
    private int counts = 0;
    /**
     * 判断从哪个页面跳转过来的标识符，
     * editor、single、multi、personal决定支付成功后跳转的页面
     * default表示还未赋值
     */
    private String fromActivity = "default";
    /**
     * Result codes of the two background polls: the payment confirmation and the user data refresh.
     */
    private static final int FAIL = -1;
    /**
     * Values returned by the JobExecutor tasks' run() and switched on in onMainThread; FAIL covers
     * both polls timing out.
     */
    private static final int PAY_CONFIRMED = 1;
    private static final int USER_DATA_REFRESHED = 2;

    /**
     * initActivity must run before onClick and the WebView setup, because both use the views it
     * looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        Log.w("ActivityPay","onCreate");
        Intent intent = getIntent();
        // Without the extra, fromActivity stays "default", which jumpActivity treats as no target.
        if (intent.getStringExtra("fromActivity")!=null){
            fromActivity = intent.getStringExtra("fromActivity");
        }
        initActivity();
        onClick();
        initPay();
        // Returning true for every URL means the WebView never navigates by itself: pages on the
        // urlBase origin are loaded with an explicit loadUrl, and any other URL is handed to the
        // system with ACTION_VIEW.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isPayPage(url)) {
                    webView.loadUrl(url);
                } else {
                    try {
                        // If no installed app handles the link, the exception is caught and the
                        // tap does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings s=webView.getSettings();
        // JavaScript must be on for the page to call pay.dubPay.
        s.setJavaScriptEnabled(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(false);
        /*使页面自适应手机屏幕，获得更加的视觉效果*/
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        // 设置出现缩放工具
        s.setDisplayZoomControls(true);
        // Exposes AndroidtoJs to the page as the global object "pay".
        webView.addJavascriptInterface(new AndroidtoJs(),"pay");
        BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
        // The ids come from the login singletons, so the page relies on BeanUserInfo having been
        // filled before this screen opens.
        webView.loadUrl(APPInfo.AppID.urlBase + "/Index/Pay/AppPackageList" +
                "?"+
                "m_id=" + beanUserInfo.getM_id()+
                "&u_id=" +beanUserInfo.getU_id()+
                "&version_information="+BeanServerInfo.getInstance().getVersion_information());
        // LinkMovementMethod is needed, or the ClickableSpan in the text never receives taps.
        vipPayAgreement.setText(getClickableSpan());
        vipPayAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The text shrinks from 12 to 10 dip in steps of 1 dip to fit the view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vipUserId,
                10,12,1,TypedValue.COMPLEX_UNIT_DIP);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(vipUserTime,
                10,12,1,TypedValue.COMPLEX_UNIT_DIP);
    }

    /***
     *实例化微信，支付宝支付功能
     */
    private void initPay() {
        // The listener gets a string; any value other than "success", "fail" or "cancel" is
        // ignored.
        wxPay = new ImplWxPay(getApplicationContext(),"YOUR_WECHAT_APP_ID");
        wxPay.setPayResultListener(new ImplWxPay.PayResultListener() {
            @Override
            public void onPayResponse(String message) {
                switch (message) {
                    case "success":
                        paySuccessHandle();
                        break;
                    case "fail":
                        new UtilsToast(ActivityPay.this,"支付失败").show(
                                0, Gravity.CENTER);
                        break;
                    case "cancel":
                        new UtilsToast(ActivityPay.this,"支付取消").show(
                                0, Gravity.CENTER);
                        break;
                    default:
                        break;
                }
            }
        });
        // This listener gets an int; 1 means success and every other value is shown as a failure.
        zfbPay = new ImplZfbPay(this);
        zfbPay.setPayResultListener(new ImplZfbPay.PayResultListener() {
            @Override
            public void onPayResponse(int message) {
                if (message == 1) {
                    paySuccessHandle();
                } else {
                    new UtilsToast(ActivityPay.this,"支付失败").show(
                            0, Gravity.CENTER);
                }
            }
        });
    }

    /***
     * 支付成功后处理
     */
    private void paySuccessHandle() {
        // run() executes off the main thread and its return value is passed to onMainThread.
        JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                PayInfo payInfo = PayInfo.getInstance();
                LinkedHashMap<String,String> linkedHashMap = new LinkedHashMap<>();
                linkedHashMap.put("o_id", payInfo.getO_id());
                // The loop below treats any non-null message as confirmation, so the old one is
                // cleared before the request.
                payInfo.setMessage(null);
                PayComfirm.PayComfirmHttp(
                        linkedHashMap, "/Index/WapAppUser/AppPaySuccess", APPInfo.AppID.urlBase);
                // The order id is cleared once it has been sent.
                payInfo.setO_id(null);
                // Polls 10 times at 500 ms, about 5 seconds, before giving up; an interrupted
                // sleep only skips that round.
                for (int i =0 ;i<10;i++){
                    try {
                        Thread.sleep(500);
                        if (payInfo.getMessage()==null){
                            continue;
                        }else {
                            return PAY_CONFIRMED;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return FAIL;
            }

            @Override
            public void onMainThread(Integer integer) {
                // On PAY_CONFIRMED the dialog shows the message that PayInfo now holds.
                switch (integer){
                    case FAIL:
                        new UtilsToast(ActivityPay.this,"通知后台失败，请检测网络").show(
                                1,Gravity.CENTER);
                        break;
                    case PAY_CONFIRMED:
                        showPaySuccessDialog();
                    default:
                        break;
                }
            }
        });

    }

    /***
     * 跳转不同的Activity
     *
     */
    private void jumpActivity() {
        // editor, single and multi open their screen with is_user_vip set to true; personal opens
        // ActivityMain with index 2; any other value starts nothing.
        switch (fromActivity){
            case "editor":
                Intent intent1 = new Intent(this, ActivityEffectEditor.class);
                intent1.putExtra("is_user_vip",true);
                startActivity(intent1);
                break;
            case "single":
                Intent intent2 = new Intent(this, ActivityTtsBasic.class);
                intent2.putExtra("is_user_vip",true);
                startActivity(intent2);
                break;
            case "multi":
                Intent intent3 = new Intent(this, ActivityMultiDubbing.class);
                intent3.putExtra("is_user_vip",true);
                startActivity(intent3);
                break;
            case "personal":
                Intent intent4 = new Intent(this, ActivityMain.class);
                intent4.putExtra("index",2);
                startActivity(intent4);
            default:
                break;
        }
    }

    /***
     * 显示支付成功Dialog
     */
    private void showPaySuccessDialog() {
        // The custom view is set on the window after show(), so it replaces the dialog's own
        // layout.
        AlertDialog aDialog = new AlertDialog.Builder(ActivityPay.this).create();
        @SuppressLint("InflateParams") final View view =
                getLayoutInflater().inflate(R.layout.dialog_vip_pay_success, null);
        aDialog.show();
        final TextView paySuccessTextView = view.findViewById(R.id.pay_success_message);
        paySuccessTextView.setText(PayInfo.getInstance().getMessage());
        // Not cancelable, so the dialog closes only through its button, which is the only path to
        // refreshUserData.
        aDialog.setCancelable(false);
        final WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Window window = aDialog.getWindow();
        window.setContentView(view);
        final WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay();
        p.x = 0;
        p.y = 0;
        // Width is the display width divided by 1.2, for example 1080 px gives 900 px.
        p.width = (int) (d.getWidth() / 1.2);
        window.setAttributes(p);
        final Button btnPaySuccess = view.findViewById(R.id.btn_pay_success_certain);
        btnPaySuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                // The refresh starts only after the dialog is gone, and it uses the current u_id.
                refreshUserData(BeanUserInfo.getInstance().getU_id());
            }
        });

    }

    /**
     * 刷新用户数据
     *
     * @param u_id 被刷新的u_id
     */
    private void refreshUserData(final String u_id) {
        JobExecutor.getInstance().execute(new JobExecutor.Task<Integer>() {
            @Override
            public Integer run() {
                BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
                // Clearing the flag and the head portrait makes the loop wait for values set by
                // this new request, not by an earlier one.
                beanUserInfo.setIs_refreshData(false);
                beanUserInfo.setHead_portrait(null);
                String getUserData = "m_id=" + beanUserInfo.getM_id() +
                        "&nonce_str=" + UtilsUrlParam.getRandomString(32)+
                        "&u_id=" + u_id+
                        "&version_information="+BeanServerInfo.getInstance().getVersion_information();
                Log.w("ActivityPay","get_userdata"+getUserData);
                MyOkhttp.SentDataUser(getUserData, true,
                        "/Index/WapAppUser/AppUserData", APPInfo.AppID.urlBase);
                // Waits up to 20 × 500 ms, about 10 seconds, and needs both the refresh flag and a
                // head portrait before it counts as done.
                for (int i = 0;i<20;i++){
                    try {
                        Thread.sleep(500);
                        if (!beanUserInfo.isIs_refreshData()||beanUserInfo.getHead_portrait()==null){
                            continue;
                        }else {
                            return USER_DATA_REFRESHED;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return FAIL;
            }

            @Override
            public void onMainThread(Integer integer) {
                switch (integer){
                    case FAIL:
                        new UtilsToast(ActivityPay.this,
                                "刷新用户数据失败，请检测网络").show(1, Gravity.CENTER);
                        break;
                    case USER_DATA_REFRESHED:
                        jumpActivity();
                        // The pay screen closes after the next screen starts, so Back does not
                        // return to it.
                        finish();
                    default:
                        break;
                }
            }
        });
    }

    /***
     * 首次显示时更新界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // counts rises to 1 after the first call, so this block never runs again for this
        // instance.
        if (counts == 0){
            updateUi();
            counts++;
        }
       Log.w("ActivityPay","onResume");
    }

    /***
     * 更新用户头像，用户名，用户时间
     */
    private void updateUi() {
        BeanUserInfo beanUserInfo = BeanUserInfo.getInstance();
        tvUserName.setText(beanUserInfo.getU_name());
        vipUserId.setText("ID:"+beanUserInfo.getApp_u_id());
        Glide.with(this).load(BeanUserInfo.getInstance().getHead_portrait())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imgPayMineHead);

        // Permission 1 shows the VIP look; for VIP users, p_type 3 shows a permanent label instead
        // of the expiry date.
        if (beanUserInfo.getPermissions() == 1){
            vipUserTime.setVisibility(View.VISIBLE);
            payIconIsVip.setBackgroundResource(R.drawable.mine_icon_vip);
            rlBgVipPay.setBackgroundResource(R.drawable.bg_vip_pay_mine);
            if (beanUserInfo.getP_type() == 3){
                vipUserTime.setText("永久会员");
            }else { 
                String mTime = "VIP到期:"+beanUserInfo.getPackage_validity();
                vipUserTime.setText(mTime);
                Log.w("ActivityPay",mTime);
            }
        }else {
            rlBgVipPay.setBackgroundResource(R.drawable.bg_non_vip_pay);
            payIconIsVip.setBackgroundResource(R.drawable.mine_icon_no_vip);
            vipUserTime.setVisibility(View.GONE);
        }
    }

    /***
     * 点击事件
     */
    private void onClick() {
        ivWeChatPaySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWeChatPaySelect.setBackgroundResource(R.drawable.mine_icon_select);
                ivZFBPaySelect.setBackgroundResource(R.drawable.mine_icon_unselect);
                pt_id = "51";
            }
        });
        ivZFBPaySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivZFBPaySelect.setBackgroundResource(R.drawable.mine_icon_select);
                ivWeChatPaySelect.setBackgroundResource(R.drawable.mine_icon_unselect);
                pt_id = "53";
            }
        });
        btnVipPayYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No order is sent until the agreement box is ticked.
                if (vipPayCheckbox.isChecked()){
                    final LinkedHashMap<String, String> builder = new LinkedHashMap<>();
                    // The form order is p_id, pt_id, u_id, version_information and then appid.
                    builder.put("p_id", p_id);
                    builder.put("pt_id", pt_id);
                    builder.put("u_id", BeanUserInfo.getInstance().getU_id());
                    builder.put("version_information", BeanServerInfo.getInstance().getVersion_information());
                    // pt_id is only ever "51" or "53", because the click handlers set only those
                    // values, so exactly one branch runs.
                    if (pt_id.equals("51")){
                        builder.put("appid", "YOUR_WECHAT_APP_ID");
                        wxPay.AppPay(builder,
                                "/Index/WapAppUser/AppPay", APPInfo.AppID.urlBase);
                    }else if (pt_id.equals("53")){
                        builder.put("appid", "YOUR_WECHAT_APP_ID");
                        zfbPay.AppPay(builder,
                                "/Index/WapAppUser/AppPay",
                                APPInfo.AppID.urlBase);
                    }
                }else {
                    new UtilsToast(ActivityPay.this,
                            "请阅读并同意会员服务协议").show(0,Gravity.CENTER);
                }

            }
        });
        // The back bar closes the screen without any payment step.
        llPayBack.setOnClickListener(view -> finish());
    }

    /***
     * 初始化控件
     *
     */
    private void initActivity() {
        // All views come from the activity_pay layout that onCreate sets first.
        webView = findViewById(R.id.pay_webView);
        ivWeChatPaySelect = findViewById(R.id.iv_weChat_pay_select);
        ivZFBPaySelect = findViewById(R.id.iv_zfb_pay_select);
        vipPayAgreement = findViewById(R.id.vip_pay_agreement);
        vipPayTotalPrice = findViewById(R.id.vip_pay_total_price);
        btnVipPayYes = findViewById(R.id.btn_vip_pay_yes);
        vipUserId = findViewById(R.id.vip_user_id);
        vipUserTime = findViewById(R.id.vip_user_time);
        llPayBack = findViewById(R.id.ll_pay_back);
        payIconIsVip = findViewById(R.id.pay_icon_is_vip);
        vipPayCheckbox = findViewById(R.id.vip_pay_checkbox);
        imgPayMineHead = findViewById(R.id.img_pay_mine_head);
        tvUserName = findViewById(R.id.tv_user_name);
        rlBgVipPay = findViewById(R.id.rl_bg_vip_pay);
    }

    /**
     * 设置协议文字可点击并变色
     * @return 变色后的span
     */
    private SpannableString getClickableSpan() {
        //创建一个spannablestring对象
        SpannableString sp = new SpannableString("我已阅读并接受 《会员服务协议》");
        //设置点击事件
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(
                        ActivityPay.this,ActivityVipAgreement.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call applies the link colour and underline, and the underline is then
                // turned off.
                super.updateDrawState(ds);
                //去掉下划线
                ds.setUnderlineText(false);
            }
        }, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置高亮颜色
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#00B7EE")),
                    8, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is 16 characters long, and 8 to 16 covers "《会员服务协议》" with both brackets, so
        // changing the text also means changing both index pairs.
        return sp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("ActivityPay","onDestroy");
    }

    private boolean isPayPage(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(APPInfo.AppID.urlBase);
        return base.getScheme() != null && base.getHost() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /***
     * JavaScript向Android传输数据的接口类
     */
    public final class AndroidtoJs  {
        // 定义JS需要调用的方法
        @JavascriptInterface
        public void dubPay(String msg) {
            // The JSON must hold "p_id" and "price"; if either is missing, the JSONException is
            // only printed and the previous values stay. For example {"p_id":"7","price":"30"}
            // sets p_id to "7" and shows "￥30".
            try {
                JSONObject jsonObject = new JSONObject(msg);
                p_id = jsonObject.getString("p_id");
                price = jsonObject.getString("price");
                price = "￥" + price;
                vipPayTotalPrice.setText(price);
                Log.w("ActivityPay",p_id+":"+price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
