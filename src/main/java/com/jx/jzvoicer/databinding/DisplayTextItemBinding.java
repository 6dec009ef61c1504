/*
 * Wraps an inflated text-item tree with a LinearLayout root and keeps references to its ten
 * identified child views. The inflate overloads inflate the layout resource and hand the tree to
 * bind. bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The private constructor runs only after every lookup has
 * succeeded.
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

public final class DisplayTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTextClose;

  @NonNull
  public final Button btnTextOpen;

  @NonNull
  public final ImageView imgMusicUse;

  /**
   * Typed as plain View and fetched without a cast, so the layout may declare any view class under
   * the id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTextEndPage;

  @NonNull
  public final RelativeLayout rlTextUse;

  @NonNull
  public final TextView tvCloseText;

  @NonNull
  public final TextView tvOpenText;

  @NonNull
  public final TextView tvTextTitle;

  @NonNull
  public final TextView tvUseMusic;

  /**
   * Several parameters share a type, so two swapped arguments in bind would still compile and bind
   * the wrong views.
   */
  private DisplayTextItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnTextClose,
      @NonNull Button btnTextOpen, @NonNull ImageView imgMusicUse, @NonNull View line,
      @NonNull LinearLayout llTextEndPage, @NonNull RelativeLayout rlTextUse,
      @NonNull TextView tvCloseText, @NonNull TextView tvOpenText, @NonNull TextView tvTextTitle,
      @NonNull TextView tvUseMusic) {
    this.rootView = rootView;
    this.btnTextClose = btnTextClose;
    this.btnTextOpen = btnTextOpen;
    this.imgMusicUse = imgMusicUse;
    this.line = line;
    this.llTextEndPage = llTextEndPage;
    this.rlTextUse = rlTextUse;
    this.tvCloseText = tvCloseText;
    this.tvOpenText = tvOpenText;
    this.tvTextTitle = tvTextTitle;
    this.tvUseMusic = tvUseMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and its root
    // layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout parameters; attaching
    // happens separately below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.display_text_item, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null when attachToParent is true, or
      // addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayTextItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found; for
    // example, if btn_text_open is absent, btn_text_close was already found and id holds
    // btn_text_open.
    missingId: {
      id = R.id.btn_text_close;
      Button btnTextClose = (Button) rootView.findViewById(id);
      if (btnTextClose == null) {
        break missingId;
      }

      id = R.id.btn_text_open;
      Button btnTextOpen = (Button) rootView.findViewById(id);
      if (btnTextOpen == null) {
        break missingId;
      }

      id = R.id.img_music_use;
      ImageView imgMusicUse = (ImageView) rootView.findViewById(id);
      if (imgMusicUse == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_text_end_page;
      LinearLayout llTextEndPage = (LinearLayout) rootView.findViewById(id);
      if (llTextEndPage == null) {
        break missingId;
      }

      id = R.id.rl_text_use;
      RelativeLayout rlTextUse = (RelativeLayout) rootView.findViewById(id);
      if (rlTextUse == null) {
        break missingId;
      }

      id = R.id.tv_close_text;
      TextView tvCloseText = (TextView) rootView.findViewById(id);
      if (tvCloseText == null) {
        break missingId;
      }

      id = R.id.tv_open_text;
      TextView tvOpenText = (TextView) rootView.findViewById(id);
      if (tvOpenText == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TextView tvTextTitle = (TextView) rootView.findViewById(id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_music;
      TextView tvUseMusic = (TextView) rootView.findViewById(id);
      if (tvUseMusic == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout; any other root type fails
      // here with a ClassCastException after all children were found.
      return new DisplayTextItemBinding((LinearLayout) rootView, btnTextClose, btnTextOpen,
          imgMusicUse, line, llTextEndPage, rlTextUse, tvCloseText, tvOpenText, tvTextTitle,
          tvUseMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the resource name of the missing id is appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
