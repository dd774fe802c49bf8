/*
 * Wraps the rc_picture_item_camera layout: a SquareRelativeLayout root with one ShapeTextView
 * child, tvCamera. inflate builds it, and bind finds tvCamera by id or throws a
 * NullPointerException naming that id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.picture.widget.SquareRelativeLayout;

public final class RcPictureItemCameraBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvCamera;

  private RcPictureItemCameraBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ShapeTextView tvCamera) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPictureItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPictureItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView call, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_picture_item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPictureItemCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one required child, the labeled block either returns the binding or is left with id
      // set to tvCamera, which the message then reports.
      id = R.id.tvCamera;
      ShapeTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // A root that is not a SquareRelativeLayout fails here with ClassCastException, after
      // tvCamera has been found.
      return new RcPictureItemCameraBinding((SquareRelativeLayout) rootView, tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
