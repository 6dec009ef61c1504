/*
 * Holds typed references to the views of the dialog_share layout: a ConstraintLayout root holding
 * a HorizontalScrollView and nine TextViews, each exposed as a final field. Both inflate overloads
 * end in bind. bind checks hsv_list first and then the nine text view ids in a fixed order,
 * building the binding only when all ten are present. Otherwise it throws a NullPointerException
 * naming the first missing id, so callers never see a partly filled binding.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are flat: findViewById searches the whole tree under the root, so a text view gets its
   * field whether or not it sits inside hsv_list.
   */
  @NonNull
  public final HorizontalScrollView hsvList;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogGroup;

  @NonNull
  public final TextView tvDialogLink;

  @NonNull
  public final TextView tvDialogMore;

  /**
   * Filled from R.id.tv_dialog_qZone, whose capital Z must match the layout's id exactly;
   * tvDialogQq below uses the all-lower-case tv_dialog_qq.
   */
  @NonNull
  public final TextView tvDialogQZone;

  @NonNull
  public final TextView tvDialogQq;

  @NonNull
  public final TextView tvDialogWechat;

  @NonNull
  public final TextView tvDialogWeibo;

  @NonNull
  public final TextView tvShareText;

  /**
   * Private, so only bind builds an instance. The nine TextView parameters share one type and are
   * passed positionally, so reordering them without changing the call in bind would compile and
   * silently swap fields.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView hsvList, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogGroup, @NonNull TextView tvDialogLink, @NonNull TextView tvDialogMore,
      @NonNull TextView tvDialogQZone, @NonNull TextView tvDialogQq, @NonNull TextView tvDialogWechat,
      @NonNull TextView tvDialogWeibo, @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.hsvList = hsvList;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogGroup = tvDialogGroup;
    this.tvDialogLink = tvDialogLink;
    this.tvDialogMore = tvDialogMore;
    this.tvDialogQZone = tvDialogQZone;
    this.tvDialogQq = tvDialogQq;
    this.tvDialogWechat = tvDialogWechat;
    this.tvDialogWeibo = tvDialogWeibo;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, not the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Attaching by hand needs a non-null parent; a true flag with a null parent throws
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // For example, if hsv_list is absent, the block exits with id equal to R.id.hsv_list before
    // any of the nine text view ids are looked up, so the message names hsv_list even when others
    // are missing too.
    missingId: {
      id = R.id.hsv_list;
      HorizontalScrollView hsvList = rootView.findViewById(id);
      if (hsvList == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_group;
      TextView tvDialogGroup = rootView.findViewById(id);
      if (tvDialogGroup == null) {
        break missingId;
      }

      id = R.id.tv_dialog_link;
      TextView tvDialogLink = rootView.findViewById(id);
      if (tvDialogLink == null) {
        break missingId;
      }

      id = R.id.tv_dialog_more;
      TextView tvDialogMore = rootView.findViewById(id);
      if (tvDialogMore == null) {
        break missingId;
      }

      id = R.id.tv_dialog_qZone;
      TextView tvDialogQZone = rootView.findViewById(id);
      if (tvDialogQZone == null) {
        break missingId;
      }

      id = R.id.tv_dialog_qq;
      TextView tvDialogQq = rootView.findViewById(id);
      if (tvDialogQq == null) {
        break missingId;
      }

      id = R.id.tv_dialog_wechat;
      TextView tvDialogWechat = rootView.findViewById(id);
      if (tvDialogWechat == null) {
        break missingId;
      }

      id = R.id.tv_dialog_weibo;
      TextView tvDialogWeibo = rootView.findViewById(id);
      if (tvDialogWeibo == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      TextView tvShareText = rootView.findViewById(id);
      if (tvShareText == null) {
        break missingId;
      }

      // The cast requires the root to be an androidx ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new DialogShareBinding((ConstraintLayout) rootView, hsvList, tvDialogCancel,
          tvDialogGroup, tvDialogLink, tvDialogMore, tvDialogQZone, tvDialogQq, tvDialogWechat,
          tvDialogWeibo, tvShareText);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_share_text yields a
    // message ending in id/tv_share_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
