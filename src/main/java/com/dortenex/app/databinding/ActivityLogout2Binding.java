/*
 * Binds the activity_logout2 layout to typed fields for a ShapeEditText, a nested title binding
 * and three ShapeTextViews. The inflate overloads inflate the layout and pass its root to bind,
 * which also accepts a view inflated elsewhere. bind looks up children in the order etCode,
 * layoutTitle, tvFinish, tvSendCode, tvTop, builds a LayoutCommonTitleBinding from the title view,
 * and throws as soon as one is absent.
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

public final class ActivityLogout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etCode;

  /**
   * Holds the binding that LayoutCommonTitleBinding.bind returns for the included view, not the
   * view itself.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeTextView tvFinish;

  @NonNull
  public final ShapeTextView tvSendCode;

  @NonNull
  public final ShapeTextView tvTop;

  private ActivityLogout2Binding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etCode,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull ShapeTextView tvFinish,
      @NonNull ShapeTextView tvSendCode, @NonNull ShapeTextView tvTop) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.layoutTitle = layoutTitle;
    this.tvFinish = tvFinish;
    this.tvSendCode = tvSendCode;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching waits for
    // addView, because inflating with attach set to true would return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_logout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogout2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // etCode is checked first, so a layout lacking both etCode and tvTop reports etCode. A missing
    // title view is reported before LayoutCommonTitleBinding.bind is ever called.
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
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.tvFinish;
      ShapeTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      ShapeTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvTop;
      ShapeTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The arguments follow the
      // constructor's order, with etCode ahead of the title binding.
      return new ActivityLogout2Binding((LinearLayout) rootView, etCode, binding_layoutTitle,
          tvFinish, tvSendCode, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
