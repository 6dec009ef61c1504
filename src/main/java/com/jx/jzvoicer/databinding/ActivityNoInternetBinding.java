/*
 * Binds the activity_no_internet layout, exposing its RelativeLayout root and two required
 * children. inflate builds the tree and passes it to bind, which checks both IDs before creating
 * the instance, so neither field is ever null.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llNoNetRefresh;

  @NonNull
  public final RelativeLayout rlNoNetIcon;

  private ActivityNoInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llNoNetRefresh, @NonNull RelativeLayout rlNoNetIcon) {
    this.rootView = rootView;
    this.llNoNetRefresh = llNoNetRefresh;
    this.rlNoNetIcon = rlNoNetIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ll_no_net_refresh first, so if both views are absent the error names that one.
   */
  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_no_net_refresh;
      LinearLayout llNoNetRefresh = rootView.findViewById(id);
      if (llNoNetRefresh == null) {
        break missingId;
      }

      id = R.id.rl_no_net_icon;
      RelativeLayout rlNoNetIcon = rootView.findViewById(id);
      if (rlNoNetIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityNoInternetBinding((RelativeLayout) rootView, llNoNetRefresh, rlNoNetIcon);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
