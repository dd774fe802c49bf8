/*
 * Binds the camera-based QR scanning screen: a FrameLayout root holding a CameraX PreviewView, a
 * ViewfinderView, a result ImageView, back and photo buttons, a bottom panel and a tips label.
 * inflate produces the view tree and passes it to bind. bind checks the seven ids in a fixed order
 * and fails on the first one missing. A returned binding therefore has all seven views set.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.view.viewfinderview.ViewfinderView;
import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.ShapeFrameLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class KtxActivityWechatQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ShapeFrameLayout sflBottom;

  @NonNull
  public final ShapeTextView tvScanTips;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * The constructor is private; bind is the only caller, and it calls only after all seven lookups
   * succeed.
   */
  private KtxActivityWechatQrcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnPhoto, @NonNull ImageView ivResult, @NonNull PreviewView previewView,
      @NonNull ShapeFrameLayout sflBottom, @NonNull ShapeTextView tvScanTips,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPhoto = btnPhoto;
    this.ivResult = ivResult;
    this.previewView = previewView;
    this.sflBottom = sflBottom;
    this.tvScanTips = tvScanTips;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxActivityWechatQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxActivityWechatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. Attaching is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout._ktx_activity_wechat_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxActivityWechatQrcodeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Trace: if previewView is missing, btnBack, btnPhoto and ivResult are found first. id is then
    // set to R.id.previewView, the null check breaks out, and the message names previewView.
    // sflBottom, tvScanTips and viewfinderView are never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.sflBottom;
      ShapeFrameLayout sflBottom = ViewBindings.findChildViewById(rootView, id);
      if (sflBottom == null) {
        break missingId;
      }

      id = R.id.tvScanTips;
      ShapeTextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      // This is the last check; passing it means every field for the constructor is non-null.
      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new KtxActivityWechatQrcodeBinding((FrameLayout) rootView, btnBack, btnPhoto, ivResult,
          previewView, sflBottom, tvScanTips, viewfinderView);
    }
    // The message uses the resource name that matches the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
