/*
 * Wraps an inflated sample-item tree whose root is a LinearLayout, holding direct references to
 * its twelve identified child views so callers need no repeated lookups. Both inflate overloads
 * inflate the layout resource and pass the result to bind. bind looks up every required child by
 * id and throws a NullPointerException naming the first absent id. Only after all lookups succeed
 * does it call the private constructor, so every child field of an instance is non-null.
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

import com.jx.common.radiuimage.RadiuImageView;
import com.jx.jzvoicer.R;

public final class DisplaySampleItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts its argument to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSampleAudition;

  /**
   * Typed as a custom image view; bind casts the found view to this class, so the layout must
   * declare this class or a subclass under img_sample_item.
   */
  @NonNull
  public final RadiuImageView imgSampleItem;

  @NonNull
  public final ImageView imgSampleUse;

  @NonNull
  public final ImageView ivSampleListenEnd;

  @NonNull
  public final ImageView ivSampleListenLoad;

  @NonNull
  public final LinearLayout llSampleEndPage;

  @NonNull
  public final RelativeLayout rlAudition;

  @NonNull
  public final RelativeLayout rlImgAnchor;

  @NonNull
  public final RelativeLayout rlUse;

  @NonNull
  public final TextView tvSampleAnchorName;

  @NonNull
  public final TextView tvSampleText;

  @NonNull
  public final TextView tvSampleTitle;

  /**
   * Stores the references exactly as given; only bind calls it, after every lookup has returned
   * non-null.
   */
  private DisplaySampleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSampleAudition, @NonNull RadiuImageView imgSampleItem,
      @NonNull ImageView imgSampleUse, @NonNull ImageView ivSampleListenEnd,
      @NonNull ImageView ivSampleListenLoad, @NonNull LinearLayout llSampleEndPage,
      @NonNull RelativeLayout rlAudition, @NonNull RelativeLayout rlImgAnchor,
      @NonNull RelativeLayout rlUse, @NonNull TextView tvSampleAnchorName,
      @NonNull TextView tvSampleText, @NonNull TextView tvSampleTitle) {
    this.rootView = rootView;
    this.imgSampleAudition = imgSampleAudition;
    this.imgSampleItem = imgSampleItem;
    this.imgSampleUse = imgSampleUse;
    this.ivSampleListenEnd = ivSampleListenEnd;
    this.ivSampleListenLoad = ivSampleListenLoad;
    this.llSampleEndPage = llSampleEndPage;
    this.rlAudition = rlAudition;
    this.rlImgAnchor = rlImgAnchor;
    this.rlUse = rlUse;
    this.tvSampleAnchorName = tvSampleAnchorName;
    this.tvSampleText = tvSampleText;
    this.tvSampleTitle = tvSampleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, so it is the same tree that contains every child
    // field.
    return rootView;
  }

  @NonNull
  public static DisplaySampleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes get no container to build
    // layout parameters from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplaySampleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the inflater returns the layout's own root rather than the
    // parent; forwarding attachToParent would hand the parent to bind and break its LinearLayout
    // cast.
    View root = inflater.inflate(R.layout.display_sample_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplaySampleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block is left at the first null lookup with id still holding that view's
    // resource id; when every lookup succeeds, the return inside the block exits before the throw
    // below.
    missingId: {
      id = R.id.img_sample_audition;
      // findViewById searches rootView and its descendants; a view found under this id but of
      // another class causes a ClassCastException here rather than the missing-id error.
      ImageView imgSampleAudition = (ImageView) rootView.findViewById(id);
      if (imgSampleAudition == null) {
        break missingId;
      }

      id = R.id.img_sample_item;
      RadiuImageView imgSampleItem = (RadiuImageView) rootView.findViewById(id);
      if (imgSampleItem == null) {
        break missingId;
      }

      id = R.id.img_sample_use;
      ImageView imgSampleUse = (ImageView) rootView.findViewById(id);
      if (imgSampleUse == null) {
        break missingId;
      }

      id = R.id.iv_sample_listen_end;
      ImageView ivSampleListenEnd = (ImageView) rootView.findViewById(id);
      if (ivSampleListenEnd == null) {
        break missingId;
      }

      id = R.id.iv_sample_listen_load;
      ImageView ivSampleListenLoad = (ImageView) rootView.findViewById(id);
      if (ivSampleListenLoad == null) {
        break missingId;
      }

      id = R.id.ll_sample_end_page;
      LinearLayout llSampleEndPage = (LinearLayout) rootView.findViewById(id);
      if (llSampleEndPage == null) {
        break missingId;
      }

      id = R.id.rl_audition;
      RelativeLayout rlAudition = (RelativeLayout) rootView.findViewById(id);
      if (rlAudition == null) {
        break missingId;
      }

      id = R.id.rl_img_anchor;
      RelativeLayout rlImgAnchor = (RelativeLayout) rootView.findViewById(id);
      if (rlImgAnchor == null) {
        break missingId;
      }

      id = R.id.rl_use;
      RelativeLayout rlUse = (RelativeLayout) rootView.findViewById(id);
      if (rlUse == null) {
        break missingId;
      }

      id = R.id.tv_sample_anchor_name;
      TextView tvSampleAnchorName = (TextView) rootView.findViewById(id);
      if (tvSampleAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_sample_text;
      TextView tvSampleText = (TextView) rootView.findViewById(id);
      if (tvSampleText == null) {
        break missingId;
      }

      id = R.id.tv_sample_title;
      TextView tvSampleTitle = (TextView) rootView.findViewById(id);
      if (tvSampleTitle == null) {
        break missingId;
      }

      // Each local is non-null at this point, because any null result broke out of the block
      // before reaching here.
      return new DisplaySampleItemBinding((LinearLayout) rootView, imgSampleAudition, imgSampleItem,
          imgSampleUse, ivSampleListenEnd, ivSampleListenLoad, llSampleEndPage, rlAudition,
          rlImgAnchor, rlUse, tvSampleAnchorName, tvSampleText, tvSampleTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing rl_audition yields a
    // message ending in id/rl_audition.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so only one missing id is reported per call even when several
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
