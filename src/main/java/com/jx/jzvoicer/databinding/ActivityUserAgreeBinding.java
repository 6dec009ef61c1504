/*
 * Gives typed access to the views of the activity_user_agree layout. Either inflate overload
 * builds the view tree and hands it to bind, which looks up seven required children by ID and
 * passes them with the RelativeLayout root to the private constructor. A caller that already has
 * the inflated tree can call bind directly. A missing child makes bind throw, so every public
 * field of a built instance refers to a real view.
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

public final class ActivityUserAgreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llUserAgree;

  @NonNull
  public final LinearLayout llUserAgreeBack;

  @NonNull
  public final ProgressBar pbUserAgreeLoading;

  @NonNull
  public final RelativeLayout rlNoNetIcon;

  @NonNull
  public final RelativeLayout rlUserAgreeLoading;

  @NonNull
  public final RelativeLayout rlUserAgreeNoInternet;

  @NonNull
  public final RelativeLayout rlUserAgreeTitle;

  private ActivityUserAgreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llUserAgree, @NonNull LinearLayout llUserAgreeBack,
      @NonNull ProgressBar pbUserAgreeLoading, @NonNull RelativeLayout rlNoNetIcon,
      @NonNull RelativeLayout rlUserAgreeLoading, @NonNull RelativeLayout rlUserAgreeNoInternet,
      @NonNull RelativeLayout rlUserAgreeTitle) {
    this.rootView = rootView;
    this.llUserAgree = llUserAgree;
    this.llUserAgreeBack = llUserAgreeBack;
    this.pbUserAgreeLoading = pbUserAgreeLoading;
    this.rlNoNetIcon = rlNoNetIcon;
    this.rlUserAgreeLoading = rlUserAgreeLoading;
    this.rlUserAgreeNoInternet = rlUserAgreeNoInternet;
    this.rlUserAgreeTitle = rlUserAgreeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies matching layout params;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so the first null breaks out with id naming
    // that view and skips the remaining lookups.
    missingId: {
      id = R.id.ll_user_agree;
      LinearLayout llUserAgree = rootView.findViewById(id);
      if (llUserAgree == null) {
        break missingId;
      }

      id = R.id.ll_user_agree_back;
      LinearLayout llUserAgreeBack = rootView.findViewById(id);
      if (llUserAgreeBack == null) {
        break missingId;
      }

      id = R.id.pb_user_agree_loading;
      ProgressBar pbUserAgreeLoading = rootView.findViewById(id);
      if (pbUserAgreeLoading == null) {
        break missingId;
      }

      id = R.id.rl_no_net_icon;
      RelativeLayout rlNoNetIcon = rootView.findViewById(id);
      if (rlNoNetIcon == null) {
        break missingId;
      }

      id = R.id.rl_user_agree_loading;
      RelativeLayout rlUserAgreeLoading = rootView.findViewById(id);
      if (rlUserAgreeLoading == null) {
        break missingId;
      }

      id = R.id.rl_user_agree_no_internet;
      RelativeLayout rlUserAgreeNoInternet = rootView.findViewById(id);
      if (rlUserAgreeNoInternet == null) {
        break missingId;
      }

      id = R.id.rl_user_agree_title;
      RelativeLayout rlUserAgreeTitle = rootView.findViewById(id);
      if (rlUserAgreeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type would throw
      // ClassCastException here.
      return new ActivityUserAgreeBinding((RelativeLayout) rootView, llUserAgree, llUserAgreeBack,
          pbUserAgreeLoading, rlNoNetIcon, rlUserAgreeLoading, rlUserAgreeNoInternet,
          rlUserAgreeTitle);
    }
    // getResourceName gives a package:type/entry string, so a missing ll_user_agree_back yields a
    // message ending in id/ll_user_agree_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
