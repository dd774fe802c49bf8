/*
 * Exposes fifteen views of the item_comment layout as typed final fields, the root itself among
 * them as clRoot, along with a nested RecyclerView, a StateLayout and a Lottie view. Callers
 * either inflate the layout through inflate, which builds the root and passes it to bind, or hand
 * an existing root straight to bind. bind resolves every view once and either returns a fully
 * filled instance or throws, so no field is ever left null.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivCommentImg;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RecyclerView recyclerViewChild;

  @NonNull
  public final StateLayout stateLayoutComment;

  @NonNull
  public final ShapeTextView tvComment;

  @NonNull
  public final ShapeTextView tvExpand;

  @NonNull
  public final ShapeTextView tvLike;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvTimeLocation;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clComment,
      @NonNull ConstraintLayout clRoot, @NonNull RoundImageView ivAvatar,
      @NonNull RoundImageView ivCommentImg, @NonNull LottieAnimationView ivLike,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLike,
      @NonNull RecyclerView recyclerViewChild, @NonNull StateLayout stateLayoutComment,
      @NonNull ShapeTextView tvComment, @NonNull ShapeTextView tvExpand,
      @NonNull ShapeTextView tvLike, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvTimeLocation) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivCommentImg = ivCommentImg;
    this.ivLike = ivLike;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llLike = llLike;
    this.recyclerViewChild = recyclerViewChild;
    this.stateLayoutComment = stateLayoutComment;
    this.tvComment = tvComment;
    this.tvExpand = tvExpand;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTimeLocation = tvTimeLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are not applied until the caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root rather than the
    // parent, then attaches it by hand when asked. A true attachToParent needs a non-null parent,
    // or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clComment;
      // findChildViewById searches only the root's descendants, not the root itself, which is why
      // clRoot below comes from a cast instead of a lookup.
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCommentImg;
      RoundImageView ivCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImg == null) {
        break missingId;
      }

      id = R.id.ivLike;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.recyclerViewChild;
      RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChild == null) {
        break missingId;
      }

      id = R.id.stateLayoutComment;
      StateLayout stateLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutComment == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ShapeTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      ShapeTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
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

      id = R.id.tvTimeLocation;
      ShapeTextView tvTimeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLocation == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as clRoot.
      return new ItemCommentBinding((ConstraintLayout) rootView, clComment, clRoot, ivAvatar,
          ivCommentImg, ivLike, llBottom, llEmpty, llLike, recyclerViewChild, stateLayoutComment,
          tvComment, tvExpand, tvLike, tvName, tvTimeLocation);
    }
    // Turns the numeric id into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
