/*
 * Binds the activity_welcome_layout tree, a ConstraintLayout root, to typed fields for a
 * guideline, two images and a FrameLayout container. inflate builds the tree and then calls bind,
 * which resolves the four children in order and passes them to the private constructor. Any child
 * that cannot be found stops the binding with a NullPointerException carrying that view's resource
 * name, so no instance exists with an unbound field.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityWelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper view; it is still looked up and required like the other
   * children.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivTextImage;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivityWelcomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView ivBottomIcon,
      @NonNull ImageView ivTextImage, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivBottomIcon = ivBottomIcon;
    this.ivTextImage = ivTextImage;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view yet.
    View root = inflater.inflate(R.layout.activity_welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup jumps past the constructor call to the error path, with id left on the
    // missing view.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = rootView.findViewById(id);
      if (ivBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_text_image;
      ImageView ivTextImage = rootView.findViewById(id);
      if (ivTextImage == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ActivityWelcomeLayoutBinding((ConstraintLayout) rootView, guideline3, ivBottomIcon,
          ivTextImage, splashContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
