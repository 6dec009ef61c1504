/*
 * View binding for the white title layout. bind finds the three children in an existing root view
 * and wraps them with the root. This is the only way to get an instance, because the constructor
 * is private and the class has no inflate method.
 */
package com.jx.jzvoicer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

/**
 * Binding for R.layout.white_common_title (the white title bar included by activity_setting and
 * activity_delete) with a LinearLayout root. All three child views are required.
 */
public final class WhiteCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View whiteCommonTitleView;

  @NonNull
  public final ImageView ivWhiteBack;

  @NonNull
  public final TextView tvWhiteTittle;

  private WhiteCommonTitleBinding(@NonNull LinearLayout rootView, @NonNull View whiteCommonTitleView,
      @NonNull ImageView ivWhiteBack, @NonNull TextView tvWhiteTittle) {
    this.rootView = rootView;
    this.whiteCommonTitleView = whiteCommonTitleView;
    this.ivWhiteBack = ivWhiteBack;
    this.tvWhiteTittle = tvWhiteTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the labelled block keeps the id of the
    // first missing view for the error message.
    missingId: {
      id = R.id.white_common_title_view;
      View whiteCommonTitleView = rootView.findViewById(id);
      if (whiteCommonTitleView == null) {
        break missingId;
      }

      id = R.id.iv_white_back;
      ImageView ivWhiteBack = (ImageView) rootView.findViewById(id);
      if (ivWhiteBack == null) {
        break missingId;
      }

      id = R.id.tv_white_tittle;
      TextView tvWhiteTittle = (TextView) rootView.findViewById(id);
      if (tvWhiteTittle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails with
      // ClassCastException.
      return new WhiteCommonTitleBinding((LinearLayout) rootView, whiteCommonTitleView, ivWhiteBack,
          tvWhiteTittle);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
