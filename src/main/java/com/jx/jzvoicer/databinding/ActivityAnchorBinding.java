/*
 * Wraps the anchor screen's LinearLayout root and three children: a TabLayout, a ViewPager and a
 * plain view. inflate builds the tree and defers to bind, which finds each child by id in order.
 * bind throws for the first child that is missing, so a returned instance always has all three
 * references set.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.R;

public final class ActivityAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout anchorTabLayout;

  @NonNull
  public final ViewPager anchorTabViewpager;

  @NonNull
  public final View llAnchorView;

  private ActivityAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout anchorTabLayout, @NonNull ViewPager anchorTabViewpager,
      @NonNull View llAnchorView) {
    this.rootView = rootView;
    this.anchorTabLayout = anchorTabLayout;
    this.anchorTabViewpager = anchorTabViewpager;
    this.llAnchorView = llAnchorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens separately, and
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // A break from any check below jumps past the return to the throw, leaving id on the view that
    // was not found.
    missingId: {
      id = R.id.anchor_tab_layout;
      TabLayout anchorTabLayout = rootView.findViewById(id);
      if (anchorTabLayout == null) {
        break missingId;
      }

      id = R.id.anchor_tab_viewpager;
      ViewPager anchorTabViewpager = rootView.findViewById(id);
      if (anchorTabViewpager == null) {
        break missingId;
      }

      id = R.id.ll_anchor_view;
      // Typed as plain View, so any view class carrying this id satisfies the lookup. Only absence
      // of the id fails.
      View llAnchorView = rootView.findViewById(id);
      if (llAnchorView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A differently typed
      // root throws ClassCastException here.
      return new ActivityAnchorBinding((LinearLayout) rootView, anchorTabLayout, anchorTabViewpager,
          llAnchorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
