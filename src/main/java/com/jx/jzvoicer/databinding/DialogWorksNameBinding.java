/*
 * Holds typed references to six views of the dialog_works_name layout, whose root is a
 * RelativeLayout, including an EditText, two Buttons and a ProgressBar. The inflate methods create
 * the tree and give its root to bind, which finds each child by id in field order. bind builds the
 * instance through the private constructor, and no other path creates one. If any child is absent,
 * bind throws before an instance exists, so a held binding always has all six views.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogWorksNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWorksSaveCancel;

  @NonNull
  public final Button btnWorksSaveCertain;

  @NonNull
  public final EditText etWorksName;

  @NonNull
  public final LinearLayout llWorksName;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RelativeLayout rlWorksWait;

  private DialogWorksNameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWorksSaveCancel, @NonNull Button btnWorksSaveCertain,
      @NonNull EditText etWorksName, @NonNull LinearLayout llWorksName,
      @NonNull ProgressBar mProgressBar, @NonNull RelativeLayout rlWorksWait) {
    this.rootView = rootView;
    this.btnWorksSaveCancel = btnWorksSaveCancel;
    this.btnWorksSaveCertain = btnWorksSaveCertain;
    this.etWorksName = etWorksName;
    this.llWorksName = llWorksName;
    this.mProgressBar = mProgressBar;
    this.rlWorksWait = rlWorksWait;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorksNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorksNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit that
    // parent; the manual addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_works_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorksNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the six steps sets id and then searches; a failed search breaks at once, so the
    // later views are not searched and id keeps the failed one, e.g. a missing et_works_name stops
    // the lookup before ll_works_name.
    missingId: {
      id = R.id.btn_works_save_cancel;
      Button btnWorksSaveCancel = rootView.findViewById(id);
      if (btnWorksSaveCancel == null) {
        break missingId;
      }

      id = R.id.btn_works_save_certain;
      Button btnWorksSaveCertain = rootView.findViewById(id);
      if (btnWorksSaveCertain == null) {
        break missingId;
      }

      id = R.id.et_works_name;
      EditText etWorksName = rootView.findViewById(id);
      if (etWorksName == null) {
        break missingId;
      }

      id = R.id.ll_works_name;
      LinearLayout llWorksName = rootView.findViewById(id);
      if (llWorksName == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_works_wait;
      RelativeLayout rlWorksWait = rootView.findViewById(id);
      if (rlWorksWait == null) {
        break missingId;
      }

      return new DialogWorksNameBinding((RelativeLayout) rootView, btnWorksSaveCancel,
          btnWorksSaveCertain, etWorksName, llWorksName, mProgressBar, rlWorksWait);
    }
    // Turning the id into its name goes through the root view's Resources, so the message shows
    // the readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
