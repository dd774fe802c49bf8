/*
 * Holds the views of the activity_login_account layout: two ShapeEditTexts, two ImageViews and
 * four ShapeTextViews. Either inflate overload builds the tree from the layout and passes it to
 * bind. bind looks up the eight children one by one and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etAccount and etPassword are the only editable fields in this layout. Their text is read
   * through these references, not stored by the binding.
   */
  @NonNull
  public final ShapeEditText etAccount;

  @NonNull
  public final ShapeEditText etPassword;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivPassword is a separate ImageView from ivBack; any click or toggle behavior is wired outside
   * this class.
   */
  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ShapeTextView tvAgreement;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final ShapeTextView tvLoginAccount;

  @NonNull
  public final ShapeTextView tvPhone;

  /**
   * The constructor is private, so instances come only from bind, which passes it views it has
   * already found.
   */
  private ActivityLoginAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etAccount, @NonNull ShapeEditText etPassword,
      @NonNull ImageView ivBack, @NonNull ImageView ivPassword,
      @NonNull ShapeTextView tvAgreement, @NonNull ShapeTextView tvLogin,
      @NonNull ShapeTextView tvLoginAccount, @NonNull ShapeTextView tvPhone) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivPassword = ivPassword;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvLoginAccount = tvLoginAccount;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params for
    // root without adding it yet. The add follows only when asked.
    View root = inflater.inflate(R.layout.activity_login_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers must pass both or neither.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block. Falling past its end is the only way to reach the
    // error path.
    missingId: {
      // Each ID is stored before its lookup so that, after a break, id names the view that was
      // missing. For example, a layout without tvLogin stops at that step, after tvAgreement, and
      // reports tvLogin.
      id = R.id.etAccount;
      ShapeEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ShapeEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      ShapeTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginAccount;
      ShapeTextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ShapeTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws a
      // ClassCastException instead of the missing-view error.
      return new ActivityLoginAccountBinding((LinearLayout) rootView, etAccount, etPassword, ivBack,
          ivPassword, tvAgreement, tvLogin, tvLoginAccount, tvPhone);
    }
    // getResourceName converts the failing numeric ID into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
