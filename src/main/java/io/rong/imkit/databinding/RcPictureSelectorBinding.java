/*
 * Binds the rc_picture_selector layout: a ConstraintLayout root holding a RecyclerView, two
 * FrameLayouts, the LinearLayout llAlbum, an ImageView and five ShapeTextViews. inflate creates
 * the tree, and bind finds ten required children by id in declaration order. The root itself fills
 * the container field, so container and getRoot() are the same view. The first missing child stops
 * bind with a NullPointerException naming its id, so callers never get a partly filled binding.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind stores the root view itself here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final ShapeTextView pictureCancel;

  @NonNull
  public final ShapeTextView pictureIdPreview;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final ShapeTextView pictureTitle;

  @NonNull
  public final ShapeTextView pictureTvOk;

  @NonNull
  public final ShapeTextView tvEmpty;

  private RcPictureSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flTop, @NonNull ImageView ivArrow, @NonNull LinearLayout llAlbum,
      @NonNull ShapeTextView pictureCancel, @NonNull ShapeTextView pictureIdPreview,
      @NonNull RecyclerView pictureRecycler, @NonNull ShapeTextView pictureTitle,
      @NonNull ShapeTextView pictureTvOk, @NonNull ShapeTextView tvEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.flBottom = flBottom;
    this.flTop = flTop;
    this.ivArrow = ivArrow;
    this.llAlbum = llAlbum;
    this.pictureCancel = pictureCancel;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureRecycler = pictureRecycler;
    this.pictureTitle = pictureTitle;
    this.pictureTvOk = pictureTvOk;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. The view is attached by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPictureSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast happens before any search. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before any missing id could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup sets id first, so on a break id names the view that failed. With fl_bottom
      // through picture_recycler present and picture_title absent, the exception reports
      // picture_title.
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The id is mixed case, ll_Album, and the lookup uses it exactly as it appears in R.
      id = R.id.ll_Album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.picture_cancel;
      ShapeTextView pictureCancel = ViewBindings.findChildViewById(rootView, id);
      if (pictureCancel == null) {
        break missingId;
      }

      id = R.id.picture_id_preview;
      ShapeTextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      // The assignment casts the found view to RecyclerView. A view of another class under
      // picture_recycler throws ClassCastException, not the missing-id error.
      RecyclerView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.picture_title;
      ShapeTextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      ShapeTextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      ShapeTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is passed twice, as rootView and as
      // container.
      return new RcPictureSelectorBinding((ConstraintLayout) rootView, container, flBottom, flTop,
          ivArrow, llAlbum, pictureCancel, pictureIdPreview, pictureRecycler, pictureTitle,
          pictureTvOk, tvEmpty);
    }
    // getResourceName gives the full resource name of the id that failed, which becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
