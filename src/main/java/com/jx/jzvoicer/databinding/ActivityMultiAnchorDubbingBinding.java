/*
 * Ties the views of the activity_multi_anchor_dubbing layout to typed final fields, so callers
 * reach them without their own findViewById calls. Control enters through either inflate overload
 * or directly through bind. inflate builds the tree from the layout, optionally attaches it to a
 * parent, then hands the root to bind. bind looks up twenty-three views by ID, casts the root to
 * RelativeLayout and passes everything to the private constructor. The constructor is the only
 * place the fields are set, and they never change afterwards.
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
import com.jx.jzvoicer.SeekBar.BubbleSeekBar;

/**
 * Final and with a private constructor, so instances come only from the static inflate and bind
 * methods.
 */
@SuppressWarnings("ALL")
public final class ActivityMultiAnchorDubbingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the incoming view
   * to RelativeLayout before it is stored here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once construction completes, because bind throws before
   * the constructor runs if any lookup returns null.
   */
  @NonNull
  public final Button btnMultiAnchorListen;

  @NonNull
  public final Button btnMultiAnchorStart;

  @NonNull
  public final Button btnMultiNextStep;

  @NonNull
  public final Button btnMultiSaveDraft;

  @NonNull
  public final ImageView ivMultiAnchorAdd;

  @NonNull
  public final ImageView ivMultiAnchorMusic;

  @NonNull
  public final ImageView ivMultiAnchorSort;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llMultiAnchorBack;

  @NonNull
  public final LinearLayout llMultiAnchorBottom;

  @NonNull
  public final LinearLayout llMultiAnchorSoftKey;

  @NonNull
  public final RelativeLayout llMultiDraftNum;

  /**
   * Typed as the app's own BubbleSeekBar, so the view with ID multi_anchor_bsb must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final BubbleSeekBar multiAnchorBsb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAnchorTryListen;

  @NonNull
  public final RelativeLayout rlBottomEdit;

  @NonNull
  public final RelativeLayout rlBottomEdits;

  @NonNull
  public final RelativeLayout rlMultiAnchor;

  @NonNull
  public final RelativeLayout rlMultiInsertSeconds;

  @NonNull
  public final TextView tvAnchorMusicName;

  @NonNull
  public final TextView tvAnchorSeconds;

  @NonNull
  public final TextView tvMultiWordNum;

  private ActivityMultiAnchorDubbingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnMultiAnchorListen, @NonNull Button btnMultiAnchorStart,
      @NonNull Button btnMultiNextStep, @NonNull Button btnMultiSaveDraft,
      @NonNull ImageView ivMultiAnchorAdd, @NonNull ImageView ivMultiAnchorMusic,
      @NonNull ImageView ivMultiAnchorSort, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llFinish, @NonNull LinearLayout llMultiAnchorBack,
      @NonNull LinearLayout llMultiAnchorBottom, @NonNull LinearLayout llMultiAnchorSoftKey,
      @NonNull RelativeLayout llMultiDraftNum, @NonNull BubbleSeekBar multiAnchorBsb,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAnchorTryListen,
      @NonNull RelativeLayout rlBottomEdit, @NonNull RelativeLayout rlBottomEdits,
      @NonNull RelativeLayout rlMultiAnchor, @NonNull RelativeLayout rlMultiInsertSeconds,
      @NonNull TextView tvAnchorMusicName, @NonNull TextView tvAnchorSeconds,
      @NonNull TextView tvMultiWordNum) {
    // Only bind calls this constructor, after every lookup has succeeded, passing the views in the
    // same order the fields are declared.
    this.rootView = rootView;
    this.btnMultiAnchorListen = btnMultiAnchorListen;
    this.btnMultiAnchorStart = btnMultiAnchorStart;
    this.btnMultiNextStep = btnMultiNextStep;
    this.btnMultiSaveDraft = btnMultiSaveDraft;
    this.ivMultiAnchorAdd = ivMultiAnchorAdd;
    this.ivMultiAnchorMusic = ivMultiAnchorMusic;
    this.ivMultiAnchorSort = ivMultiAnchorSort;
    this.llEdit = llEdit;
    this.llFinish = llFinish;
    this.llMultiAnchorBack = llMultiAnchorBack;
    this.llMultiAnchorBottom = llMultiAnchorBottom;
    this.llMultiAnchorSoftKey = llMultiAnchorSoftKey;
    this.llMultiDraftNum = llMultiDraftNum;
    this.multiAnchorBsb = multiAnchorBsb;
    this.recyclerView = recyclerView;
    this.rlAnchorTryListen = rlAnchorTryListen;
    this.rlBottomEdit = rlBottomEdit;
    this.rlBottomEdits = rlBottomEdits;
    this.rlMultiAnchor = rlMultiAnchor;
    this.rlMultiInsertSeconds = rlMultiInsertSeconds;
    this.tvAnchorMusicName = tvAnchorMusicName;
    this.tvAnchorSeconds = tvAnchorSeconds;
    this.tvMultiWordNum = tvMultiWordNum;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, which the cast in bind
    // guarantees.
    return rootView;
  }

  @NonNull
  public static ActivityMultiAnchorDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, LayoutInflater ignores the root's layout_* attributes, and
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiAnchorDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind needs. A given parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_multi_anchor_dubbing, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, addView throws NullPointerException, so a
      // parent is required in that case.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMultiAnchorDubbingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block sends every failed lookup to the single error path after it, with id still
    // holding the ID that failed. Reaching the return inside the block means all lookups
    // succeeded.
    missingId: {
      id = R.id.btn_multi_anchor_listen;
      // findViewById returns its generic type, so assigning the result to Button inserts a cast. A
      // view with this ID of another class throws ClassCastException instead of being reported as
      // missing.
      Button btnMultiAnchorListen = rootView.findViewById(id);
      if (btnMultiAnchorListen == null) {
        // Example: if btn_multi_anchor_listen is absent, this break fires with id equal to
        // R.id.btn_multi_anchor_listen, and no later lookup runs, so any other absent view goes
        // unnamed.
        break missingId;
      }

      id = R.id.btn_multi_anchor_start;
      Button btnMultiAnchorStart = rootView.findViewById(id);
      if (btnMultiAnchorStart == null) {
        break missingId;
      }

      id = R.id.btn_multi_nextStep;
      Button btnMultiNextStep = rootView.findViewById(id);
      if (btnMultiNextStep == null) {
        break missingId;
      }

      id = R.id.btn_multi_save_draft;
      Button btnMultiSaveDraft = rootView.findViewById(id);
      if (btnMultiSaveDraft == null) {
        break missingId;
      }

      id = R.id.iv_multi_anchor_add;
      ImageView ivMultiAnchorAdd = rootView.findViewById(id);
      if (ivMultiAnchorAdd == null) {
        break missingId;
      }

      id = R.id.iv_multi_anchor_music;
      ImageView ivMultiAnchorMusic = rootView.findViewById(id);
      if (ivMultiAnchorMusic == null) {
        break missingId;
      }

      id = R.id.iv_multi_anchor_sort;
      ImageView ivMultiAnchorSort = rootView.findViewById(id);
      if (ivMultiAnchorSort == null) {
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

      id = R.id.ll_multi_anchor_back;
      LinearLayout llMultiAnchorBack = rootView.findViewById(id);
      if (llMultiAnchorBack == null) {
        break missingId;
      }

      id = R.id.ll_multi_anchor_bottom;
      LinearLayout llMultiAnchorBottom = rootView.findViewById(id);
      if (llMultiAnchorBottom == null) {
        break missingId;
      }

      id = R.id.ll_multi_anchor_softKey;
      LinearLayout llMultiAnchorSoftKey = rootView.findViewById(id);
      if (llMultiAnchorSoftKey == null) {
        break missingId;
      }

      id = R.id.ll_multi_draft_num;
      RelativeLayout llMultiDraftNum = rootView.findViewById(id);
      if (llMultiDraftNum == null) {
        break missingId;
      }

      id = R.id.multi_anchor_bsb;
      // The lookup order follows field declaration order, so it decides which ID is reported when
      // several views are absent.
      BubbleSeekBar multiAnchorBsb = rootView.findViewById(id);
      if (multiAnchorBsb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_anchor_try_listen;
      RelativeLayout rlAnchorTryListen = rootView.findViewById(id);
      if (rlAnchorTryListen == null) {
        break missingId;
      }

      id = R.id.rl_bottom_edit;
      RelativeLayout rlBottomEdit = rootView.findViewById(id);
      if (rlBottomEdit == null) {
        break missingId;
      }

      id = R.id.rl_bottom_edits;
      RelativeLayout rlBottomEdits = rootView.findViewById(id);
      if (rlBottomEdits == null) {
        break missingId;
      }

      id = R.id.rl_multi_anchor;
      RelativeLayout rlMultiAnchor = rootView.findViewById(id);
      if (rlMultiAnchor == null) {
        break missingId;
      }

      id = R.id.rl_multi_insert_seconds;
      RelativeLayout rlMultiInsertSeconds = rootView.findViewById(id);
      if (rlMultiInsertSeconds == null) {
        break missingId;
      }

      id = R.id.tv_anchor_music_name;
      TextView tvAnchorMusicName = rootView.findViewById(id);
      if (tvAnchorMusicName == null) {
        break missingId;
      }

      id = R.id.tv_anchor_seconds;
      TextView tvAnchorSeconds = rootView.findViewById(id);
      if (tvAnchorSeconds == null) {
        break missingId;
      }

      id = R.id.tv_multi_wordNum;
      // This is the last lookup; only a tree holding all twenty-three IDs gets past it.
      TextView tvMultiWordNum = rootView.findViewById(id);
      if (tvMultiWordNum == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups, so a root of another
      // class passes every check above and then throws ClassCastException.
      return new ActivityMultiAnchorDubbingBinding((RelativeLayout) rootView,
          btnMultiAnchorListen, btnMultiAnchorStart, btnMultiNextStep, btnMultiSaveDraft,
          ivMultiAnchorAdd, ivMultiAnchorMusic, ivMultiAnchorSort, llEdit, llFinish,
          llMultiAnchorBack, llMultiAnchorBottom, llMultiAnchorSoftKey, llMultiDraftNum,
          multiAnchorBsb, recyclerView, rlAnchorTryListen, rlBottomEdit, rlBottomEdits,
          rlMultiAnchor, rlMultiInsertSeconds, tvAnchorMusicName, tvAnchorSeconds, tvMultiWordNum);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, such as package:id/tv_multi_wordNum. It throws Resources.NotFoundException
    // instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception rather than a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
