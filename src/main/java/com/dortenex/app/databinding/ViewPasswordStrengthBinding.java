/*
 * Binds view_password_strength, a LinearLayout root holding three ShapeFrameLayouts (High, Low,
 * Medium) and a LinearLayout llStrength. The inflate overloads create the tree and delegate to
 * bind. bind resolves the four children by id and constructs the binding only when all are
 * present. The fields are final and non-null once built, so callers can read them without checks.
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
import com.galrabex.androidktx.widget.ShapeFrameLayout;

public final class ViewPasswordStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout flPwdStrengthHigh;

  @NonNull
  public final ShapeFrameLayout flPwdStrengthLow;

  @NonNull
  public final ShapeFrameLayout flPwdStrengthMedium;

  @NonNull
  public final LinearLayout llStrength;

  /**
   * The three strength parameters come in alphabetical order (High, Low, Medium), not in strength
   * order. Positional calls must keep that order or the fields get swapped views.
   */
  private ViewPasswordStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout flPwdStrengthHigh, @NonNull ShapeFrameLayout flPwdStrengthLow,
      @NonNull ShapeFrameLayout flPwdStrengthMedium, @NonNull LinearLayout llStrength) {
    this.rootView = rootView;
    this.flPwdStrengthHigh = flPwdStrengthHigh;
    this.flPwdStrengthLow = flPwdStrengthLow;
    this.flPwdStrengthMedium = flPwdStrengthMedium;
    this.llStrength = llStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters since attachToRoot is false. addView below
    // attaches the root and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_password_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordStrengthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks run High, Low, Medium, then llStrength. If Low and llStrength are both missing, the
    // message names flPwdStrengthLow.
    missingId: {
      id = R.id.flPwdStrengthHigh;
      ShapeFrameLayout flPwdStrengthHigh = ViewBindings.findChildViewById(rootView, id);
      if (flPwdStrengthHigh == null) {
        break missingId;
      }

      id = R.id.flPwdStrengthLow;
      ShapeFrameLayout flPwdStrengthLow = ViewBindings.findChildViewById(rootView, id);
      if (flPwdStrengthLow == null) {
        break missingId;
      }

      id = R.id.flPwdStrengthMedium;
      ShapeFrameLayout flPwdStrengthMedium = ViewBindings.findChildViewById(rootView, id);
      if (flPwdStrengthMedium == null) {
        break missingId;
      }

      // llStrength is a separate LinearLayout looked up by id below the root, unlike the root
      // LinearLayout, which is only cast.
      id = R.id.llStrength;
      LinearLayout llStrength = ViewBindings.findChildViewById(rootView, id);
      if (llStrength == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new ViewPasswordStrengthBinding((LinearLayout) rootView, flPwdStrengthHigh,
          flPwdStrengthLow, flPwdStrengthMedium, llStrength);
    }
    // Converts the failed id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
