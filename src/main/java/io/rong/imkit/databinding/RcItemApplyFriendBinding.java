/*
 * Binds the rc_item_apply_friend layout: a LinearLayout root with a head image, a button row
 * holding accept and reject, and text views for content, result, time and title. bind looks up all
 * eight children by id in field order and throws for the first one missing, so a returned binding
 * has every field set. The root fills no public field and is reached only through getRoot. Both
 * inflate overloads end in bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemApplyFriendBinding implements ViewBinding {
  /**
   * Reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private, so every instance comes from bind after its eight null checks.
   */
  private RcItemApplyFriendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llBtn, @NonNull ShapeTextView tvAccept,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvReject,
      @NonNull ShapeTextView tvResult, @NonNull ShapeTextView tvTime,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llBtn = llBtn;
    this.tvAccept = tvAccept;
    this.tvContent = tvContent;
    this.tvReject = tvReject;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemApplyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that inflate returns the layout root, not parent; the manual attach below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.rc_item_apply_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemApplyFriendBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup records its id before searching, so a failed one can be named afterward.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        // Ends the labeled block early; the seven later lookups never run.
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

      id = R.id.tv_time;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new RcItemApplyFriendBinding((LinearLayout) rootView, ivHead, llBtn, tvAccept,
          tvContent, tvReject, tvResult, tvTime, tvTitle);
    }
    // For example, if tv_result is missing, id holds R.id.tv_result, and getResourceName gives its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no caller receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
