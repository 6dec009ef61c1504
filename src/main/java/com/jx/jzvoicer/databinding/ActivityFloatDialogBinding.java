/*
 * Wraps the float-dialog layout's root ConstraintLayout and its three TextViews in one object with
 * public final fields. Both inflate overloads end in bind, which finds each child by ID, so any
 * returned binding has every field non-null. bind can also be called directly on a view tree
 * inflated elsewhere.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityFloatDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBtnDismiss;

  @NonNull
  public final TextView tvFdlgHint1;

  @NonNull
  public final TextView tvFdlgTittle;

  private ActivityFloatDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBtnDismiss, @NonNull TextView tvFdlgHint1,
      @NonNull TextView tvFdlgTittle) {
    this.rootView = rootView;
    this.tvBtnDismiss = tvBtnDismiss;
    this.tvFdlgHint1 = tvFdlgHint1;
    this.tvFdlgTittle = tvFdlgTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that inflate returns the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_float_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_btn_dismiss;
      TextView tvBtnDismiss = rootView.findViewById(id);
      if (tvBtnDismiss == null) {
        break missingId;
      }

      id = R.id.tv_fdlg_hint_1;
      TextView tvFdlgHint1 = rootView.findViewById(id);
      if (tvFdlgHint1 == null) {
        break missingId;
      }

      id = R.id.tv_fdlg_tittle;
      TextView tvFdlgTittle = rootView.findViewById(id);
      if (tvFdlgTittle == null) {
        break missingId;
      }

      return new ActivityFloatDialogBinding((ConstraintLayout) rootView, tvBtnDismiss,
          tvFdlgHint1, tvFdlgTittle);
    }
    // id still holds the first ID that was not found; if tv_fdlg_hint_1 is absent, the message
    // names it and tv_fdlg_tittle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
