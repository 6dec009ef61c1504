/*
 * Binds the activity_delete layout under a ConstraintLayout root. bind finds ten children by id in
 * declaration order. One of them, delete_head, is handed to WhiteCommonTitleBinding.bind, so
 * deleteHead is a nested binding rather than a view. Any lookup returning null ends the labelled
 * block, and a NullPointerException names the failing id. When all lookups succeed, the private
 * constructor stores the results, so each public field of an instance is non-null.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityDeleteBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout; bind casts to it, so the layout's outermost element must be that class
   * or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCancelAccount;

  /**
   * Holds the binding object for the included title, so that title's views are reached through
   * deleteHead's own fields rather than through this class.
   */
  @NonNull
  public final WhiteCommonTitleBinding deleteHead;

  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final ProgressBar pbCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlCancelAccountNoInternet;

  @NonNull
  public final RelativeLayout rlNoNetIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeleteBtn;

  @NonNull
  public final TextView tvWarnHint;

  private ActivityDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCancelAccount, @NonNull WhiteCommonTitleBinding deleteHead,
      @NonNull LinearLayout llCancelAccount, @NonNull ProgressBar pbCancelAccountLoading,
      @NonNull RelativeLayout rlCancelAccountLoading,
      @NonNull RelativeLayout rlCancelAccountNoInternet, @NonNull RelativeLayout rlNoNetIcon,
      @NonNull TextView tvCount, @NonNull TextView tvDeleteBtn, @NonNull TextView tvWarnHint) {
    this.rootView = rootView;
    this.cbCancelAccount = cbCancelAccount;
    this.deleteHead = deleteHead;
    this.llCancelAccount = llCancelAccount;
    this.pbCancelAccountLoading = pbCancelAccountLoading;
    this.rlCancelAccountLoading = rlCancelAccountLoading;
    this.rlCancelAccountNoInternet = rlCancelAccountNoInternet;
    this.rlNoNetIcon = rlNoNetIcon;
    this.tvCount = tvCount;
    this.tvDeleteBtn = tvDeleteBtn;
    this.tvWarnHint = tvWarnHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is left to addView so the parent only contributes layout
    // params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cb_cancel_account;
      CheckBox cbCancelAccount = rootView.findViewById(id);
      if (cbCancelAccount == null) {
        break missingId;
      }

      id = R.id.delete_head;
      // Looked up as a plain View because only its presence is checked here; its children are
      // handled by the nested bind call below.
      View deleteHead = rootView.findViewById(id);
      if (deleteHead == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so whatever it does with this included
      // view happens ahead of the checks for ll_cancel_account and every later view.
      WhiteCommonTitleBinding binding_deleteHead = WhiteCommonTitleBinding.bind(deleteHead);

      id = R.id.ll_cancel_account;
      LinearLayout llCancelAccount = rootView.findViewById(id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.pb_cancel_account_loading;
      ProgressBar pbCancelAccountLoading = rootView.findViewById(id);
      if (pbCancelAccountLoading == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account_loading;
      RelativeLayout rlCancelAccountLoading = rootView.findViewById(id);
      if (rlCancelAccountLoading == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account_no_internet;
      RelativeLayout rlCancelAccountNoInternet = rootView.findViewById(id);
      if (rlCancelAccountNoInternet == null) {
        break missingId;
      }

      id = R.id.rl_no_net_icon;
      RelativeLayout rlNoNetIcon = rootView.findViewById(id);
      if (rlNoNetIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete_btn;
      TextView tvDeleteBtn = rootView.findViewById(id);
      if (tvDeleteBtn == null) {
        break missingId;
      }

      id = R.id.tv_warn_hint;
      TextView tvWarnHint = rootView.findViewById(id);
      if (tvWarnHint == null) {
        break missingId;
      }

      // The nested binding, not the raw delete_head view, is passed in deleteHead's position,
      // matching the constructor's parameter order.
      return new ActivityDeleteBinding((ConstraintLayout) rootView, cbCancelAccount,
          binding_deleteHead, llCancelAccount, pbCancelAccountLoading, rlCancelAccountLoading,
          rlCancelAccountNoInternet, rlNoNetIcon, tvCount, tvDeleteBtn, tvWarnHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
