/*
 * Binds the main fragment layout, a FrameLayout root, to fifteen typed views. These cover a
 * manager area with its list and state layout, a top list, add and create circle panels, a
 * no-circle notice and a ViewPager2. inflate builds R.layout.fragment_main and hands it to bind.
 * bind looks up fourteen children by id in a fixed order and takes llRoot from the root itself, so
 * the root and llRoot are one object. A binding is returned only when every lookup succeeds;
 * otherwise the first missing id is named in a NullPointerException.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flManager;

  @NonNull
  public final ImageView ivManager;

  @NonNull
  public final ShapeLinearLayout llAddCircle;

  @NonNull
  public final ShapeLinearLayout llCreateCircle;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llNoCircle;

  /**
   * Not a child: bind assigns the root view to this field, so llRoot and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerViewManager;

  @NonNull
  public final RecyclerView recyclerViewTop;

  /**
   * stateLayout and stateLayoutManager are separate views, each found under its own id.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutManager;

  @NonNull
  public final ShapeTextView tvAddOrCreate;

  @NonNull
  public final ShapeTextView tvNoCircle;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flManager,
      @NonNull ImageView ivManager, @NonNull ShapeLinearLayout llAddCircle,
      @NonNull ShapeLinearLayout llCreateCircle, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llNoCircle, @NonNull FrameLayout llRoot, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerViewManager, @NonNull RecyclerView recyclerViewTop,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutManager,
      @NonNull ShapeTextView tvAddOrCreate, @NonNull ShapeTextView tvNoCircle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flManager = flManager;
    this.ivManager = ivManager;
    this.llAddCircle = llAddCircle;
    this.llCreateCircle = llCreateCircle;
    this.llManager = llManager;
    this.llNoCircle = llNoCircle;
    this.llRoot = llRoot;
    this.llTop = llTop;
    this.recyclerViewManager = recyclerViewManager;
    this.recyclerViewTop = recyclerViewTop;
    this.stateLayout = stateLayout;
    this.stateLayoutManager = stateLayoutManager;
    this.tvAddOrCreate = tvAddOrCreate;
    this.tvNoCircle = tvNoCircle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is left to the step below. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, flManager first. If both flManager and ivManager are absent,
      // only flManager is reported.
      id = R.id.flManager;
      FrameLayout flManager = ViewBindings.findChildViewById(rootView, id);
      if (flManager == null) {
        break missingId;
      }

      id = R.id.ivManager;
      ImageView ivManager = ViewBindings.findChildViewById(rootView, id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.llAddCircle;
      ShapeLinearLayout llAddCircle = ViewBindings.findChildViewById(rootView, id);
      if (llAddCircle == null) {
        break missingId;
      }

      id = R.id.llCreateCircle;
      ShapeLinearLayout llCreateCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCreateCircle == null) {
        break missingId;
      }

      id = R.id.llManager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.llNoCircle;
      LinearLayout llNoCircle = ViewBindings.findChildViewById(rootView, id);
      if (llNoCircle == null) {
        break missingId;
      }

      // No lookup is needed because this is the root cast to FrameLayout. It cannot go missing,
      // but it throws ClassCastException if the root is another type. Since it skips the id step,
      // id still holds R.id.llNoCircle while the cast runs.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewManager;
      RecyclerView recyclerViewManager = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewManager == null) {
        break missingId;
      }

      id = R.id.recyclerViewTop;
      RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutManager;
      StateLayout stateLayoutManager = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutManager == null) {
        break missingId;
      }

      id = R.id.tvAddOrCreate;
      ShapeTextView tvAddOrCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrCreate == null) {
        break missingId;
      }

      id = R.id.tvNoCircle;
      ShapeTextView tvNoCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCircle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // viewpager is the last lookup. Reaching the constructor means all fourteen children were
      // found.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The first argument is the root and the eighth is llRoot. Both are the same view, so
      // changing one field's type without the other breaks the cast pairing.
      return new FragmentMainBinding((FrameLayout) rootView, flManager, ivManager, llAddCircle,
          llCreateCircle, llManager, llNoCircle, llRoot, llTop, recyclerViewManager,
          recyclerViewTop, stateLayout, stateLayoutManager, tvAddOrCreate, tvNoCircle, viewpager);
    }
    // Only a break reaches here, so id is the first missing child. For example, if recyclerViewTop
    // is absent, id is R.id.recyclerViewTop, and stateLayout through viewpager were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
