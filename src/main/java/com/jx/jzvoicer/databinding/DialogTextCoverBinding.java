/*
 * Holds typed references to the two Button children of the dialog_text_cover layout, whose root is
 * a LinearLayout. Both inflate methods end in bind, which finds each child by id and is the only
 * caller of the private constructor, so every instance has all its fields set.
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

public final class DialogTextCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCoverTextCancel;

  @NonNull
  public final Button btnCoverTextCertain;

  private DialogTextCoverBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCoverTextCancel, @NonNull Button btnCoverTextCertain) {
    this.rootView = rootView;
    this.btnCoverTextCancel = btnCoverTextCancel;
    this.btnCoverTextCertain = btnCoverTextCertain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes; attaching happens below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_text_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id not found; if only
    // btn_cover_text_certain is absent, the exception names that id.
    missingId: {
      id = R.id.btn_cover_text_cancel;
      Button btnCoverTextCancel = rootView.findViewById(id);
      if (btnCoverTextCancel == null) {
        break missingId;
      }

      id = R.id.btn_cover_text_certain;
      Button btnCoverTextCertain = rootView.findViewById(id);
      if (btnCoverTextCertain == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, else it throws ClassCastException.
      return new DialogTextCoverBinding((LinearLayout) rootView, btnCoverTextCancel,
          btnCoverTextCertain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
