/*
 * Gives typed access to the seven child views of R.layout.display_dub_sort_item, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Either way bind runs all the id lookups; it constructs
 * the binding only after every view is found. A missing view stops it at that point with a
 * NullPointerException naming the absent id, so a half-filled binding never exists.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DisplayDubSortItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMultiSort;

  @NonNull
  public final Button btnMultiSortClose;

  @NonNull
  public final ImageView ivMultiSortHead;

  @NonNull
  public final LinearLayout llMultiSortAnchor;

  @NonNull
  public final TextView tvMultiSortName;

  @NonNull
  public final TextView tvMultiTextClose;

  @NonNull
  public final TextView tvMultiTextOpen;

  /**
   * Only bind calls this constructor, and it does so after every argument has passed a null check.
   */
  private DisplayDubSortItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnMultiSort,
      @NonNull Button btnMultiSortClose, @NonNull ImageView ivMultiSortHead,
      @NonNull LinearLayout llMultiSortAnchor, @NonNull TextView tvMultiSortName,
      @NonNull TextView tvMultiTextClose, @NonNull TextView tvMultiTextOpen) {
    this.rootView = rootView;
    this.btnMultiSort = btnMultiSort;
    this.btnMultiSortClose = btnMultiSortClose;
    this.ivMultiSortHead = ivMultiSortHead;
    this.llMultiSortAnchor = llMultiSortAnchor;
    this.tvMultiSortName = tvMultiSortName;
    this.tvMultiTextClose = tvMultiTextClose;
    this.tvMultiTextOpen = tvMultiTextOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayDubSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayDubSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the item root; attaching here would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.display_dub_sort_item, parent, false);
    // Requires a non-null parent when true, because addView is called on parent without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayDubSortItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is written before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.btn_multi_sort;
      Button btnMultiSort = rootView.findViewById(id);
      if (btnMultiSort == null) {
        break missingId;
      }

      // btn_multi_sort_close is looked up separately from btn_multi_sort; both must exist, or bind
      // fails at whichever comes first in this order.
      id = R.id.btn_multi_sort_close;
      Button btnMultiSortClose = rootView.findViewById(id);
      if (btnMultiSortClose == null) {
        break missingId;
      }

      id = R.id.iv_multi_sort_head;
      ImageView ivMultiSortHead = rootView.findViewById(id);
      if (ivMultiSortHead == null) {
        break missingId;
      }

      id = R.id.ll_multi_sort_anchor;
      LinearLayout llMultiSortAnchor = rootView.findViewById(id);
      if (llMultiSortAnchor == null) {
        break missingId;
      }

      id = R.id.tv_multi_sort_name;
      TextView tvMultiSortName = rootView.findViewById(id);
      if (tvMultiSortName == null) {
        break missingId;
      }

      id = R.id.tv_multi_text_close;
      TextView tvMultiTextClose = rootView.findViewById(id);
      if (tvMultiTextClose == null) {
        break missingId;
      }

      id = R.id.tv_multi_text_open;
      TextView tvMultiTextOpen = rootView.findViewById(id);
      if (tvMultiTextOpen == null) {
        break missingId;
      }

      // The cast to LinearLayout holds only for roots of this layout; any other root type throws
      // ClassCastException even though all seven lookups succeeded.
      return new DisplayDubSortItemBinding((LinearLayout) rootView, btnMultiSort,
          btnMultiSortClose, ivMultiSortHead, llMultiSortAnchor, tvMultiSortName, tvMultiTextClose,
          tvMultiTextOpen);
    }
    // Example: a root lacking iv_multi_sort_head breaks out on the third lookup, and
    // getResourceName turns R.id.iv_multi_sort_head into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for every missing view; callers cannot get back a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
