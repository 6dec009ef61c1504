/*
 * Holds typed references to the views of the dialog_good layout: a FrameLayout root that must
 * contain TextViews with the ids tv_btn_no and tv_btn_ok. Both inflate overloads end in bind,
 * which returns a binding with both views or throws, naming the first id it could not find.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogGoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvBtnOk;

  private DialogGoodBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBtnNo,
      @NonNull TextView tvBtnOk) {
    this.rootView = rootView;
    this.tvBtnNo = tvBtnNo;
    this.tvBtnOk = tvBtnOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind gets the layout root rather than the parent.
    // Attaching happens by hand next, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // tv_btn_no is checked first, so if both views are absent the error names tv_btn_no.
    missingId: {
      id = R.id.tv_btn_no;
      TextView tvBtnNo = rootView.findViewById(id);
      if (tvBtnNo == null) {
        break missingId;
      }

      id = R.id.tv_btn_ok;
      TextView tvBtnOk = rootView.findViewById(id);
      if (tvBtnOk == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new DialogGoodBinding((FrameLayout) rootView, tvBtnNo, tvBtnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
