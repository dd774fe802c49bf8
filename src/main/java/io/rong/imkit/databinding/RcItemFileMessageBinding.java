/*
 * Binds the rc_item_file_message layout to typed final fields, including custom widgets from
 * io.rong.imkit.widget. inflate reads the layout and delegates to bind, which can also wrap an
 * already inflated view. The root LinearLayout is returned by getRoot and also stored as rcLayout.
 * The other eight fields are found by id below the root, one after another. The first missing id
 * ends bind with a NullPointerException naming that resource.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.EllipsizeTextView;
import io.rong.imkit.widget.FileRectangleProgress;

public final class RcItemFileMessageBinding implements ViewBinding {
  /**
   * The same object as rcLayout. Both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcBtnCancel;

  /**
   * Not found by id; bind assigns the root view itself.
   */
  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final LinearLayout rcMessage;

  @NonNull
  public final ShapeTextView rcMsgCanceled;

  @NonNull
  public final ImageView rcMsgIvFileTypeImage;

  /**
   * Typed as the custom FileRectangleProgress, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final FileRectangleProgress rcMsgPbFileUploadProgress;

  @NonNull
  public final EllipsizeTextView rcMsgTvFileName;

  @NonNull
  public final ShapeTextView rcMsgTvFileSize;

  @NonNull
  public final ProgressBar rcProgress;

  /**
   * Private, so only bind creates instances, and only once every lookup has returned a view.
   */
  private RcItemFileMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcBtnCancel, @NonNull LinearLayout rcLayout,
      @NonNull LinearLayout rcMessage, @NonNull ShapeTextView rcMsgCanceled,
      @NonNull ImageView rcMsgIvFileTypeImage,
      @NonNull FileRectangleProgress rcMsgPbFileUploadProgress,
      @NonNull EllipsizeTextView rcMsgTvFileName, @NonNull ShapeTextView rcMsgTvFileSize,
      @NonNull ProgressBar rcProgress) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcLayout = rcLayout;
    this.rcMessage = rcMessage;
    this.rcMsgCanceled = rcMsgCanceled;
    this.rcMsgIvFileTypeImage = rcMsgIvFileTypeImage;
    this.rcMsgPbFileUploadProgress = rcMsgPbFileUploadProgress;
    this.rcMsgTvFileName = rcMsgTvFileName;
    this.rcMsgTvFileSize = rcMsgTvFileSize;
    this.rcProgress = rcProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching waits for addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_item_file_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemFileMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rc_btn_cancel is checked first, so if it and rc_progress were both absent, the message
      // would name rc_btn_cancel.
      id = R.id.rc_btn_cancel;
      ImageView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      // Cast of the root, reached only after rc_btn_cancel is found. A non-LinearLayout root
      // throws ClassCastException rather than the missing-view exception.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_message;
      LinearLayout rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.rc_msg_canceled;
      ShapeTextView rcMsgCanceled = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgCanceled == null) {
        break missingId;
      }

      id = R.id.rc_msg_iv_file_type_image;
      ImageView rcMsgIvFileTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgIvFileTypeImage == null) {
        break missingId;
      }

      id = R.id.rc_msg_pb_file_upload_progress;
      // findChildViewById is generic, so a view with this id but a different class throws
      // ClassCastException at this assignment instead of returning null.
      FileRectangleProgress rcMsgPbFileUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgPbFileUploadProgress == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_file_name;
      EllipsizeTextView rcMsgTvFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvFileName == null) {
        break missingId;
      }

      id = R.id.rc_msg_tv_file_size;
      ShapeTextView rcMsgTvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (rcMsgTvFileSize == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; this cast and rcLayout refer to the same
      // object.
      return new RcItemFileMessageBinding((LinearLayout) rootView, rcBtnCancel, rcLayout, rcMessage,
          rcMsgCanceled, rcMsgIvFileTypeImage, rcMsgPbFileUploadProgress, rcMsgTvFileName,
          rcMsgTvFileSize, rcProgress);
    }
    // id still names the lookup that returned null, because id is set before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
