/*
 * Wraps the bottom-tab screen: a RelativeLayout root holding a FrameLayout, four RadioButtons and
 * the RadioGroup. inflate builds the tree and calls bind, which checks each child by id in order
 * and throws for the first absent one. Unlike the other views, fragmentContainer is not looked up;
 * bind takes it from the root cast. The binding therefore holds the same RelativeLayout twice, as
 * fragmentContainer and as the value getRoot returns.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final RadioButton rbMenuAnchor;

  @NonNull
  public final RadioButton rbMenuMain;

  @NonNull
  public final RadioButton rbMenuPersonal;

  @NonNull
  public final RadioButton rbMenuSample;

  @NonNull
  public final RadioGroup rgTabsBottom;

  /**
   * fragmentContainer and rootView receive the same object from bind, so the two fields always
   * refer to the same layout.
   */
  private ActivityBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull RelativeLayout fragmentContainer,
      @NonNull RadioButton rbMenuAnchor, @NonNull RadioButton rbMenuMain,
      @NonNull RadioButton rbMenuPersonal, @NonNull RadioButton rbMenuSample,
      @NonNull RadioGroup rgTabsBottom) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.fragmentContainer = fragmentContainer;
    this.rbMenuAnchor = rbMenuAnchor;
    this.rbMenuMain = rbMenuMain;
    this.rbMenuPersonal = rbMenuPersonal;
    this.rbMenuSample = rbMenuSample;
    this.rgTabsBottom = rgTabsBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. addView below attaches only on
    // request and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // A break from any check skips the return and reaches the throw with id still naming the
    // failed lookup.
    missingId: {
      id = R.id.ad_banner_container;
      FrameLayout adBannerContainer = rootView.findViewById(id);
      if (adBannerContainer == null) {
        break missingId;
      }

      // The root layout itself is the fragment container.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      // The root cast just above runs before the radio buttons are checked. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, and no missing-view message is
      // produced even if buttons are also absent.
      id = R.id.rb_menu_anchor;
      RadioButton rbMenuAnchor = rootView.findViewById(id);
      if (rbMenuAnchor == null) {
        break missingId;
      }

      id = R.id.rb_menu_main;
      RadioButton rbMenuMain = rootView.findViewById(id);
      if (rbMenuMain == null) {
        break missingId;
      }

      id = R.id.rb_menu_personal;
      RadioButton rbMenuPersonal = rootView.findViewById(id);
      if (rbMenuPersonal == null) {
        break missingId;
      }

      id = R.id.rb_menu_sample;
      RadioButton rbMenuSample = rootView.findViewById(id);
      if (rbMenuSample == null) {
        break missingId;
      }

      id = R.id.rg_tabs_bottom;
      // The RadioGroup is looked up on its own, after its buttons. Each button is found by
      // searching the whole tree, not by going through the group.
      RadioGroup rgTabsBottom = rootView.findViewById(id);
      if (rgTabsBottom == null) {
        break missingId;
      }

      // The root has already been cast once for fragmentContainer, so this second cast cannot
      // fail; both arguments are the same object.
      return new ActivityBottomBinding((RelativeLayout) rootView, adBannerContainer,
          fragmentContainer, rbMenuAnchor, rbMenuMain, rbMenuPersonal, rbMenuSample, rgTabsBottom);
    }
    // The numeric id becomes a package:id/entry name so the thrown message shows which bottom-tab
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
