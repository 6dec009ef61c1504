/*
 * Wraps the settings screen layout in an object holding typed references to two divider views, a
 * nested title binding and four text views, all checked to exist when the object is built. Callers
 * either inflate the layout, which then goes through bind, or pass an existing view to bind. bind
 * is the only caller of the private constructor.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineSelf;

  @NonNull
  public final View lineTv1;

  @NonNull
  public final WhiteCommonTitleBinding settingHead;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCleanHint;

  @NonNull
  public final TextView tvExitLogin;

  @NonNull
  public final TextView tvSelf;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull View lineSelf,
      @NonNull View lineTv1, @NonNull WhiteCommonTitleBinding settingHead,
      @NonNull TextView tvClean, @NonNull TextView tvCleanHint, @NonNull TextView tvExitLogin,
      @NonNull TextView tvSelf) {
    this.rootView = rootView;
    this.lineSelf = lineSelf;
    this.lineTv1 = lineTv1;
    this.settingHead = settingHead;
    this.tvClean = tvClean;
    this.tvCleanHint = tvCleanHint;
    this.tvExitLogin = tvExitLogin;
    this.tvSelf = tvSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the layout root rather than parent. Attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // A break skips the return and falls to the throw below. The views are checked in field order,
    // so the earliest absent one is the one reported.
    missingId: {
      id = R.id.line_self;
      View lineSelf = rootView.findViewById(id);
      if (lineSelf == null) {
        break missingId;
      }

      id = R.id.line_tv_1;
      View lineTv1 = rootView.findViewById(id);
      if (lineTv1 == null) {
        break missingId;
      }

      id = R.id.setting_head;
      View settingHead = rootView.findViewById(id);
      if (settingHead == null) {
        break missingId;
      }
      WhiteCommonTitleBinding binding_settingHead = WhiteCommonTitleBinding.bind(settingHead);

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_clean_hint;
      TextView tvCleanHint = rootView.findViewById(id);
      if (tvCleanHint == null) {
        break missingId;
      }

      id = R.id.tv_exit_login;
      TextView tvExitLogin = rootView.findViewById(id);
      if (tvExitLogin == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = rootView.findViewById(id);
      if (tvSelf == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivitySettingBinding((ConstraintLayout) rootView, lineSelf, lineTv1,
          binding_settingHead, tvClean, tvCleanHint, tvExitLogin, tvSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
