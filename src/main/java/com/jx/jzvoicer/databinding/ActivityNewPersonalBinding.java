/*
 * Wraps the view tree of the activity_new_personal layout and exposes its root ConstraintLayout
 * plus 47 required child views as typed fields. Callers either call inflate, which inflates the
 * layout and hands the new root to bind, or call bind directly on a tree they already hold. bind
 * looks every view up by resource ID and stops at the first one that is absent. Only when all are
 * found does it call the private constructor, so a returned instance never holds a null view.
 * Fields are final and set once, so each instance is a fixed set of references into one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

/**
 * Keeps only references to views owned by the inflated tree, so changing a field's view changes
 * the tree itself, not a copy.
 */
public final class ActivityNewPersonalBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the single method the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Declared and looked up as a TextView even though its name starts like the RelativeLayout
   * fields; the type must match the view in the layout, or the assignment in bind throws
   * ClassCastException.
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

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlVipBanner;

  /**
   * Likewise a LinearLayout despite its rl prefix; changing this view's tag in the layout means
   * changing this type and the matching local in bind.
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
  public final TextView tvVipBanner;

  @NonNull
  public final TextView tvVipBannerContent;

  @NonNull
  public final TextView tvVipBannerTitle;

  @NonNull
  public final ImageView userIsVipLogo;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * parameter order must match the argument list at the end of bind exactly, since many neighbours
   * share a type and a swap would still compile.
   */
  private ActivityNewPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExitLogin,
      @NonNull Button btnUserVip, @NonNull ImageView imgMineAboutUs, @NonNull ImageView imgMineCache,
      @NonNull ImageView imgMineCommonProblem, @NonNull ImageView imgMineDraft,
      @NonNull ImageView imgMineHead, @NonNull ImageView imgMineMore,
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
      @NonNull RelativeLayout rlMineWorks, @NonNull RelativeLayout rlUser,
      @NonNull RelativeLayout rlVipBanner, @NonNull LinearLayout rlWorks,
      @NonNull TextView tvMineCacheSize, @NonNull TextView tvMineDraft,
      @NonNull TextView tvMineDraftNum, @NonNull TextView tvMineWorks,
      @NonNull TextView tvMineWorksNum, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvVipBanner,
      @NonNull TextView tvVipBannerContent, @NonNull TextView tvVipBannerTitle,
      @NonNull ImageView userIsVipLogo) {
    // Plain reference assignments with no copying or checks, because bind has already done the
    // checking.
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
    this.rlUser = rlUser;
    this.rlVipBanner = rlVipBanner;
    this.rlWorks = rlWorks;
    this.tvMineCacheSize = tvMineCacheSize;
    this.tvMineDraft = tvMineDraft;
    this.tvMineDraftNum = tvMineDraftNum;
    this.tvMineWorks = tvMineWorks;
    this.tvMineWorksNum = tvMineWorksNum;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvVipBanner = tvVipBanner;
    this.tvVipBannerContent = tvVipBannerContent;
    this.tvVipBannerTitle = tvVipBannerTitle;
    this.userIsVipLogo = userIsVipLogo;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityNewPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityNewPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater still uses parent to build layout params
    // but returns the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_new_personal, parent, false);
    // Attaches by hand after inflating, so the root is added with the params computed from parent
    // above.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, inflated here or elsewhere; findViewById searches rootView and all its
   * descendants, so IDs nested at any depth are found.
   */
  @NonNull
  public static ActivityNewPersonalBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; when the block is left early it still names the
    // failing view, which the code after the block reports.
    int id;
    // Labeled block used as an early exit: each missing view breaks out to the throw below, while
    // success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if both
      // btn_user_vip and img_mine_head are absent, only btn_user_vip is reported.
      id = R.id.btn_exit_login;
      Button btnExitLogin = rootView.findViewById(id);
      // Null here means no view with this ID exists under rootView; a view with the ID but a
      // different type fails earlier instead, with ClassCastException at the assignment.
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

      // This ID mixes cases; resource names are case sensitive, so the layout must spell it the
      // same way for R.id to contain it.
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

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rl_vip_banner;
      RelativeLayout rlVipBanner = rootView.findViewById(id);
      if (rlVipBanner == null) {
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

      id = R.id.tv_vip_banner;
      TextView tvVipBanner = rootView.findViewById(id);
      if (tvVipBanner == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_content;
      TextView tvVipBannerContent = rootView.findViewById(id);
      if (tvVipBannerContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_banner_title;
      TextView tvVipBannerTitle = rootView.findViewById(id);
      if (tvVipBannerTitle == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 47 views were found.
      id = R.id.user_is_vip_logo;
      ImageView userIsVipLogo = rootView.findViewById(id);
      if (userIsVipLogo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding another tree whose root
      // is a different view type throws ClassCastException here even if every child matches.
      return new ActivityNewPersonalBinding((ConstraintLayout) rootView, btnExitLogin, btnUserVip,
          imgMineAboutUs, imgMineCache, imgMineCommonProblem, imgMineDraft, imgMineHead,
          imgMineMore, imgMineOnline, imgMineSet, imgMineShare, imgMineTutorials, imgMineUpdate,
          imgMineUserCancel, imgMineWorks, ivVipBanner, llMineFunction, llUserName, personalLogin,
          rlLogin, rlMineAboutUs, rlMineAddGroupChat, rlMineCheckUpgrade, rlMineCleanCache,
          rlMineCommonProblem, rlMineCustomerService, rlMineDraft, rlMineSet, rlMineShare,
          rlMineTop, rlMineUserCancel, rlMineUsingTutorial, rlMineWorks, rlUser, rlVipBanner,
          rlWorks, tvMineCacheSize, tvMineDraft, tvMineDraftNum, tvMineWorks, tvMineWorksNum,
          tvUserId, tvUserName, tvVipBanner, tvVipBannerContent, tvVipBannerTitle, userIsVipLogo);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; the message is "Missing
    // required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
