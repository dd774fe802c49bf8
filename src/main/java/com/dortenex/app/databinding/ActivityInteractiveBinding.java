/*
 * Holds the views of the activity_interactive layout in typed fields. Besides a title section,
 * llChangeAccount and a ViewPager2, the layout has three parallel groups named collect, comment
 * and like. Each group has a LinearLayout, a RelativeLayout, two ShapeLinearLayouts, a
 * ShapeTextView and a TextView. Either inflate overload builds the tree and calls bind, which
 * resolves all twenty-one children in a fixed order and stops at the first one absent. The title
 * section is wrapped in its own binding, so its inner views are reached in two steps, through
 * layoutTitle.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityInteractiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding, not a View, because bind wraps the found title view with
   * LayoutCommonTitleBinding.bind. Its children are therefore reached as layoutTitle's fields.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeLinearLayout llChangeAccount;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final ShapeLinearLayout llCollectNum;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final ShapeLinearLayout llCommentNum;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ShapeLinearLayout llLikeNum;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final ShapeLinearLayout sllCollect;

  @NonNull
  public final ShapeLinearLayout sllComment;

  @NonNull
  public final ShapeLinearLayout sllLike;

  @NonNull
  public final ShapeTextView tvCollect;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final ShapeTextView tvLike;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * This is the only ViewPager2 here. Anything it shows comes from an adapter set elsewhere, not
   * from this class.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * The constructor is private, so instances come only from bind, which passes it views it has
   * already checked for null.
   */
  private ActivityInteractiveBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull ShapeLinearLayout llChangeAccount, @NonNull LinearLayout llCollect,
      @NonNull ShapeLinearLayout llCollectNum, @NonNull LinearLayout llComment,
      @NonNull ShapeLinearLayout llCommentNum, @NonNull LinearLayout llLike,
      @NonNull ShapeLinearLayout llLikeNum, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlLike,
      @NonNull ShapeLinearLayout sllCollect, @NonNull ShapeLinearLayout sllComment,
      @NonNull ShapeLinearLayout sllLike, @NonNull ShapeTextView tvCollect,
      @NonNull TextView tvCollectNum, @NonNull ShapeTextView tvComment,
      @NonNull TextView tvCommentNum, @NonNull ShapeTextView tvLike, @NonNull TextView tvLikeNum,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llChangeAccount = llChangeAccount;
    this.llCollect = llCollect;
    this.llCollectNum = llCollectNum;
    this.llComment = llComment;
    this.llCommentNum = llCommentNum;
    this.llLike = llLike;
    this.llLikeNum = llLikeNum;
    this.rlCollect = rlCollect;
    this.rlComment = rlComment;
    this.rlLike = rlLike;
    this.sllCollect = sllCollect;
    this.sllComment = sllComment;
    this.sllLike = sllLike;
    this.tvCollect = tvCollect;
    this.tvCollectNum = tvCollectNum;
    this.tvComment = tvComment;
    this.tvCommentNum = tvCommentNum;
    this.tvLike = tvLike;
    this.tvLikeNum = tvLikeNum;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload suits setContentView use: there is no parent, so the root gets default layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, even when the caller asks to attach. The parent
    // is used only to work out the root's layout params, and the actual add is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_interactive, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break.
    // Reaching the return inside it means every lookup succeeded.
    missingId: {
      // Lookups run in field order and stop at the first missing ID. So if several views are
      // absent, only the first one checked is reported.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining lookups.
      // An exception thrown inside that bind leaves this method directly and skips the missing-ID
      // message below.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llChangeAccount;
      ShapeLinearLayout llChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAccount == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llCollectNum;
      ShapeLinearLayout llCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (llCollectNum == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llCommentNum;
      ShapeLinearLayout llCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (llCommentNum == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llLikeNum;
      ShapeLinearLayout llLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (llLikeNum == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlComment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rlLike;
      RelativeLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.sllCollect;
      ShapeLinearLayout sllCollect = ViewBindings.findChildViewById(rootView, id);
      if (sllCollect == null) {
        break missingId;
      }

      id = R.id.sllComment;
      ShapeLinearLayout sllComment = ViewBindings.findChildViewById(rootView, id);
      if (sllComment == null) {
        break missingId;
      }

      id = R.id.sllLike;
      ShapeLinearLayout sllLike = ViewBindings.findChildViewById(rootView, id);
      if (sllLike == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      ShapeTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvLike;
      ShapeTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // This is the last lookup; once the ViewPager2 is found, every required child is present.
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here. If the layout's root were another type, this would
      // throw a ClassCastException instead of the missing-view exception.
      return new ActivityInteractiveBinding((LinearLayout) rootView, binding_layoutTitle,
          llChangeAccount, llCollect, llCollectNum, llComment, llCommentNum, llLike, llLikeNum,
          rlCollect, rlComment, rlLike, sllCollect, sllComment, sllLike, tvCollect, tvCollectNum,
          tvComment, tvCommentNum, tvLike, tvLikeNum, viewpager2);
    }
    // id still holds the ID that failed. For example, if tvLikeNum were absent, it holds
    // R.id.tvLikeNum, and getResourceName gives its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
