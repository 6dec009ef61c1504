/*
 * Binds the activity_common_question layout, whose root is a LinearLayout, to a back container, a
 * ListView, a title RelativeLayout and a TextView. Both inflate overloads end in bind. bind finds
 * the four views in declaration order and throws a NullPointerException naming the first absent
 * id. When all four are found it constructs the binding, so each public field is non-null once an
 * instance exists.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityCommonQuestionBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns that type and bind casts the root to it; a layout whose
   * outermost element is another class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionBack;

  @NonNull
  public final ListView lvMineCommonQuestion;

  @NonNull
  public final RelativeLayout rlQuestionTitle;

  @NonNull
  public final TextView tvQuestionOnlineService;

  private ActivityCommonQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionBack, @NonNull ListView lvMineCommonQuestion,
      @NonNull RelativeLayout rlQuestionTitle, @NonNull TextView tvQuestionOnlineService) {
    this.rootView = rootView;
    this.llQuestionBack = llQuestionBack;
    this.lvMineCommonQuestion = lvMineCommonQuestion;
    this.rlQuestionTitle = rlQuestionTitle;
    this.tvQuestionOnlineService = tvQuestionOnlineService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params and the returned root
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_question, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ll_question_back;
      LinearLayout llQuestionBack = rootView.findViewById(id);
      if (llQuestionBack == null) {
        break missingId;
      }

      // If ll_question_back was found but this ListView is missing, id now holds
      // R.id.lv_mine_common_question, and that is the name reported.
      id = R.id.lv_mine_common_question;
      ListView lvMineCommonQuestion = rootView.findViewById(id);
      if (lvMineCommonQuestion == null) {
        break missingId;
      }

      id = R.id.rl_question_title;
      RelativeLayout rlQuestionTitle = rootView.findViewById(id);
      if (rlQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_question_online_service;
      TextView tvQuestionOnlineService = rootView.findViewById(id);
      if (tvQuestionOnlineService == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the argument order matches the constructor's
      // parameters.
      return new ActivityCommonQuestionBinding((LinearLayout) rootView, llQuestionBack,
          lvMineCommonQuestion, rlQuestionTitle, tvQuestionOnlineService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
