/*
 * Holds typed references to the twelve child views of R.layout.display_multi_anchor_item under its
 * LinearLayout root, including an EditText along with several buttons and image views. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up all twelve ids in a fixed
 * order and constructs the binding only when each one resolves. If any id is missing, it throws a
 * NullPointerException naming the first missing id and returns no binding.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DisplayMultiAnchorItemBinding implements ViewBinding {
  /**
   * Root of the bound tree; private, with getRoot as the only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMultiAnchorListens;

  @NonNull
  public final Button btnMultiAnchorSet;

  @NonNull
  public final Button btnMultiAnchorTextSample;

  /**
   * Declared as EditText rather than TextView, so the id must belong to an EditText or a subclass
   * in the layout for the typed reference to hold.
   */
  @NonNull
  public final EditText etMultiDubbingText;

  @NonNull
  public final ImageView ivMultiAnchorGif;

  @NonNull
  public final ImageView ivMultiAnchorHead;

  @NonNull
  public final ImageView ivMultiAnchorLoad;

  @NonNull
  public final ImageView ivMultiVip;

  @NonNull
  public final LinearLayout llAnchorHeadName;

  @NonNull
  public final LinearLayout llMultiAnchorListen;

  @NonNull
  public final Button multiAnchorItemClose;

  @NonNull
  public final TextView tvMultiAnchorName;

  /**
   * Private constructor taking all twelve views in bind's lookup order; its non-null contract is
   * upheld by bind's checks.
   */
  private DisplayMultiAnchorItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMultiAnchorListens, @NonNull Button btnMultiAnchorSet,
      @NonNull Button btnMultiAnchorTextSample, @NonNull EditText etMultiDubbingText,
      @NonNull ImageView ivMultiAnchorGif, @NonNull ImageView ivMultiAnchorHead,
      @NonNull ImageView ivMultiAnchorLoad, @NonNull ImageView ivMultiVip,
      @NonNull LinearLayout llAnchorHeadName, @NonNull LinearLayout llMultiAnchorListen,
      @NonNull Button multiAnchorItemClose, @NonNull TextView tvMultiAnchorName) {
    this.rootView = rootView;
    this.btnMultiAnchorListens = btnMultiAnchorListens;
    this.btnMultiAnchorSet = btnMultiAnchorSet;
    this.btnMultiAnchorTextSample = btnMultiAnchorTextSample;
    this.etMultiDubbingText = etMultiDubbingText;
    this.ivMultiAnchorGif = ivMultiAnchorGif;
    this.ivMultiAnchorHead = ivMultiAnchorHead;
    this.ivMultiAnchorLoad = ivMultiAnchorLoad;
    this.ivMultiVip = ivMultiVip;
    this.llAnchorHeadName = llAnchorHeadName;
    this.llMultiAnchorListen = llMultiAnchorListen;
    this.multiAnchorItemClose = multiAnchorItemClose;
    this.tvMultiAnchorName = tvMultiAnchorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayMultiAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attach off; the root comes back
    // unattached and with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayMultiAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because an attaching inflate would return the parent and
    // bind would then treat the parent as this item's root. A non-null parent is still passed so
    // that it supplies layout params for the root.
    View root = inflater.inflate(R.layout.display_multi_anchor_item, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayMultiAnchorItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any lookup skips the constructor and lands on the throw below, with id left at
    // the failed lookup.
    missingId: {
      // Lookups run from the listen button through to the name text; this order decides which id
      // is reported when more than one view is missing.
      id = R.id.btn_multi_anchor_listens;
      Button btnMultiAnchorListens = rootView.findViewById(id);
      if (btnMultiAnchorListens == null) {
        break missingId;
      }

      id = R.id.btn_multi_anchor_set;
      Button btnMultiAnchorSet = rootView.findViewById(id);
      if (btnMultiAnchorSet == null) {
        break missingId;
      }

      id = R.id.btn_multi_anchor_textSample;
      Button btnMultiAnchorTextSample = rootView.findViewById(id);
      if (btnMultiAnchorTextSample == null) {
        break missingId;
      }

      id = R.id.et_multi_dubbing_text;
      EditText etMultiDubbingText = rootView.findViewById(id);
      if (etMultiDubbingText == null) {
        break missingId;
      }

      id = R.id.iv_multi_anchor_gif;
      ImageView ivMultiAnchorGif = rootView.findViewById(id);
      if (ivMultiAnchorGif == null) {
        break missingId;
      }

      id = R.id.iv_multi_anchor_head;
      ImageView ivMultiAnchorHead = rootView.findViewById(id);
      if (ivMultiAnchorHead == null) {
        break missingId;
      }

      id = R.id.iv_multi_anchor_load;
      ImageView ivMultiAnchorLoad = rootView.findViewById(id);
      if (ivMultiAnchorLoad == null) {
        break missingId;
      }

      id = R.id.iv_multi_vip;
      ImageView ivMultiVip = rootView.findViewById(id);
      if (ivMultiVip == null) {
        break missingId;
      }

      // ll_anchor_headName and ll_multi_anchor_listen are both expected to be LinearLayouts; a
      // view of another type with one of these ids would fail at the assignment with a
      // ClassCastException rather than return null.
      id = R.id.ll_anchor_headName;
      LinearLayout llAnchorHeadName = rootView.findViewById(id);
      if (llAnchorHeadName == null) {
        break missingId;
      }

      id = R.id.ll_multi_anchor_listen;
      LinearLayout llMultiAnchorListen = rootView.findViewById(id);
      if (llMultiAnchorListen == null) {
        break missingId;
      }

      // This close button is looked up by id like every other child, so the layout must give it
      // exactly this id.
      id = R.id.multi_anchor_item_close;
      Button multiAnchorItemClose = rootView.findViewById(id);
      if (multiAnchorItemClose == null) {
        break missingId;
      }

      id = R.id.tv_multi_anchor_name;
      TextView tvMultiAnchorName = rootView.findViewById(id);
      if (tvMultiAnchorName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding a root of another type throws
      // ClassCastException once every lookup has passed.
      return new DisplayMultiAnchorItemBinding((LinearLayout) rootView, btnMultiAnchorListens,
          btnMultiAnchorSet, btnMultiAnchorTextSample, etMultiDubbingText, ivMultiAnchorGif,
          ivMultiAnchorHead, ivMultiAnchorLoad, ivMultiVip, llAnchorHeadName, llMultiAnchorListen,
          multiAnchorItemClose, tvMultiAnchorName);
    }
    // Example: if et_multi_dubbing_text is missing, the fourth lookup breaks with id equal to
    // R.id.et_multi_dubbing_text; the message names it, and the eight lookups after it are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
