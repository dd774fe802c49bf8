/*
 * Binds the item_report layout, whose only view is a ShapeTextView at its root. That single view
 * is exposed both as getRoot() and as tvContent, so bind needs no child lookup.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

import java.util.Objects;

/**
 * {@link ViewBinding} for {@code item_report.xml}
 */
@SuppressWarnings("ALL")
public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvContent;

  private ItemReportBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw; otherwise parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // tvContent is the root itself; a root of any other class throws ClassCastException.
    ShapeTextView tvContent = (ShapeTextView) rootView;

    return new ItemReportBinding((ShapeTextView) rootView, tvContent);
  }
}
