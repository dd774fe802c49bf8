/*
 * Binds the three text views of the item_login_record layout under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up tvContent, tvQuit and tvTitle in that order and
 * either returns a fully filled binding or throws, naming the first id that is missing.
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
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemLoginRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvQuit;

  @NonNull
  public final ShapeTextView tvTitle;

  /**
   * Private; bind calls it only after all three lookups succeeded, so no field is null.
   */
  private ItemLoginRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvContent, @NonNull ShapeTextView tvQuit,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the item root; a non-null parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_login_record, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the view that was not found. Example: with tvContent present and tvQuit
    // absent, id is R.id.tvQuit and tvTitle is never searched.
    missingId: {
      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      ShapeTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ItemLoginRecordBinding((LinearLayout) rootView, tvContent, tvQuit, tvTitle);
    }
    // Only a failed lookup reaches here; the id is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
