/*
 * Holds typed references to eleven views of the display_anchor_item layout, whose root is a
 * LinearLayout: six ImageViews, three TextViews, a LinearLayout and a RelativeLayout. The inflate
 * methods create the tree and pass its root to bind. bind checks all eleven ids in field order and
 * builds the instance through the private constructor only when every one is found. Each lookup
 * searches the whole subtree under the root, so the views may sit at any depth, and a built
 * instance has no null field.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DisplayAnchorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchorHeadItem;

  @NonNull
  public final ImageView ivAnchorListenEnd;

  @NonNull
  public final ImageView ivAnchorListenLoad;

  @NonNull
  public final ImageView ivAnchorListenStart;

  @NonNull
  public final ImageView ivAnchorUse;

  @NonNull
  public final ImageView ivAnchorVip;

  @NonNull
  public final LinearLayout llAnchorEndPage;

  @NonNull
  public final RelativeLayout rlUseLayout;

  @NonNull
  public final TextView tvAnchorDescription;

  @NonNull
  public final TextView tvAnchorNameItem;

  @NonNull
  public final TextView tvAnchorText;

  /**
   * Only bind calls this, passing the views in parameter order; swapping two arguments of the same
   * type would still compile but wire the wrong view to a field.
   */
  private DisplayAnchorItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnchorHeadItem, @NonNull ImageView ivAnchorListenEnd,
      @NonNull ImageView ivAnchorListenLoad, @NonNull ImageView ivAnchorListenStart,
      @NonNull ImageView ivAnchorUse, @NonNull ImageView ivAnchorVip,
      @NonNull LinearLayout llAnchorEndPage, @NonNull RelativeLayout rlUseLayout,
      @NonNull TextView tvAnchorDescription, @NonNull TextView tvAnchorNameItem,
      @NonNull TextView tvAnchorText) {
    this.rootView = rootView;
    this.ivAnchorHeadItem = ivAnchorHeadItem;
    this.ivAnchorListenEnd = ivAnchorListenEnd;
    this.ivAnchorListenLoad = ivAnchorListenLoad;
    this.ivAnchorListenStart = ivAnchorListenStart;
    this.ivAnchorUse = ivAnchorUse;
    this.ivAnchorVip = ivAnchorVip;
    this.llAnchorEndPage = llAnchorEndPage;
    this.rlUseLayout = rlUseLayout;
    this.tvAnchorDescription = tvAnchorDescription;
    this.tvAnchorNameItem = tvAnchorNameItem;
    this.tvAnchorText = tvAnchorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so that addView below does the
    // attaching and bind always receives the layout's own root rather than the parent, which the
    // inflater would otherwise return.
    View root = inflater.inflate(R.layout.display_anchor_item, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayAnchorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven checks run in order, and the first null breaks out with id set to that view's id. For
    // example, with iv_anchor_use and tv_anchor_text both absent, the check on iv_anchor_use fails
    // first and the remaining six are never searched.
    missingId: {
      id = R.id.iv_anchor_head_item;
      ImageView ivAnchorHeadItem = rootView.findViewById(id);
      if (ivAnchorHeadItem == null) {
        break missingId;
      }

      id = R.id.iv_anchor_listen_end;
      ImageView ivAnchorListenEnd = rootView.findViewById(id);
      if (ivAnchorListenEnd == null) {
        break missingId;
      }

      id = R.id.iv_anchor_listen_load;
      ImageView ivAnchorListenLoad = rootView.findViewById(id);
      if (ivAnchorListenLoad == null) {
        break missingId;
      }

      id = R.id.iv_anchor_listen_start;
      ImageView ivAnchorListenStart = rootView.findViewById(id);
      if (ivAnchorListenStart == null) {
        break missingId;
      }

      id = R.id.iv_anchor_use;
      ImageView ivAnchorUse = rootView.findViewById(id);
      if (ivAnchorUse == null) {
        break missingId;
      }

      id = R.id.iv_anchor_vip;
      ImageView ivAnchorVip = rootView.findViewById(id);
      if (ivAnchorVip == null) {
        break missingId;
      }

      id = R.id.ll_anchor_end_page;
      LinearLayout llAnchorEndPage = rootView.findViewById(id);
      if (llAnchorEndPage == null) {
        break missingId;
      }

      id = R.id.rl_use_layout;
      RelativeLayout rlUseLayout = rootView.findViewById(id);
      if (rlUseLayout == null) {
        break missingId;
      }

      id = R.id.tv_anchor_description;
      TextView tvAnchorDescription = rootView.findViewById(id);
      if (tvAnchorDescription == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name_item;
      TextView tvAnchorNameItem = rootView.findViewById(id);
      if (tvAnchorNameItem == null) {
        break missingId;
      }

      id = R.id.tv_anchor_text;
      TextView tvAnchorText = rootView.findViewById(id);
      if (tvAnchorText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast needs the root to be a
      // LinearLayout.
      return new DisplayAnchorItemBinding((LinearLayout) rootView, ivAnchorHeadItem,
          ivAnchorListenEnd, ivAnchorListenLoad, ivAnchorListenStart, ivAnchorUse, ivAnchorVip,
          llAnchorEndPage, rlUseLayout, tvAnchorDescription, tvAnchorNameItem, tvAnchorText);
    }
    // Only reached by a break, so id holds the R.id value of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
