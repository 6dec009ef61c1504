/*
 * Wraps the view tree inflated from R.layout.display_common_question_item, whose root is a
 * LinearLayout, and keeps direct references to six of its child views so callers avoid repeated
 * lookups. Both inflate overloads funnel into bind, which resolves every child by id and builds an
 * instance only when all six are found; the first missing child ends the call with a
 * NullPointerException that names its resource id.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DisplayCommonQuestionItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed LinearLayout to match the root element of the
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgControl;

  @NonNull
  public final RelativeLayout layoutHideArea;

  @NonNull
  public final LinearLayout layoutShowArea;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private DisplayCommonQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgControl, @NonNull RelativeLayout layoutHideArea,
      @NonNull LinearLayout layoutShowArea, @NonNull View line, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.imgControl = imgControl;
    this.layoutHideArea = layoutHideArea;
    this.layoutShowArea = layoutShowArea;
    this.line = line;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that root is the item's own root view; an
    // attaching inflate would return the parent instead. A non-null parent still supplies layout
    // params, and the attach is done by the explicit addView below.
    View root = inflater.inflate(R.layout.display_common_question_item, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayCommonQuestionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block by break means a lookup failed; the success path returns from
    // inside it, so the code after it runs only on failure.
    missingId: {
      id = R.id.img_control;
      ImageView imgControl = rootView.findViewById(id);
      if (imgControl == null) {
        break missingId;
      }

      id = R.id.layout_hideArea;
      RelativeLayout layoutHideArea = rootView.findViewById(id);
      if (layoutHideArea == null) {
        break missingId;
      }

      id = R.id.layout_showArea;
      LinearLayout layoutShowArea = rootView.findViewById(id);
      if (layoutShowArea == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast expects rootView to be a LinearLayout, as the layout's root is; any other root
      // type fails here with a ClassCastException, after all lookups succeed.
      return new DisplayCommonQuestionItemBinding((LinearLayout) rootView, imgControl,
          layoutHideArea, layoutShowArea, line, tvAnswer, tvQuestion);
    }
    // Example: if img_control is found but layout_hideArea is not, id still holds
    // R.id.layout_hideArea, so the message names that entry and the four lookups after it never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
