/*
 * Wraps the background-music screen, whose RelativeLayout root holds a title bar, a back control,
 * a RecyclerView, an empty-state group and several buttons and labels. inflate creates the tree
 * and hands it to bind. bind fetches eleven children by id, one after another, and throws a
 * NullPointerException naming the first absent one. The private constructor is reached only after
 * all lookups pass, so every public field of a returned binding is non-null.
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

public final class ActivityBgMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMusicCancel;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ImageView imgMusicBack;

  @NonNull
  public final ImageView imgMusicStatement;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNoMusic;

  @NonNull
  public final TextView noVideoText;

  @NonNull
  public final RelativeLayout rlMusicTitle;

  @NonNull
  public final RecyclerView rvLocalMusic;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvScanMusic;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private ActivityBgMusicBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMusicCancel,
      @NonNull ImageView empty, @NonNull ImageView imgMusicBack,
      @NonNull ImageView imgMusicStatement, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llNoMusic, @NonNull TextView noVideoText,
      @NonNull RelativeLayout rlMusicTitle, @NonNull RecyclerView rvLocalMusic,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvScanMusic) {
    this.rootView = rootView;
    this.btnMusicCancel = btnMusicCancel;
    this.empty = empty;
    this.imgMusicBack = imgMusicBack;
    this.imgMusicStatement = imgMusicStatement;
    this.llBack = llBack;
    this.llNoMusic = llNoMusic;
    this.noVideoText = noVideoText;
    this.rlMusicTitle = rlMusicTitle;
    this.rvLocalMusic = rvLocalMusic;
    this.tvMusicTitle = tvMusicTitle;
    this.tvScanMusic = tvScanMusic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout parameters from a container. This suits a screen root
   * that the caller sets as content itself.
   */
  @NonNull
  public static ActivityBgMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout parameters that match the parent without adding the
    // view. The addView below attaches it only when asked, and needs parent non-null in that case.
    View root = inflater.inflate(R.layout.activity_bg_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // Lookups run in the order written, and a break from any of them leaves this block with id set
    // to that lookup. If btn_music_cancel and empty were both missing, only btn_music_cancel would
    // be reported.
    missingId: {
      id = R.id.btn_music_cancel;
      Button btnMusicCancel = rootView.findViewById(id);
      if (btnMusicCancel == null) {
        break missingId;
      }

      // The id and the field are both named empty. The check is the same as for every other view:
      // it fails only if no view with this id exists in the tree.
      id = R.id.empty;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img_music_back;
      ImageView imgMusicBack = rootView.findViewById(id);
      if (imgMusicBack == null) {
        break missingId;
      }

      id = R.id.img_music_statement;
      ImageView imgMusicStatement = rootView.findViewById(id);
      if (imgMusicStatement == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_no_music;
      LinearLayout llNoMusic = rootView.findViewById(id);
      if (llNoMusic == null) {
        break missingId;
      }

      id = R.id.no_video_text;
      TextView noVideoText = rootView.findViewById(id);
      if (noVideoText == null) {
        break missingId;
      }

      id = R.id.rl_music_title;
      RelativeLayout rlMusicTitle = rootView.findViewById(id);
      if (rlMusicTitle == null) {
        break missingId;
      }

      id = R.id.rv_local_music;
      // The lookup returns the RecyclerView itself. Its adapter and layout manager are not set
      // here, so code using the binding has to supply them.
      RecyclerView rvLocalMusic = rootView.findViewById(id);
      if (rvLocalMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = rootView.findViewById(id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_scan_music;
      TextView tvScanMusic = rootView.findViewById(id);
      if (tvScanMusic == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eleven lookups succeed. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ActivityBgMusicBinding((RelativeLayout) rootView, btnMusicCancel, empty,
          imgMusicBack, imgMusicStatement, llBack, llNoMusic, noVideoText, rlMusicTitle,
          rvLocalMusic, tvMusicTitle, tvScanMusic);
    }
    // The failing id is resolved to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
