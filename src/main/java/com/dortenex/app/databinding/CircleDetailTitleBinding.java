/*
 * Wraps the circle_detail_title layout, whose root is a NestedScrollView, in an object with a
 * typed, non-null reference to each of its twenty-five identified views. These include a banner
 * with a page indicator, two LottieAnimationView views, avatar and audio views, three row
 * containers with their counters, and three ShapeLinearLayout views. Inflating builds the tree,
 * adds it to a parent when asked, and passes it to bind. bind looks each id up in a fixed order
 * and builds the object only if none is absent. Otherwise it throws, naming the first missing id.
 * Unlike the other bindings here, none of these views is wrapped in a nested binding; every one is
 * a direct lookup.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.youth.banner.Banner;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The private constructor leaves bind as the only source of instances, so each public field refers
 * to a view that was found in the tree.
 */
public final class CircleDetailTitleBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to NestedScrollView, so the layout's top element must be that
   * class, and getRoot returns it typed that way.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the Banner class from com.youth.banner, so callers can use that class's methods on it
   * without a cast.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * Kept as a ScrollingPagerIndicator so its own methods can be called directly, with no cast.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivAudioImg;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * ivCollect and ivLike are typed as LottieAnimationView even though their names start with iv,
   * so Lottie animation calls can be made on them directly. A plain ImageView under either id
   * would fail the cast in bind.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final LottieAnimationView ivLike;

  /**
   * A ShapeLinearLayout rather than a plain LinearLayout, so methods of that widget class are
   * available on it without a cast.
   */
  @NonNull
  public final ShapeLinearLayout llAudioMode;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final ShapeTextView tvAudioSecond;

  @NonNull
  public final ShapeTextView tvCollect;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final ShapeTextView tvDescribe;

  @NonNull
  public final ShapeTextView tvFromCircle;

  @NonNull
  public final ShapeTextView tvIp;

  @NonNull
  public final ShapeTextView tvLike;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvPidTitle;

  @NonNull
  public final ShapeTextView tvTime;

  /**
   * The three divider fields are ShapeLinearLayout, so bind requires that class, or a subclass,
   * under each of their ids.
   */
  @NonNull
  public final ShapeLinearLayout viewCollectDivider;

  @NonNull
  public final ShapeLinearLayout viewCommentDivider;

  @NonNull
  public final ShapeLinearLayout viewLikeDivider;

  private CircleDetailTitleBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBanner, @NonNull ScrollingPagerIndicator indicator,
      @NonNull ImageView ivAudioImg, @NonNull RoundImageView ivAvatar,
      @NonNull LottieAnimationView ivCollect, @NonNull ImageView ivComment,
      @NonNull LottieAnimationView ivLike, @NonNull ShapeLinearLayout llAudioMode,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull ShapeTextView tvAudioSecond, @NonNull ShapeTextView tvCollect,
      @NonNull ShapeTextView tvComment, @NonNull ShapeTextView tvDescribe,
      @NonNull ShapeTextView tvFromCircle, @NonNull ShapeTextView tvIp,
      @NonNull ShapeTextView tvLike, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvPidTitle, @NonNull ShapeTextView tvTime,
      @NonNull ShapeLinearLayout viewCollectDivider, @NonNull ShapeLinearLayout viewCommentDivider,
      @NonNull ShapeLinearLayout viewLikeDivider) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.indicator = indicator;
    this.ivAudioImg = ivAudioImg;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.llAudioMode = llAudioMode;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llLike = llLike;
    this.tvAudioSecond = tvAudioSecond;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvDescribe = tvDescribe;
    this.tvFromCircle = tvFromCircle;
    this.tvIp = tvIp;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPidTitle = tvPidTitle;
    this.tvTime = tvTime;
    this.viewCollectDivider = viewCollectDivider;
    this.viewCommentDivider = viewCommentDivider;
    this.viewLikeDivider = viewLikeDivider;
  }

  /**
   * Returns the root as NestedScrollView, the type bind cast it to, so callers do not need to
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root to a
    // container, and its XML layout parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns this layout's root rather than the
    // parent. Any given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.circle_detail_title, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so when the block is left early id names the view that failed.
    // Views are checked in the order below, and only the first missing one is reported. Example:
    // if ivAvatar and tvName are both absent, the check stops at ivAvatar, the fifth lookup, and
    // tvName is never searched.
    missingId: {
      id = R.id.banner;
      // The generic lookup casts its result to the declared type here. A view found under this id
      // but of another class throws a ClassCastException rather than taking the missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivAudioImg;
      ImageView ivAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioImg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llAudioMode;
      ShapeLinearLayout llAudioMode = ViewBindings.findChildViewById(rootView, id);
      if (llAudioMode == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tvAudioSecond;
      ShapeTextView tvAudioSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSecond == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      ShapeTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      ShapeTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvFromCircle;
      ShapeTextView tvFromCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCircle == null) {
        break missingId;
      }

      id = R.id.tvIp;
      ShapeTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvLike;
      ShapeTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPidTitle;
      ShapeTextView tvPidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPidTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewCollectDivider;
      ShapeLinearLayout viewCollectDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCollectDivider == null) {
        break missingId;
      }

      id = R.id.viewCommentDivider;
      ShapeLinearLayout viewCommentDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentDivider == null) {
        break missingId;
      }

      id = R.id.viewLikeDivider;
      ShapeLinearLayout viewLikeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. A root that is not a
      // NestedScrollView fails this cast with a ClassCastException.
      return new CircleDetailTitleBinding((NestedScrollView) rootView, banner, clBanner, indicator,
          ivAudioImg, ivAvatar, ivCollect, ivComment, ivLike, llAudioMode, llCollect, llComment,
          llLike, tvAudioSecond, tvCollect, tvComment, tvDescribe, tvFromCircle, tvIp, tvLike,
          tvName, tvPidTitle, tvTime, viewCollectDivider, viewCommentDivider, viewLikeDivider);
    }
    // getResourceName gives the package-qualified name, for example
    // "com.dortenex.app:id/tvIp".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with some of its
    // twenty-five references absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
