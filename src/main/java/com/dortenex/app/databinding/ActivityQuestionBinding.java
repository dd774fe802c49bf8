/*
 * Binds the views of the activity_question layout to typed fields, so callers reach them without
 * repeated lookups. The inflate methods build the view tree from the layout resource and hand it
 * to bind. bind can also be called on a tree that was inflated elsewhere. bind finds eight views
 * below the root in a fixed order and builds the binding only when every one is present. Otherwise
 * it throws an exception that names the first ID it could not find.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortenex.app.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SlidingTabLayout slideTabLayout;

  @NonNull
  public final TextView tvNum;

  /**
   * tvRightText and tvTitle share the type ShapeTextView, so swapping them in the constructor call
   * in bind would still compile; the argument order there must match the parameter order here.
   */
  @NonNull
  public final ShapeTextView tvRightText;

  @NonNull
  public final ShapeTextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityQuestionBinding(@NonNull LinearLayout rootView, @NonNull View fakeTitleBar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot,
      @NonNull SlidingTabLayout slideTabLayout, @NonNull TextView tvNum,
      @NonNull ShapeTextView tvRightText, @NonNull ShapeTextView tvTitle,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.fakeTitleBar = fakeTitleBar;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.slideTabLayout = slideTabLayout;
    this.tvNum = tvNum;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. When attachToParent is true, the addView below does the attaching, and parent must
    // then be non-null or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.fakeTitleBar;
      // findChildViewById takes its return type from this variable, so a view with this ID but
      // another class fails with ClassCastException here instead of taking the break.
      View fakeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeTitleBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.slideTabLayout;
      SlidingTabLayout slideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideTabLayout == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      ShapeTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new ActivityQuestionBinding((LinearLayout) rootView, fakeTitleBar, ivBack, llRoot,
          slideTabLayout, tvNum, tvRightText, tvTitle, viewpager2);
    }
    // Reached only through a break. The full name reads, for example,
    // "com.dortenex.app:id/viewpager2".
    String missingId = rootView.getResources().getResourceName(id);
    // If tvTitle is absent but the six views before it exist, the message names tvTitle, because
    // viewpager2 is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
