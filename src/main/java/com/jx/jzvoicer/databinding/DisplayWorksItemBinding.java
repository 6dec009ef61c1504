/*
 * Wraps a works-item tree with a LinearLayout root and holds references to its twenty-one
 * identified children: a button, image views, nested RelativeLayout containers, text views and two
 * plain views. The inflate overloads inflate the layout resource, optionally add it to a parent,
 * and pass it to bind. bind looks up each child by id in a fixed order. It either builds the
 * binding through the private constructor or throws a NullPointerException naming the first absent
 * id, so every child field of an instance is non-null.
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

public final class DisplayWorksItemBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is distinct from rlRootView, which is looked
   * up by the id rl_root_view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWorksDubType;

  @NonNull
  public final ImageView ivWorksCheckBox;

  @NonNull
  public final ImageView ivWorksEdit;

  @NonNull
  public final ImageView ivWorksExport;

  @NonNull
  public final ImageView ivWorksPause;

  @NonNull
  public final ImageView ivWorksPlay;

  @NonNull
  public final ImageView ivWorksPlayGif;

  @NonNull
  public final ImageView ivWorksVip;

  /**
   * Not the binding's root despite its name: findViewById could return rootView itself only if it
   * carried rl_root_view, but rootView is cast to LinearLayout and this to RelativeLayout, so it
   * must be a descendant.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final RelativeLayout rlWorksEdit;

  @NonNull
  public final RelativeLayout rlWorksExport;

  @NonNull
  public final RelativeLayout rlWorksInfo;

  @NonNull
  public final RelativeLayout rlWorksPause;

  @NonNull
  public final RelativeLayout rlWorksPlay;

  @NonNull
  public final RelativeLayout rlWorksTitle;

  @NonNull
  public final TextView tvWorksDuration;

  @NonNull
  public final TextView tvWorksItemTitle;

  @NonNull
  public final TextView tvWorksPause;

  @NonNull
  public final TextView tvWorksPlay;

  /**
   * Like viewLine, typed as plain View and fetched without a cast, so the layout may declare any
   * view class for it.
   */
  @NonNull
  public final View viewExport;

  @NonNull
  public final View viewLine;

  /**
   * Takes twenty-two references in the same order as the fields; several parameters share a type,
   * so swapped arguments in bind would compile and silently bind the wrong views.
   */
  private DisplayWorksItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWorksDubType, @NonNull ImageView ivWorksCheckBox,
      @NonNull ImageView ivWorksEdit, @NonNull ImageView ivWorksExport,
      @NonNull ImageView ivWorksPause, @NonNull ImageView ivWorksPlay,
      @NonNull ImageView ivWorksPlayGif, @NonNull ImageView ivWorksVip,
      @NonNull RelativeLayout rlRootView, @NonNull RelativeLayout rlWorksEdit,
      @NonNull RelativeLayout rlWorksExport, @NonNull RelativeLayout rlWorksInfo,
      @NonNull RelativeLayout rlWorksPause, @NonNull RelativeLayout rlWorksPlay,
      @NonNull RelativeLayout rlWorksTitle, @NonNull TextView tvWorksDuration,
      @NonNull TextView tvWorksItemTitle, @NonNull TextView tvWorksPause,
      @NonNull TextView tvWorksPlay, @NonNull View viewExport, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnWorksDubType = btnWorksDubType;
    this.ivWorksCheckBox = ivWorksCheckBox;
    this.ivWorksEdit = ivWorksEdit;
    this.ivWorksExport = ivWorksExport;
    this.ivWorksPause = ivWorksPause;
    this.ivWorksPlay = ivWorksPlay;
    this.ivWorksPlayGif = ivWorksPlayGif;
    this.ivWorksVip = ivWorksVip;
    this.rlRootView = rlRootView;
    this.rlWorksEdit = rlWorksEdit;
    this.rlWorksExport = rlWorksExport;
    this.rlWorksInfo = rlWorksInfo;
    this.rlWorksPause = rlWorksPause;
    this.rlWorksPlay = rlWorksPlay;
    this.rlWorksTitle = rlWorksTitle;
    this.tvWorksDuration = tvWorksDuration;
    this.tvWorksItemTitle = tvWorksItemTitle;
    this.tvWorksPause = tvWorksPause;
    this.tvWorksPlay = tvWorksPlay;
    this.viewExport = viewExport;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, not the rlRootView container.
    return rootView;
  }

  @NonNull
  public static DisplayWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the result is detached and its root layout attributes are
    // not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayWorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off here because inflating with attachment on returns the parent instead of
    // the new root, which would break the LinearLayout cast in bind.
    View root = inflater.inflate(R.layout.display_works_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayWorksItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the resource id of the view that was
    // not found.
    missingId: {
      // Lookup order matches the constructor's parameter order; because the first null ends the
      // block, this order decides which id is reported when several are missing.
      id = R.id.btn_works_dub_type;
      Button btnWorksDubType = (Button) rootView.findViewById(id);
      if (btnWorksDubType == null) {
        break missingId;
      }

      id = R.id.iv_works_check_box;
      ImageView ivWorksCheckBox = (ImageView) rootView.findViewById(id);
      if (ivWorksCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_works_edit;
      ImageView ivWorksEdit = (ImageView) rootView.findViewById(id);
      if (ivWorksEdit == null) {
        break missingId;
      }

      id = R.id.iv_works_export;
      ImageView ivWorksExport = (ImageView) rootView.findViewById(id);
      if (ivWorksExport == null) {
        break missingId;
      }

      id = R.id.iv_works_pause;
      ImageView ivWorksPause = (ImageView) rootView.findViewById(id);
      if (ivWorksPause == null) {
        break missingId;
      }

      // Play and pause each use three separate ids for image, container and text (iv_, rl_ and
      // tv_works_play, and the matching pause ids), and all six must exist for bind to succeed.
      id = R.id.iv_works_play;
      ImageView ivWorksPlay = (ImageView) rootView.findViewById(id);
      if (ivWorksPlay == null) {
        break missingId;
      }

      id = R.id.iv_works_play_gif;
      ImageView ivWorksPlayGif = (ImageView) rootView.findViewById(id);
      if (ivWorksPlayGif == null) {
        break missingId;
      }

      id = R.id.iv_works_vip;
      ImageView ivWorksVip = (ImageView) rootView.findViewById(id);
      if (ivWorksVip == null) {
        break missingId;
      }

      id = R.id.rl_root_view;
      RelativeLayout rlRootView = (RelativeLayout) rootView.findViewById(id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.rl_works_edit;
      RelativeLayout rlWorksEdit = (RelativeLayout) rootView.findViewById(id);
      if (rlWorksEdit == null) {
        break missingId;
      }

      id = R.id.rl_works_export;
      RelativeLayout rlWorksExport = (RelativeLayout) rootView.findViewById(id);
      if (rlWorksExport == null) {
        break missingId;
      }

      id = R.id.rl_works_info;
      RelativeLayout rlWorksInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlWorksInfo == null) {
        break missingId;
      }

      id = R.id.rl_works_pause;
      RelativeLayout rlWorksPause = (RelativeLayout) rootView.findViewById(id);
      if (rlWorksPause == null) {
        break missingId;
      }

      id = R.id.rl_works_play;
      RelativeLayout rlWorksPlay = (RelativeLayout) rootView.findViewById(id);
      if (rlWorksPlay == null) {
        break missingId;
      }

      id = R.id.rl_works_title;
      RelativeLayout rlWorksTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlWorksTitle == null) {
        break missingId;
      }

      id = R.id.tv_works_duration;
      TextView tvWorksDuration = (TextView) rootView.findViewById(id);
      if (tvWorksDuration == null) {
        break missingId;
      }

      id = R.id.tv_works_item_title;
      TextView tvWorksItemTitle = (TextView) rootView.findViewById(id);
      if (tvWorksItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_works_pause;
      TextView tvWorksPause = (TextView) rootView.findViewById(id);
      if (tvWorksPause == null) {
        break missingId;
      }

      id = R.id.tv_works_play;
      TextView tvWorksPlay = (TextView) rootView.findViewById(id);
      if (tvWorksPlay == null) {
        break missingId;
      }

      id = R.id.view_export;
      View viewExport = rootView.findViewById(id);
      if (viewExport == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root here fails with a ClassCastException if the layout's root is not a
      // LinearLayout, even after all twenty-one children were found.
      return new DisplayWorksItemBinding((LinearLayout) rootView, btnWorksDubType, ivWorksCheckBox,
          ivWorksEdit, ivWorksExport, ivWorksPause, ivWorksPlay, ivWorksPlayGif, ivWorksVip,
          rlRootView, rlWorksEdit, rlWorksExport, rlWorksInfo, rlWorksPause, rlWorksPlay,
          rlWorksTitle, tvWorksDuration, tvWorksItemTitle, tvWorksPause, tvWorksPlay, viewExport,
          viewLine);
    }
    // getResourceName turns the remaining id into its package:type/entry name, for example one
    // ending in id/view_line if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
