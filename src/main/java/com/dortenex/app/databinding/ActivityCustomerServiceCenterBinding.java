/*
 * Binds the activity_customer_service_center layout, which holds a shape edit text, an included
 * title, a linear layout row and a confirm shape text view. Both inflate overloads end in bind.
 * bind resolves the four children in order, wraps the title in a LayoutCommonTitleBinding, and
 * returns a binding only when none is missing; otherwise it throws naming the absent id.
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

public final class ActivityCustomerServiceCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etContent;

  /**
   * Holds a nested binding built from the included view with id layoutTitle, so the title's own
   * children are reached through this field.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llContactCustomerService;

  @NonNull
  public final ShapeTextView tvConfirm;

  private ActivityCustomerServiceCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etContent, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull LinearLayout llContactCustomerService, @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutTitle = layoutTitle;
    this.llContactCustomerService = llContactCustomerService;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and attaching happens only when asked.
    // A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a failed lookup leaves that id for the error
    // message after the block.
    missingId: {
      id = R.id.etContent;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, and it runs before the remaining two
      // lookups. Its own checks therefore happen before llContactCustomerService and tvConfirm are
      // searched.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llContactCustomerService;
      LinearLayout llContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root view must be a LinearLayout for this
      // cast.
      return new ActivityCustomerServiceCenterBinding((LinearLayout) rootView, etContent,
          binding_layoutTitle, llContactCustomerService, tvConfirm);
    }
    // For example, if only tvConfirm is missing, id is R.id.tvConfirm and its resource name
    // appears in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
