/*
 * Holds typed references to five views of the dialog_works_export_success layout, whose root is a
 * RelativeLayout: a Button, two LinearLayouts, a ProgressBar and a TextView. Both inflate methods
 * pass the inflated root to bind, which resolves each view by id. It builds the instance only when
 * all five are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogWorksExportSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWorksExportKnow;

  @NonNull
  public final LinearLayout llWorksExported;

  @NonNull
  public final LinearLayout llWorksExporting;

  @NonNull
  public final ProgressBar pbExporting;

  @NonNull
  public final TextView tvFilePath;

  private DialogWorksExportSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWorksExportKnow, @NonNull LinearLayout llWorksExported,
      @NonNull LinearLayout llWorksExporting, @NonNull ProgressBar pbExporting,
      @NonNull TextView tvFilePath) {
    this.rootView = rootView;
    this.btnWorksExportKnow = btnWorksExportKnow;
    this.llWorksExported = llWorksExported;
    this.llWorksExporting = llWorksExporting;
    this.pbExporting = pbExporting;
    this.tvFilePath = tvFilePath;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksExportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksExportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the root is added to it below only on request, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_works_export_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksExportSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides the reported id: with both ll_works_exporting and tv_file_path absent,
    // the break after ll_works_exporting leaves id at that view.
    missingId: {
      id = R.id.btn_works_export_know;
      Button btnWorksExportKnow = rootView.findViewById(id);
      if (btnWorksExportKnow == null) {
        break missingId;
      }

      id = R.id.ll_works_exported;
      LinearLayout llWorksExported = rootView.findViewById(id);
      if (llWorksExported == null) {
        break missingId;
      }

      id = R.id.ll_works_exporting;
      LinearLayout llWorksExporting = rootView.findViewById(id);
      if (llWorksExporting == null) {
        break missingId;
      }

      id = R.id.pb_exporting;
      ProgressBar pbExporting = rootView.findViewById(id);
      if (pbExporting == null) {
        break missingId;
      }

      id = R.id.tv_file_path;
      TextView tvFilePath = rootView.findViewById(id);
      if (tvFilePath == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; getRoot later returns this same object.
      return new DialogWorksExportSuccessBinding((RelativeLayout) rootView, btnWorksExportKnow,
          llWorksExported, llWorksExporting, pbExporting, tvFilePath);
    }
    // The message is the fixed prefix followed by the full resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
