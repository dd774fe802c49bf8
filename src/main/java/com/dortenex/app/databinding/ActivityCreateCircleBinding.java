/*
 * Binds the activity_create_circle layout: a user selector, a name field, a refresh image, an
 * included title, an invite-code row with a switch, and six shape text views. Both inflate
 * overloads pass through bind, which checks each child in order and wraps the included title in a
 * LayoutCommonTitleBinding. bind returns a binding only when all twelve lookups succeed; otherwise
 * it throws naming the first absent id.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.AddUserSelector;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityCreateCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddUserSelector addUserSelector;

  @NonNull
  public final EditText etCircleName;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Holds a nested binding for the included title layout, not the view itself; it is created in
   * bind from the view with id layoutTitle.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llInviteCode;

  @NonNull
  public final Switch switchInvite;

  @NonNull
  public final ShapeTextView tvCreate;

  @NonNull
  public final ShapeTextView tvInvite;

  @NonNull
  public final ShapeTextView tvInviteCode;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvNum;

  @NonNull
  public final ShapeTextView tvTips;

  private ActivityCreateCircleBinding(@NonNull LinearLayout rootView,
      @NonNull AddUserSelector addUserSelector, @NonNull EditText etCircleName,
      @NonNull ImageView ivRefresh, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull LinearLayout llInviteCode, @NonNull Switch switchInvite,
      @NonNull ShapeTextView tvCreate, @NonNull ShapeTextView tvInvite,
      @NonNull ShapeTextView tvInviteCode, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvNum, @NonNull ShapeTextView tvTips) {
    this.rootView = rootView;
    this.addUserSelector = addUserSelector;
    this.etCircleName = etCircleName;
    this.ivRefresh = ivRefresh;
    this.layoutTitle = layoutTitle;
    this.llInviteCode = llInviteCode;
    this.switchInvite = switchInvite;
    this.tvCreate = tvCreate;
    this.tvInvite = tvInvite;
    this.tvInviteCode = tvInviteCode;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the parent only supplies layout params.
    // attachToParent set to true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_create_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the throw below always reports the view whose lookup
    // returned null.
    missingId: {
      id = R.id.addUserSelector;
      AddUserSelector addUserSelector = ViewBindings.findChildViewById(rootView, id);
      if (addUserSelector == null) {
        break missingId;
      }

      id = R.id.etCircleName;
      EditText etCircleName = ViewBindings.findChildViewById(rootView, id);
      if (etCircleName == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The included title is first found as a plain View. It is null-checked before being handed
      // to the nested binding, so LayoutCommonTitleBinding.bind never gets null from this path.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llInviteCode;
      LinearLayout llInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (llInviteCode == null) {
        break missingId;
      }

      // This is the platform android.widget.Switch, so the field exposes the standard checked
      // state and listeners.
      id = R.id.switchInvite;
      Switch switchInvite = ViewBindings.findChildViewById(rootView, id);
      if (switchInvite == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      ShapeTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ShapeTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      ShapeTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTips;
      ShapeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. The root must be a LinearLayout
      // for the cast to succeed.
      return new ActivityCreateCircleBinding((LinearLayout) rootView, addUserSelector, etCircleName,
          ivRefresh, binding_layoutTitle, llInviteCode, switchInvite, tvCreate, tvInvite,
          tvInviteCode, tvName, tvNum, tvTips);
    }
    // For example, if etCircleName is missing, addUserSelector has already been found, id holds
    // R.id.etCircleName, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
