/*
 * Holds typed references to the views of the dialog_intonation_layout resource: a RelativeLayout
 * root holding a BubbleSeekBar, a Button and a plain View. Either inflate overload ends in bind,
 * which checks bs_intonation, btn_intonation_certain and line_intonation in that order. It throws
 * on the first absent id, so a built binding has all three fields non-null.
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
import com.jx.jzvoicer.SeekBar.BubbleSeekBar;

public final class DialogIntonationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BubbleSeekBar bsIntonation;

  @NonNull
  public final Button btnIntonationCertain;

  /**
   * Typed only as View, so any view class placed under line_intonation in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View lineIntonation;

  private DialogIntonationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BubbleSeekBar bsIntonation, @NonNull Button btnIntonationCertain,
      @NonNull View lineIntonation) {
    this.rootView = rootView;
    this.bsIntonation = bsIntonation;
    this.btnIntonationCertain = btnIntonationCertain;
    this.lineIntonation = lineIntonation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntonationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntonationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done by hand below so bind
    // always receives the inflated root, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_intonation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntonationLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bs_intonation;
      // findViewById returns its generic type, so this assignment casts to BubbleSeekBar. If the
      // layout puts another view class under bs_intonation, it throws ClassCastException instead
      // of breaking out to the missing-view message.
      BubbleSeekBar bsIntonation = rootView.findViewById(id);
      if (bsIntonation == null) {
        break missingId;
      }

      id = R.id.btn_intonation_certain;
      Button btnIntonationCertain = rootView.findViewById(id);
      if (btnIntonationCertain == null) {
        break missingId;
      }

      id = R.id.line_intonation;
      View lineIntonation = rootView.findViewById(id);
      if (lineIntonation == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogIntonationLayoutBinding((RelativeLayout) rootView, bsIntonation,
          btnIntonationCertain, lineIntonation);
    }
    // For example, if bs_intonation and btn_intonation_certain exist but line_intonation does not,
    // id still holds R.id.line_intonation and the message ends with id/line_intonation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
