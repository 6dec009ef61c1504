/*
 * Binds the text-to-speech editing layout, whose root is a LinearLayout, to one field per view the
 * code needs: buttons, image views, clickable rows, a scroll view, the text input and the labels.
 * inflate creates the view tree and hands it to bind. bind looks up every child id in a fixed
 * order and either builds the object or throws, naming the first id not found. Since the
 * constructor is private and only bind calls it, each field of a built instance refers to a view
 * in that tree, and the fields never change afterwards.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;
import com.jx.jzvoicer.SeekBar.BubbleSeekBar;

/**
 * Callers reach a view as a field of this object instead of calling findViewById at each use; all
 * lookups happen once, in bind.
 */
public final class ActivityTtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout activityMain;

  /**
   * The seek bar type comes from the app's SeekBar package. A view of another type under this id
   * would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final BubbleSeekBar bsb;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSaveDraft;

  @NonNull
  public final Button btnTtsStart;

  @NonNull
  public final Button btnWordMusic;

  @NonNull
  public final ImageView imgWordAudition;

  @NonNull
  public final ImageView ivSignalAnchorVip;

  @NonNull
  public final ImageView ivWordAnchor;

  @NonNull
  public final ImageView ivWordIntonation;

  @NonNull
  public final ImageView ivWordSample;

  @NonNull
  public final ImageView ivWordSpeed;

  @NonNull
  public final LinearLayout llCloseKeyboard;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llOpenKeyboard;

  @NonNull
  public final LinearLayout llTtsBack;

  @NonNull
  public final RelativeLayout rlAnchor;

  @NonNull
  public final RelativeLayout rlAudition;

  @NonNull
  public final RelativeLayout rlInsertPause;

  @NonNull
  public final RelativeLayout rlIntonation;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final RelativeLayout rlSpeedSpeech;

  @NonNull
  public final RelativeLayout rlWordSample;

  @NonNull
  public final ScrollView svPower;

  /**
   * The only editable view in this binding; the other text fields are plain TextViews.
   */
  @NonNull
  public final EditText ttsContent;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvWordIntonation;

  @NonNull
  public final TextView tvWordNum;

  @NonNull
  public final TextView tvWordSample;

  @NonNull
  public final TextView tvWordSpeed;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityTtsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
      @NonNull BubbleSeekBar bsb, @NonNull Button btnNext, @NonNull Button btnSaveDraft,
      @NonNull Button btnTtsStart, @NonNull Button btnWordMusic, @NonNull ImageView imgWordAudition,
      @NonNull ImageView ivSignalAnchorVip, @NonNull ImageView ivWordAnchor,
      @NonNull ImageView ivWordIntonation, @NonNull ImageView ivWordSample,
      @NonNull ImageView ivWordSpeed, @NonNull LinearLayout llCloseKeyboard,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llFinish,
      @NonNull LinearLayout llOpenKeyboard, @NonNull LinearLayout llTtsBack,
      @NonNull RelativeLayout rlAnchor, @NonNull RelativeLayout rlAudition,
      @NonNull RelativeLayout rlInsertPause, @NonNull RelativeLayout rlIntonation,
      @NonNull RelativeLayout rlNum, @NonNull RelativeLayout rlSpeedSpeech,
      @NonNull RelativeLayout rlWordSample, @NonNull ScrollView svPower,
      @NonNull EditText ttsContent, @NonNull TextView tvAnchorName, @NonNull TextView tvSeconds,
      @NonNull TextView tvWordIntonation, @NonNull TextView tvWordNum,
      @NonNull TextView tvWordSample, @NonNull TextView tvWordSpeed) {
    // Plain assignments with no checks; non-null is guaranteed by bind, not here.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.bsb = bsb;
    this.btnNext = btnNext;
    this.btnSaveDraft = btnSaveDraft;
    this.btnTtsStart = btnTtsStart;
    this.btnWordMusic = btnWordMusic;
    this.imgWordAudition = imgWordAudition;
    this.ivSignalAnchorVip = ivSignalAnchorVip;
    this.ivWordAnchor = ivWordAnchor;
    this.ivWordIntonation = ivWordIntonation;
    this.ivWordSample = ivWordSample;
    this.ivWordSpeed = ivWordSpeed;
    this.llCloseKeyboard = llCloseKeyboard;
    this.llEdit = llEdit;
    this.llFinish = llFinish;
    this.llOpenKeyboard = llOpenKeyboard;
    this.llTtsBack = llTtsBack;
    this.rlAnchor = rlAnchor;
    this.rlAudition = rlAudition;
    this.rlInsertPause = rlInsertPause;
    this.rlIntonation = rlIntonation;
    this.rlNum = rlNum;
    this.rlSpeedSpeech = rlSpeedSpeech;
    this.rlWordSample = rlWordSample;
    this.svPower = svPower;
    this.ttsContent = ttsContent;
    this.tvAnchorName = tvAnchorName;
    this.tvSeconds = tvSeconds;
    this.tvWordIntonation = tvWordIntonation;
    this.tvWordNum = tvWordNum;
    this.tvWordSample = tvWordSample;
    this.tvWordSpeed = tvWordSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as activityMain.
    return rootView;
  }

  @NonNull
  public static ActivityTtsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params while still returning the layout root, not parent. Attaching happens by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTtsBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Each break leaves the block and falls through to the throw after it; the return inside is
    // the only normal exit.
    missingId: {
      // The root doubles as activityMain, so no lookup is needed for it and it cannot be reported
      // missing. A root that is not a LinearLayout fails here with a ClassCastException before any
      // id is checked.
      LinearLayout activityMain = (LinearLayout) rootView;

      // findViewById searches the root and all its descendants, so each id is found whatever its
      // depth in the layout. The order here decides which id is reported when several are absent,
      // with bsb first.
      id = R.id.bsb;
      BubbleSeekBar bsb = rootView.findViewById(id);
      if (bsb == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_save_draft;
      Button btnSaveDraft = rootView.findViewById(id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.btn_tts_start;
      Button btnTtsStart = rootView.findViewById(id);
      if (btnTtsStart == null) {
        break missingId;
      }

      id = R.id.btn_word_music;
      Button btnWordMusic = rootView.findViewById(id);
      if (btnWordMusic == null) {
        break missingId;
      }

      id = R.id.img_word_audition;
      ImageView imgWordAudition = rootView.findViewById(id);
      if (imgWordAudition == null) {
        break missingId;
      }

      id = R.id.iv_signal_anchor_vip;
      ImageView ivSignalAnchorVip = rootView.findViewById(id);
      if (ivSignalAnchorVip == null) {
        break missingId;
      }

      id = R.id.iv_word_anchor;
      ImageView ivWordAnchor = rootView.findViewById(id);
      if (ivWordAnchor == null) {
        break missingId;
      }

      id = R.id.iv_word_intonation;
      ImageView ivWordIntonation = rootView.findViewById(id);
      if (ivWordIntonation == null) {
        break missingId;
      }

      id = R.id.iv_word_sample;
      ImageView ivWordSample = rootView.findViewById(id);
      if (ivWordSample == null) {
        break missingId;
      }

      id = R.id.iv_word_speed;
      ImageView ivWordSpeed = rootView.findViewById(id);
      if (ivWordSpeed == null) {
        break missingId;
      }

      id = R.id.ll_close_keyboard;
      LinearLayout llCloseKeyboard = rootView.findViewById(id);
      if (llCloseKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      LinearLayout llFinish = rootView.findViewById(id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_open_keyboard;
      LinearLayout llOpenKeyboard = rootView.findViewById(id);
      if (llOpenKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_tts_back;
      LinearLayout llTtsBack = rootView.findViewById(id);
      if (llTtsBack == null) {
        break missingId;
      }

      id = R.id.rl_anchor;
      RelativeLayout rlAnchor = rootView.findViewById(id);
      if (rlAnchor == null) {
        break missingId;
      }

      id = R.id.rl_audition;
      RelativeLayout rlAudition = rootView.findViewById(id);
      if (rlAudition == null) {
        break missingId;
      }

      id = R.id.rl_insert_pause;
      RelativeLayout rlInsertPause = rootView.findViewById(id);
      if (rlInsertPause == null) {
        break missingId;
      }

      id = R.id.rl_intonation;
      RelativeLayout rlIntonation = rootView.findViewById(id);
      if (rlIntonation == null) {
        break missingId;
      }

      id = R.id.rl_num;
      RelativeLayout rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.rl_speed_speech;
      RelativeLayout rlSpeedSpeech = rootView.findViewById(id);
      if (rlSpeedSpeech == null) {
        break missingId;
      }

      id = R.id.rl_word_sample;
      RelativeLayout rlWordSample = rootView.findViewById(id);
      if (rlWordSample == null) {
        break missingId;
      }

      id = R.id.sv_power;
      ScrollView svPower = rootView.findViewById(id);
      if (svPower == null) {
        break missingId;
      }

      // The text input is typed as EditText, so a plain TextView under this id would fail with a
      // ClassCastException rather than the missing-view error.
      id = R.id.tts_content;
      EditText ttsContent = rootView.findViewById(id);
      if (ttsContent == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = rootView.findViewById(id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_word_intonation;
      TextView tvWordIntonation = rootView.findViewById(id);
      if (tvWordIntonation == null) {
        break missingId;
      }

      id = R.id.tv_wordNum;
      TextView tvWordNum = rootView.findViewById(id);
      if (tvWordNum == null) {
        break missingId;
      }

      id = R.id.tv_word_sample;
      TextView tvWordSample = rootView.findViewById(id);
      if (tvWordSample == null) {
        break missingId;
      }

      id = R.id.tv_word_speed;
      TextView tvWordSpeed = rootView.findViewById(id);
      if (tvWordSpeed == null) {
        break missingId;
      }

      // Every local is non-null at this point, so the constructor receives only found views; the
      // cast repeats the one done for activityMain.
      return new ActivityTtsBinding((LinearLayout) rootView, activityMain, bsb, btnNext,
          btnSaveDraft, btnTtsStart, btnWordMusic, imgWordAudition, ivSignalAnchorVip,
          ivWordAnchor, ivWordIntonation, ivWordSample, ivWordSpeed, llCloseKeyboard, llEdit,
          llFinish, llOpenKeyboard, llTtsBack, rlAnchor, rlAudition, rlInsertPause, rlIntonation,
          rlNum, rlSpeedSpeech, rlWordSample, svPower, ttsContent, tvAnchorName, tvSeconds,
          tvWordIntonation, tvWordNum, tvWordSample, tvWordSpeed);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // handling a missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
