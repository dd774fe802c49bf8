/*
 * Wraps the activity_withdraw layout in an object that holds a typed, non-null reference to each
 * of its nine identified views, one of them a nested binding for the included title bar. Callers
 * either inflate through a LayoutInflater, which builds the view tree and passes it to bind, or
 * call bind on a tree they already have. bind looks the views up in a fixed order and builds the
 * object only when every lookup succeeds. Otherwise it throws, naming the first id it could not
 * find. The references are final, so they stay the same for as long as the object lives.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * The constructor is private, so the only way to get an instance is through bind, and bind passes
 * every required view.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * The top of the inflated tree, reached through getRoot. bind casts it to LinearLayout, so the
   * layout's root element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final EditText etWithdraw;

  @NonNull
  public final ImageView ivTips;

  /**
   * The included title layout gets its own binding type, so its child views are reached through
   * this field's members and not looked up here.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final ShapeTextView tvConfirmWithdraw;

  @NonNull
  public final ShapeTextView tvTips;

  @NonNull
  public final ShapeTextView tvTipsWithdraw;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etRealName, @NonNull EditText etWithdraw, @NonNull ImageView ivTips,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull RelativeLayout rlTips,
      @NonNull ShapeTextView tvConfirmWithdraw, @NonNull ShapeTextView tvTips,
      @NonNull ShapeTextView tvTipsWithdraw) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etRealName = etRealName;
    this.etWithdraw = etWithdraw;
    this.ivTips = ivTips;
    this.layoutTitle = layoutTitle;
    this.rlTips = rlTips;
    this.tvConfirmWithdraw = tvConfirmWithdraw;
    this.tvTips = tvTips;
    this.tvTipsWithdraw = tvTipsWithdraw;
  }

  /**
   * Returns the root as LinearLayout rather than a plain View, so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout parameters
    // against, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent, when given, still supplies layout
    // parameters for the root, and this call returns the root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // Passing true with a null parent makes the addView call below throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so breaking out of this labeled block leaves id holding
    // the view that was not found. Example: if etAccount and etRealName are found but etWithdraw
    // is not, the block exits with id equal to R.id.etWithdraw.
    missingId: {
      id = R.id.etAccount;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etRealName;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.etWithdraw;
      EditText etWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (etWithdraw == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The included title is first found as a plain View and then handed to
      // LayoutCommonTitleBinding.bind, which produces the object stored in layoutTitle.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.rlTips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tvConfirmWithdraw;
      ShapeTextView tvConfirmWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmWithdraw == null) {
        break missingId;
      }

      id = R.id.tvTips;
      ShapeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsWithdraw;
      ShapeTextView tvTipsWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsWithdraw == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. If the root is not a LinearLayout,
      // this cast throws a ClassCastException.
      return new ActivityWithdrawBinding((LinearLayout) rootView, etAccount, etRealName, etWithdraw,
          ivTips, binding_layoutTitle, rlTips, tvConfirmWithdraw, tvTips, tvTipsWithdraw);
    }
    // The message carries the full resource name, for example
    // "com.dortenex.app:id/etAccount".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can receive a binding with some
    // references absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
