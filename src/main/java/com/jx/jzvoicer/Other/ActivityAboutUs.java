/*
 * Shows the about-us screen: onCreate inflates the layout, wires a back row that opens
 * ActivityMain and finishes this activity, and fills two TextViews with SpannableStrings built by
 * getWebSpan and getAgreementSpan. Those strings carry ClickableSpans that either open the website
 * in a browser or start the agreement and privacy activities, so each TextView needs
 * LinkMovementMethod for taps to reach the spans. A copy icon puts a fixed account string on the
 * clipboard and confirms it with a toast.
 */
package com.jx.jzvoicer.Other;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jx.jzvoicer.ActivityMain;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.Utils.UtilsToast;

/**
 * 关于我们界面
 */
public class ActivityAboutUs extends AppCompatActivity {
    private static final String TAG = "ActivityAboutUs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        LinearLayout llBack = findViewById(R.id.ll_about_us_back);
        // Starts ActivityMain explicitly and then finishes, so back leads to the main screen
        // whatever the back stack holds; without finish this screen would stay underneath it.
        llBack.setOnClickListener(v -> {
            Intent intent = new Intent(ActivityAboutUs.this, ActivityMain.class);
            startActivity(intent);
            ActivityAboutUs.this.finish();
        });

        TextView tvWebSite = findViewById(R.id.tv_mine_official_website);
        tvWebSite.setText(getWebSpan());

        // 为TextView设置超链接
        tvWebSite.setMovementMethod(LinkMovementMethod.getInstance());
        // 解决点击之后背景问题
        tvWebSite.setHighlightColor(0x00000000);

        TextView tvAgreement = findViewById(R.id.tv_mine_agreement);
        tvAgreement.setText(getAgreementSpan());
        // 为TextView设置超链接
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // 解决点击之后背景问题
        tvAgreement.setHighlightColor(0x00000000);


        ImageView ivQQ = findViewById(R.id.iv_mine_qq_copy);
        ivQQ.setOnClickListener(v -> {
            // ClipboardManager.setText replaces the current clip with the fixed string, and the
            // toast then confirms the copy at the bottom of the screen.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setText("123456789");
            UtilsToast toast = new UtilsToast(this, "复制成功");
            toast.show(0, Gravity.BOTTOM);
        });
    }

    /**
     * 获取官网点击span
     *
     * @return SpannableString
     */
    private SpannableString getWebSpan() {
        // The link and its colour both run from index 5 to the end, so the first five characters
        // of the resource string stay plain; for a 20-character string, characters 5 to 19 become
        // clickable. The string must be at least 5 characters long, or setSpan throws.
        String webSite = getResources().getString(R.string.about_us_website);
        SpannableString ss = new SpannableString(webSite);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //在此处做对 website 点击的处理
                Log.d(TAG, "点击了网址");
                Uri uri = Uri.parse("https://www.voice-studio.example");
                // ACTION_VIEW with a web URI hands the address to whichever browser the system
                // resolves.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }, 5, ss.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置文字的前景色为蓝色，
        //ForegroundColorSpan：更改文字颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00B7EE"));
        ss.setSpan(colorSpan, 5, ss.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return ss;
    }

    /**
     * 获取用户协议点击span
     *
     * @return SpannableString
     */
    private SpannableString getAgreementSpan() {
        // The two links use fixed ranges: 0 to 6 opens the user agreement and 7 to 13 opens the
        // privacy policy, which leaves character 6 as an unlinked separator. The resource text
        // must therefore be at least 13 characters long, and its wording must line up with these
        // offsets, or the wrong words are linked.
        String agreement = getResources().getString(R.string.about_us_agreement);
        SpannableString ss = new SpannableString(agreement);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent userAgree = new Intent(ActivityAboutUs.this, ActivityUserAgree.class);
                startActivity(userAgree);
                Log.d(TAG, "点击跳转到用户协议");
            }
        }, 0, 6,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置文字的前景色为蓝色，
        //ForegroundColorSpan：更改文字颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00B7EE"));
        ss.setSpan(colorSpan, 0, 6,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent hiddenPolicy = new Intent(ActivityAboutUs.this, ActivityHiddenPolicy.class);
                startActivity(hiddenPolicy);
                Log.d(TAG, "点击跳转到隐私政策");
            }
        }, 7, 13,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置隐私政策字体颜色
        ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(Color.parseColor("#00B7EE"));
        ss.setSpan(policyColorSpan, 7, 13,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return ss;
    }
}
