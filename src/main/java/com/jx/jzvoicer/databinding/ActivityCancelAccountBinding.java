/*
 * Keeps direct references to the root and fourteen child views of the activity_cancel_account
 * layout. Both inflate overloads end in bind. bind looks each view up by id in declaration order,
 * stops at the first one that is absent and throws naming its resource, and otherwise hands all of
 * them to the private constructor. Since the constructor is reachable only from bind and every
 * field is final, any instance has every public field non-null and pointing at a view in the bound
 * tree.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityCancelAccountBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to RelativeLayout, so a root of
   * another type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelAccountNext;

  @NonNull
  public final CheckBox cbCancelAccount;

  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final View llCancelAccountView;

  @NonNull
  public final LinearLayout llCommonTitleBack;

  @NonNull
  public final ProgressBar pbCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlCancelAccountLoading;

  @NonNull
  public final RelativeLayout rlCancelAccountNoInternet;

  @NonNull
  public final RelativeLayout rlCancelAccountTitle;

  @NonNull
  public final RelativeLayout rlNoNetIcon;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView tvCommonKefu;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final TextView tvCount;

  /**
   * Only bind calls this, after every argument has passed its null check; it stores references, so
   * changes made through a field show up in the displayed layout.
   */
  private ActivityCancelAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelAccountNext, @NonNull CheckBox cbCancelAccount,
      @NonNull LinearLayout llCancelAccount, @NonNull View llCancelAccountView,
      @NonNull LinearLayout llCommonTitleBack, @NonNull ProgressBar pbCancelAccountLoading,
      @NonNull RelativeLayout rlCancelAccountLoading,
      @NonNull RelativeLayout rlCancelAccountNoInternet,
      @NonNull RelativeLayout rlCancelAccountTitle, @NonNull RelativeLayout rlNoNetIcon,
      @NonNull View separatorLine, @NonNull TextView tvCommonKefu, @NonNull TextView tvCommonTitle,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnCancelAccountNext = btnCancelAccountNext;
    this.cbCancelAccount = cbCancelAccount;
    this.llCancelAccount = llCancelAccount;
    this.llCancelAccountView = llCancelAccountView;
    this.llCommonTitleBack = llCommonTitleBack;
    this.pbCancelAccountLoading = pbCancelAccountLoading;
    this.rlCancelAccountLoading = rlCancelAccountLoading;
    this.rlCancelAccountNoInternet = rlCancelAccountNoInternet;
    this.rlCancelAccountTitle = rlCancelAccountTitle;
    this.rlNoNetIcon = rlNoNetIcon;
    this.separatorLine = separatorLine;
    this.tvCommonKefu = tvCommonKefu;
    this.tvCommonTitle = tvCommonTitle;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from a container; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so that it still shapes the root's
    // layout params, while the attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view that is this layout's root; findViewById searches the whole subtree and
   * returns the first match for each id.
   */
  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the failing id; if
      // the checkbox is absent, for example, the button was already found and cb_cancel_account is
      // the name reported.
      id = R.id.btn_cancel_account_next;
      Button btnCancelAccountNext = rootView.findViewById(id);
      if (btnCancelAccountNext == null) {
        break missingId;
      }

      id = R.id.cb_cancel_account;
      CheckBox cbCancelAccount = rootView.findViewById(id);
      if (cbCancelAccount == null) {
        break missingId;
      }

      id = R.id.ll_cancel_account;
      LinearLayout llCancelAccount = rootView.findViewById(id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.ll_cancel_account_view;
      View llCancelAccountView = rootView.findViewById(id);
      if (llCancelAccountView == null) {
        break missingId;
      }

      id = R.id.ll_common_title_back;
      LinearLayout llCommonTitleBack = rootView.findViewById(id);
      if (llCommonTitleBack == null) {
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

      id = R.id.rl_cancel_account_title;
      RelativeLayout rlCancelAccountTitle = rootView.findViewById(id);
      if (rlCancelAccountTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_net_icon;
      RelativeLayout rlNoNetIcon = rootView.findViewById(id);
      if (rlNoNetIcon == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = rootView.findViewById(id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.tv_common_kefu;
      TextView tvCommonKefu = rootView.findViewById(id);
      if (tvCommonKefu == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = rootView.findViewById(id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new ActivityCancelAccountBinding((RelativeLayout) rootView, btnCancelAccountNext,
          cbCancelAccount, llCancelAccount, llCancelAccountView, llCommonTitleBack,
          pbCancelAccountLoading, rlCancelAccountLoading, rlCancelAccountNoInternet,
          rlCancelAccountTitle, rlNoNetIcon, separatorLine, tvCommonKefu, tvCommonTitle, tvCount);
    }
    // The label and this local both use the name missingId without clashing, since Java keeps
    // labels and variables in separate namespaces; getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
