/*
 * Binds the activity_works layout, a RelativeLayout root, to twelve typed child references,
 * including two buttons, a RecyclerView and several text and image views. Callers either inflate
 * the layout, which then runs bind, or call bind on a tree they already hold. bind resolves each
 * child by ID in a fixed order, which is also the constructor's argument order, and stops at the
 * first one that is absent. In that case it throws NullPointerException with the resource name of
 * that ID, so a built instance never holds a null field.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityWorksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWorksDelete;

  @NonNull
  public final Button btnWorksToDub;

  @NonNull
  public final ImageView imgWorksBack;

  @NonNull
  public final ImageView ivNoWorks;

  @NonNull
  public final LinearLayout llWorksBack;

  @NonNull
  public final RelativeLayout rlNoWorks;

  @NonNull
  public final RelativeLayout rlWorksTitle;

  @NonNull
  public final RecyclerView rvWorks;

  @NonNull
  public final TextView tvNoWorks;

  @NonNull
  public final TextView tvWorksManager;

  @NonNull
  public final TextView tvWorksSelectAll;

  @NonNull
  public final TextView tvWorksTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityWorksBinding(@NonNull RelativeLayout rootView, @NonNull Button btnWorksDelete,
      @NonNull Button btnWorksToDub, @NonNull ImageView imgWorksBack, @NonNull ImageView ivNoWorks,
      @NonNull LinearLayout llWorksBack, @NonNull RelativeLayout rlNoWorks,
      @NonNull RelativeLayout rlWorksTitle, @NonNull RecyclerView rvWorks,
      @NonNull TextView tvNoWorks, @NonNull TextView tvWorksManager,
      @NonNull TextView tvWorksSelectAll, @NonNull TextView tvWorksTitle) {
    this.rootView = rootView;
    this.btnWorksDelete = btnWorksDelete;
    this.btnWorksToDub = btnWorksToDub;
    this.imgWorksBack = imgWorksBack;
    this.ivNoWorks = ivNoWorks;
    this.llWorksBack = llWorksBack;
    this.rlNoWorks = rlNoWorks;
    this.rlWorksTitle = rlWorksTitle;
    this.rvWorks = rvWorks;
    this.tvNoWorks = tvNoWorks;
    this.tvWorksManager = tvWorksManager;
    this.tvWorksSelectAll = tvWorksSelectAll;
    this.tvWorksTitle = tvWorksTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the parent only shapes the layout params, and attachment
    // is done by addView below, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each search, after a break it identifies the first view not
    // found; with rv_works absent, for example, the four text views after it are never searched.
    missingId: {
      id = R.id.btn_works_delete;
      Button btnWorksDelete = rootView.findViewById(id);
      if (btnWorksDelete == null) {
        break missingId;
      }

      id = R.id.btn_works_to_dub;
      Button btnWorksToDub = rootView.findViewById(id);
      if (btnWorksToDub == null) {
        break missingId;
      }

      id = R.id.img_works_back;
      ImageView imgWorksBack = rootView.findViewById(id);
      if (imgWorksBack == null) {
        break missingId;
      }

      id = R.id.iv_no_works;
      ImageView ivNoWorks = rootView.findViewById(id);
      if (ivNoWorks == null) {
        break missingId;
      }

      id = R.id.ll_works_back;
      LinearLayout llWorksBack = rootView.findViewById(id);
      if (llWorksBack == null) {
        break missingId;
      }

      id = R.id.rl_no_works;
      RelativeLayout rlNoWorks = rootView.findViewById(id);
      if (rlNoWorks == null) {
        break missingId;
      }

      id = R.id.rl_works_title;
      RelativeLayout rlWorksTitle = rootView.findViewById(id);
      if (rlWorksTitle == null) {
        break missingId;
      }

      id = R.id.rv_works;
      RecyclerView rvWorks = rootView.findViewById(id);
      if (rvWorks == null) {
        break missingId;
      }

      id = R.id.tv_no_works;
      TextView tvNoWorks = rootView.findViewById(id);
      if (tvNoWorks == null) {
        break missingId;
      }

      id = R.id.tv_works_manager;
      TextView tvWorksManager = rootView.findViewById(id);
      if (tvWorksManager == null) {
        break missingId;
      }

      id = R.id.tv_works_select_all;
      TextView tvWorksSelectAll = rootView.findViewById(id);
      if (tvWorksSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_works_title;
      TextView tvWorksTitle = rootView.findViewById(id);
      if (tvWorksTitle == null) {
        break missingId;
      }

      // The arguments follow the lookup order; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivityWorksBinding((RelativeLayout) rootView, btnWorksDelete, btnWorksToDub,
          imgWorksBack, ivNoWorks, llWorksBack, rlNoWorks, rlWorksTitle, rvWorks, tvNoWorks,
          tvWorksManager, tvWorksSelectAll, tvWorksTitle);
    }
    // The integer ID is turned into its resource name so the message names the view, such as one
    // ending in id/rv_works.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
