/*
 * Binds an activity_change_pay_password layout: a LinearLayout root, an included title wrapped as
 * LayoutCommonTitleBinding, and two shaped views. inflate builds the tree and passes its root to
 * bind. bind looks each view up by id in field order and returns a holder whose fields are all
 * non-null, or throws with the id of the first view it could not find.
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
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityChangePayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included title layout is held as a nested binding, so its children are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeLinearLayout llPhone;

  @NonNull
  public final ShapeTextView tvPhone;

  private ActivityChangePayPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull ShapeLinearLayout llPhone,
      @NonNull ShapeTextView tvPhone) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llPhone = llPhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below, so bind receives
    // the new root and not the parent.
    View root = inflater.inflate(R.layout.activity_change_pay_password, parent, false);
    // If this flag is true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePayPasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapping runs before llPhone and tvPhone are looked up. Any exception it throws propagates
      // unchanged and skips the missing-view message.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llPhone;
      ShapeLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ShapeTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Construction happens only after all three lookups pass, so no field can be null.
      return new ActivityChangePayPasswordBinding((LinearLayout) rootView, binding_layoutTitle,
          llPhone, tvPhone);
    }
    // For example, with llPhone absent, the message names the llPhone entry, and tvPhone is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
