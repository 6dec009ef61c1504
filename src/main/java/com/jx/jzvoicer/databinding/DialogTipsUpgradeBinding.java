/*
 * Holds typed references to six views of the dialog_tips_upgrade layout, whose root is a
 * ConstraintLayout: four TextViews, one Button and one plain View. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout and hands the root to bind. bind
 * finds each child by id in a fixed order and is the only place the private constructor is called,
 * so no field of a built instance is null; a missing view surfaces as a NullPointerException from
 * bind.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogTipsUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnUpgradeCertain;

  @NonNull
  public final Button closeUpdate;

  @NonNull
  public final TextView tvUpgradeAppVersion;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final View updateDialogBg;

  @NonNull
  public final TextView updateHeadText;

  private DialogTipsUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpgradeCertain, @NonNull Button closeUpdate,
      @NonNull TextView tvUpgradeAppVersion, @NonNull TextView tvUpgradeContent,
      @NonNull View updateDialogBg, @NonNull TextView updateHeadText) {
    this.rootView = rootView;
    this.btnUpgradeCertain = btnUpgradeCertain;
    this.closeUpdate = closeUpdate;
    this.tvUpgradeAppVersion = tvUpgradeAppVersion;
    this.tvUpgradeContent = tvUpgradeContent;
    this.updateDialogBg = updateDialogBg;
    this.updateHeadText = updateHeadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.dialog_tips_upgrade, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each sets id first; the first null breaks out with id still
    // naming that view, so if tv_upgrade_content is absent the message names it even when later
    // views are also absent.
    missingId: {
      id = R.id.btn_upgrade_certain;
      TextView btnUpgradeCertain = rootView.findViewById(id);
      if (btnUpgradeCertain == null) {
        break missingId;
      }

      id = R.id.close_update;
      Button closeUpdate = rootView.findViewById(id);
      if (closeUpdate == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_app_version;
      TextView tvUpgradeAppVersion = rootView.findViewById(id);
      if (tvUpgradeAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      TextView tvUpgradeContent = rootView.findViewById(id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.update_dialog_bg;
      // Looked up as a plain View, so any view type carrying this id satisfies the check.
      View updateDialogBg = rootView.findViewById(id);
      if (updateDialogBg == null) {
        break missingId;
      }

      id = R.id.update_head_text;
      TextView updateHeadText = rootView.findViewById(id);
      if (updateHeadText == null) {
        break missingId;
      }

      return new DialogTipsUpgradeBinding((ConstraintLayout) rootView, btnUpgradeCertain,
          closeUpdate, tvUpgradeAppVersion, tvUpgradeContent, updateDialogBg, updateHeadText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
