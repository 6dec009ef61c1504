/*
 * Holds the three id-bearing views of R.layout.activity_sample, under a LinearLayout root: a plain
 * View, a TabLayout and a ViewPager. inflate creates the tree and bind finds each id in turn. bind
 * returns a binding only if all three views exist, and otherwise throws a NullPointerException
 * with the first missing resource name.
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

public final class ActivitySampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so ll_sample_view may be any widget class and only its presence is
   * checked. Callers who need methods of a specific layout class must cast it themselves.
   */
  @NonNull
  public final View llSampleView;

  @NonNull
  public final TabLayout sampleTabLayout;

  @NonNull
  public final ViewPager sampleTabViewpager;

  private ActivitySampleBinding(@NonNull LinearLayout rootView, @NonNull View llSampleView,
      @NonNull TabLayout sampleTabLayout, @NonNull ViewPager sampleTabViewpager) {
    this.rootView = rootView;
    this.llSampleView = llSampleView;
    this.sampleTabLayout = sampleTabLayout;
    this.sampleTabViewpager = sampleTabViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects. The
    // root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_sample_view;
      View llSampleView = rootView.findViewById(id);
      if (llSampleView == null) {
        break missingId;
      }

      id = R.id.sample_tab_layout;
      TabLayout sampleTabLayout = rootView.findViewById(id);
      if (sampleTabLayout == null) {
        break missingId;
      }

      id = R.id.sample_tab_viewpager;
      ViewPager sampleTabViewpager = rootView.findViewById(id);
      if (sampleTabViewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root class fails with a
      // ClassCastException after the lookups succeed.
      return new ActivitySampleBinding((LinearLayout) rootView, llSampleView, sampleTabLayout,
          sampleTabViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
