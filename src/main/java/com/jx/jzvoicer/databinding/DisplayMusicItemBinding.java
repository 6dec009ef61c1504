/*
 * Binds the tree of R.layout.display_music_item, whose root here is a RelativeLayout rather than a
 * LinearLayout, to eleven typed fields: five image views, two nested relative layouts and four
 * text views. inflate creates the tree and delegates to bind, which checks each id in order and
 * builds the binding only when all eleven are present. The first absent id stops bind with a
 * NullPointerException naming that id.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DisplayMusicItemBinding implements ViewBinding {
  /**
   * RelativeLayout root, matching the layout's root element and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMusicCover;

  @NonNull
  public final ImageView imgMusicLoad;

  @NonNull
  public final ImageView imgMusicPlay;

  @NonNull
  public final ImageView imgMusicStop;

  @NonNull
  public final ImageView imgMusicUse;

  @NonNull
  public final RelativeLayout rlMusicPlay;

  @NonNull
  public final RelativeLayout rlMusicUse;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPlayMusic;

  @NonNull
  public final TextView tvUseMusic;

  /**
   * Private, reached only through bind after all eleven views have been found.
   */
  private DisplayMusicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMusicCover, @NonNull ImageView imgMusicLoad,
      @NonNull ImageView imgMusicPlay, @NonNull ImageView imgMusicStop,
      @NonNull ImageView imgMusicUse, @NonNull RelativeLayout rlMusicPlay,
      @NonNull RelativeLayout rlMusicUse, @NonNull TextView tvMusicDuration,
      @NonNull TextView tvMusicName, @NonNull TextView tvPlayMusic, @NonNull TextView tvUseMusic) {
    this.rootView = rootView;
    this.imgMusicCover = imgMusicCover;
    this.imgMusicLoad = imgMusicLoad;
    this.imgMusicPlay = imgMusicPlay;
    this.imgMusicStop = imgMusicStop;
    this.imgMusicUse = imgMusicUse;
    this.rlMusicPlay = rlMusicPlay;
    this.rlMusicUse = rlMusicUse;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.tvPlayMusic = tvPlayMusic;
    this.tvUseMusic = tvUseMusic;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers can use RelativeLayout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the item root, which is what bind and getRoot need;
    // any non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.display_music_item, parent, false);
    // Setting this flag with a null parent fails at addView, so a parent is required whenever it
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayMusicItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block; only a full pass returns, and every other path
    // reaches the throw.
    missingId: {
      id = R.id.img_music_cover;
      ImageView imgMusicCover = rootView.findViewById(id);
      if (imgMusicCover == null) {
        break missingId;
      }

      id = R.id.img_music_load;
      ImageView imgMusicLoad = rootView.findViewById(id);
      if (imgMusicLoad == null) {
        break missingId;
      }

      id = R.id.img_music_play;
      ImageView imgMusicPlay = rootView.findViewById(id);
      if (imgMusicPlay == null) {
        break missingId;
      }

      id = R.id.img_music_stop;
      ImageView imgMusicStop = rootView.findViewById(id);
      if (imgMusicStop == null) {
        break missingId;
      }

      id = R.id.img_music_use;
      ImageView imgMusicUse = rootView.findViewById(id);
      if (imgMusicUse == null) {
        break missingId;
      }

      // rl_music_play and rl_music_use are looked up as RelativeLayouts nested under the root;
      // they are separate from the RelativeLayout root itself.
      id = R.id.rl_music_play;
      RelativeLayout rlMusicPlay = rootView.findViewById(id);
      if (rlMusicPlay == null) {
        break missingId;
      }

      id = R.id.rl_music_use;
      RelativeLayout rlMusicUse = rootView.findViewById(id);
      if (rlMusicUse == null) {
        break missingId;
      }

      id = R.id.tv_music_duration;
      TextView tvMusicDuration = rootView.findViewById(id);
      if (tvMusicDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_play_music;
      TextView tvPlayMusic = rootView.findViewById(id);
      if (tvPlayMusic == null) {
        break missingId;
      }

      id = R.id.tv_use_music;
      TextView tvUseMusic = rootView.findViewById(id);
      if (tvUseMusic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another view type throws
      // ClassCastException after the eleven lookups pass.
      return new DisplayMusicItemBinding((RelativeLayout) rootView, imgMusicCover, imgMusicLoad,
          imgMusicPlay, imgMusicStop, imgMusicUse, rlMusicPlay, rlMusicUse, tvMusicDuration,
          tvMusicName, tvPlayMusic, tvUseMusic);
    }
    // Example: with the first seven views present and tv_music_duration missing, id is
    // R.id.tv_music_duration at this point, and tv_music_name, tv_play_music and tv_use_music were
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
