/*
 * Binds seven views of the activity_new_pay layout, among them a WebView, a ProgressBar and two
 * RelativeLayout containers, to final fields under a ConstraintLayout root. Callers either use an
 * inflate overload, which builds the tree and hands its root to bind, or call bind on an existing
 * tree. bind finds every view by ID and stops with a NullPointerException naming the first absent
 * one. Otherwise it builds the binding through the private constructor.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

@SuppressWarnings("ALL")
public final class ActivityNewPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the view at np_full_head_view may be any view class and no cast can
   * fail for it; the same holds for npTitle.
   */
  @NonNull
  public final View npFullHeadView;

  @NonNull
  public final ImageView npIvBack;

  @NonNull
  public final View npTitle;

  /**
   * Typed as WebView, so the lookup in bind throws ClassCastException if np_web refers to a view
   * of another class.
   */
  @NonNull
  public final WebView npWeb;

  @NonNull
  public final ProgressBar pbPolicyLoading;

  @NonNull
  public final RelativeLayout rlPayNoInternet;

  @NonNull
  public final RelativeLayout rlPolicyLoading;

  private ActivityNewPayBinding(@NonNull ConstraintLayout rootView, @NonNull View npFullHeadView,
      @NonNull ImageView npIvBack, @NonNull View npTitle, @NonNull WebView npWeb,
      @NonNull ProgressBar pbPolicyLoading, @NonNull RelativeLayout rlPayNoInternet,
      @NonNull RelativeLayout rlPolicyLoading) {
    this.rootView = rootView;
    this.npFullHeadView = npFullHeadView;
    this.npIvBack = npIvBack;
    this.npTitle = npTitle;
    this.npWeb = npWeb;
    this.pbPolicyLoading = pbPolicyLoading;
    this.rlPayNoInternet = rlPayNoInternet;
    this.rlPolicyLoading = rlPolicyLoading;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root. A null parent together with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: a tree without np_web passes the first three lookups, then breaks with id set to
    // R.id.np_web, so pb_policy_loading and the two later lookups never run.
    missingId: {
      id = R.id.np_full_head_view;
      View npFullHeadView = rootView.findViewById(id);
      if (npFullHeadView == null) {
        break missingId;
      }

      id = R.id.np_iv_back;
      ImageView npIvBack = rootView.findViewById(id);
      if (npIvBack == null) {
        break missingId;
      }

      id = R.id.np_title;
      View npTitle = rootView.findViewById(id);
      if (npTitle == null) {
        break missingId;
      }

      id = R.id.np_web;
      WebView npWeb = rootView.findViewById(id);
      if (npWeb == null) {
        break missingId;
      }

      id = R.id.pb_policy_loading;
      ProgressBar pbPolicyLoading = rootView.findViewById(id);
      if (pbPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_pay_no_internet;
      RelativeLayout rlPayNoInternet = rootView.findViewById(id);
      if (rlPayNoInternet == null) {
        break missingId;
      }

      id = R.id.rl_policy_loading;
      RelativeLayout rlPolicyLoading = rootView.findViewById(id);
      if (rlPolicyLoading == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another class passes them
      // and still throws ClassCastException.
      return new ActivityNewPayBinding((ConstraintLayout) rootView, npFullHeadView, npIvBack,
          npTitle, npWeb, pbPolicyLoading, rlPayNoInternet, rlPolicyLoading);
    }
    // If id is unknown to these resources, getResourceName throws Resources.NotFoundException, and
    // that exception escapes instead of the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
