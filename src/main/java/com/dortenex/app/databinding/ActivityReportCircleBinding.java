/*
 * Binds the activity_report_circle layout, whose root is a LinearLayout, to typed fields for an
 * edit field, an ImageSelector, a RecyclerView and two text views. The inflate methods create the
 * tree and pass it to bind. bind looks up the five views in order and either builds the binding or
 * throws, naming the first ID it did not find. Each field is final and is set once by the private
 * constructor.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.ImageSelector;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityReportCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etContent;

  /**
   * ImageSelector is an app class; the lookup only checks that a view with this ID exists and can
   * be cast to it.
   */
  @NonNull
  public final ImageSelector ivSelector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView tvFinish;

  @NonNull
  public final TextView tvWordCount;

  private ActivityReportCircleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etContent, @NonNull ImageSelector ivSelector,
      @NonNull RecyclerView recyclerView, @NonNull ShapeTextView tvFinish,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivSelector = ivSelector;
    this.recyclerView = recyclerView;
    this.tvFinish = tvFinish;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself, not the parent; attaching, when
    // requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportCircleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.etContent;
      // Lookups run in field order, so when several views are missing only the first is reported;
      // with etContent absent, nothing after it is checked.
      ShapeEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      ImageSelector ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      ShapeTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and fails with ClassCastException for any other root.
      return new ActivityReportCircleBinding((LinearLayout) rootView, etContent, ivSelector,
          recyclerView, tvFinish, tvWordCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The block label and this local String are both named missingId, which is legal because
    // labels and variables live in separate namespaces; Resources is only read on this failure
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
