/*
 * Binds the activity_verify_phone layout, a LinearLayout root with a ShapeEditText, an included
 * common title and two ShapeTextViews. The inflate overloads inflate the layout and hand its root
 * to bind. bind resolves each child by id, wraps the title in its own binding, and builds the
 * instance only when all four lookups succeed.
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
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etCode;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeTextView tvPhone;

  @NonNull
  public final ShapeTextView tvSendCode;

  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etCode,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull ShapeTextView tvPhone,
      @NonNull ShapeTextView tvSendCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.layoutTitle = layoutTitle;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while the explicit addView does the
    // attaching. A null parent with attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order starting with etCode, and the first one that fails breaks out
    // with id set to its id.
    missingId: {
      id = R.id.etCode;
      ShapeEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title is exposed through its own binding rather than as a raw View.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.tvPhone;
      ShapeTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      ShapeTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, etCode, binding_layoutTitle,
          tvPhone, tvSendCode);
    }
    // If only tvSendCode is absent, all earlier lookups passed and the message names a
    // package:id/tvSendCode style resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
