/*
 * Binds a form field, a label (tvField) and an edit box (etValue), whose views are inflated
 * straight into a parent the caller supplies. The binding's root is that parent itself, not a view
 * created by inflation. bind searches the parent for both ids and throws on the first one missing.
 */
package com.galrabex.androidktx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.R;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class KtxFormFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeEditText etValue;

  @NonNull
  public final ShapeTextView tvField;

  /**
   * rootView is a plain View because it is whatever container the caller passed in.
   */
  private KtxFormFieldBinding(@NonNull View rootView, @NonNull ShapeEditText etValue,
      @NonNull ShapeTextView tvField) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.tvField = tvField;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout must be inflated into an existing container.
   */
  @NonNull
  public static KtxFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required even though it is annotated, because the inflated content and the
    // binding root both depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Its return value is ignored and
    // parent is bound instead, so getRoot returns the caller's container. Each call adds another
    // copy of the content to that parent.
    inflater.inflate(R.layout._ktx_form_field, parent);
    return bind(parent);
  }

  @NonNull
  public static KtxFormFieldBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // etValue is checked before tvField, so if both are missing the exception names etValue.
    missingId: {
      id = R.id.etValue;
      ShapeEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tvField;
      ShapeTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      // No cast is made, so a root of any View type is accepted as it is.
      return new KtxFormFieldBinding(rootView, etValue, tvField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
