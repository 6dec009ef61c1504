/*
 * Binds the activity_com_sample_recycler layout, a RelativeLayout root holding a ProgressBar and a
 * RecyclerView. Each inflate overload delegates to bind, which looks both views up by id and
 * throws naming the first one missing. Otherwise bind builds an instance whose final fields are
 * non-null.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class ActivityComSampleRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar comSamplePb;

  @NonNull
  public final RecyclerView comSampleRecycle;

  private ActivityComSampleRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar comSamplePb, @NonNull RecyclerView comSampleRecycle) {
    this.rootView = rootView;
    this.comSamplePb = comSamplePb;
    this.comSampleRecycle = comSampleRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComSampleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComSampleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_com_sample_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComSampleRecyclerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The progress bar is checked before the RecyclerView, so if both ids are absent the error
      // names com_sample_pb.
      id = R.id.com_sample_pb;
      ProgressBar comSamplePb = rootView.findViewById(id);
      if (comSamplePb == null) {
        break missingId;
      }

      id = R.id.com_sample_recycle;
      RecyclerView comSampleRecycle = rootView.findViewById(id);
      if (comSampleRecycle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the bound root is not a RelativeLayout, and
      // the missing-view message is never reached.
      return new ActivityComSampleRecyclerBinding((RelativeLayout) rootView, comSamplePb,
          comSampleRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
