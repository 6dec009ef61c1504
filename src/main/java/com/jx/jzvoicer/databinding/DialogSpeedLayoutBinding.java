/*
 * Holds typed references to the views of the dialog_speed_layout resource: a RelativeLayout root
 * holding a Button, a plain View and a CustomNodeSeekBar. Either inflate overload ends in bind,
 * which checks btn_speed_certain, line_speed_speech and sb_speed_speech in that order. It throws
 * on the first absent id, so all three fields of a built binding are non-null.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;
import com.jx.jzvoicer.SeekBar.CustomNodeSeekBar;

public final class DialogSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSpeedCertain;

  /**
   * Typed only as View, so any view class under line_speed_speech satisfies the lookup.
   */
  @NonNull
  public final View lineSpeedSpeech;

  @NonNull
  public final CustomNodeSeekBar sbSpeedSpeech;

  private DialogSpeedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSpeedCertain, @NonNull View lineSpeedSpeech,
      @NonNull CustomNodeSeekBar sbSpeedSpeech) {
    this.rootView = rootView;
    this.btnSpeedCertain = btnSpeedCertain;
    this.lineSpeedSpeech = lineSpeedSpeech;
    this.sbSpeedSpeech = sbSpeedSpeech;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the inflated root itself; a true attachToParent then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_speed_certain;
      Button btnSpeedCertain = rootView.findViewById(id);
      if (btnSpeedCertain == null) {
        break missingId;
      }

      id = R.id.line_speed_speech;
      View lineSpeedSpeech = rootView.findViewById(id);
      if (lineSpeedSpeech == null) {
        break missingId;
      }

      id = R.id.sb_speed_speech;
      // The assignment casts findViewById's generic result to CustomNodeSeekBar. A different view
      // class under sb_speed_speech throws ClassCastException here rather than reaching the
      // missing-view message.
      CustomNodeSeekBar sbSpeedSpeech = rootView.findViewById(id);
      if (sbSpeedSpeech == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new DialogSpeedLayoutBinding((RelativeLayout) rootView, btnSpeedCertain,
          lineSpeedSpeech, sbSpeedSpeech);
    }
    // For example, if btn_speed_certain exists but line_speed_speech does not, id still holds
    // R.id.line_speed_speech and sb_speed_speech is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
