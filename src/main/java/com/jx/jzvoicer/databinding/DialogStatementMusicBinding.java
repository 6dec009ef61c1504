/*
 * Holds typed references to the views of the dialog_statement_music layout: a RelativeLayout root
 * holding a Button, a plain View and a TextView. Either inflate overload leads to bind, which
 * looks up btn_agree_statement, line and tv_statement_title in that order. It throws on the first
 * absent id, so a returned binding has all three fields non-null.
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

public final class DialogStatementMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAgreeStatement;

  /**
   * Filled from R.id.line, the same constant DialogScanMusicBinding uses; lookups are confined to
   * this binding's own root, so the shared id resolves per layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvStatementTitle;

  private DialogStatementMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAgreeStatement, @NonNull View line,
      @NonNull TextView tvStatementTitle) {
    this.rootView = rootView;
    this.btnAgreeStatement = btnAgreeStatement;
    this.line = line;
    this.tvStatementTitle = tvStatementTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatementMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatementMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root. The manual addView below
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_statement_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatementMusicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_agree_statement;
      Button btnAgreeStatement = rootView.findViewById(id);
      if (btnAgreeStatement == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_statement_title;
      TextView tvStatementTitle = rootView.findViewById(id);
      if (tvStatementTitle == null) {
        break missingId;
      }

      // Reached only when all three views are found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogStatementMusicBinding((RelativeLayout) rootView, btnAgreeStatement, line,
          tvStatementTitle);
    }
    // For example, with btn_agree_statement and line present but tv_statement_title absent, id
    // holds R.id.tv_statement_title and the message ends with id/tv_statement_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
