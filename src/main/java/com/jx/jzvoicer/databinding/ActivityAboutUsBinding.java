/*
 * Holds typed references to the about-us screen's views so callers reach them without their own
 * lookups; the root is a RelativeLayout. Either inflate overload builds the view tree and passes
 * it to bind, or a caller hands bind a tree it already has. bind finds seventeen child views by id
 * in a fixed order and stops at the first one that is absent. Once an instance exists, every field
 * is final and non-null, so the views can be used directly.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field receives the result of one lookup in bind and is never reassigned, so the
   * binding stays tied to the tree it was built from.
   */
  @NonNull
  public final ImageView ivAboutLogo;

  @NonNull
  public final LinearLayout llAboutUsBack;

  @NonNull
  public final RelativeLayout rlAboutUsTitle;

  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlGotoShop;

  @NonNull
  public final RelativeLayout rlMineOfficialWebsite;

  @NonNull
  public final RelativeLayout rlUserLogout;

  @NonNull
  public final TextView tvCompanyText;

  @NonNull
  public final TextView tvICPBa;

  @NonNull
  public final TextView tvMineAgreement;

  @NonNull
  public final TextView tvMineAppName;

  @NonNull
  public final TextView tvMineAppVersion;

  @NonNull
  public final View vAboutUsLine1;

  @NonNull
  public final View vAboutUsLine2;

  @NonNull
  public final View vAboutUsLine3;

  @NonNull
  public final View vAboutUsLine6;

  @NonNull
  public final View vLineOut;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAboutLogo,
      @NonNull LinearLayout llAboutUsBack, @NonNull RelativeLayout rlAboutUsTitle,
      @NonNull RelativeLayout rlCheckUpdate, @NonNull RelativeLayout rlGotoShop,
      @NonNull RelativeLayout rlMineOfficialWebsite, @NonNull RelativeLayout rlUserLogout,
      @NonNull TextView tvCompanyText, @NonNull TextView tvICPBa,
      @NonNull TextView tvMineAgreement, @NonNull TextView tvMineAppName,
      @NonNull TextView tvMineAppVersion, @NonNull View vAboutUsLine1,
      @NonNull View vAboutUsLine2, @NonNull View vAboutUsLine3, @NonNull View vAboutUsLine6,
      @NonNull View vLineOut) {
    this.rootView = rootView;
    this.ivAboutLogo = ivAboutLogo;
    this.llAboutUsBack = llAboutUsBack;
    this.rlAboutUsTitle = rlAboutUsTitle;
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlGotoShop = rlGotoShop;
    this.rlMineOfficialWebsite = rlMineOfficialWebsite;
    this.rlUserLogout = rlUserLogout;
    this.tvCompanyText = tvCompanyText;
    this.tvICPBa = tvICPBa;
    this.tvMineAgreement = tvMineAgreement;
    this.tvMineAppName = tvMineAppName;
    this.tvMineAppVersion = tvMineAppVersion;
    this.vAboutUsLine1 = vAboutUsLine1;
    this.vAboutUsLine2 = vAboutUsLine2;
    this.vAboutUsLine3 = vAboutUsLine3;
    this.vAboutUsLine6 = vAboutUsLine6;
    this.vLineOut = vLineOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The inflater then has no container to build layout parameters from,
   * so the root's layout_ attributes take effect only once something adds it to a parent.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater builds layout parameters for that parent
    // without attaching. Attaching is left to the addView below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share the same bind path, so a layout that lacks a required id fails
    // here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // A failed check breaks out of this labeled block, which skips the return and falls through to
    // the throw, with id still holding the lookup that failed. For example, if ll_about_us_back is
    // absent, id stays R.id.ll_about_us_back and the message names that resource.
    missingId: {
      id = R.id.iv_about_logo;
      // findViewById searches rootView and all its descendants. If two views share an id,
      // whichever the search meets first is bound.
      ImageView ivAboutLogo = rootView.findViewById(id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.ll_about_us_back;
      LinearLayout llAboutUsBack = rootView.findViewById(id);
      if (llAboutUsBack == null) {
        break missingId;
      }

      id = R.id.rl_about_us_title;
      RelativeLayout rlAboutUsTitle = rootView.findViewById(id);
      if (rlAboutUsTitle == null) {
        break missingId;
      }

      id = R.id.rl_check_update;
      RelativeLayout rlCheckUpdate = rootView.findViewById(id);
      if (rlCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rl_goto_shop;
      RelativeLayout rlGotoShop = rootView.findViewById(id);
      if (rlGotoShop == null) {
        break missingId;
      }

      id = R.id.rl_mine_official_website;
      RelativeLayout rlMineOfficialWebsite = rootView.findViewById(id);
      if (rlMineOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.rl_user_logout;
      RelativeLayout rlUserLogout = rootView.findViewById(id);
      if (rlUserLogout == null) {
        break missingId;
      }

      id = R.id.tv_company_text;
      TextView tvCompanyText = rootView.findViewById(id);
      if (tvCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_ICP_ba;
      TextView tvICPBa = rootView.findViewById(id);
      if (tvICPBa == null) {
        break missingId;
      }

      id = R.id.tv_mine_agreement;
      TextView tvMineAgreement = rootView.findViewById(id);
      if (tvMineAgreement == null) {
        break missingId;
      }

      id = R.id.tv_mine_app_name;
      TextView tvMineAppName = rootView.findViewById(id);
      if (tvMineAppName == null) {
        break missingId;
      }

      id = R.id.tv_mine_app_version;
      TextView tvMineAppVersion = rootView.findViewById(id);
      if (tvMineAppVersion == null) {
        break missingId;
      }

      id = R.id.v_about_us_line1;
      View vAboutUsLine1 = rootView.findViewById(id);
      if (vAboutUsLine1 == null) {
        break missingId;
      }

      id = R.id.v_about_us_line2;
      View vAboutUsLine2 = rootView.findViewById(id);
      if (vAboutUsLine2 == null) {
        break missingId;
      }

      id = R.id.v_about_us_line3;
      View vAboutUsLine3 = rootView.findViewById(id);
      if (vAboutUsLine3 == null) {
        break missingId;
      }

      id = R.id.v_about_us_line6;
      View vAboutUsLine6 = rootView.findViewById(id);
      if (vAboutUsLine6 == null) {
        break missingId;
      }

      id = R.id.v_line_out;
      View vLineOut = rootView.findViewById(id);
      if (vLineOut == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, ivAboutLogo, llAboutUsBack,
          rlAboutUsTitle, rlCheckUpdate, rlGotoShop, rlMineOfficialWebsite, rlUserLogout,
          tvCompanyText, tvICPBa, tvMineAgreement, tvMineAppName, tvMineAppVersion, vAboutUsLine1,
          vAboutUsLine2, vAboutUsLine3, vAboutUsLine6, vLineOut);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
