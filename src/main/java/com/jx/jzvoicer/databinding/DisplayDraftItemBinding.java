/*
 * Binds the view tree of R.layout.display_draft_item, rooted at a LinearLayout, to six typed child
 * fields that callers use instead of calling findViewById. The inflate overloads create the tree
 * and then hand it to bind. bind looks up each child in a fixed order and returns a new instance
 * only if every lookup succeeds; otherwise it throws a NullPointerException carrying the resource
 * name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DisplayDraftItemBinding implements ViewBinding {
  /**
   * Root of the inflated item, exposed through getRoot; the child fields below all live somewhere
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDraftDubType;

  @NonNull
  public final ImageView ivDraftCheckBox;

  @NonNull
  public final RelativeLayout rlDraftAnchorHead;

  /**
   * rlRootView is a RelativeLayout found by id beneath the root and is a separate view from
   * rootView, which is the LinearLayout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvDraftAnchorName;

  @NonNull
  public final TextView tvDraftItemTitle;

  private DisplayDraftItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDraftDubType, @NonNull ImageView ivDraftCheckBox,
      @NonNull RelativeLayout rlDraftAnchorHead, @NonNull RelativeLayout rlRootView,
      @NonNull TextView tvDraftAnchorName, @NonNull TextView tvDraftItemTitle) {
    this.rootView = rootView;
    this.btnDraftDubType = btnDraftDubType;
    this.ivDraftCheckBox = ivDraftCheckBox;
    this.rlDraftAnchorHead = rlDraftAnchorHead;
    this.rlRootView = rlRootView;
    this.tvDraftAnchorName = tvDraftAnchorName;
    this.tvDraftItemTitle = tvDraftItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the returned root is not attached and has no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root rather than the parent, which
    // bind needs; any attaching is done by addView.
    View root = inflater.inflate(R.layout.display_draft_item, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given whenever
    // this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayDraftItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Six lookups run in the order below, and the block is left early at the first null result.
    missingId: {
      id = R.id.btn_draft_dub_type;
      Button btnDraftDubType = rootView.findViewById(id);
      if (btnDraftDubType == null) {
        break missingId;
      }

      id = R.id.iv_draft_check_box;
      ImageView ivDraftCheckBox = rootView.findViewById(id);
      if (ivDraftCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_draft_anchor_head;
      RelativeLayout rlDraftAnchorHead = rootView.findViewById(id);
      if (rlDraftAnchorHead == null) {
        break missingId;
      }

      // findViewById also matches the root itself, but the root is a LinearLayout, so this lookup
      // can succeed only on a RelativeLayout child that carries this id.
      id = R.id.rl_root_view;
      RelativeLayout rlRootView = rootView.findViewById(id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.tv_draft_anchor_name;
      TextView tvDraftAnchorName = rootView.findViewById(id);
      if (tvDraftAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_draft_item_title;
      TextView tvDraftItemTitle = rootView.findViewById(id);
      if (tvDraftItemTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes bind was given the root of this layout; a root of another
      // view type throws ClassCastException.
      return new DisplayDraftItemBinding((LinearLayout) rootView, btnDraftDubType,
          ivDraftCheckBox, rlDraftAnchorHead, rlRootView, tvDraftAnchorName, tvDraftItemTitle);
    }
    // For example, with the first five views present and tv_draft_item_title absent, id ends as
    // R.id.tv_draft_item_title and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
