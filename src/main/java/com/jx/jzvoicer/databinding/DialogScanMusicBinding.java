/*
 * Holds typed references to the views of the dialog_scan_music layout: a RelativeLayout root
 * holding a Button, a plain View and a TextView. Either inflate overload leads to bind, which
 * looks up btn_dialog_music_cancel, line and tv_scan in that order. It throws on the first absent
 * id, so every field of a built binding is non-null.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogScanMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogMusicCancel;

  /**
   * Typed only as View, so whatever view class the layout uses under the id line satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvScan;

  private DialogScanMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogMusicCancel, @NonNull View line, @NonNull TextView tvScan) {
    this.rootView = rootView;
    this.btnDialogMusicCancel = btnDialogMusicCancel;
    this.line = line;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_scan_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanMusicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_dialog_music_cancel;
      Button btnDialogMusicCancel = rootView.findViewById(id);
      if (btnDialogMusicCancel == null) {
        break missingId;
      }

      // R.id.line is the same constant DialogStatementMusicBinding looks up; each lookup searches
      // only the tree under its own rootView, so the two layouts sharing the id do not interfere.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      // Reached only once all three views are found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogScanMusicBinding((RelativeLayout) rootView, btnDialogMusicCancel, line,
          tvScan);
    }
    // For example, when only tv_scan is absent, id holds R.id.tv_scan and the message ends with
    // id/tv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
