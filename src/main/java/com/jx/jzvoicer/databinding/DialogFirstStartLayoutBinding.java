/*
 * Holds typed references to the views of the dialog_first_start_layout resource: a LinearLayout
 * root holding two buttons, fifteen text views and a scroll view, each exposed as a final field.
 * Callers can get an instance in two ways. One is to inflate the layout through either inflate
 * overload, both of which end in bind. The other is to hand an already inflated root straight to
 * bind. bind looks up every required id under that root in a fixed order. It either builds the
 * binding with all eighteen views or throws on the first id it cannot find, so a returned binding
 * never holds a null field.
 */
package com.jx.jzvoicer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jx.jzvoicer.R;

public final class DialogFirstStartLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot hands back this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartCancel;

  @NonNull
  public final Button btnStartCertain;

  @NonNull
  public final TextView content1;

  /**
   * Filled from R.id.content_1, while content1 above is filled from R.id.content1; the two ids
   * differ only by the underscore, so renaming either in the layout changes which view lands in
   * which field.
   */
  @NonNull
  public final TextView content11;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  /**
   * Filled from R.id.content_3, not from R.id.content3, which feeds content3.
   */
  @NonNull
  public final TextView content31;

  @NonNull
  public final TextView content4;

  @NonNull
  public final TextView content5;

  @NonNull
  public final TextView content6;

  @NonNull
  public final TextView contentHead;

  @NonNull
  public final TextView head1;

  @NonNull
  public final TextView head2;

  @NonNull
  public final TextView head3;

  @NonNull
  public final TextView head4;

  @NonNull
  public final TextView head5;

  @NonNull
  public final TextView head6;

  @NonNull
  public final ScrollView scContent;

  /**
   * Private, so an instance only comes out of bind after every lookup has succeeded. bind passes
   * the fifteen text views positionally, so reordering these same-typed parameters without
   * changing that call would compile and silently swap views between fields.
   */
  private DialogFirstStartLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnStartCancel,
      @NonNull Button btnStartCertain, @NonNull TextView content1, @NonNull TextView content11,
      @NonNull TextView content2, @NonNull TextView content3, @NonNull TextView content31,
      @NonNull TextView content4, @NonNull TextView content5, @NonNull TextView content6,
      @NonNull TextView contentHead, @NonNull TextView head1, @NonNull TextView head2,
      @NonNull TextView head3, @NonNull TextView head4, @NonNull TextView head5,
      @NonNull TextView head6, @NonNull ScrollView scContent) {
    this.rootView = rootView;
    this.btnStartCancel = btnStartCancel;
    this.btnStartCertain = btnStartCertain;
    this.content1 = content1;
    this.content11 = content11;
    this.content2 = content2;
    this.content3 = content3;
    this.content31 = content31;
    this.content4 = content4;
    this.content5 = content5;
    this.content6 = content6;
    this.contentHead = contentHead;
    this.head1 = head1;
    this.head2 = head2;
    this.head3 = head3;
    this.head4 = head4;
    this.head5 = head5;
    this.head6 = head6;
    this.scContent = scContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the returned root is detached and gets no layout
   * params from a container.
   */
  @NonNull
  public static DialogFirstStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here whatever attachToParent is, so the call returns the layout's own root
    // rather than the parent; a given parent only supplies layout params. Attaching is then done
    // by hand, so bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.dialog_first_start_layout, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstStartLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // For example, if btn_start_cancel and btn_start_certain resolve but content1 does not, the
    // block exits with id equal to R.id.content1, and the lookups for the fifteen ids after it are
    // never made. findViewById searches rootView and all its descendants, so an id anywhere in the
    // tree satisfies its lookup.
    missingId: {
      id = R.id.btn_start_cancel;
      Button btnStartCancel = rootView.findViewById(id);
      if (btnStartCancel == null) {
        break missingId;
      }

      id = R.id.btn_start_certain;
      Button btnStartCertain = rootView.findViewById(id);
      if (btnStartCertain == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content11 = rootView.findViewById(id);
      if (content11 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = rootView.findViewById(id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content_3;
      TextView content31 = rootView.findViewById(id);
      if (content31 == null) {
        break missingId;
      }

      id = R.id.content_4;
      TextView content4 = rootView.findViewById(id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content_5;
      TextView content5 = rootView.findViewById(id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content_6;
      TextView content6 = rootView.findViewById(id);
      if (content6 == null) {
        break missingId;
      }

      id = R.id.contentHead;
      TextView contentHead = rootView.findViewById(id);
      if (contentHead == null) {
        break missingId;
      }

      id = R.id.head_1;
      TextView head1 = rootView.findViewById(id);
      if (head1 == null) {
        break missingId;
      }

      id = R.id.head_2;
      TextView head2 = rootView.findViewById(id);
      if (head2 == null) {
        break missingId;
      }

      id = R.id.head_3;
      TextView head3 = rootView.findViewById(id);
      if (head3 == null) {
        break missingId;
      }

      id = R.id.head_4;
      TextView head4 = rootView.findViewById(id);
      if (head4 == null) {
        break missingId;
      }

      id = R.id.head_5;
      TextView head5 = rootView.findViewById(id);
      if (head5 == null) {
        break missingId;
      }

      id = R.id.head_6;
      TextView head6 = rootView.findViewById(id);
      if (head6 == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = rootView.findViewById(id);
      if (scContent == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if
      // bind was given a root that is not a LinearLayout.
      return new DialogFirstStartLayoutBinding((LinearLayout) rootView, btnStartCancel,
          btnStartCertain, content1, content11, content2, content3, content31, content4, content5,
          content6, contentHead, head1, head2, head3, head4, head5, head6, scContent);
    }
    // getResourceName returns the full package:type/entry form, so a missing content1 is reported
    // with a message ending in id/content1.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, which also propagates out of
    // both inflate overloads unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
