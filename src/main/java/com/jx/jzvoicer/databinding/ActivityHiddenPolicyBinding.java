/*
 * Holds typed references to the hidden-policy layout: its RelativeLayout root and seven children,
 * which are two LinearLayouts, a ProgressBar and four RelativeLayouts. Callers get an instance
 * from inflate, which creates the layout and delegates to bind, or from bind on an existing tree.
 * bind is the only caller of the private constructor and checks every ID first, so the fields are
 * never null once an instance exists.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityHiddenPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final LinearLayout llRlPolicyBack;

  @NonNull
  public final ProgressBar pbPolicyLoading;

  @NonNull
  public final RelativeLayout rlNoNetIcon;

  @NonNull
  public final RelativeLayout rlPolicyLoading;

  @NonNull
  public final RelativeLayout rlPolicyNoInternet;

  @NonNull
  public final RelativeLayout rlPolicyTitle;

  private ActivityHiddenPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llPolicy, @NonNull LinearLayout llRlPolicyBack,
      @NonNull ProgressBar pbPolicyLoading, @NonNull RelativeLayout rlNoNetIcon,
      @NonNull RelativeLayout rlPolicyLoading, @NonNull RelativeLayout rlPolicyNoInternet,
      @NonNull RelativeLayout rlPolicyTitle) {
    this.rootView = rootView;
    this.llPolicy = llPolicy;
    this.llRlPolicyBack = llRlPolicyBack;
    this.pbPolicyLoading = pbPolicyLoading;
    this.rlNoNetIcon = rlNoNetIcon;
    this.rlPolicyLoading = rlPolicyLoading;
    this.rlPolicyNoInternet = rlPolicyNoInternet;
    this.rlPolicyTitle = rlPolicyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiddenPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiddenPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, and passing parent still lets
    // its layout params be applied to the root.
    View root = inflater.inflate(R.layout.activity_hidden_policy, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root is added as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiddenPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw with id still set to that view's ID.
    missingId: {
      id = R.id.ll_policy;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.ll_rl_policy_back;
      LinearLayout llRlPolicyBack = rootView.findViewById(id);
      if (llRlPolicyBack == null) {
        break missingId;
      }

      id = R.id.pb_policy_loading;
      ProgressBar pbPolicyLoading = rootView.findViewById(id);
      if (pbPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_no_net_icon;
      RelativeLayout rlNoNetIcon = rootView.findViewById(id);
      if (rlNoNetIcon == null) {
        break missingId;
      }

      id = R.id.rl_policy_loading;
      RelativeLayout rlPolicyLoading = rootView.findViewById(id);
      if (rlPolicyLoading == null) {
        break missingId;
      }

      id = R.id.rl_policy_no_internet;
      RelativeLayout rlPolicyNoInternet = rootView.findViewById(id);
      if (rlPolicyNoInternet == null) {
        break missingId;
      }

      id = R.id.rl_policy_title;
      RelativeLayout rlPolicyTitle = rootView.findViewById(id);
      if (rlPolicyTitle == null) {
        break missingId;
      }

      // rootView must be the RelativeLayout root; a view of any other class that passes the
      // lookups still fails this cast with a ClassCastException.
      return new ActivityHiddenPolicyBinding((RelativeLayout) rootView, llPolicy, llRlPolicyBack,
          pbPolicyLoading, rlNoNetIcon, rlPolicyLoading, rlPolicyNoInternet, rlPolicyTitle);
    }
    // Example: with rl_policy_loading absent, the first four lookups succeed and id ends at
    // rl_policy_loading. Its full resource name, of the form package:id/rl_policy_loading, then
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
