/*
 * Binds the activity_first_start layout, whose root is the only view held; with no child lookups,
 * bind only checks the root for null and casts it. Both inflate overloads end in bind, with the
 * same attach handling as the effect editor binding.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityFirstStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityFirstStartBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstStartBinding bind(@NonNull View rootView) {
    // This explicit check is needed because, with no findViewById calls, nothing else would fail
    // on a null root; a root that is not a RelativeLayout still throws ClassCastException at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFirstStartBinding((RelativeLayout) rootView);
  }
}
