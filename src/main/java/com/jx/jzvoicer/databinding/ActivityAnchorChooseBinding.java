/*
 * Wraps the anchor-choosing screen, a LinearLayout root holding a TabLayout, a ViewPager, a back
 * image and its container. Either inflate overload creates the tree and passes it to bind. bind
 * looks up the four children by id in a fixed order and throws for the first one absent. An
 * instance therefore only exists once all four references are non-null.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.R;

public final class ActivityAnchorChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout anchorChooseLayout;

  @NonNull
  public final ViewPager anchorChooseViewpager;

  @NonNull
  public final ImageView imgAnchorBack;

  @NonNull
  public final LinearLayout llBack;

  private ActivityAnchorChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout anchorChooseLayout, @NonNull ViewPager anchorChooseViewpager,
      @NonNull ImageView imgAnchorBack, @NonNull LinearLayout llBack) {
    this.rootView = rootView;
    this.anchorChooseLayout = anchorChooseLayout;
    this.anchorChooseViewpager = anchorChooseViewpager;
    this.imgAnchorBack = imgAnchorBack;
    this.llBack = llBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the root layout parameters built for the
    // parent while leaving the attach step to the flag. This step needs parent to be non-null when
    // the flag is true.
    View root = inflater.inflate(R.layout.activity_anchor_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Each failed check breaks out of this block to the throw below, so id names the first view
    // missing in lookup order.
    missingId: {
      id = R.id.anchor_choose_layout;
      TabLayout anchorChooseLayout = rootView.findViewById(id);
      if (anchorChooseLayout == null) {
        break missingId;
      }

      id = R.id.anchor_choose_viewpager;
      ViewPager anchorChooseViewpager = rootView.findViewById(id);
      if (anchorChooseViewpager == null) {
        break missingId;
      }

      id = R.id.img_anchor_back;
      ImageView imgAnchorBack = rootView.findViewById(id);
      if (imgAnchorBack == null) {
        break missingId;
      }

      // ll_back is looked up only under this rootView, so a view with the same id in another
      // screen's tree never satisfies this check.
      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The cast to LinearLayout throws
      // ClassCastException if the root is another layout type.
      return new ActivityAnchorChooseBinding((LinearLayout) rootView, anchorChooseLayout,
          anchorChooseViewpager, imgAnchorBack, llBack);
    }
    // The numeric id is turned into a package:id/entry name so the error message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
