/*
 * Holds typed references to the Button and the TextView inside the dialog_vip_pay_success layout,
 * whose root is a LinearLayout. Inflating through either inflate method or wrapping an existing
 * view through bind yields the same result, since both inflate paths finish in bind.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogVipPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPaySuccessCertain;

  @NonNull
  public final TextView paySuccessMessage;

  private DialogVipPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPaySuccessCertain, @NonNull TextView paySuccessMessage) {
    this.rootView = rootView;
    this.btnPaySuccessCertain = btnPaySuccessCertain;
    this.paySuccessMessage = paySuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and
    // attaching happens below when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_vip_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPaySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If btn_pay_success_certain is missing, the break comes before pay_success_message is
    // searched, so only the first absent id is reported.
    missingId: {
      id = R.id.btn_pay_success_certain;
      Button btnPaySuccessCertain = rootView.findViewById(id);
      if (btnPaySuccessCertain == null) {
        break missingId;
      }

      id = R.id.pay_success_message;
      TextView paySuccessMessage = rootView.findViewById(id);
      if (paySuccessMessage == null) {
        break missingId;
      }

      // Casting requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogVipPaySuccessBinding((LinearLayout) rootView, btnPaySuccessCertain,
          paySuccessMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
