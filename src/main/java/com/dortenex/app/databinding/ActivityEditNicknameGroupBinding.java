/*
 * Typed holder for the activity_edit_nickname_group layout: one required ShapeEditText under
 * R.id.etNickName plus the LinearLayout root. Either inflate overload builds the tree and calls
 * bind, which finds the edit text or throws naming its id, so a returned binding never holds null.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeEditText;

public final class ActivityEditNicknameGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etNickName;

  /**
   * Private; created only by bind once the lookup has succeeded.
   */
  private ActivityEditNicknameGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etNickName) {
    this.rootView = rootView;
    this.etNickName = etNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_nickname_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etNickName;
      ShapeEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      // The cast requires the root of activity_edit_nickname_group to be a LinearLayout; a view of
      // another type passed to bind throws ClassCastException here.
      return new ActivityEditNicknameGroupBinding((LinearLayout) rootView, etNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
