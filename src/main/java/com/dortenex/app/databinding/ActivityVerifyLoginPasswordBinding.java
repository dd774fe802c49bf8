/*
 * Binds the activity_verify_login_password layout, a LinearLayout root holding an EditText, an
 * ImageView, an included common title and a ShapeTextView. Each inflate overload inflates the
 * layout and passes the root to bind. bind checks every child by id and builds the instance only
 * when all four are present, so callers can use the fields without null checks.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityVerifyLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivPasswordConfirm;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeTextView tvFinish;

  private ActivityVerifyLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull ImageView ivPasswordConfirm,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull ShapeTextView tvFinish) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.ivPasswordConfirm = ivPasswordConfirm;
    this.layoutTitle = layoutTitle;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, even though attaching waits for
    // addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyLoginPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup exits the block with id holding the missing view's id. etPassword is checked
    // first, so it is the one reported when several views are absent.
    missingId: {
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivPasswordConfirm;
      ImageView ivPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The title is found as a plain View and then wrapped in LayoutCommonTitleBinding before the
      // remaining lookups run.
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

      // Requires the root to be a LinearLayout; any other root class fails this cast.
      return new ActivityVerifyLoginPasswordBinding((LinearLayout) rootView, etPassword,
          ivPasswordConfirm, binding_layoutTitle, tvFinish);
    }
    // With only tvFinish missing, id is R.id.tvFinish and the message ends in a
    // package:id/tvFinish style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
