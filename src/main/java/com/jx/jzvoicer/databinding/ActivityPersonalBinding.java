/*
 * Holds typed references to the 42 id-bearing views of the R.layout.activity_personal layout, so
 * callers reach them as fields instead of searching the view tree. Either inflate overload builds
 * the layout and hands its root to bind. bind looks up each id in a fixed order and, only when all
 * are present, passes them with the root to the private constructor. A missing id ends bind with a
 * NullPointerException naming that id's resource name. Every reference is final, so an instance
 * stays tied to the one tree it was bound to.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing this
 * concrete layout.
 */
public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to ScrollView, so the layout's top element must be a
   * ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnExitLogin;

  @NonNull
  public final Button btnUserVip;

  @NonNull
  public final ImageView imgMineAboutUs;

  @NonNull
  public final ImageView imgMineCache;

  @NonNull
  public final ImageView imgMineCommonProblem;

  @NonNull
  public final ImageView imgMineDraft;

  @NonNull
  public final ImageView imgMineHead;

  @NonNull
  public final ImageView imgMineMore;

  @NonNull
  public final ImageView imgMineOnline;

  @NonNull
  public final ImageView imgMineSet;

  @NonNull
  public final ImageView imgMineShare;

  @NonNull
  public final ImageView imgMineTutorials;

  @NonNull
  public final ImageView imgMineUpdate;

  @NonNull
  public final ImageView imgMineUserCancel;

  @NonNull
  public final ImageView imgMineWorks;

  @NonNull
  public final ImageView ivVipBanner;

  @NonNull
  public final LinearLayout llMineFunction;

  @NonNull
  public final LinearLayout llUserName;

  @NonNull
  public final TextView personalLogin;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlMineAboutUs;

  /**
   * Typed as TextView, unlike the RelativeLayout fields with the same prefix. bind assigns the
   * found view to this type, so the element with id rl_mine_add_groupChat must be a TextView or a
   * subclass, or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final TextView rlMineAddGroupChat;

  @NonNull
  public final RelativeLayout rlMineCheckUpgrade;

  @NonNull
  public final RelativeLayout rlMineCleanCache;

  @NonNull
  public final RelativeLayout rlMineCommonProblem;

  @NonNull
  public final RelativeLayout rlMineCustomerService;

  @NonNull
  public final RelativeLayout rlMineDraft;

  @NonNull
  public final RelativeLayout rlMineSet;

  @NonNull
  public final RelativeLayout rlMineShare;

  @NonNull
  public final RelativeLayout rlMineTop;

  @NonNull
  public final RelativeLayout rlMineUserCancel;

  @NonNull
  public final RelativeLayout rlMineUsingTutorial;

  @NonNull
  public final RelativeLayout rlMineWorks;

  /**
   * Typed as LinearLayout, not RelativeLayout like the other rl-prefixed fields, so the rl_works
   * element must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlWorks;

  @NonNull
  public final TextView tvMineCacheSize;

  @NonNull
  public final TextView tvMineDraft;

  @NonNull
  public final TextView tvMineDraftNum;

  @NonNull
  public final TextView tvMineWorks;

  @NonNull
  public final TextView tvMineWorksNum;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userIsVipLogo;

  private ActivityPersonalBinding(@NonNull ScrollView rootView, @NonNull Button btnExitLogin,
      @NonNull Button btnUserVip, @NonNull ImageView imgMineAboutUs,
      @NonNull ImageView imgMineCache, @NonNull ImageView imgMineCommonProblem,
      @NonNull ImageView imgMineDraft, @NonNull ImageView imgMineHead, @NonNull ImageView imgMineMore,
      @NonNull ImageView imgMineOnline, @NonNull ImageView imgMineSet,
      @NonNull ImageView imgMineShare, @NonNull ImageView imgMineTutorials,
      @NonNull ImageView imgMineUpdate, @NonNull ImageView imgMineUserCancel,
      @NonNull ImageView imgMineWorks, @NonNull ImageView ivVipBanner,
      @NonNull LinearLayout llMineFunction, @NonNull LinearLayout llUserName,
      @NonNull TextView personalLogin, @NonNull RelativeLayout rlLogin,
      @NonNull RelativeLayout rlMineAboutUs, @NonNull TextView rlMineAddGroupChat,
      @NonNull RelativeLayout rlMineCheckUpgrade, @NonNull RelativeLayout rlMineCleanCache,
      @NonNull RelativeLayout rlMineCommonProblem, @NonNull RelativeLayout rlMineCustomerService,
      @NonNull RelativeLayout rlMineDraft, @NonNull RelativeLayout rlMineSet,
      @NonNull RelativeLayout rlMineShare, @NonNull RelativeLayout rlMineTop,
      @NonNull RelativeLayout rlMineUserCancel, @NonNull RelativeLayout rlMineUsingTutorial,
      @NonNull RelativeLayout rlMineWorks, @NonNull LinearLayout rlWorks,
      @NonNull TextView tvMineCacheSize, @NonNull TextView tvMineDraft,
      @NonNull TextView tvMineDraftNum, @NonNull TextView tvMineWorks,
      @NonNull TextView tvMineWorksNum, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull ImageView userIsVipLogo) {
    this.rootView = rootView;
    this.btnExitLogin = btnExitLogin;
    this.btnUserVip = btnUserVip;
    this.imgMineAboutUs = imgMineAboutUs;
    this.imgMineCache = imgMineCache;
    this.imgMineCommonProblem = imgMineCommonProblem;
    this.imgMineDraft = imgMineDraft;
    this.imgMineHead = imgMineHead;
    this.imgMineMore = imgMineMore;
    this.imgMineOnline = imgMineOnline;
    this.imgMineSet = imgMineSet;
    this.imgMineShare = imgMineShare;
    this.imgMineTutorials = imgMineTutorials;
    this.imgMineUpdate = imgMineUpdate;
    this.imgMineUserCancel = imgMineUserCancel;
    this.imgMineWorks = imgMineWorks;
    this.ivVipBanner = ivVipBanner;
    this.llMineFunction = llMineFunction;
    this.llUserName = llUserName;
    this.personalLogin = personalLogin;
    this.rlLogin = rlLogin;
    this.rlMineAboutUs = rlMineAboutUs;
    this.rlMineAddGroupChat = rlMineAddGroupChat;
    this.rlMineCheckUpgrade = rlMineCheckUpgrade;
    this.rlMineCleanCache = rlMineCleanCache;
    this.rlMineCommonProblem = rlMineCommonProblem;
    this.rlMineCustomerService = rlMineCustomerService;
    this.rlMineDraft = rlMineDraft;
    this.rlMineSet = rlMineSet;
    this.rlMineShare = rlMineShare;
    this.rlMineTop = rlMineTop;
    this.rlMineUserCancel = rlMineUserCancel;
    this.rlMineUsingTutorial = rlMineUsingTutorial;
    this.rlMineWorks = rlMineWorks;
    this.rlWorks = rlWorks;
    this.tvMineCacheSize = tvMineCacheSize;
    this.tvMineDraft = tvMineDraft;
    this.tvMineDraftNum = tvMineDraftNum;
    this.tvMineWorks = tvMineWorks;
    this.tvMineWorksNum = tvMineWorksNum;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.userIsVipLogo = userIsVipLogo;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast. It returns the
   * same object that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attachment. With a null parent, the layout_
   * attributes of the root have no container to be resolved against until the root is added
   * somewhere.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // and that root is what bind must receive. A non-null parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // Attaching is done by hand afterwards, so the same root object is both added to the parent
    // and bound. The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required id under rootView with findViewById, which matches rootView itself and
   * searches its whole subtree. Lookups run in the fixed order below and stop at the first miss,
   * so when several views are absent only the first in this order is reported. For example, with
   * both btn_user_vip and rl_login absent, the message names btn_user_vip.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Reaching the return inside this block means every lookup succeeded. The two statements after
    // the block therefore run only on failure, with id still holding the failing lookup.
    missingId: {
      id = R.id.btn_exit_login;
      // findViewById takes its type from the variable it is assigned to. A view that has this id
      // but belongs to another class raises a ClassCastException here instead of a missing-id
      // error.
      Button btnExitLogin = rootView.findViewById(id);
      if (btnExitLogin == null) {
        break missingId;
      }

      id = R.id.btn_user_vip;
      Button btnUserVip = rootView.findViewById(id);
      if (btnUserVip == null) {
        break missingId;
      }

      id = R.id.img_mine_about_us;
      ImageView imgMineAboutUs = rootView.findViewById(id);
      if (imgMineAboutUs == null) {
        break missingId;
      }

      id = R.id.img_mine_cache;
      ImageView imgMineCache = rootView.findViewById(id);
      if (imgMineCache == null) {
        break missingId;
      }

      id = R.id.img_mine_common_problem;
      ImageView imgMineCommonProblem = rootView.findViewById(id);
      if (imgMineCommonProblem == null) {
        break missingId;
      }

      id = R.id.img_mine_draft;
      ImageView imgMineDraft = rootView.findViewById(id);
      if (imgMineDraft == null) {
        break missingId;
      }

      id = R.id.img_mine_head;
      ImageView imgMineHead = rootView.findViewById(id);
      if (imgMineHead == null) {
        break missingId;
      }

      id = R.id.img_mine_more;
      ImageView imgMineMore = rootView.findViewById(id);
      if (imgMineMore == null) {
        break missingId;
      }

      id = R.id.img_mine_online;
      ImageView imgMineOnline = rootView.findViewById(id);
      if (imgMineOnline == null) {
        break missingId;
      }

      id = R.id.img_mine_set;
      ImageView imgMineSet = rootView.findViewById(id);
      if (imgMineSet == null) {
        break missingId;
      }

      id = R.id.img_mine_share;
      ImageView imgMineShare = rootView.findViewById(id);
      if (imgMineShare == null) {
        break missingId;
      }

      id = R.id.img_mine_tutorials;
      ImageView imgMineTutorials = rootView.findViewById(id);
      if (imgMineTutorials == null) {
        break missingId;
      }

      id = R.id.img_mine_update;
      ImageView imgMineUpdate = rootView.findViewById(id);
      if (imgMineUpdate == null) {
        break missingId;
      }

      id = R.id.img_mine_user_cancel;
      ImageView imgMineUserCancel = rootView.findViewById(id);
      if (imgMineUserCancel == null) {
        break missingId;
      }

      id = R.id.img_mine_works;
      ImageView imgMineWorks = rootView.findViewById(id);
      if (imgMineWorks == null) {
        break missingId;
      }

      id = R.id.iv_vip_banner;
      ImageView ivVipBanner = rootView.findViewById(id);
      if (ivVipBanner == null) {
        break missingId;
      }

      id = R.id.ll_mine_function;
      LinearLayout llMineFunction = rootView.findViewById(id);
      if (llMineFunction == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.personal_login;
      TextView personalLogin = rootView.findViewById(id);
      if (personalLogin == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rl_mine_about_us;
      RelativeLayout rlMineAboutUs = rootView.findViewById(id);
      if (rlMineAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_mine_add_groupChat;
      TextView rlMineAddGroupChat = rootView.findViewById(id);
      if (rlMineAddGroupChat == null) {
        break missingId;
      }

      id = R.id.rl_mine_check_upgrade;
      RelativeLayout rlMineCheckUpgrade = rootView.findViewById(id);
      if (rlMineCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.rl_mine_clean_cache;
      RelativeLayout rlMineCleanCache = rootView.findViewById(id);
      if (rlMineCleanCache == null) {
        break missingId;
      }

      id = R.id.rl_mine_common_problem;
      RelativeLayout rlMineCommonProblem = rootView.findViewById(id);
      if (rlMineCommonProblem == null) {
        break missingId;
      }

      id = R.id.rl_mine_customer_service;
      RelativeLayout rlMineCustomerService = rootView.findViewById(id);
      if (rlMineCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_mine_draft;
      RelativeLayout rlMineDraft = rootView.findViewById(id);
      if (rlMineDraft == null) {
        break missingId;
      }

      id = R.id.rl_mine_set;
      RelativeLayout rlMineSet = rootView.findViewById(id);
      if (rlMineSet == null) {
        break missingId;
      }

      id = R.id.rl_mine_share;
      RelativeLayout rlMineShare = rootView.findViewById(id);
      if (rlMineShare == null) {
        break missingId;
      }

      id = R.id.rl_mine_top;
      RelativeLayout rlMineTop = rootView.findViewById(id);
      if (rlMineTop == null) {
        break missingId;
      }

      id = R.id.rl_mine_user_cancel;
      RelativeLayout rlMineUserCancel = rootView.findViewById(id);
      if (rlMineUserCancel == null) {
        break missingId;
      }

      id = R.id.rl_mine_using_tutorial;
      RelativeLayout rlMineUsingTutorial = rootView.findViewById(id);
      if (rlMineUsingTutorial == null) {
        break missingId;
      }

      id = R.id.rl_mine_works;
      RelativeLayout rlMineWorks = rootView.findViewById(id);
      if (rlMineWorks == null) {
        break missingId;
      }

      id = R.id.rl_works;
      LinearLayout rlWorks = rootView.findViewById(id);
      if (rlWorks == null) {
        break missingId;
      }

      id = R.id.tv_mine_cache_size;
      TextView tvMineCacheSize = rootView.findViewById(id);
      if (tvMineCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_mine_draft;
      TextView tvMineDraft = rootView.findViewById(id);
      if (tvMineDraft == null) {
        break missingId;
      }

      id = R.id.tv_mine_draft_num;
      TextView tvMineDraftNum = rootView.findViewById(id);
      if (tvMineDraftNum == null) {
        break missingId;
      }

      id = R.id.tv_mine_works;
      TextView tvMineWorks = rootView.findViewById(id);
      if (tvMineWorks == null) {
        break missingId;
      }

      id = R.id.tv_mine_works_num;
      TextView tvMineWorksNum = rootView.findViewById(id);
      if (tvMineWorksNum == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_is_vip_logo;
      ImageView userIsVipLogo = rootView.findViewById(id);
      if (userIsVipLogo == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a ScrollView. The inflate path passes the
      // layout's root, but a non-ScrollView passed directly to bind fails with a
      // ClassCastException, and only after all the lookups have succeeded.
      return new ActivityPersonalBinding((ScrollView) rootView, btnExitLogin, btnUserVip,
          imgMineAboutUs, imgMineCache, imgMineCommonProblem, imgMineDraft, imgMineHead, imgMineMore,
          imgMineOnline, imgMineSet, imgMineShare, imgMineTutorials, imgMineUpdate, imgMineUserCancel,
          imgMineWorks, ivVipBanner, llMineFunction, llUserName, personalLogin, rlLogin,
          rlMineAboutUs, rlMineAddGroupChat, rlMineCheckUpgrade, rlMineCleanCache, rlMineCommonProblem,
          rlMineCustomerService, rlMineDraft, rlMineSet, rlMineShare, rlMineTop, rlMineUserCancel,
          rlMineUsingTutorial, rlMineWorks, rlWorks, tvMineCacheSize, tvMineDraft, tvMineDraftNum,
          tvMineWorks, tvMineWorksNum, tvUserId, tvUserName, userIsVipLogo);
    }
    // Resolves the numeric id to its full resource name in package:type/entry form, so the message
    // shows which view is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches the caller of bind or inflate at binding
    // time rather than showing up later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
