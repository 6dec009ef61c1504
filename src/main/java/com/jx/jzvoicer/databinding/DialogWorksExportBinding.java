/*
 * Holds typed references to seven views of the dialog_works_export layout, whose root is a
 * LinearLayout: one Button, three ImageViews and three RelativeLayouts. inflate creates the view
 * tree and passes its root to bind. bind searches the tree for each id, stops at the first that is
 * missing and otherwise builds the instance through the private constructor. The fields are final
 * and public, so callers read the views straight off the binding once it is built.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogWorksExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExportCancel;

  @NonNull
  public final ImageView ivWorksSaveLocal;

  @NonNull
  public final ImageView ivWorksShareOthers;

  @NonNull
  public final ImageView ivWorksShareWechat;

  @NonNull
  public final RelativeLayout rlWorksSaveLocal;

  @NonNull
  public final RelativeLayout rlWorksShareOthers;

  @NonNull
  public final RelativeLayout rlWorksShareWechat;

  private DialogWorksExportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnExportCancel, @NonNull ImageView ivWorksSaveLocal,
      @NonNull ImageView ivWorksShareOthers, @NonNull ImageView ivWorksShareWechat,
      @NonNull RelativeLayout rlWorksSaveLocal, @NonNull RelativeLayout rlWorksShareOthers,
      @NonNull RelativeLayout rlWorksShareWechat) {
    this.rootView = rootView;
    this.btnExportCancel = btnExportCancel;
    this.ivWorksSaveLocal = ivWorksSaveLocal;
    this.ivWorksShareOthers = ivWorksShareOthers;
    this.ivWorksShareWechat = ivWorksShareWechat;
    this.rlWorksSaveLocal = rlWorksSaveLocal;
    this.rlWorksShareOthers = rlWorksShareOthers;
    this.rlWorksShareWechat = rlWorksShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to build layout params
    // from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_works_export, parent, false);
    // attachToParent true assumes a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById checks the root itself and then its descendants, so a view anywhere in the tree
    // with a matching id passes; the seven checks run in order and the first null ends the block.
    missingId: {
      id = R.id.btn_export_cancel;
      Button btnExportCancel = rootView.findViewById(id);
      if (btnExportCancel == null) {
        break missingId;
      }

      id = R.id.iv_works_save_local;
      ImageView ivWorksSaveLocal = rootView.findViewById(id);
      if (ivWorksSaveLocal == null) {
        break missingId;
      }

      id = R.id.iv_works_share_others;
      ImageView ivWorksShareOthers = rootView.findViewById(id);
      if (ivWorksShareOthers == null) {
        break missingId;
      }

      id = R.id.iv_works_share_wechat;
      ImageView ivWorksShareWechat = rootView.findViewById(id);
      if (ivWorksShareWechat == null) {
        break missingId;
      }

      // The RelativeLayouts are looked up after all three ImageViews, so a layout missing both
      // iv_works_share_wechat and rl_works_save_local reports only iv_works_share_wechat.
      id = R.id.rl_works_save_local;
      RelativeLayout rlWorksSaveLocal = rootView.findViewById(id);
      if (rlWorksSaveLocal == null) {
        break missingId;
      }

      id = R.id.rl_works_share_others;
      RelativeLayout rlWorksShareOthers = rootView.findViewById(id);
      if (rlWorksShareOthers == null) {
        break missingId;
      }

      id = R.id.rl_works_share_wechat;
      RelativeLayout rlWorksShareWechat = rootView.findViewById(id);
      if (rlWorksShareWechat == null) {
        break missingId;
      }

      return new DialogWorksExportBinding((LinearLayout) rootView, btnExportCancel,
          ivWorksSaveLocal, ivWorksShareOthers, ivWorksShareWechat, rlWorksSaveLocal,
          rlWorksShareOthers, rlWorksShareWechat);
    }
    // Reached only through a break, when id holds the resource id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
