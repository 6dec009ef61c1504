/*
 * Binds the dialog_after_upgrade layout to typed fields for its button, banner image, inner
 * container, seven text views and a divider view. Either inflate overload creates the tree and
 * calls bind, which finds each child in a fixed order and then builds the instance with the
 * RelativeLayout root. If any of the eleven lookups returns null, bind stops there and throws a
 * NullPointerException naming that ID, so every public field of an instance holds a view. The
 * fields are final, so a binding keeps pointing at the views of the tree it was built from.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogAfterUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAfterIKnow;

  @NonNull
  public final ImageView ivAfterUpgradeBanner;

  @NonNull
  public final RelativeLayout rlAfterUpgrade;

  @NonNull
  public final TextView tvAfterUpgradeAppVersion;

  @NonNull
  public final TextView tvAfterUpgradeContent;

  @NonNull
  public final TextView tvAfterUpgradeTime;

  @NonNull
  public final TextView tvAfterUpgradeTimeText;

  @NonNull
  public final TextView tvAfterUpgradeTip;

  @NonNull
  public final TextView tvAfterUpgradeTitle;

  @NonNull
  public final TextView tvAfterUpgradeV;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewAfterUpgradeLine;

  private DialogAfterUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAfterIKnow, @NonNull ImageView ivAfterUpgradeBanner,
      @NonNull RelativeLayout rlAfterUpgrade, @NonNull TextView tvAfterUpgradeAppVersion,
      @NonNull TextView tvAfterUpgradeContent, @NonNull TextView tvAfterUpgradeTime,
      @NonNull TextView tvAfterUpgradeTimeText, @NonNull TextView tvAfterUpgradeTip,
      @NonNull TextView tvAfterUpgradeTitle, @NonNull TextView tvAfterUpgradeV,
      @NonNull View viewAfterUpgradeLine) {
    this.rootView = rootView;
    this.btnAfterIKnow = btnAfterIKnow;
    this.ivAfterUpgradeBanner = ivAfterUpgradeBanner;
    this.rlAfterUpgrade = rlAfterUpgrade;
    this.tvAfterUpgradeAppVersion = tvAfterUpgradeAppVersion;
    this.tvAfterUpgradeContent = tvAfterUpgradeContent;
    this.tvAfterUpgradeTime = tvAfterUpgradeTime;
    this.tvAfterUpgradeTimeText = tvAfterUpgradeTimeText;
    this.tvAfterUpgradeTip = tvAfterUpgradeTip;
    this.tvAfterUpgradeTitle = tvAfterUpgradeTitle;
    this.tvAfterUpgradeV = tvAfterUpgradeV;
    this.viewAfterUpgradeLine = viewAfterUpgradeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only produces layout params, and
    // addView below attaches the view, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_after_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id on the first missing view
    // and skips any later ones.
    missingId: {
      id = R.id.btn_after_i_know;
      Button btnAfterIKnow = rootView.findViewById(id);
      if (btnAfterIKnow == null) {
        break missingId;
      }

      id = R.id.iv_after_upgrade_banner;
      ImageView ivAfterUpgradeBanner = rootView.findViewById(id);
      if (ivAfterUpgradeBanner == null) {
        break missingId;
      }

      id = R.id.rl_after_upgrade;
      RelativeLayout rlAfterUpgrade = rootView.findViewById(id);
      if (rlAfterUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_after_upgrade_app_version;
      TextView tvAfterUpgradeAppVersion = rootView.findViewById(id);
      if (tvAfterUpgradeAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_after_upgrade_content;
      TextView tvAfterUpgradeContent = rootView.findViewById(id);
      if (tvAfterUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_after_upgrade_time;
      TextView tvAfterUpgradeTime = rootView.findViewById(id);
      if (tvAfterUpgradeTime == null) {
        break missingId;
      }

      id = R.id.tv_after_upgrade_time_text;
      TextView tvAfterUpgradeTimeText = rootView.findViewById(id);
      if (tvAfterUpgradeTimeText == null) {
        break missingId;
      }

      id = R.id.tv_after_upgrade_tip;
      TextView tvAfterUpgradeTip = rootView.findViewById(id);
      if (tvAfterUpgradeTip == null) {
        break missingId;
      }

      id = R.id.tv_after_upgrade_title;
      TextView tvAfterUpgradeTitle = rootView.findViewById(id);
      if (tvAfterUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_after_upgrade_v;
      TextView tvAfterUpgradeV = rootView.findViewById(id);
      if (tvAfterUpgradeV == null) {
        break missingId;
      }

      // Declared as View, so this lookup needs only a view with the ID and has no cast to a
      // narrower type.
      id = R.id.view_after_upgrade_line;
      View viewAfterUpgradeLine = rootView.findViewById(id);
      if (viewAfterUpgradeLine == null) {
        break missingId;
      }

      // The argument order matches the constructor; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogAfterUpgradeBinding((RelativeLayout) rootView, btnAfterIKnow,
          ivAfterUpgradeBanner, rlAfterUpgrade, tvAfterUpgradeAppVersion, tvAfterUpgradeContent,
          tvAfterUpgradeTime, tvAfterUpgradeTimeText, tvAfterUpgradeTip, tvAfterUpgradeTitle,
          tvAfterUpgradeV, viewAfterUpgradeLine);
    }
    // If only tv_after_upgrade_tip were absent, the first seven lookups succeed, the break leaves
    // id on tv_after_upgrade_tip, and the message ends in id/tv_after_upgrade_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
