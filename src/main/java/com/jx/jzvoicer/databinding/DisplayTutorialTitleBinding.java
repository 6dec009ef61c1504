/*
 * Wraps a tutorial-title tree whose root is a RelativeLayout, keeping its two identified children.
 * inflate builds the tree and passes it to bind. bind finds both children by id and constructs the
 * binding, or throws a NullPointerException naming the first missing id.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DisplayTutorialTitleBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's root must be a RelativeLayout or
   * a subclass, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTutorialMore;

  @NonNull
  public final TextView tvTutorialTitle;

  private DisplayTutorialTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTutorialMore, @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.ivTutorialMore = ivTutorialMore;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayTutorialTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayTutorialTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so bind always receives the inflated root and
    // not the parent.
    View root = inflater.inflate(R.layout.display_tutorial_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayTutorialTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in order, iv_tutorial_more then tv_tutorial_title; if both are absent, only
    // iv_tutorial_more is reported.
    missingId: {
      id = R.id.iv_tutorial_more;
      ImageView ivTutorialMore = (ImageView) rootView.findViewById(id);
      if (ivTutorialMore == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = (TextView) rootView.findViewById(id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      return new DisplayTutorialTitleBinding((RelativeLayout) rootView, ivTutorialMore,
          tvTutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
