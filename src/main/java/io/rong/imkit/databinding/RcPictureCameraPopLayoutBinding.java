/*
 * Binds the rc_picture_camera_pop_layout view tree. inflate creates the tree from the layout
 * resource, and bind looks up four required children by id and stores them, with the FrameLayout
 * root, in final fields. The root also fills flContent. If any child is absent, bind throws
 * instead of returning a partly filled binding.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcPictureCameraPopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ShapeTextView pictureTvCancel;

  @NonNull
  public final ShapeTextView pictureTvPhoto;

  @NonNull
  public final ShapeTextView pictureTvVideo;

  private RcPictureCameraPopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llRoot,
      @NonNull ShapeTextView pictureTvCancel, @NonNull ShapeTextView pictureTvPhoto,
      @NonNull ShapeTextView pictureTvVideo) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llRoot = llRoot;
    this.pictureTvCancel = pictureTvCancel;
    this.pictureTvPhoto = pictureTvPhoto;
    this.pictureTvVideo = pictureTvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPictureCameraPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPictureCameraPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Attachment happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_picture_camera_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPictureCameraPopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if every child exists.
      FrameLayout rootView2 = (FrameLayout) rootView;

      // Each step stores its id before searching, so on a break id still holds the failed view's
      // id. For example, if picture_tv_photo is absent, the first two lookups pass and the error
      // names picture_tv_photo.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.picture_tv_cancel;
      ShapeTextView pictureTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvCancel == null) {
        break missingId;
      }

      id = R.id.picture_tv_photo;
      ShapeTextView pictureTvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvPhoto == null) {
        break missingId;
      }

      id = R.id.picture_tv_video;
      ShapeTextView pictureTvVideo = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvVideo == null) {
        break missingId;
      }

      return new RcPictureCameraPopLayoutBinding((FrameLayout) rootView, rootView2, llRoot,
          pictureTvCancel, pictureTvPhoto, pictureTvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
