/*
 * Wraps the VIP fragment tree, whose root is a LinearLayout, and holds its two identified
 * children. inflate builds the tree, optionally attaches it to a parent, and passes it to bind.
 * bind looks up ll_tutorial_vip_back and rl_tutorial_title by id and either constructs the binding
 * or throws a NullPointerException naming the first absent id.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class FragmentBugVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the found view to LinearLayout, so the layout must declare ll_tutorial_vip_back as
   * a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout llTutorialVipBack;

  @NonNull
  public final RelativeLayout rlTutorialTitle;

  private FragmentBugVipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTutorialVipBack, @NonNull RelativeLayout rlTutorialTitle) {
    this.rootView = rootView;
    this.llTutorialVipBack = llTutorialVipBack;
    this.rlTutorialTitle = rlTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBugVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBugVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never forwarded to the inflater, so bind receives this layout's root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_bug_vip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, because this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBugVipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the first child that was not found.
    missingId: {
      id = R.id.ll_tutorial_vip_back;
      LinearLayout llTutorialVipBack = (LinearLayout) rootView.findViewById(id);
      if (llTutorialVipBack == null) {
        break missingId;
      }

      id = R.id.rl_tutorial_title;
      RelativeLayout rlTutorialTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTutorialTitle == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast fails with a ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentBugVipBinding((LinearLayout) rootView, llTutorialVipBack, rlTutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported per call, since the lookups stop at the first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
