/*
 * Binds the rc_ac_file_preview_content layout, a LinearLayout root, to typed fields for a download
 * button, a file type image, a detail info block and file name and size text views. The preview
 * container field is the root itself rather than a looked-up child. Both inflate overloads end in
 * bind. bind resolves five children by ID and throws at the first missing one, so every field is
 * non-null on a returned binding.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcAcFilePreviewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcAcBtnDownloadButton;

  @NonNull
  public final ImageView rcAcIvFileTypeImage;

  /**
   * Holds the same object as rootView, because the container is the root rather than a separate
   * child.
   */
  @NonNull
  public final LinearLayout rcAcLayoutPreviewContainer;

  @NonNull
  public final LinearLayout rcAcLlDownloadFileDetailInfo;

  @NonNull
  public final ShapeTextView rcAcTvFileName;

  @NonNull
  public final ShapeTextView rcAcTvFileSize;

  private RcAcFilePreviewContentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcAcBtnDownloadButton, @NonNull ImageView rcAcIvFileTypeImage,
      @NonNull LinearLayout rcAcLayoutPreviewContainer,
      @NonNull LinearLayout rcAcLlDownloadFileDetailInfo, @NonNull ShapeTextView rcAcTvFileName,
      @NonNull ShapeTextView rcAcTvFileSize) {
    this.rootView = rootView;
    this.rcAcBtnDownloadButton = rcAcBtnDownloadButton;
    this.rcAcIvFileTypeImage = rcAcIvFileTypeImage;
    this.rcAcLayoutPreviewContainer = rcAcLayoutPreviewContainer;
    this.rcAcLlDownloadFileDetailInfo = rcAcLlDownloadFileDetailInfo;
    this.rcAcTvFileName = rcAcTvFileName;
    this.rcAcTvFileSize = rcAcTvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcFilePreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAcFilePreviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, and addView below attaches when requested. The
    // parent is still passed so it supplies the root's layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_ac_file_preview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcFilePreviewContentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to report its ID.
    int id;
    // Lookups run download button, type image, detail info, name, size. Only the first missing
    // child in that order is reported.
    missingId: {
      id = R.id.rc_ac_btn_download_button;
      ShapeTextView rcAcBtnDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (rcAcBtnDownloadButton == null) {
        break missingId;
      }

      id = R.id.rc_ac_iv_file_type_image;
      ImageView rcAcIvFileTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (rcAcIvFileTypeImage == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot send control to the missing-view path, and id
      // keeps the type image's value until the next lookup overwrites it. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rcAcLayoutPreviewContainer = (LinearLayout) rootView;

      id = R.id.rc_ac_ll_download_file_detail_info;
      LinearLayout rcAcLlDownloadFileDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcAcLlDownloadFileDetailInfo == null) {
        break missingId;
      }

      id = R.id.rc_ac_tv_file_name;
      ShapeTextView rcAcTvFileName = ViewBindings.findChildViewById(rootView, id);
      if (rcAcTvFileName == null) {
        break missingId;
      }

      id = R.id.rc_ac_tv_file_size;
      ShapeTextView rcAcTvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (rcAcTvFileSize == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object, so getRoot and
      // rcAcLayoutPreviewContainer return one view.
      return new RcAcFilePreviewContentBinding((LinearLayout) rootView, rcAcBtnDownloadButton,
          rcAcIvFileTypeImage, rcAcLayoutPreviewContainer, rcAcLlDownloadFileDetailInfo,
          rcAcTvFileName, rcAcTvFileSize);
    }
    // Converts the failing ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
