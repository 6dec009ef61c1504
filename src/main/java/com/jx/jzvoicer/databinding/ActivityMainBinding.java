/*
 * Collects the main layout's LinearLayout root and nine child views, among them a Banner, a
 * ViewPager, a TabLayout and a ProgressBar, into public final fields. Either inflate overload
 * builds the tree and hands it to bind, and bind can also wrap a tree already inflated. bind looks
 * up the nine IDs one by one and returns only when all are present; otherwise it throws, naming
 * the first absent ID.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.R;
import com.youth.banner.Banner;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ProgressBar fgMainAdPb;

  @NonNull
  public final ViewPager fragmentVp;

  /**
   * Declared as plain View, so bind accepts a view of any class under ll_main_view.
   */
  @NonNull
  public final View llMainView;

  @NonNull
  public final LinearLayout llMultiAnchor;

  @NonNull
  public final LinearLayout llSignalAnchor;

  @NonNull
  public final TabLayout selectTabLayout;

  @NonNull
  public final TextView tvMultiAnchor;

  @NonNull
  public final TextView tvSingleAnchor;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ProgressBar fgMainAdPb, @NonNull ViewPager fragmentVp, @NonNull View llMainView,
      @NonNull LinearLayout llMultiAnchor, @NonNull LinearLayout llSignalAnchor,
      @NonNull TabLayout selectTabLayout, @NonNull TextView tvMultiAnchor,
      @NonNull TextView tvSingleAnchor) {
    this.rootView = rootView;
    this.banner = banner;
    this.fgMainAdPb = fgMainAdPb;
    this.fragmentVp = fragmentVp;
    this.llMainView = llMainView;
    this.llMultiAnchor = llMultiAnchor;
    this.llSignalAnchor = llSignalAnchor;
    this.selectTabLayout = selectTabLayout;
    this.tvMultiAnchor = tvMultiAnchor;
    this.tvSingleAnchor = tvSingleAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root itself; the parent, when given,
    // only supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner;
      // The generic findViewById casts on assignment, so a view with this ID of another class
      // throws a ClassCastException rather than taking the missing path.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fgMain_ad_pb;
      ProgressBar fgMainAdPb = rootView.findViewById(id);
      if (fgMainAdPb == null) {
        break missingId;
      }

      id = R.id.fragment_vp;
      ViewPager fragmentVp = rootView.findViewById(id);
      if (fragmentVp == null) {
        break missingId;
      }

      id = R.id.ll_main_view;
      View llMainView = rootView.findViewById(id);
      if (llMainView == null) {
        break missingId;
      }

      id = R.id.ll_multi_anchor;
      LinearLayout llMultiAnchor = rootView.findViewById(id);
      if (llMultiAnchor == null) {
        break missingId;
      }

      id = R.id.ll_signal_anchor;
      LinearLayout llSignalAnchor = rootView.findViewById(id);
      if (llSignalAnchor == null) {
        break missingId;
      }

      id = R.id.select_tab_layout;
      TabLayout selectTabLayout = rootView.findViewById(id);
      if (selectTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_multi_anchor;
      TextView tvMultiAnchor = rootView.findViewById(id);
      if (tvMultiAnchor == null) {
        break missingId;
      }

      id = R.id.tv_single_anchor;
      TextView tvSingleAnchor = rootView.findViewById(id);
      if (tvSingleAnchor == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root itself; a view of another class fails this cast
      // even when all nine children were found.
      return new ActivityMainBinding((LinearLayout) rootView, banner, fgMainAdPb, fragmentVp,
          llMainView, llMultiAnchor, llSignalAnchor, selectTabLayout, tvMultiAnchor,
          tvSingleAnchor);
    }
    // Example: if only select_tab_layout is missing, six lookups succeed and the seventh breaks
    // out. id then names select_tab_layout in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
