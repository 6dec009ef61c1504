/*
 * Turns the pay screen's layout (R.layout.activity_pay) into one object that holds typed
 * references to its root and 23 child views, so callers need no lookups of their own. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up every child by id and
 * builds the holder only when all of them are found. If any is absent, it throws an exception
 * naming the first missing id instead of returning a partly filled object.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

/**
 * Each instance is built only by bind. Every view field is final and set once, so a holder stays
 * tied to the single view tree it was bound to.
 */
public final class ActivityPayBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnVipPayYes;

    @NonNull
    public final ImageView imgPayMineHead;

    @NonNull
    public final ImageView ivVipPayBack;

    @NonNull
    public final ImageView ivWeChatPaySelect;

    @NonNull
    public final ImageView ivZfbPaySelect;

    @NonNull
    public final LinearLayout llPayBack;

    @NonNull
    public final LinearLayout llUserName;

    @NonNull
    public final LinearLayout llWeChatPay;

    @NonNull
    public final LinearLayout llZfbPay;

    @NonNull
    public final ImageView payIconIsVip;

    /**
     * Holds the actual WebView found under pay_webView; loading content and configuring it are
     * left to callers.
     */
    @NonNull
    public final WebView payWebView;

    @NonNull
    public final RelativeLayout rlBgVipPay;

    @NonNull
    public final RelativeLayout rlVipPayTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVipUserTitle;

    /**
     * Declared as plain View because bind assigns the lookup result without a cast, so any view
     * class under this id is accepted.
     */
    @NonNull
    public final View vFineLine;

    @NonNull
    public final View vThickLine;

    @NonNull
    public final TextView vipPayAgreement;

    @NonNull
    public final CheckBox vipPayCheckbox;

    @NonNull
    public final LinearLayout vipPaySelect;

    @NonNull
    public final TextView vipPayTotalPrice;

    @NonNull
    public final TextView vipUserId;

    @NonNull
    public final TextView vipUserTime;

    private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVipPayYes,
            @NonNull ImageView imgPayMineHead, @NonNull ImageView ivVipPayBack,
            @NonNull ImageView ivWeChatPaySelect, @NonNull ImageView ivZfbPaySelect,
            @NonNull LinearLayout llPayBack, @NonNull LinearLayout llUserName,
            @NonNull LinearLayout llWeChatPay, @NonNull LinearLayout llZfbPay,
            @NonNull ImageView payIconIsVip, @NonNull WebView payWebView,
            @NonNull RelativeLayout rlBgVipPay, @NonNull RelativeLayout rlVipPayTitle,
            @NonNull TextView tvUserName, @NonNull TextView tvVipUserTitle,
            @NonNull View vFineLine, @NonNull View vThickLine, @NonNull TextView vipPayAgreement,
            @NonNull CheckBox vipPayCheckbox, @NonNull LinearLayout vipPaySelect,
            @NonNull TextView vipPayTotalPrice, @NonNull TextView vipUserId,
            @NonNull TextView vipUserTime) {
        this.rootView = rootView;
        this.btnVipPayYes = btnVipPayYes;
        this.imgPayMineHead = imgPayMineHead;
        this.ivVipPayBack = ivVipPayBack;
        this.ivWeChatPaySelect = ivWeChatPaySelect;
        this.ivZfbPaySelect = ivZfbPaySelect;
        this.llPayBack = llPayBack;
        this.llUserName = llUserName;
        this.llWeChatPay = llWeChatPay;
        this.llZfbPay = llZfbPay;
        this.payIconIsVip = payIconIsVip;
        this.payWebView = payWebView;
        this.rlBgVipPay = rlBgVipPay;
        this.rlVipPayTitle = rlVipPayTitle;
        this.tvUserName = tvUserName;
        this.tvVipUserTitle = tvVipUserTitle;
        this.vFineLine = vFineLine;
        this.vThickLine = vThickLine;
        this.vipPayAgreement = vipPayAgreement;
        this.vipPayCheckbox = vipPayCheckbox;
        this.vipPaySelect = vipPaySelect;
        this.vipPayTotalPrice = vipPayTotalPrice;
        this.vipUserId = vipUserId;
        this.vipUserTime = vipUserTime;
    }

    /**
     * Returns the same RelativeLayout that bind received, which callers typically pass to
     * setContentView or add to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so layout parameters on the layout's root
     * element are not resolved against any container.
     */
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or the addView call below throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so the inflater returns the layout's own root rather than the
        // parent. When attaching is requested, the root is added by hand and that root is what
        // bind receives.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout missing any expected id makes bind throw, so inflate either returns a complete
        // holder or fails.
        return bind(root);
    }

    /**
     * Requires rootView to be the layout's RelativeLayout root. Any other type fails at the cast
     * in the return statement with a ClassCastException, even if every child is found.
     */
    @NonNull
    public static ActivityPayBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the id being searched. After a break it still holds the
        // id that failed, which the error message after the block relies on.
        int id;
        // Every null check breaks out of this labelled block, so all 23 failure paths share one
        // error exit. The checks run in this order, so when several views are absent only the
        // first missing one in this order is reported.
        missingId: {
            id = R.id.btn_vip_pay_yes;
            // The cast trusts the layout's view type under this id. A different widget class here
            // raises ClassCastException rather than the missing-view error.
            Button btnVipPayYes = (Button) rootView.findViewById(id);
            if (btnVipPayYes == null) {
                break missingId;
            }

            id = R.id.img_pay_mine_head;
            ImageView imgPayMineHead = (ImageView) rootView.findViewById(id);
            if (imgPayMineHead == null) {
                break missingId;
            }

            id = R.id.iv_vip_pay_back;
            ImageView ivVipPayBack = (ImageView) rootView.findViewById(id);
            if (ivVipPayBack == null) {
                break missingId;
            }

            id = R.id.iv_weChat_pay_select;
            ImageView ivWeChatPaySelect = (ImageView) rootView.findViewById(id);
            if (ivWeChatPaySelect == null) {
                break missingId;
            }

            id = R.id.iv_zfb_pay_select;
            ImageView ivZfbPaySelect = (ImageView) rootView.findViewById(id);
            if (ivZfbPaySelect == null) {
                break missingId;
            }

            id = R.id.ll_pay_back;
            LinearLayout llPayBack = (LinearLayout) rootView.findViewById(id);
            if (llPayBack == null) {
                break missingId;
            }

            id = R.id.ll_user_name;
            LinearLayout llUserName = (LinearLayout) rootView.findViewById(id);
            if (llUserName == null) {
                break missingId;
            }

            id = R.id.ll_weChat_pay;
            LinearLayout llWeChatPay = (LinearLayout) rootView.findViewById(id);
            if (llWeChatPay == null) {
                break missingId;
            }

            id = R.id.ll_zfb_pay;
            LinearLayout llZfbPay = (LinearLayout) rootView.findViewById(id);
            if (llZfbPay == null) {
                break missingId;
            }

            id = R.id.pay_icon_is_vip;
            ImageView payIconIsVip = (ImageView) rootView.findViewById(id);
            if (payIconIsVip == null) {
                break missingId;
            }

            id = R.id.pay_webView;
            WebView payWebView = (WebView) rootView.findViewById(id);
            if (payWebView == null) {
                break missingId;
            }

            id = R.id.rl_bg_vip_pay;
            RelativeLayout rlBgVipPay = (RelativeLayout) rootView.findViewById(id);
            if (rlBgVipPay == null) {
                break missingId;
            }

            id = R.id.rl_vip_pay_title;
            RelativeLayout rlVipPayTitle = (RelativeLayout) rootView.findViewById(id);
            if (rlVipPayTitle == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_vip_user_title;
            TextView tvVipUserTitle = (TextView) rootView.findViewById(id);
            if (tvVipUserTitle == null) {
                break missingId;
            }

            id = R.id.v_fineLine;
            // No cast on this lookup or the next, so these two ids accept any View subclass.
            View vFineLine = rootView.findViewById(id);
            if (vFineLine == null) {
                break missingId;
            }

            id = R.id.v_thickLine;
            View vThickLine = rootView.findViewById(id);
            if (vThickLine == null) {
                break missingId;
            }

            id = R.id.vip_pay_agreement;
            TextView vipPayAgreement = (TextView) rootView.findViewById(id);
            if (vipPayAgreement == null) {
                break missingId;
            }

            id = R.id.vip_pay_checkbox;
            CheckBox vipPayCheckbox = (CheckBox) rootView.findViewById(id);
            if (vipPayCheckbox == null) {
                break missingId;
            }

            id = R.id.vip_pay_select;
            LinearLayout vipPaySelect = (LinearLayout) rootView.findViewById(id);
            if (vipPaySelect == null) {
                break missingId;
            }

            id = R.id.vip_pay_total_price;
            TextView vipPayTotalPrice = (TextView) rootView.findViewById(id);
            if (vipPayTotalPrice == null) {
                break missingId;
            }

            id = R.id.vip_user_id;
            TextView vipUserId = (TextView) rootView.findViewById(id);
            if (vipUserId == null) {
                break missingId;
            }

            id = R.id.vip_user_time;
            // This is the last check. Reaching the return means all 23 lookups produced non-null
            // views.
            TextView vipUserTime = (TextView) rootView.findViewById(id);
            if (vipUserTime == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found. A missing child is
            // therefore reported before a wrong root type.
            return new ActivityPayBinding((RelativeLayout) rootView, btnVipPayYes, imgPayMineHead,
                    ivVipPayBack, ivWeChatPaySelect, ivZfbPaySelect, llPayBack, llUserName,
                    llWeChatPay, llZfbPay, payIconIsVip, payWebView, rlBgVipPay, rlVipPayTitle,
                    tvUserName, tvVipUserTitle, vFineLine, vThickLine, vipPayAgreement,
                    vipPayCheckbox, vipPaySelect, vipPayTotalPrice, vipUserId, vipUserTime);
        }
        // Turns the numeric id into its resource name for a readable message. For example, if
        // vip_pay_checkbox is absent, id still holds R.id.vip_pay_checkbox and its name is looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so that a missing view fails at bind time rather than
        // later, when a caller would use a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
