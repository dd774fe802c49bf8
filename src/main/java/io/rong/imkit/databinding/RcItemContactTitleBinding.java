/*
 * Wraps the rc_item_contact_title layout, whose only required child is the catalog letter text
 * view. inflate loads the layout and bind checks for that child, throwing a NullPointerException
 * with its resource name when it is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemContactTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCatalogLetter;

  private RcItemContactTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvCatalogLetter) {
    this.rootView = rootView;
    this.tvCatalogLetter = tvCatalogLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemContactTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemContactTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_contact_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemContactTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so the code after the block can report which view was missing
      // even with just one check.
      id = R.id.tv_catalog_letter;
      ShapeTextView tvCatalogLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogLetter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type fails here with ClassCastException, not with
      // the missing-view message.
      return new RcItemContactTitleBinding((LinearLayout) rootView, tvCatalogLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
