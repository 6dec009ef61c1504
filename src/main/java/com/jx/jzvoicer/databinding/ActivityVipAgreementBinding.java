/*
 * Binds the activity_vip_agreement layout to typed fields. inflate creates the tree and delegates
 * to bind, which requires both the back LinearLayout and the title RelativeLayout under a
 * RelativeLayout root. If either is absent, bind throws NullPointerException naming the first
 * missing ID rather than returning an instance.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityVipAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVipAgreementBack;

  @NonNull
  public final RelativeLayout rlVipAgreementTitle;

  private ActivityVipAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llVipAgreementBack, @NonNull RelativeLayout rlVipAgreementTitle) {
    this.rootView = rootView;
    this.llVipAgreementBack = llVipAgreementBack;
    this.rlVipAgreementTitle = rlVipAgreementTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; it is attached below only when
    // requested, and in that case it must not be null.
    View root = inflater.inflate(R.layout.activity_vip_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the ID being searched when a break happens.
    missingId: {
      id = R.id.ll_vip_agreement_back;
      LinearLayout llVipAgreementBack = rootView.findViewById(id);
      if (llVipAgreementBack == null) {
        break missingId;
      }

      id = R.id.rl_vip_agreement_title;
      RelativeLayout rlVipAgreementTitle = rootView.findViewById(id);
      if (rlVipAgreementTitle == null) {
        break missingId;
      }

      return new ActivityVipAgreementBinding((RelativeLayout) rootView, llVipAgreementBack,
          rlVipAgreementTitle);
    }
    // For example, if only rl_vip_agreement_title is absent, id still holds that ID here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
