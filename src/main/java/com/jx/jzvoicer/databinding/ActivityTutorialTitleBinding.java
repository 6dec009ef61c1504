/*
 * Holds the tutorial title screen's RelativeLayout root together with a back row, a title bar, a
 * RecyclerView and a text view, each found by id. Instances come only from bind, which inflate
 * also calls. bind throws if any of the four ids is absent from the tree.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityTutorialTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTutorialBack;

  @NonNull
  public final RelativeLayout rlTutorialTitle;

  @NonNull
  public final RecyclerView rvTutorialTitle;

  @NonNull
  public final TextView tvTutorialOnlineService;

  private ActivityTutorialTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTutorialBack, @NonNull RelativeLayout rlTutorialTitle,
      @NonNull RecyclerView rvTutorialTitle, @NonNull TextView tvTutorialOnlineService) {
    this.rootView = rootView;
    this.llTutorialBack = llTutorialBack;
    this.rlTutorialTitle = rlTutorialTitle;
    this.rvTutorialTitle = rvTutorialTitle;
    this.tvTutorialOnlineService = tvTutorialOnlineService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the layout root itself is returned. The root
    // joins parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tutorial_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialTitleBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Lookups run in field order, so when several ids are absent the earliest one in this order is
    // reported; the return inside is the only normal exit.
    missingId: {
      id = R.id.ll_tutorial_back;
      LinearLayout llTutorialBack = rootView.findViewById(id);
      if (llTutorialBack == null) {
        break missingId;
      }

      id = R.id.rl_tutorial_title;
      RelativeLayout rlTutorialTitle = rootView.findViewById(id);
      if (rlTutorialTitle == null) {
        break missingId;
      }

      id = R.id.rv_tutorial_title;
      RecyclerView rvTutorialTitle = rootView.findViewById(id);
      if (rvTutorialTitle == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_online_service;
      TextView tvTutorialOnlineService = rootView.findViewById(id);
      if (tvTutorialOnlineService == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivityTutorialTitleBinding((RelativeLayout) rootView, llTutorialBack,
          rlTutorialTitle, rvTutorialTitle, tvTutorialOnlineService);
    }
    // getResourceName expands the id to package:type/entry form for the message, so the exception
    // names the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
