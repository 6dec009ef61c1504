/*
 * Binds the dialog_anchor_seek_bar layout, a ScrollView root, to an OK button and three seek bars
 * of the app's own BubbleSeekBar and CustomNodeSeekBar types. inflate builds the tree and passes
 * it to bind, which finds the four children in order and builds the instance. The first one not
 * found ends binding with a NullPointerException naming its ID.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;
import com.jx.jzvoicer.SeekBar.BubbleSeekBar;
import com.jx.jzvoicer.SeekBar.CustomNodeSeekBar;

public final class DialogAnchorSeekBarBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button okButton;

  /**
   * The declared type must match the view class at this ID in the layout, because the lookup
   * result is assigned to it without a check.
   */
  @NonNull
  public final BubbleSeekBar sbAnchorIntonation;

  @NonNull
  public final CustomNodeSeekBar sbAnchorSpeech;

  @NonNull
  public final BubbleSeekBar sbAnchorVolume;

  private DialogAnchorSeekBarBinding(@NonNull ScrollView rootView, @NonNull Button okButton,
      @NonNull BubbleSeekBar sbAnchorIntonation, @NonNull CustomNodeSeekBar sbAnchorSpeech,
      @NonNull BubbleSeekBar sbAnchorVolume) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.sbAnchorIntonation = sbAnchorIntonation;
    this.sbAnchorSpeech = sbAnchorSpeech;
    this.sbAnchorVolume = sbAnchorVolume;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; it is attached after this step and must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_anchor_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorSeekBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first failed lookup, id keeps that view's ID and the remaining searches are skipped.
    missingId: {
      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.sb_anchor_intonation;
      BubbleSeekBar sbAnchorIntonation = rootView.findViewById(id);
      if (sbAnchorIntonation == null) {
        break missingId;
      }

      id = R.id.sb_anchor_speech;
      CustomNodeSeekBar sbAnchorSpeech = rootView.findViewById(id);
      if (sbAnchorSpeech == null) {
        break missingId;
      }

      id = R.id.sb_anchor_volume;
      BubbleSeekBar sbAnchorVolume = rootView.findViewById(id);
      if (sbAnchorVolume == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ScrollView; another type throws
      // ClassCastException.
      return new DialogAnchorSeekBarBinding((ScrollView) rootView, okButton, sbAnchorIntonation,
          sbAnchorSpeech, sbAnchorVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
