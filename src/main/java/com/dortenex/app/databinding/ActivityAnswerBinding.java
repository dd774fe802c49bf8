/*
 * Binds the activity_answer layout, meaning the root LinearLayout and eight required descendants,
 * to final fields. inflate builds the tree, adds it to a parent only when asked, then calls bind.
 * bind looks up each child by id in declaration order and leaves at the first miss to throw with
 * that id's resource name; otherwise it constructs the holder. The layout's root must be a
 * LinearLayout, because bind casts it.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View fakeTitleBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found by searching below rootView, so llRoot is a descendant distinct from the root view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvRightText;

  @NonNull
  public final ShapeTextView tvTitle;

  private ActivityAnswerBinding(@NonNull LinearLayout rootView, @NonNull View fakeTitleBar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StateLayout stateLayout, @NonNull ShapeTextView tvRightText,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.fakeTitleBar = fakeTitleBar;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get layout params but never attaches there; addView does that
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    // Lookup order decides the report: with both ivBack and tvTitle absent, bind stops at ivBack,
    // so only that id appears in the message.
    missingId: {
      id = R.id.fakeTitleBar;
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      // The local's type is the target of the generic lookup's cast, so a view of another class
      // under this id throws ClassCastException here instead of yielding null.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      // Every local is non-null here; the root cast is the only remaining failure, a
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityAnswerBinding((LinearLayout) rootView, fakeTitleBar, ivBack, llRoot,
          recyclerView, smartRefresh, stateLayout, tvRightText, tvTitle);
    }
    // getResourceName gives the full name, e.g. "com.dortenex.app:id/tvTitle", so the
    // message shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
