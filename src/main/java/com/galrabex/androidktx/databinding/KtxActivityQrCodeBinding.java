/*
 * Binds the QR scanning screen: a RelativeLayout root with back and photo buttons, a bottom panel,
 * a tips label and the ZXingView scanner. inflate creates the tree and passes it to bind. bind
 * looks up the five children by id in declaration order and stops at the first one missing,
 * throwing with its resource name. A binding is only built once all five views are present.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.ShapeFrameLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class KtxActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final ShapeFrameLayout sflBottom;

  @NonNull
  public final ShapeTextView tvScanTips;

  @NonNull
  public final ZXingView zxingView;

  /**
   * Reachable only from bind, after every view has been found.
   */
  private KtxActivityQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnPhoto, @NonNull ShapeFrameLayout sflBottom,
      @NonNull ShapeTextView tvScanTips, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPhoto = btnPhoto;
    this.sflBottom = sflBottom;
    this.tvScanTips = tvScanTips;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtxActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout._ktx_activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtxActivityQrCodeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is overwritten before each lookup. When zxingView is the only absent view, the first four
    // checks pass, id ends as R.id.zxingView, and that name goes into the message.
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

      id = R.id.zxingView;
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails the cast with a
      // ClassCastException.
      return new KtxActivityQrCodeBinding((RelativeLayout) rootView, btnBack, btnPhoto, sflBottom,
          tvScanTips, zxingView);
    }
    // The NullPointerException carries the readable resource name instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
