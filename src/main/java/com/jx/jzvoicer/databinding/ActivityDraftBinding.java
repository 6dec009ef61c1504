/*
 * Binds activity_draft, a RelativeLayout root with ten children: a Button, two ImageViews, a
 * LinearLayout, two RelativeLayouts, a RecyclerView and three TextViews. Both inflate overloads
 * reach bind, which looks the children up in field order. A missing child makes bind throw a
 * NullPointerException naming the first absent id. When every child is found, bind passes them all
 * to the private constructor, so every public field of an instance is non-null.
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

public final class ActivityDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDraftDelete;

  @NonNull
  public final ImageView imgMusicBack;

  @NonNull
  public final ImageView ivNoDraft;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlDraftTitle;

  @NonNull
  public final RelativeLayout rlNoDraft;

  @NonNull
  public final RecyclerView rvDraft;

  @NonNull
  public final TextView tvDraftManager;

  @NonNull
  public final TextView tvDraftSelectAll;

  @NonNull
  public final TextView tvDraftTitle;

  /**
   * Parameter order matches the field order, and bind passes its locals in the same order;
   * swapping two same-typed arguments, such as the two ImageViews or the three TextViews, would
   * still compile but would bind the wrong views.
   */
  private ActivityDraftBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDraftDelete,
      @NonNull ImageView imgMusicBack, @NonNull ImageView ivNoDraft, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlDraftTitle, @NonNull RelativeLayout rlNoDraft,
      @NonNull RecyclerView rvDraft, @NonNull TextView tvDraftManager,
      @NonNull TextView tvDraftSelectAll, @NonNull TextView tvDraftTitle) {
    this.rootView = rootView;
    this.btnDraftDelete = btnDraftDelete;
    this.imgMusicBack = imgMusicBack;
    this.ivNoDraft = ivNoDraft;
    this.llBack = llBack;
    this.rlDraftTitle = rlDraftTitle;
    this.rlNoDraft = rlNoDraft;
    this.rvDraft = rvDraft;
    this.tvDraftManager = tvDraftManager;
    this.tvDraftSelectAll = tvDraftSelectAll;
    this.tvDraftTitle = tvDraftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; the attaching is the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow field order; with rv_draft missing, for instance, the first six views are
      // found, id holds R.id.rv_draft, and that name is reported.
      id = R.id.btn_draft_delete;
      Button btnDraftDelete = rootView.findViewById(id);
      if (btnDraftDelete == null) {
        break missingId;
      }

      id = R.id.img_music_back;
      ImageView imgMusicBack = rootView.findViewById(id);
      if (imgMusicBack == null) {
        break missingId;
      }

      id = R.id.iv_no_draft;
      ImageView ivNoDraft = rootView.findViewById(id);
      if (ivNoDraft == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_draft_title;
      RelativeLayout rlDraftTitle = rootView.findViewById(id);
      if (rlDraftTitle == null) {
        break missingId;
      }

      id = R.id.rl_no_draft;
      RelativeLayout rlNoDraft = rootView.findViewById(id);
      if (rlNoDraft == null) {
        break missingId;
      }

      id = R.id.rv_draft;
      RecyclerView rvDraft = rootView.findViewById(id);
      if (rvDraft == null) {
        break missingId;
      }

      id = R.id.tv_draft_manager;
      TextView tvDraftManager = rootView.findViewById(id);
      if (tvDraftManager == null) {
        break missingId;
      }

      id = R.id.tv_draft_select_all;
      TextView tvDraftSelectAll = rootView.findViewById(id);
      if (tvDraftSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_draft_title;
      TextView tvDraftTitle = rootView.findViewById(id);
      if (tvDraftTitle == null) {
        break missingId;
      }

      return new ActivityDraftBinding((RelativeLayout) rootView, btnDraftDelete, imgMusicBack,
          ivNoDraft, llBack, rlDraftTitle, rlNoDraft, rvDraft, tvDraftManager, tvDraftSelectAll,
          tvDraftTitle);
    }
    // Converts the failing int id to its full resource name for the message; the label of the same
    // name does not clash, because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
