/*
 * Wraps the rc_activity_sight_record layout, whose root holds a single CameraView. inflate creates
 * the tree and calls bind. bind finds the camera view under the root, or throws an exception
 * naming its id, and stores it with the root in final fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.sight.record.CameraView;

public final class RcActivitySightRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  private RcActivitySightRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcActivitySightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcActivitySightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. attachToParent true with a null
    // parent is not supported.
    View root = inflater.inflate(R.layout.rc_activity_sight_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcActivitySightRecordBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup that failed, so the message can read out cameraView by its
    // resource name.
    int id;
    missingId: {
      id = R.id.cameraView;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though the
      // camera view was found.
      return new RcActivitySightRecordBinding((RelativeLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
