/*
 * Binds seven views of R.layout.activity_personal_type, a layout whose root is a ConstraintLayout,
 * to final fields. inflate builds the tree and passes its root to bind. bind looks up the ids from
 * im_ys_back through tv_ys_text in order and builds the binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id's resource name.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityPersonalTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imYsBack;

  @NonNull
  public final ImageView imYsBg;

  /**
   * Declared as android.widget.Switch, so the switch_ys element must be that class or a subclass.
   * A switch widget that does not extend it would make the typed lookup in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final Switch switchYs;

  @NonNull
  public final TextView tvYsColor;

  @NonNull
  public final TextView tvYsHead;

  @NonNull
  public final TextView tvYsHint;

  @NonNull
  public final TextView tvYsText;

  private ActivityPersonalTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imYsBack, @NonNull ImageView imYsBg, @NonNull Switch switchYs,
      @NonNull TextView tvYsColor, @NonNull TextView tvYsHead, @NonNull TextView tvYsHint,
      @NonNull TextView tvYsText) {
    this.rootView = rootView;
    this.imYsBack = imYsBack;
    this.imYsBg = imYsBg;
    this.switchYs = switchYs;
    this.tvYsColor = tvYsColor;
    this.tvYsHead = tvYsHead;
    this.tvYsHint = tvYsHint;
    this.tvYsText = tvYsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root and not the parent, which is
    // what bind must receive. Attachment then happens through addView only when it is requested.
    View root = inflater.inflate(R.layout.activity_personal_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each miss jumps past the return with id set to the failing lookup. For example, if im_ys_bg
    // is absent, the message names im_ys_bg even when later ids are also absent.
    missingId: {
      id = R.id.im_ys_back;
      ImageView imYsBack = rootView.findViewById(id);
      if (imYsBack == null) {
        break missingId;
      }

      id = R.id.im_ys_bg;
      ImageView imYsBg = rootView.findViewById(id);
      if (imYsBg == null) {
        break missingId;
      }

      id = R.id.switch_ys;
      Switch switchYs = rootView.findViewById(id);
      if (switchYs == null) {
        break missingId;
      }

      id = R.id.tv_ys_color;
      TextView tvYsColor = rootView.findViewById(id);
      if (tvYsColor == null) {
        break missingId;
      }

      id = R.id.tv_ys_head;
      TextView tvYsHead = rootView.findViewById(id);
      if (tvYsHead == null) {
        break missingId;
      }

      id = R.id.tv_ys_hint;
      TextView tvYsHint = rootView.findViewById(id);
      if (tvYsHint == null) {
        break missingId;
      }

      id = R.id.tv_ys_text;
      TextView tvYsText = rootView.findViewById(id);
      if (tvYsText == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root class
      // fails with a ClassCastException.
      return new ActivityPersonalTypeBinding((ConstraintLayout) rootView, imYsBack, imYsBg,
          switchYs, tvYsColor, tvYsHead, tvYsHint, tvYsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
