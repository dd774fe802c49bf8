/*
 * Wraps the popup_comment layout so callers reach its twenty child views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and hand it to bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves every required id before
 * constructing, so a returned binding never holds a null field. The first id it cannot find ends
 * the call with an exception naming that id. The fields are final and set once, so each binding
 * stays tied to the one tree it was made from.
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

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class PopupCommentBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only by getRoot; because bind casts to
   * this type, the root element of popup_comment must be a ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeEditText etComment;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final FrameLayout flKeyboard;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivEmojiDelete;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ShapeLinearLayout llAt;

  @NonNull
  public final ShapeLinearLayout llComment;

  @NonNull
  public final ShapeLinearLayout llDeleteEmoji;

  /**
   * Declared as FrameLayout although it has the ll prefix used by several LinearLayout fields;
   * bind's lookup casts to FrameLayout, so the layout must match this type, not the name.
   */
  @NonNull
  public final FrameLayout llEmoji;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ShapeLinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerEmoji;

  @NonNull
  public final RecyclerView recyclerHistoryEmoji;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvEmpty;

  @NonNull
  public final ShapeTextView tvSend;

  /**
   * Private, so instances come only from bind, which passes every argument after its null checks;
   * the constructor just stores references and does no lookup of its own.
   */
  private PopupCommentBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeEditText etComment, @NonNull FrameLayout flImage,
      @NonNull FrameLayout flKeyboard, @NonNull ImageView ivAt, @NonNull ImageView ivClose,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivEmojiDelete,
      @NonNull RoundImageView ivImage, @NonNull ImageView ivPhoto,
      @NonNull ShapeLinearLayout llAt, @NonNull ShapeLinearLayout llComment,
      @NonNull ShapeLinearLayout llDeleteEmoji, @NonNull FrameLayout llEmoji,
      @NonNull LinearLayout llEmpty, @NonNull ShapeLinearLayout llRoot,
      @NonNull RecyclerView recyclerEmoji, @NonNull RecyclerView recyclerHistoryEmoji,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvEmpty,
      @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.flImage = flImage;
    this.flKeyboard = flKeyboard;
    this.ivAt = ivAt;
    this.ivClose = ivClose;
    this.ivEmoji = ivEmoji;
    this.ivEmojiDelete = ivEmojiDelete;
    this.ivImage = ivImage;
    this.ivPhoto = ivPhoto;
    this.llAt = llAt;
    this.llComment = llComment;
    this.llDeleteEmoji = llDeleteEmoji;
    this.llEmoji = llEmoji;
    this.llEmpty = llEmpty;
    this.llRoot = llRoot;
    this.recyclerEmoji = recyclerEmoji;
    this.recyclerHistoryEmoji = recyclerHistoryEmoji;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvSend = tvSend;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ShapeLinearLayout without a cast.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater applies none of the root's XML layout params, so the caller
   * must supply them when adding the view to a container.
   */
  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; attaching is done by hand below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.popup_comment, parent, false);
    // A parent is required whenever attaching, since a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Any break skips the return and falls to the error lines with id still holding the last id
    // tried; for example, if etComment and flImage are found but flKeyboard is not, id is
    // R.id.flKeyboard and the message names it.
    missingId: {
      id = R.id.etComment;
      // The result type is inferred from the variable, so a view with this id but an unrelated
      // class fails here with ClassCastException instead of the missing-view error.
      ShapeEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.flImage;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.flKeyboard;
      FrameLayout flKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (flKeyboard == null) {
        break missingId;
      }

      id = R.id.ivAt;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivEmojiDelete;
      ImageView ivEmojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llAt;
      ShapeLinearLayout llAt = ViewBindings.findChildViewById(rootView, id);
      if (llAt == null) {
        break missingId;
      }

      id = R.id.llComment;
      ShapeLinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llDeleteEmoji;
      ShapeLinearLayout llDeleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteEmoji == null) {
        break missingId;
      }

      id = R.id.llEmoji;
      FrameLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llRoot;
      ShapeLinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recyclerEmoji;
      RecyclerView recyclerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmoji == null) {
        break missingId;
      }

      id = R.id.recyclerHistoryEmoji;
      RecyclerView recyclerHistoryEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryEmoji == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      ShapeTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root cast comes after them, so a wrong
      // root type is reported only once every child has been found.
      return new PopupCommentBinding((ShapeLinearLayout) rootView, etComment, flImage, flKeyboard,
          ivAt, ivClose, ivEmoji, ivEmojiDelete, ivImage, ivPhoto, llAt, llComment, llDeleteEmoji,
          llEmoji, llEmpty, llRoot, recyclerEmoji, recyclerHistoryEmoji, recyclerView, tvEmpty,
          tvSend);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name; when several
    // views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
