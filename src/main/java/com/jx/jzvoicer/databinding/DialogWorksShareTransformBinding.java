/*
 * Holds typed references to a LinearLayout and a ProgressBar inside the
 * dialog_works_share_transform layout, whose root is a RelativeLayout. Both inflate methods end in
 * bind, which finds the two views by id and builds the instance through the private constructor.
 * If either view is missing, bind throws instead.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogWorksShareTransformBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWorksShareExporting;

  @NonNull
  public final ProgressBar pbShareExporting;

  private DialogWorksShareTransformBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWorksShareExporting, @NonNull ProgressBar pbShareExporting) {
    this.rootView = rootView;
    this.llWorksShareExporting = llWorksShareExporting;
    this.pbShareExporting = pbShareExporting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksShareTransformBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned on its own, and the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksShareTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for the root's layout params; if attachToParent is true it must be
    // non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.dialog_works_share_transform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksShareTransformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_works_share_exporting is found but pb_share_exporting is not, id is left at
    // pb_share_exporting and the message names it.
    missingId: {
      id = R.id.ll_works_share_exporting;
      LinearLayout llWorksShareExporting = rootView.findViewById(id);
      if (llWorksShareExporting == null) {
        break missingId;
      }

      id = R.id.pb_share_exporting;
      ProgressBar pbShareExporting = rootView.findViewById(id);
      if (pbShareExporting == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new DialogWorksShareTransformBinding((RelativeLayout) rootView,
          llWorksShareExporting, pbShareExporting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
