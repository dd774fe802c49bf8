/*
 * Binds the item_circle_post_system layout, whose root LinearLayout is exposed both by getRoot and
 * as llRootSystem, plus one required tvContent child; inflate builds the tree and bind checks that
 * child before constructing the holder.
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

public final class ItemCirclePostSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootSystem;

  @NonNull
  public final ShapeTextView tvContent;

  private ItemCirclePostSystemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootSystem, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.llRootSystem = llRootSystem;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCirclePostSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCirclePostSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_post_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCirclePostSystemBinding bind(@NonNull View rootView) {
    // The root is cast rather than searched for, since it is llRootSystem itself; a root that is
    // not a LinearLayout throws ClassCastException before tvContent is checked.
    LinearLayout llRootSystem = (LinearLayout) rootView;

    int id = R.id.tvContent;
    ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labeled block: a missing tvContent throws at once
    // with its resource name.
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCirclePostSystemBinding((LinearLayout) rootView, llRootSystem, tvContent);
  }
}
