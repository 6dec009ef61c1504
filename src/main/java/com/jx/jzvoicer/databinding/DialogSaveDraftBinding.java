/*
 * Holds typed references to the views of the dialog_save_draft layout: a LinearLayout root that
 * must contain Buttons with the ids btn_draft_save_cancel and btn_draft_save_certain. Both inflate
 * overloads finish in bind, which returns a binding only when both buttons are found and otherwise
 * throws, naming the first missing id.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogSaveDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDraftSaveCancel;

  @NonNull
  public final Button btnDraftSaveCertain;

  private DialogSaveDraftBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDraftSaveCancel, @NonNull Button btnDraftSaveCertain) {
    this.rootView = rootView;
    this.btnDraftSaveCancel = btnDraftSaveCancel;
    this.btnDraftSaveCertain = btnDraftSaveCertain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the inflated root itself; the parent, if any, only shapes
    // its layout params until the manual addView below.
    View root = inflater.inflate(R.layout.dialog_save_draft, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDraftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // btn_draft_save_cancel is looked up first, so if both buttons are missing the message names
    // btn_draft_save_cancel.
    missingId: {
      id = R.id.btn_draft_save_cancel;
      Button btnDraftSaveCancel = rootView.findViewById(id);
      if (btnDraftSaveCancel == null) {
        break missingId;
      }

      id = R.id.btn_draft_save_certain;
      Button btnDraftSaveCertain = rootView.findViewById(id);
      if (btnDraftSaveCertain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      return new DialogSaveDraftBinding((LinearLayout) rootView, btnDraftSaveCancel,
          btnDraftSaveCertain);
    }
    // The reported name has the package:type/entry form, for example ending in
    // id/btn_draft_save_certain when only the second button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
