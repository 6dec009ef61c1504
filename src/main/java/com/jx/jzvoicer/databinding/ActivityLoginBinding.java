/*
 * Gives typed access to the login layout: a PercentRelativeLayout root plus fourteen child views.
 * These are two TextViews, two ImageButtons, a CheckBox, two EditTexts, two ImageViews, one plain
 * View, a Button and three LinearLayouts. The inflate overloads build the view tree and pass it to
 * bind, which resolves all fourteen IDs in a fixed order and either returns a fully populated
 * binding or throws. Code that holds an instance can therefore use any field without null checks.
 * The binding only keeps references and does not add listeners or change the views.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView TV;

  @NonNull
  public final ImageButton btnQQLogin;

  @NonNull
  public final ImageButton btnWXLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etRegisterCodeId;

  @NonNull
  public final EditText etRegisterUsernameId;

  @NonNull
  public final ImageView ivCodeClear;

  @NonNull
  public final ImageView ivNumberClear;

  /**
   * Typed as plain View, so a view of any class with the ll_login_view ID satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View llLoginView;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout otherLoginLayout;

  @NonNull
  public final LinearLayout registerBackLogin;

  @NonNull
  public final TextView tvGetcodeId;

  @NonNull
  public final LinearLayout userInfoLoading;

  private ActivityLoginBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView TV,
      @NonNull ImageButton btnQQLogin, @NonNull ImageButton btnWXLogin, @NonNull CheckBox checkbox,
      @NonNull EditText etRegisterCodeId, @NonNull EditText etRegisterUsernameId,
      @NonNull ImageView ivCodeClear, @NonNull ImageView ivNumberClear, @NonNull View llLoginView,
      @NonNull Button login, @NonNull LinearLayout otherLoginLayout,
      @NonNull LinearLayout registerBackLogin, @NonNull TextView tvGetcodeId,
      @NonNull LinearLayout userInfoLoading) {
    this.rootView = rootView;
    this.TV = TV;
    this.btnQQLogin = btnQQLogin;
    this.btnWXLogin = btnWXLogin;
    this.checkbox = checkbox;
    this.etRegisterCodeId = etRegisterCodeId;
    this.etRegisterUsernameId = etRegisterUsernameId;
    this.ivCodeClear = ivCodeClear;
    this.ivNumberClear = ivNumberClear;
    this.llLoginView = llLoginView;
    this.login = login;
    this.otherLoginLayout = otherLoginLayout;
    this.registerBackLogin = registerBackLogin;
    this.tvGetcodeId = tvGetcodeId;
    this.userInfoLoading = userInfoLoading;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, which bind needs;
    // attaching, if requested, is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.TV;
      // findViewById returns a generic type, so if the view with this ID is not a TextView, the
      // assignment throws a ClassCastException instead of reaching the missing-view path.
      TextView TV = rootView.findViewById(id);
      if (TV == null) {
        break missingId;
      }

      id = R.id.btn_QQLogin;
      ImageButton btnQQLogin = rootView.findViewById(id);
      if (btnQQLogin == null) {
        break missingId;
      }

      id = R.id.btn_WXLogin;
      ImageButton btnWXLogin = rootView.findViewById(id);
      if (btnWXLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_register_code_id;
      EditText etRegisterCodeId = rootView.findViewById(id);
      if (etRegisterCodeId == null) {
        break missingId;
      }

      id = R.id.et_register_username_id;
      EditText etRegisterUsernameId = rootView.findViewById(id);
      if (etRegisterUsernameId == null) {
        break missingId;
      }

      id = R.id.iv_code_clear;
      ImageView ivCodeClear = rootView.findViewById(id);
      if (ivCodeClear == null) {
        break missingId;
      }

      id = R.id.iv_number_clear;
      ImageView ivNumberClear = rootView.findViewById(id);
      if (ivNumberClear == null) {
        break missingId;
      }

      id = R.id.ll_login_view;
      View llLoginView = rootView.findViewById(id);
      if (llLoginView == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.other_login_layout;
      LinearLayout otherLoginLayout = rootView.findViewById(id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.register_back_login;
      LinearLayout registerBackLogin = rootView.findViewById(id);
      if (registerBackLogin == null) {
        break missingId;
      }

      // The ID is written with a double underscore while the field name has none; the lookup uses
      // the ID exactly as declared in the layout.
      id = R.id.tv__getcode_id;
      TextView tvGetcodeId = rootView.findViewById(id);
      if (tvGetcodeId == null) {
        break missingId;
      }

      id = R.id.user_info_loading;
      LinearLayout userInfoLoading = rootView.findViewById(id);
      if (userInfoLoading == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast requires rootView to be the
      // PercentRelativeLayout root, not one of its children.
      return new ActivityLoginBinding((PercentRelativeLayout) rootView, TV, btnQQLogin, btnWXLogin,
          checkbox, etRegisterCodeId, etRegisterUsernameId, ivCodeClear, ivNumberClear, llLoginView,
          login, otherLoginLayout, registerBackLogin, tvGetcodeId, userInfoLoading);
    }
    // Worked case: if et_register_code_id and login are both absent, the first four lookups
    // succeed and the fifth breaks out. The message names et_register_code_id, and login is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
