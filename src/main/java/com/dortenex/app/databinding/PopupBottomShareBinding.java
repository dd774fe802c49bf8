/*
 * Binds a bottom share popup layout: a ShapeLinearLayout root with 22 required children. These
 * include a HorizontalScrollView, five ImageViews, a RoundImageView, row containers of
 * LinearLayout and ShapeLinearLayout, a share text view and a plain View. inflate builds the tree
 * and passes its root to bind. bind looks up all 22 ids in field order and exits at the first one
 * it cannot find. The constructor runs only once every lookup has returned a view, so a returned
 * binding never has a null field. A change to this layout's ids has to be mirrored in the fields,
 * the constructor and bind together.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupBottomShareBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout Report;

  @NonNull
  public final HorizontalScrollView hlTop;

  @NonNull
  public final ImageView imageAttention;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageHideMe;

  @NonNull
  public final ImageView imageNotInterested;

  @NonNull
  public final ImageView imageQuietly;

  @NonNull
  public final RoundImageView ivLine;

  @NonNull
  public final LinearLayout llBottomDelete;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * llHideMe, llNotInterested and llQuietly are the same class as the root, but the lookup
   * searches only descendants of rootView. Their ids must therefore be on child views; an id set
   * only on the root would be reported as missing.
   */
  @NonNull
  public final ShapeLinearLayout llHideMe;

  @NonNull
  public final ShapeLinearLayout llNotInterested;

  @NonNull
  public final LinearLayout llNotLetHimSeeMe;

  @NonNull
  public final LinearLayout llNotLookHim;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final ShapeLinearLayout llQuietly;

  @NonNull
  public final LinearLayout llQuietlyWatchHim;

  @NonNull
  public final LinearLayout llShareFriends;

  @NonNull
  public final LinearLayout llSpecialAttention;

  @NonNull
  public final ShapeTextView tvShare;

  /**
   * Typed as plain View, so bind accepts any view class under this id and checks only that it
   * exists.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameter order matches the argument list in bind's final constructor call. Adding or
   * reordering a view means editing the parameters, the field assignments and that call together,
   * because adjacent parameters of the same type would not be caught by the compiler if swapped.
   */
  private PopupBottomShareBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout Report, @NonNull HorizontalScrollView hlTop,
      @NonNull ImageView imageAttention, @NonNull ImageView imageDelete,
      @NonNull ImageView imageHideMe, @NonNull ImageView imageNotInterested,
      @NonNull ImageView imageQuietly, @NonNull RoundImageView ivLine,
      @NonNull LinearLayout llBottomDelete, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llDelete, @NonNull ShapeLinearLayout llHideMe,
      @NonNull ShapeLinearLayout llNotInterested, @NonNull LinearLayout llNotLetHimSeeMe,
      @NonNull LinearLayout llNotLookHim, @NonNull LinearLayout llOther,
      @NonNull ShapeLinearLayout llQuietly, @NonNull LinearLayout llQuietlyWatchHim,
      @NonNull LinearLayout llShareFriends, @NonNull LinearLayout llSpecialAttention,
      @NonNull ShapeTextView tvShare, @NonNull View viewLine) {
    this.rootView = rootView;
    this.Report = Report;
    this.hlTop = hlTop;
    this.imageAttention = imageAttention;
    this.imageDelete = imageDelete;
    this.imageHideMe = imageHideMe;
    this.imageNotInterested = imageNotInterested;
    this.imageQuietly = imageQuietly;
    this.ivLine = ivLine;
    this.llBottomDelete = llBottomDelete;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llHideMe = llHideMe;
    this.llNotInterested = llNotInterested;
    this.llNotLetHimSeeMe = llNotLetHimSeeMe;
    this.llNotLookHim = llNotLookHim;
    this.llOther = llOther;
    this.llQuietly = llQuietly;
    this.llQuietlyWatchHim = llQuietlyWatchHim;
    this.llShareFriends = llShareFriends;
    this.llSpecialAttention = llSpecialAttention;
    this.tvShare = tvShare;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so a given parent only supplies layout params. The
    // root is attached by the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups follow the field order. For a layout missing both llCopy and tvShare, the
      // exception names only llCopy, and tvShare is reported only after llCopy is present.
      id = R.id.Report;
      // findChildViewById is generic, and its result is cast to the type of the assigned variable.
      // A view found under this id but of another class therefore throws ClassCastException here,
      // rather than taking the missing-id exit.
      LinearLayout Report = ViewBindings.findChildViewById(rootView, id);
      if (Report == null) {
        break missingId;
      }

      id = R.id.hlTop;
      HorizontalScrollView hlTop = ViewBindings.findChildViewById(rootView, id);
      if (hlTop == null) {
        break missingId;
      }

      id = R.id.imageAttention;
      ImageView imageAttention = ViewBindings.findChildViewById(rootView, id);
      if (imageAttention == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageHideMe;
      ImageView imageHideMe = ViewBindings.findChildViewById(rootView, id);
      if (imageHideMe == null) {
        break missingId;
      }

      id = R.id.imageNotInterested;
      ImageView imageNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (imageNotInterested == null) {
        break missingId;
      }

      id = R.id.imageQuietly;
      ImageView imageQuietly = ViewBindings.findChildViewById(rootView, id);
      if (imageQuietly == null) {
        break missingId;
      }

      id = R.id.ivLine;
      // Declared as RoundImageView, so a plain ImageView with this id fails the implicit cast
      // instead of being accepted.
      RoundImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.llBottomDelete;
      LinearLayout llBottomDelete = ViewBindings.findChildViewById(rootView, id);
      if (llBottomDelete == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llHideMe;
      ShapeLinearLayout llHideMe = ViewBindings.findChildViewById(rootView, id);
      if (llHideMe == null) {
        break missingId;
      }

      id = R.id.llNotInterested;
      ShapeLinearLayout llNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (llNotInterested == null) {
        break missingId;
      }

      id = R.id.llNotLetHimSeeMe;
      LinearLayout llNotLetHimSeeMe = ViewBindings.findChildViewById(rootView, id);
      if (llNotLetHimSeeMe == null) {
        break missingId;
      }

      id = R.id.llNotLookHim;
      LinearLayout llNotLookHim = ViewBindings.findChildViewById(rootView, id);
      if (llNotLookHim == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llQuietly;
      ShapeLinearLayout llQuietly = ViewBindings.findChildViewById(rootView, id);
      if (llQuietly == null) {
        break missingId;
      }

      id = R.id.llQuietlyWatchHim;
      LinearLayout llQuietlyWatchHim = ViewBindings.findChildViewById(rootView, id);
      if (llQuietlyWatchHim == null) {
        break missingId;
      }

      id = R.id.llShareFriends;
      LinearLayout llShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (llShareFriends == null) {
        break missingId;
      }

      id = R.id.llSpecialAttention;
      LinearLayout llSpecialAttention = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialAttention == null) {
        break missingId;
      }

      id = R.id.tvShare;
      ShapeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ShapeLinearLayout, even when
      // all 22 children were found.
      return new PopupBottomShareBinding((ShapeLinearLayout) rootView, Report, hlTop,
          imageAttention, imageDelete, imageHideMe, imageNotInterested, imageQuietly, ivLine,
          llBottomDelete, llCopy, llDelete, llHideMe, llNotInterested, llNotLetHimSeeMe,
          llNotLookHim, llOther, llQuietly, llQuietlyWatchHim, llShareFriends, llSpecialAttention,
          tvShare, viewLine);
    }
    // getResourceName returns the full package:type/entry name for the last id tried. This is the
    // first id, in field order, that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
