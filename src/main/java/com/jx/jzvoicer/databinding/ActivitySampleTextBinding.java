/*
 * Gives typed access to the four id-bearing views of R.layout.activity_sample_text, whose root is
 * a LinearLayout: an ImageView, a LinearLayout, a TabLayout and a ViewPager. Either inflate
 * overload produces the root and delegates to bind. bind resolves the ids in declaration order and
 * throws a NullPointerException naming the first one that is absent. Once built, the fields never
 * change.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jx.jzvoicer.R;

public final class ActivitySampleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMusicBack;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Despite its Layout suffix this field is a TabLayout, and bind requires the sample_text_layout
   * element to be a TabLayout or a subclass.
   */
  @NonNull
  public final TabLayout sampleTextLayout;

  @NonNull
  public final ViewPager sampleTextViewpager;

  private ActivitySampleTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMusicBack, @NonNull LinearLayout llBack,
      @NonNull TabLayout sampleTextLayout, @NonNull ViewPager sampleTextViewpager) {
    this.rootView = rootView;
    this.imgMusicBack = imgMusicBack;
    this.llBack = llBack;
    this.sampleTextLayout = sampleTextLayout;
    this.sampleTextViewpager = sampleTextViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // img_music_back is checked first, so if it and ll_back are both absent, only img_music_back
    // appears in the message.
    missingId: {
      id = R.id.img_music_back;
      ImageView imgMusicBack = rootView.findViewById(id);
      if (imgMusicBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.sample_text_layout;
      TabLayout sampleTextLayout = rootView.findViewById(id);
      if (sampleTextLayout == null) {
        break missingId;
      }

      id = R.id.sample_text_viewpager;
      ViewPager sampleTextViewpager = rootView.findViewById(id);
      if (sampleTextViewpager == null) {
        break missingId;
      }

      return new ActivitySampleTextBinding((LinearLayout) rootView, imgMusicBack, llBack,
          sampleTextLayout, sampleTextViewpager);
    }
    // getResourceName turns the id into its package:type/entry name for the exception text. The
    // exception then propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
