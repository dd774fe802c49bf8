/*
 * Binds the activity_wallet layout, a LinearLayout root with an included common title and three
 * ShapeTextViews. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each child by id and builds the instance only when all four are present.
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

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeTextView tvCoin;

  @NonNull
  public final ShapeTextView tvPaySetting;

  @NonNull
  public final ShapeTextView tvWithdraw;

  private ActivityWalletBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull ShapeTextView tvCoin,
      @NonNull ShapeTextView tvPaySetting, @NonNull ShapeTextView tvWithdraw) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvCoin = tvCoin;
    this.tvPaySetting = tvPaySetting;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper layout params, and attachment happens only through
    // addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The first failed lookup breaks out with id set to that view's id. layoutTitle is tried first
    // and tvWithdraw last.
    missingId: {
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is kept as its own binding so its inner views are reachable.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.tvCoin;
      ShapeTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvPaySetting;
      ShapeTextView tvPaySetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySetting == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      ShapeTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityWalletBinding((LinearLayout) rootView, binding_layoutTitle, tvCoin,
          tvPaySetting, tvWithdraw);
    }
    // If tvCoin is absent, id equals R.id.tvCoin and the exception message carries a
    // package:id/tvCoin style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
