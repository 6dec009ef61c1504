/*
 * One input field takes a phone number or an email. Text made only of digits is treated as a phone
 * and must pass isMobile before a code is sent. Any other text must pass isEmail. Asking for a
 * code starts a 120-second countdown that locks the request text. Submitting needs both fields
 * filled and the agreement box checked, and it sends the code through the phone or email ILogin,
 * picked again by the digit test. WeChat login also needs the box. Both text watchers drive the
 * one login button, so its state follows whichever field was edited last.
 */
package com.jx.jzvoicer.Login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.Other.ActivityHiddenPolicy;
import com.jx.jzvoicer.Other.ActivityUserAgree;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilsNetWork;
import com.jx.jzvoicer.Utils.UtilsToast;
import com.jx.jzvoicer.wxapi.WXEntryActivity;
import com.jx.jzvoicer.wxapi.WxLogin;

import java.util.HashMap;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Login by phone or email verification code, or through WeChat. After login, AsyncTaskLogin is
 * handed "work" when the "isPay" extra is true, and "main" otherwise.
 */
public class ActivityLogin extends AppCompatActivity implements View.OnClickListener, CustomAdapt {

    private TextView tv_customMultiHyperLink, tv__getcode_id;
    private EditText et_username, et_usercode;
    private Button btn_login;
    private ImageButton btn_WXLogin;
    private LinearLayout btn_back;
    private AsyncTaskLogin task;
    /**
     * Filled in initialize with ANDROID_ID and sent with email code requests and with every
     * confirm request.
     */
    private String m_id;//设备码
    private View loading;
    private CheckBox checkBox;//勾选框
    private ImageView iv_number_clear, iv_code_clear;// 清除按钮
    /**
     * Read once in onCreate. It picks the AsyncTaskLogin target and is copied to WXEntryActivity
     * before a WeChat login.
     */
    private boolean isPay = false; //是否去立即购买

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        isPay = getIntent().getBooleanExtra("isPay", false);
        initialize();
        Log.w("TAG", "*" + m_id);
        tv__getcode_id.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_WXLogin.setOnClickListener(this);
        //清空号码输入
        iv_number_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_username.setText("");
            }
        });
        //清空验证码输入
        iv_code_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_usercode.setText("");
            }
        });
        tv_customMultiHyperLink.setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans in the agreement text would draw but never
        // receive taps.
        tv_customMultiHyperLink.setMovementMethod(LinkMovementMethod.getInstance());
        // Each watcher checks only its own field's length, yet both set the shared login button.
        et_username.addTextChangedListener(new myTextWatcher(iv_number_clear, et_username));
        et_usercode.addTextChangedListener(new myTextWatcher(iv_code_clear, et_usercode));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.w("TAG", "LoginonDestroy");
        // Cancelling and dropping the login task stops this screen from keeping a running request
        // after it is destroyed.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        // Cancelling the timer stops further onTick calls from writing to the views of a destroyed
        // screen.
        if (mCountDownTimerUtils != null) {
            tv__getcode_id.setText("获取验证码");
            tv__getcode_id.setClickable(true);
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    private void initialize() {
        m_id = Settings.System.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        tv_customMultiHyperLink = findViewById(R.id.TV);
        tv__getcode_id = findViewById(R.id.tv__getcode_id);
        et_username = findViewById(R.id.et_register_username_id);
        et_usercode = findViewById(R.id.et_register_code_id);
        btn_login = findViewById(R.id.login);
        checkBox = findViewById(R.id.checkbox);
        btn_back = findViewById(R.id.register_back_login);

        loading = findViewById(R.id.user_info_loading);
        btn_WXLogin= findViewById(R.id.btn_WXLogin);
        iv_number_clear =  findViewById(R.id.iv_number_clear);
        iv_code_clear = findViewById(R.id.iv_code_clear);
    }

    @Override
    public void onClick(View v) {
        // finish() does not leave onClick. The checks below still run, so with no network a back
        // tap also shows the network toast.
        if (v.getId() == R.id.register_back_login) {
            finish();
        }
        //检查网络状态
        if (!UtilsNetWork.isConn(getApplicationContext())) {
            new UtilsToast(this, "当前网络不可用").show(0, Gravity.CENTER);
            return;
        }
        if (v.getId() == R.id.tv__getcode_id) {
            //120秒倒数
            mCountDownTimerUtils = new UtilsCountDownTimer(120000, 1000);
            //获取输入框内容
            String num_user = et_username.getText().toString();
            Log.w("TAG", "用户输入的数据:" + num_user);
            //判断是否是手机号
            if (isNumeric(num_user)) {
                //判断手机号格式
                if (isMobile(num_user)) {
                    HashMap<String, String> login_data = new HashMap<>();
                    login_data.put("phone", num_user);
                    ILoginPhone.SentCode(login_data, sentCodeCallBack);
                    // The countdown starts as soon as the request is sent, not on success, so a
                    // failed send still locks the button until the timer ends.
                    mCountDownTimerUtils.start();
                } else {
                    new UtilsToast(this, "手机号码格式不正确").show(0, Gravity.CENTER);
                }
            } else if (isEmail(num_user)) {
                HashMap<String, String> login_data = new HashMap<>();
                login_data.put("m_id", m_id);
                login_data.put("Email", num_user);
                login_data.put("version_information", BeanServerInfo.getInstance().getVersion_information());
                // Email code requests also carry m_id and the version, while phone requests carry
                // only the phone.
                ILoginEmail.SentCode(login_data, sentCodeCallBack);
                mCountDownTimerUtils.start();
            } else {
                new UtilsToast(this, "邮箱格式不正确").show(0, Gravity.CENTER);
            }
        }
        if (v.getId() == R.id.login) {
            if (TextUtils.isEmpty(et_username.getText().toString())) {
                new UtilsToast(this, "请输入手机或邮箱号").show(0, Gravity.CENTER);
            } else if (TextUtils.isEmpty(et_usercode.getText().toString())) {
                new UtilsToast(this, "请输入验证码").show(0, Gravity.CENTER);
            } else if (!checkBox.isChecked()) {
                //未勾选服务条款时不提交验证码
                new UtilsToast(this, "请阅读并同意用户协议和隐私政策").show(0, Gravity.CENTER);
            } else {
                String username = et_username.getText().toString();
                String code = et_usercode.getText().toString();
                HashMap<String, String> login_data = new HashMap<>();
                login_data.put("m_id", m_id);
                login_data.put("version_information", BeanServerInfo.getInstance().getVersion_information());
                // Only the digit test is repeated here; text that is not all digits goes to the
                // email API without being checked by isEmail.
                if (isNumeric(username)) {
                    login_data.put("v_code", code);
                    login_data.put("phone", username);
                    ILoginPhone.ConfirmCode(login_data, confirmCallBack);
                } else {
                    login_data.put("EmailCode", code);
                    login_data.put("Email", username);
                    ILoginEmail.ConfirmCode(login_data, confirmCallBack);
                }
            }
        }

        if(v.getId()==R.id.btn_WXLogin) {

            if (checkBox.isChecked()) {
                // This screen closes only when loginWx() returns true. blPay is set first so
                // WXEntryActivity receives the isPay choice.
                boolean loginSent = WxLogin.loginWx();
                if(loginSent) {
                    WXEntryActivity.blPay=isPay;
                    finish();
                }
            } else {
                new UtilsToast(this, "请阅读并同意用户协议和隐私政策").show(0, Gravity.CENTER);
            }
        }
    }


    /**
     * Replaced on each code request and cleared in onDestroy.
     */
    private UtilsCountDownTimer mCountDownTimerUtils;

    private final ILogin.SentCodeCallBack sentCodeCallBack = new ILogin.SentCodeCallBack() {
        @Override
        public void success() {
            new UtilsToast(ActivityLogin.this, "验证码已发送").show(0, Gravity.CENTER);
        }

        @Override
        public void overTime() {
            new UtilsToast(ActivityLogin.this, "网络请求超时，请检查网络").show(0, Gravity.CENTER);
        }

        @Override
        public void error(String error) {
            new UtilsToast(ActivityLogin.this, error).show(0, Gravity.CENTER);
        }
    };

    /**
     * 验证码正确后按 u_id 获取用户数据并跳转：从导出来的（isPay）去作品或支付，其余回首页
     */
    private final ILogin.ConfirmCallBack confirmCallBack = new ILogin.ConfirmCallBack() {
        @Override
        public void success(String u_id) {
            task = new AsyncTaskLogin(ActivityLogin.this, ActivityLogin.this, isPay ? "work" : "main", u_id);
            task.execute();
        }

        @Override
        public void error(String error) {
            new UtilsToast(ActivityLogin.this, error).show(0, Gravity.CENTER);
        }

        @Override
        public void overTime() {
            new UtilsToast(ActivityLogin.this, "网络请求超时，请检查网络").show(0, Gravity.CENTER);
        }
    };

    /**
     * While counting, each tick disables the request text and shows the seconds left. onFinish
     * makes it clickable again with a retry label.
     */
    private class UtilsCountDownTimer extends CountDownTimer {
        public UtilsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.w("TAG1111", "1" + millisUntilFinished);
            tv__getcode_id.setClickable(false);
            // Integer division drops the part second, so 119500 ms left shows "重新发送(119)".
            String millisUntilFinised_num = (millisUntilFinished / 1000) + "";
            String button_content = "重新发送(" + millisUntilFinised_num + ")";
            tv__getcode_id.setText(button_content);
        }

        @Override
        public void onFinish() {
            Log.w("TAG", "onFinish");
            tv__getcode_id.setText("重新获取验证码");
            tv__getcode_id.setClickable(true);
        }
    }


    private SpannableString getClickableSpan() {
        SpannableString spannableString = new SpannableString("我已阅读并接受 《用户协议》 和 《隐私政策》 ");

        ClickableSpan userAgreementSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(ActivityLogin.this, ActivityUserAgree.class);
                startActivity(intent);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The underline is turned off so that only the ForegroundColorSpan marks the link.
                ds.setUnderlineText(false);
            }
        };
        // The text is 24 characters long. Offsets 8 to 15 cover the first bracketed title and the
        // space after it. Changing the wording means recounting every offset here and below.
        spannableString.setSpan(userAgreementSpan, 8, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(Color.parseColor("#00B7EE"));
        spannableString.setSpan(userAgreementColor, 8, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan privacyPolicySpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(ActivityLogin.this, ActivityHiddenPolicy.class);
                startActivity(intent);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // Offsets 17 to 24 cover the second bracketed title and the trailing space, up to the end
        // of the string.
        spannableString.setSpan(privacyPolicySpan, 17, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan privacyPolicyColor = new ForegroundColorSpan(Color.parseColor("#00B7EE"));
        spannableString.setSpan(privacyPolicyColor, 17, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 12 a dip size, and the span covers all 24 characters.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absoluteSizeSpan, 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public boolean isNumeric(String str) {
        // The star lets zero digits match, so "" counts as numeric.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    //手机号码判断
    public static boolean isMobile(String number) {
        // For example 13812345678 matches through the 13 prefix followed by eight digits, while
        // 14612345678 fails because after 14 only 5 or 7 may follow.
        String regx = "^((13[^4,\\D])|(134[^9,\\D])|(14[5,7])|(15[^4,\\D])|(17[3,6-8])|(18[0-9]))\\d{8}$";
        return Pattern.compile(regx).matcher(number).matches();
    }

    public static boolean isEmail(String strEmail) {
        String strPattern = "^[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z.]*[a-zA-Z]$";
        if (TextUtils.isEmpty(strPattern)) {
            return false;
        } else {
            return strEmail.matches(strPattern);
        }

    }

    /**
     * These field initializers run when the activity object is built, before onCreate, and onClick
     * picks between the two by the digit test.
     */
    ILogin ILoginPhone = FactoryLogin.createApi("Phone");
    ILogin ILoginEmail = FactoryLogin.createApi("Email");

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth false, AndroidAutoSize scales this screen to a design height of 640
        // dp rather than a width.
        return 640;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    private class myTextWatcher implements TextWatcher {

        private ImageView iv_clear;

        private EditText et_user_data;

        public myTextWatcher(ImageView tv_clear, EditText et_user_data) {
            this.iv_clear = tv_clear;
            this.et_user_data = et_user_data;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing one field disables login even when the other is filled, and typing in
            // either field enables it again. The empty-field checks in onClick still guard the
            // submit.
            if (et_user_data.getText().toString().length() > 0) {
                //登录字体颜色改变
                btn_login.setTextColor(getResources().getColor(R.color.colorMineRecBg));
                btn_login.setEnabled(true);
                iv_clear.setVisibility(View.VISIBLE);
            } else {
                btn_login.setTextColor(Color.parseColor("#66FFFFFF"));
                btn_login.setEnabled(false);
                iv_clear.setVisibility(View.GONE);
            }
        }
    }


}
