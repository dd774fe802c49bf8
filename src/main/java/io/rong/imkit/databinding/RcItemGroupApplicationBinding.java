/*
 * Binds the rc_item_group_application layout to typed final fields. inflate reads the layout and
 * delegates to bind, which can also wrap an existing view. Unlike bindings whose root doubles as a
 * field, here the ConstraintLayout root is reachable only through getRoot. All seven public fields
 * come from id lookups below it. A missing id aborts with a NullPointerException naming that
 * resource.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemGroupApplicationBinding implements ViewBinding {
  /**
   * Not exposed as a public field; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ShapeTextView tvAccept;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvReject;

  @NonNull
  public final ShapeTextView tvResult;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private RcItemGroupApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull LinearLayout llBtn, @NonNull ShapeTextView tvAccept,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvReject,
      @NonNull ShapeTextView tvResult, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBtn = llBtn;
    this.tvAccept = tvAccept;
    this.tvContent = tvContent;
    this.tvReject = tvReject;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemGroupApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container layout params apply and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemGroupApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.rc_item_group_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemGroupApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order. If both tv_accept and tv_title were missing, the message would name
      // tv_accept.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      ShapeTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      ShapeTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tv_result;
      ShapeTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup has succeeded. A root of another type
      // throws ClassCastException.
      return new RcItemGroupApplicationBinding((ConstraintLayout) rootView, ivHead, llBtn, tvAccept,
          tvContent, tvReject, tvResult, tvTitle);
    }
    // id still holds the id whose lookup returned null, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
