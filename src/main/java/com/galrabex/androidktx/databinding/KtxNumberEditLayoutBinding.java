/*
 * Binds a layout holding an edit field and a counter text. inflate adds the layout's children
 * straight into a caller-supplied parent and then binds that parent, and bind can also be called
 * on any view that already contains them. Lookups run in a fixed order, so a layout missing both
 * views reports etContent.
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

import java.util.Objects;

public final class KtxNumberEditLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeEditText etContent;

  @NonNull
  public final ShapeTextView tvNum;

  private KtxNumberEditLayoutBinding(@NonNull View rootView, @NonNull ShapeEditText etContent,
      @NonNull ShapeTextView tvNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KtxNumberEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the children, so the parent itself
    // becomes the binding's root.
    inflater.inflate(R.layout._ktx_number_edit_layout, parent);
    return KtxNumberEditLayoutBinding.bind(parent);
  }

  @NonNull
  public static KtxNumberEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, and the exception
    // message uses its resource name.
    missingId: {
      id = R.id.etContent;
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new KtxNumberEditLayoutBinding(rootView, etContent, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
