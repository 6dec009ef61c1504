/*
 * Binds activity_common_recycler_view, a RelativeLayout root holding a ProgressBar and a
 * RecyclerView under the hot_anchor ids. bind looks both up and throws with the resource name of
 * the first missing one. Otherwise it returns an instance whose fields are never null.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityCommonRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar hotAnchorPb;

  @NonNull
  public final RecyclerView hotAnchorRecyclerView;

  private ActivityCommonRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar hotAnchorPb, @NonNull RecyclerView hotAnchorRecyclerView) {
    this.rootView = rootView;
    this.hotAnchorPb = hotAnchorPb;
    this.hotAnchorRecyclerView = hotAnchorRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; the explicit addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonRecyclerViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.hot_anchor_pb;
      ProgressBar hotAnchorPb = rootView.findViewById(id);
      if (hotAnchorPb == null) {
        break missingId;
      }

      // This id keeps its mixed-case spelling, hot_anchor_RecyclerView, so the resource name in
      // any error message shows it the same way.
      id = R.id.hot_anchor_RecyclerView;
      RecyclerView hotAnchorRecyclerView = rootView.findViewById(id);
      if (hotAnchorRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException replaces
      // the missing-view error.
      return new ActivityCommonRecyclerViewBinding((RelativeLayout) rootView, hotAnchorPb,
          hotAnchorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
