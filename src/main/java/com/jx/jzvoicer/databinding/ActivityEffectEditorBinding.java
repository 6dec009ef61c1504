/*
 * Wraps the inflated activity_effect_editor layout and holds typed references to its views, so
 * callers can reach them without doing their own lookups. Callers either inflate through one of
 * the two inflate overloads, which both end in bind, or call bind on a view they have already
 * inflated. bind looks up each required id in a fixed order and builds the object only when every
 * lookup succeeds. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. After construction the references are final and never change, so a binding
 * stays tied to one view tree.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.Dubbing.MoveLayout;
import com.jx.jzvoicer.R;
import com.jx.jzvoicer.SeekBar.BubbleSeekBar;

public final class ActivityEffectEditorBinding implements ViewBinding {
  /**
   * Top view of the tree: bind casts the view it receives to this type, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and filled once by the private constructor with a view that
   * bind found by id and checked for null, so none is null on a built binding.
   */
  @NonNull
  public final LinearLayout bgEditorAnchorCard;

  @NonNull
  public final LinearLayout bgMultiAnchorCard;

  @NonNull
  public final LinearLayout bgSingleAnchorCard;

  /**
   * Typed as the app's BubbleSeekBar rather than the platform SeekBar, so callers get that class's
   * own methods without a cast.
   */
  @NonNull
  public final BubbleSeekBar bsBgVolume;

  @NonNull
  public final BubbleSeekBar bsDubbingVolume;

  @NonNull
  public final Button btnEffectUse;

  @NonNull
  public final CheckBox cbMusicCycle;

  @NonNull
  public final CheckBox cbMusicLow;

  @NonNull
  public final SeekBar editorListenSb;

  @NonNull
  public final ImageView imgEffectPause;

  @NonNull
  public final ImageView imgEffectPlay;

  @NonNull
  public final ImageView imgEffectQuestion;

  @NonNull
  public final ImageView imgMoreMusic;

  @NonNull
  public final ImageView imgMusicAdd;

  @NonNull
  public final ImageView imgMusicBack;

  @NonNull
  public final ImageView imgMusicReduce;

  @NonNull
  public final ImageView imgTextAdd;

  @NonNull
  public final ImageView imgTextReduce;

  @NonNull
  public final ImageView ivEditorAnchorHead;

  @NonNull
  public final ImageView ivEditorVipIcon;

  /**
   * Held only as View, so the binding exposes no narrower type; callers needing one must cast it
   * themselves.
   */
  @NonNull
  public final View lineMusicCycle;

  @NonNull
  public final TextView listenCurrentTime;

  @NonNull
  public final TextView listenTotalTime;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBgMusicContinuation;

  @NonNull
  public final LinearLayout llMusicContinuationAdd;

  @NonNull
  public final LinearLayout llMusicContinuationReduce;

  @NonNull
  public final LinearLayout llTextContinuationAdd;

  @NonNull
  public final LinearLayout llTextContinuationReduce;

  /**
   * Typed as the app's MoveLayout, so the view with this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final MoveLayout mlEffectMove;

  @NonNull
  public final RelativeLayout rlBgMusicLow;

  @NonNull
  public final RelativeLayout rlChangeMusicStart;

  @NonNull
  public final RelativeLayout rlChooseMusic;

  @NonNull
  public final RelativeLayout rlChooseMusicCycle;

  @NonNull
  public final RelativeLayout rlChooseMusicLow;

  @NonNull
  public final RelativeLayout rlDubbingVolume;

  @NonNull
  public final RelativeLayout rlEffectBtnListen;

  @NonNull
  public final RelativeLayout rlEffectEditorTitle;

  @NonNull
  public final RelativeLayout rlMultiCardHead;

  @NonNull
  public final RelativeLayout rlMusicCycle;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final TextView tvBgContinuationTime;

  @NonNull
  public final TextView tvBgMusicContinuation;

  @NonNull
  public final TextView tvBgVolume;

  @NonNull
  public final TextView tvChooseMusicTitle;

  @NonNull
  public final TextView tvDubbingVolume;

  @NonNull
  public final TextView tvEditorAnchorName;

  @NonNull
  public final TextView tvEditorAnchorVoice;

  @NonNull
  public final TextView tvEffectMusicName;

  @NonNull
  public final TextView tvExceed;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTextContinuation;

  @NonNull
  public final TextView tvTextContinuationTime;

  @NonNull
  public final TextView tvTotalAnchor;

  /**
   * Held as an ImageView despite the view prefix in its name, matching the type bind requires for
   * its id.
   */
  @NonNull
  public final ImageView viewEffectControlStart;

  /**
   * Private, so bind is the only way to build one; it passes arguments only after checking each
   * for null, in the same order as the field list.
   */
  private ActivityEffectEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgEditorAnchorCard, @NonNull LinearLayout bgMultiAnchorCard,
      @NonNull LinearLayout bgSingleAnchorCard, @NonNull BubbleSeekBar bsBgVolume,
      @NonNull BubbleSeekBar bsDubbingVolume, @NonNull Button btnEffectUse,
      @NonNull CheckBox cbMusicCycle, @NonNull CheckBox cbMusicLow, @NonNull SeekBar editorListenSb,
      @NonNull ImageView imgEffectPause, @NonNull ImageView imgEffectPlay,
      @NonNull ImageView imgEffectQuestion, @NonNull ImageView imgMoreMusic,
      @NonNull ImageView imgMusicAdd, @NonNull ImageView imgMusicBack,
      @NonNull ImageView imgMusicReduce, @NonNull ImageView imgTextAdd,
      @NonNull ImageView imgTextReduce, @NonNull ImageView ivEditorAnchorHead,
      @NonNull ImageView ivEditorVipIcon, @NonNull View lineMusicCycle,
      @NonNull TextView listenCurrentTime, @NonNull TextView listenTotalTime,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBgMusicContinuation,
      @NonNull LinearLayout llMusicContinuationAdd,
      @NonNull LinearLayout llMusicContinuationReduce,
      @NonNull LinearLayout llTextContinuationAdd,
      @NonNull LinearLayout llTextContinuationReduce, @NonNull MoveLayout mlEffectMove,
      @NonNull RelativeLayout rlBgMusicLow, @NonNull RelativeLayout rlChangeMusicStart,
      @NonNull RelativeLayout rlChooseMusic, @NonNull RelativeLayout rlChooseMusicCycle,
      @NonNull RelativeLayout rlChooseMusicLow, @NonNull RelativeLayout rlDubbingVolume,
      @NonNull RelativeLayout rlEffectBtnListen, @NonNull RelativeLayout rlEffectEditorTitle,
      @NonNull RelativeLayout rlMultiCardHead, @NonNull RelativeLayout rlMusicCycle,
      @NonNull RelativeLayout rlStartTime, @NonNull TextView tvBgContinuationTime,
      @NonNull TextView tvBgMusicContinuation, @NonNull TextView tvBgVolume,
      @NonNull TextView tvChooseMusicTitle, @NonNull TextView tvDubbingVolume,
      @NonNull TextView tvEditorAnchorName, @NonNull TextView tvEditorAnchorVoice,
      @NonNull TextView tvEffectMusicName, @NonNull TextView tvExceed,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvStartTime,
      @NonNull TextView tvTextContinuation, @NonNull TextView tvTextContinuationTime,
      @NonNull TextView tvTotalAnchor, @NonNull ImageView viewEffectControlStart) {
    // Plain field copies with no checks or side effects; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.bgEditorAnchorCard = bgEditorAnchorCard;
    this.bgMultiAnchorCard = bgMultiAnchorCard;
    this.bgSingleAnchorCard = bgSingleAnchorCard;
    this.bsBgVolume = bsBgVolume;
    this.bsDubbingVolume = bsDubbingVolume;
    this.btnEffectUse = btnEffectUse;
    this.cbMusicCycle = cbMusicCycle;
    this.cbMusicLow = cbMusicLow;
    this.editorListenSb = editorListenSb;
    this.imgEffectPause = imgEffectPause;
    this.imgEffectPlay = imgEffectPlay;
    this.imgEffectQuestion = imgEffectQuestion;
    this.imgMoreMusic = imgMoreMusic;
    this.imgMusicAdd = imgMusicAdd;
    this.imgMusicBack = imgMusicBack;
    this.imgMusicReduce = imgMusicReduce;
    this.imgTextAdd = imgTextAdd;
    this.imgTextReduce = imgTextReduce;
    this.ivEditorAnchorHead = ivEditorAnchorHead;
    this.ivEditorVipIcon = ivEditorVipIcon;
    this.lineMusicCycle = lineMusicCycle;
    this.listenCurrentTime = listenCurrentTime;
    this.listenTotalTime = listenTotalTime;
    this.llBack = llBack;
    this.llBgMusicContinuation = llBgMusicContinuation;
    this.llMusicContinuationAdd = llMusicContinuationAdd;
    this.llMusicContinuationReduce = llMusicContinuationReduce;
    this.llTextContinuationAdd = llTextContinuationAdd;
    this.llTextContinuationReduce = llTextContinuationReduce;
    this.mlEffectMove = mlEffectMove;
    this.rlBgMusicLow = rlBgMusicLow;
    this.rlChangeMusicStart = rlChangeMusicStart;
    this.rlChooseMusic = rlChooseMusic;
    this.rlChooseMusicCycle = rlChooseMusicCycle;
    this.rlChooseMusicLow = rlChooseMusicLow;
    this.rlDubbingVolume = rlDubbingVolume;
    this.rlEffectBtnListen = rlEffectBtnListen;
    this.rlEffectEditorTitle = rlEffectEditorTitle;
    this.rlMultiCardHead = rlMultiCardHead;
    this.rlMusicCycle = rlMusicCycle;
    this.rlStartTime = rlStartTime;
    this.tvBgContinuationTime = tvBgContinuationTime;
    this.tvBgMusicContinuation = tvBgMusicContinuation;
    this.tvBgVolume = tvBgVolume;
    this.tvChooseMusicTitle = tvChooseMusicTitle;
    this.tvDubbingVolume = tvDubbingVolume;
    this.tvEditorAnchorName = tvEditorAnchorName;
    this.tvEditorAnchorVoice = tvEditorAnchorVoice;
    this.tvEffectMusicName = tvEffectMusicName;
    this.tvExceed = tvExceed;
    this.tvMusicTitle = tvMusicTitle;
    this.tvStartTime = tvStartTime;
    this.tvTextContinuation = tvTextContinuation;
    this.tvTextContinuationTime = tvTextContinuationTime;
    this.tvTotalAnchor = tvTotalAnchor;
    this.viewEffectControlStart = viewEffectControlStart;
  }

  /**
   * Returns the same RelativeLayout passed at construction, typed narrower than the View that the
   * ViewBinding interface declares, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflater has no parent from which to build
   * layout params for the root.
   */
  @NonNull
  public static ActivityEffectEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it; with
   * false, parent may be null and serves only as the source of layout params.
   */
  @NonNull
  public static ActivityEffectEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is asked for: inflating with true
    // would return the parent instead of the layout's own root, and bind needs that root. Passing
    // parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.activity_effect_editor, parent, false);
    // Attaching is a separate addView after inflation, which appends the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id fails with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below; findViewById also matches the view
   * itself, so the search covers rootView and every descendant. The view must also be a
   * RelativeLayout, since the final construction casts it.
   */
  @NonNull
  public static ActivityEffectEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so reaching the
    // code after the block means id holds the resource id that was not found. Only the first
    // missing id in this order is reported: if both bs_bg_volume and tv_exceed are absent, the
    // search stops at bs_bg_volume and tv_exceed is never looked up.
    missingId: {
      // Lookup order matches the field order; swapping two lookups changes which id gets reported
      // when several are absent, but not the result when all are present.
      id = R.id.bg_editor_anchorCard;
      // findViewById is generic, so the cast to LinearLayout happens at this assignment: a view
      // with this id of another class throws ClassCastException here rather than taking the
      // missing-id path.
      LinearLayout bgEditorAnchorCard = rootView.findViewById(id);
      if (bgEditorAnchorCard == null) {
        break missingId;
      }

      id = R.id.bg_multi_anchorCard;
      LinearLayout bgMultiAnchorCard = rootView.findViewById(id);
      if (bgMultiAnchorCard == null) {
        break missingId;
      }

      id = R.id.bg_single_anchorCard;
      LinearLayout bgSingleAnchorCard = rootView.findViewById(id);
      if (bgSingleAnchorCard == null) {
        break missingId;
      }

      // First of two lookups that require the app's BubbleSeekBar class; bsDubbingVolume below
      // needs the same class under its own id.
      id = R.id.bs_bg_volume;
      BubbleSeekBar bsBgVolume = rootView.findViewById(id);
      if (bsBgVolume == null) {
        break missingId;
      }

      id = R.id.bs_dubbing_volume;
      BubbleSeekBar bsDubbingVolume = rootView.findViewById(id);
      if (bsDubbingVolume == null) {
        break missingId;
      }

      // A plain TextView under this id fails the Button cast even though Button extends TextView;
      // the reverse, a Button where a TextView is expected, passes.
      id = R.id.btn_effect_use;
      Button btnEffectUse = rootView.findViewById(id);
      if (btnEffectUse == null) {
        break missingId;
      }

      id = R.id.cb_music_cycle;
      CheckBox cbMusicCycle = rootView.findViewById(id);
      if (cbMusicCycle == null) {
        break missingId;
      }

      id = R.id.cb_music_low;
      CheckBox cbMusicLow = rootView.findViewById(id);
      if (cbMusicLow == null) {
        break missingId;
      }

      // A platform SeekBar, unlike the two BubbleSeekBar lookups above, so the view under this id
      // must be a SeekBar or a subclass.
      id = R.id.editor_listen_sb;
      SeekBar editorListenSb = rootView.findViewById(id);
      if (editorListenSb == null) {
        break missingId;
      }

      id = R.id.img_effect_pause;
      ImageView imgEffectPause = rootView.findViewById(id);
      if (imgEffectPause == null) {
        break missingId;
      }

      id = R.id.img_effect_play;
      ImageView imgEffectPlay = rootView.findViewById(id);
      if (imgEffectPlay == null) {
        break missingId;
      }

      id = R.id.img_effect_question;
      ImageView imgEffectQuestion = rootView.findViewById(id);
      if (imgEffectQuestion == null) {
        break missingId;
      }

      id = R.id.img_more_music;
      ImageView imgMoreMusic = rootView.findViewById(id);
      if (imgMoreMusic == null) {
        break missingId;
      }

      id = R.id.img_music_add;
      ImageView imgMusicAdd = rootView.findViewById(id);
      if (imgMusicAdd == null) {
        break missingId;
      }

      id = R.id.img_music_back;
      ImageView imgMusicBack = rootView.findViewById(id);
      if (imgMusicBack == null) {
        break missingId;
      }

      id = R.id.img_music_reduce;
      ImageView imgMusicReduce = rootView.findViewById(id);
      if (imgMusicReduce == null) {
        break missingId;
      }

      id = R.id.img_text_add;
      ImageView imgTextAdd = rootView.findViewById(id);
      if (imgTextAdd == null) {
        break missingId;
      }

      id = R.id.img_text_reduce;
      ImageView imgTextReduce = rootView.findViewById(id);
      if (imgTextReduce == null) {
        break missingId;
      }

      id = R.id.iv_editor_anchorHead;
      ImageView ivEditorAnchorHead = rootView.findViewById(id);
      if (ivEditorAnchorHead == null) {
        break missingId;
      }

      id = R.id.iv_editor_vip_icon;
      ImageView ivEditorVipIcon = rootView.findViewById(id);
      if (ivEditorVipIcon == null) {
        break missingId;
      }

      // Looked up as plain View, the only lookup with no narrower type, so any view class under
      // this id passes.
      id = R.id.line_music_cycle;
      View lineMusicCycle = rootView.findViewById(id);
      if (lineMusicCycle == null) {
        break missingId;
      }

      id = R.id.listen_current_time;
      TextView listenCurrentTime = rootView.findViewById(id);
      if (listenCurrentTime == null) {
        break missingId;
      }

      id = R.id.listen_total_time;
      TextView listenTotalTime = rootView.findViewById(id);
      if (listenTotalTime == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bg_music_continuation;
      LinearLayout llBgMusicContinuation = rootView.findViewById(id);
      if (llBgMusicContinuation == null) {
        break missingId;
      }

      id = R.id.ll_music_continuation_add;
      LinearLayout llMusicContinuationAdd = rootView.findViewById(id);
      if (llMusicContinuationAdd == null) {
        break missingId;
      }

      id = R.id.ll_music_continuation_reduce;
      LinearLayout llMusicContinuationReduce = rootView.findViewById(id);
      if (llMusicContinuationReduce == null) {
        break missingId;
      }

      id = R.id.ll_text_continuation_add;
      LinearLayout llTextContinuationAdd = rootView.findViewById(id);
      if (llTextContinuationAdd == null) {
        break missingId;
      }

      id = R.id.ll_text_continuation_reduce;
      LinearLayout llTextContinuationReduce = rootView.findViewById(id);
      if (llTextContinuationReduce == null) {
        break missingId;
      }

      // Needs the app's MoveLayout class under this id; a layout that places a different ViewGroup
      // there throws ClassCastException at this assignment.
      id = R.id.ml_effect_move;
      MoveLayout mlEffectMove = rootView.findViewById(id);
      if (mlEffectMove == null) {
        break missingId;
      }

      id = R.id.rl_bgMusic_low;
      RelativeLayout rlBgMusicLow = rootView.findViewById(id);
      if (rlBgMusicLow == null) {
        break missingId;
      }

      id = R.id.rl_change_music_start;
      RelativeLayout rlChangeMusicStart = rootView.findViewById(id);
      if (rlChangeMusicStart == null) {
        break missingId;
      }

      id = R.id.rl_choose_music;
      RelativeLayout rlChooseMusic = rootView.findViewById(id);
      if (rlChooseMusic == null) {
        break missingId;
      }

      id = R.id.rl_choose_music_cycle;
      RelativeLayout rlChooseMusicCycle = rootView.findViewById(id);
      if (rlChooseMusicCycle == null) {
        break missingId;
      }

      id = R.id.rl_choose_music_low;
      RelativeLayout rlChooseMusicLow = rootView.findViewById(id);
      if (rlChooseMusicLow == null) {
        break missingId;
      }

      id = R.id.rl_dubbing_volume;
      RelativeLayout rlDubbingVolume = rootView.findViewById(id);
      if (rlDubbingVolume == null) {
        break missingId;
      }

      id = R.id.rl_effect_btn_listen;
      RelativeLayout rlEffectBtnListen = rootView.findViewById(id);
      if (rlEffectBtnListen == null) {
        break missingId;
      }

      id = R.id.rl_effect_editor_title;
      RelativeLayout rlEffectEditorTitle = rootView.findViewById(id);
      if (rlEffectEditorTitle == null) {
        break missingId;
      }

      id = R.id.rl_multi_card_head;
      RelativeLayout rlMultiCardHead = rootView.findViewById(id);
      if (rlMultiCardHead == null) {
        break missingId;
      }

      id = R.id.rl_music_cycle;
      RelativeLayout rlMusicCycle = rootView.findViewById(id);
      if (rlMusicCycle == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      // The TextView lookups from here to tv_total_anchor also accept any subclass, such as a
      // Button or CheckBox, because only the TextView cast is applied.
      id = R.id.tv_bg_continuation_time;
      TextView tvBgContinuationTime = rootView.findViewById(id);
      if (tvBgContinuationTime == null) {
        break missingId;
      }

      id = R.id.tv_bg_music_continuation;
      TextView tvBgMusicContinuation = rootView.findViewById(id);
      if (tvBgMusicContinuation == null) {
        break missingId;
      }

      id = R.id.tv_bg_volume;
      TextView tvBgVolume = rootView.findViewById(id);
      if (tvBgVolume == null) {
        break missingId;
      }

      id = R.id.tv_choose_music_title;
      TextView tvChooseMusicTitle = rootView.findViewById(id);
      if (tvChooseMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_dubbing_volume;
      TextView tvDubbingVolume = rootView.findViewById(id);
      if (tvDubbingVolume == null) {
        break missingId;
      }

      id = R.id.tv_editor_anchorName;
      TextView tvEditorAnchorName = rootView.findViewById(id);
      if (tvEditorAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_editor_anchorVoice;
      TextView tvEditorAnchorVoice = rootView.findViewById(id);
      if (tvEditorAnchorVoice == null) {
        break missingId;
      }

      id = R.id.tv_effect_music_name;
      TextView tvEffectMusicName = rootView.findViewById(id);
      if (tvEffectMusicName == null) {
        break missingId;
      }

      id = R.id.tv_exceed;
      TextView tvExceed = rootView.findViewById(id);
      if (tvExceed == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = rootView.findViewById(id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_text_continuation;
      TextView tvTextContinuation = rootView.findViewById(id);
      if (tvTextContinuation == null) {
        break missingId;
      }

      id = R.id.tv_text_continuation_time;
      TextView tvTextContinuationTime = rootView.findViewById(id);
      if (tvTextContinuationTime == null) {
        break missingId;
      }

      id = R.id.tv_total_anchor;
      TextView tvTotalAnchor = rootView.findViewById(id);
      if (tvTotalAnchor == null) {
        break missingId;
      }

      // Last check: once it passes, every required view has been found and the constructor below
      // cannot receive a null.
      id = R.id.view_effect_control_start;
      ImageView viewEffectControlStart = rootView.findViewById(id);
      if (viewEffectControlStart == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityEffectEditorBinding((RelativeLayout) rootView, bgEditorAnchorCard,
          bgMultiAnchorCard, bgSingleAnchorCard, bsBgVolume, bsDubbingVolume, btnEffectUse,
          cbMusicCycle, cbMusicLow, editorListenSb, imgEffectPause, imgEffectPlay,
          imgEffectQuestion, imgMoreMusic, imgMusicAdd, imgMusicBack, imgMusicReduce,
          imgTextAdd, imgTextReduce, ivEditorAnchorHead, ivEditorVipIcon, lineMusicCycle,
          listenCurrentTime, listenTotalTime, llBack, llBgMusicContinuation,
          llMusicContinuationAdd, llMusicContinuationReduce, llTextContinuationAdd,
          llTextContinuationReduce, mlEffectMove, rlBgMusicLow, rlChangeMusicStart, rlChooseMusic,
          rlChooseMusicCycle, rlChooseMusicLow, rlDubbingVolume, rlEffectBtnListen,
          rlEffectEditorTitle, rlMultiCardHead, rlMusicCycle, rlStartTime, tvBgContinuationTime,
          tvBgMusicContinuation, tvBgVolume, tvChooseMusicTitle, tvDubbingVolume,
          tvEditorAnchorName, tvEditorAnchorVoice, tvEffectMusicName, tvExceed, tvMusicTitle,
          tvStartTime, tvTextContinuation, tvTextContinuationTime, tvTotalAnchor,
          viewEffectControlStart);
    }
    // Reached only through a break, so id is the first absent id in lookup order. getResourceName
    // gives the full package:type/entry form of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers see the same exception type whether a view is
    // absent here or, in ActivityFirstStartBinding, the root itself is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
