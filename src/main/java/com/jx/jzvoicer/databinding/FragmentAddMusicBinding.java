/*
 * Wraps the add-music fragment tree, whose root is a LinearLayout, and holds its two identified
 * children. inflate produces the tree, and bind resolves ll_tutorial_music_back and
 * rl_tutorial_title by id. It constructs the binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class FragmentAddMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTutorialMusicBack;

  /**
   * FragmentBugVipBinding also resolves rl_tutorial_title; findViewById searches only under the
   * root it is given, so each binding gets the view from its own tree.
   */
  @NonNull
  public final RelativeLayout rlTutorialTitle;

  private FragmentAddMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTutorialMusicBack, @NonNull RelativeLayout rlTutorialTitle) {
    this.rootView = rootView;
    this.llTutorialMusicBack = llTutorialMusicBack;
    this.rlTutorialTitle = rlTutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the inflater returns the layout's root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_add_music, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMusicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // If ll_tutorial_music_back is absent, the block ends before rl_tutorial_title is checked, so
    // only the first id is reported.
    missingId: {
      id = R.id.ll_tutorial_music_back;
      LinearLayout llTutorialMusicBack = (LinearLayout) rootView.findViewById(id);
      if (llTutorialMusicBack == null) {
        break missingId;
      }

      id = R.id.rl_tutorial_title;
      RelativeLayout rlTutorialTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTutorialTitle == null) {
        break missingId;
      }

      return new FragmentAddMusicBinding((LinearLayout) rootView, llTutorialMusicBack,
          rlTutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the resource id of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
