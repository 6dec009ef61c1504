/*
 * Binds the four views of the activity_mutil_dub_sort layout to final fields under a LinearLayout
 * root. The inflate overloads build the tree from that layout and pass its root to bind. bind
 * finds each view by ID, casts the root and calls the private constructor. bind can also be called
 * on a tree inflated elsewhere. Any absent view stops binding with a NullPointerException that
 * names its ID.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

@SuppressWarnings("ALL")
public final class ActivityMutilDubSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMultiSortSave;

  @NonNull
  public final RelativeLayout rlMultiAnchor;

  @NonNull
  public final RecyclerView rvMultiSort;

  @NonNull
  public final TextView tvMultiSortCancel;

  private ActivityMutilDubSortBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMultiSortSave, @NonNull RelativeLayout rlMultiAnchor,
      @NonNull RecyclerView rvMultiSort, @NonNull TextView tvMultiSortCancel) {
    this.rootView = rootView;
    this.btnMultiSortSave = btnMultiSortSave;
    this.rlMultiAnchor = rlMultiAnchor;
    this.rvMultiSort = rvMultiSort;
    this.tvMultiSortCancel = tvMultiSortCancel;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutilDubSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutilDubSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. The addView call
    // below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mutil_dub_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutilDubSortBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order btn_multi_sort_save, rl_multi_anchor, rv_multi_sort,
    // tv_multi_sort_cancel. If the last two are both absent, only rv_multi_sort is named in the
    // exception.
    missingId: {
      id = R.id.btn_multi_sort_save;
      Button btnMultiSortSave = rootView.findViewById(id);
      if (btnMultiSortSave == null) {
        break missingId;
      }

      id = R.id.rl_multi_anchor;
      RelativeLayout rlMultiAnchor = rootView.findViewById(id);
      if (rlMultiAnchor == null) {
        break missingId;
      }

      id = R.id.rv_multi_sort;
      RecyclerView rvMultiSort = rootView.findViewById(id);
      if (rvMultiSort == null) {
        break missingId;
      }

      id = R.id.tv_multi_sort_cancel;
      TextView tvMultiSortCancel = rootView.findViewById(id);
      if (tvMultiSortCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new ActivityMutilDubSortBinding((LinearLayout) rootView, btnMultiSortSave,
          rlMultiAnchor, rvMultiSort, tvMultiSortCancel);
    }
    // id still holds the ID that failed, because each break leaves the block right after that ID
    // is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
