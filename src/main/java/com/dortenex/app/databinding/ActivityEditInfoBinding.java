/*
 * Typed access to the views of the activity_edit_info layout, including a nested binding for an
 * included title layout. The inflate overloads create the tree and call bind, which checks
 * thirteen child ids in a fixed order, wraps the view found under layoutTitle through
 * LayoutCommonTitleBinding.bind, and only then constructs the holder with the LinearLayout root.
 * Any absent id ends binding with a NullPointerException naming it, so a returned instance has
 * every field non-null.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeEditText;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final ShapeEditText etNickName;

  @NonNull
  public final ShapeEditText etSchool;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * Not a view but the binding built from the view found under R.id.layoutTitle; the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeLinearLayout llBirth;

  @NonNull
  public final ShapeLinearLayout llGender;

  @NonNull
  public final ShapeLinearLayout llMbti;

  @NonNull
  public final ShapeTextView tvBirth;

  @NonNull
  public final TextView tvDescribeLength;

  @NonNull
  public final ShapeTextView tvGender;

  @NonNull
  public final ShapeTextView tvMBTI;

  @NonNull
  public final TextView tvNickNameLength;

  /**
   * Private; bind supplies every argument after its lookups, in the same order as the fields.
   */
  private ActivityEditInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etDescribe,
      @NonNull ShapeEditText etNickName, @NonNull ShapeEditText etSchool,
      @NonNull RoundImageView ivAvatar, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull ShapeLinearLayout llBirth, @NonNull ShapeLinearLayout llGender,
      @NonNull ShapeLinearLayout llMbti, @NonNull ShapeTextView tvBirth,
      @NonNull TextView tvDescribeLength, @NonNull ShapeTextView tvGender,
      @NonNull ShapeTextView tvMBTI, @NonNull TextView tvNickNameLength) {
    this.rootView = rootView;
    this.etDescribe = etDescribe;
    this.etNickName = etNickName;
    this.etSchool = etSchool;
    this.ivAvatar = ivAvatar;
    this.layoutTitle = layoutTitle;
    this.llBirth = llBirth;
    this.llGender = llGender;
    this.llMbti = llMbti;
    this.tvBirth = tvBirth;
    this.tvDescribeLength = tvDescribeLength;
    this.tvGender = tvGender;
    this.tvMBTI = tvMBTI;
    this.tvNickNameLength = tvNickNameLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater; the branch below adds the root to parent
    // itself, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, when a lookup returns null and breaks out, the
    // code after the block knows which resource to report.
    int id;
    missingId: {
      id = R.id.etDescribe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.etNickName;
      ShapeEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.etSchool;
      ShapeEditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View first and checked for null like the others;
      // only then is it wrapped, so a missing include is reported under the layoutTitle id.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapped at once, before the later lookups; the constructor receives binding_layoutTitle,
      // not the raw view.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llBirth;
      ShapeLinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.llGender;
      ShapeLinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llMbti;
      ShapeLinearLayout llMbti = ViewBindings.findChildViewById(rootView, id);
      if (llMbti == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      ShapeTextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvDescribeLength;
      TextView tvDescribeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeLength == null) {
        break missingId;
      }

      id = R.id.tvGender;
      ShapeTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvMBTI;
      ShapeTextView tvMBTI = ViewBindings.findChildViewById(rootView, id);
      if (tvMBTI == null) {
        break missingId;
      }

      id = R.id.tvNickNameLength;
      TextView tvNickNameLength = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameLength == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several neighbours share
      // a type; e.g. swapping tvBirth and tvGender would still compile yet bind the wrong views.
      return new ActivityEditInfoBinding((LinearLayout) rootView, etDescribe, etNickName, etSchool,
          ivAvatar, binding_layoutTitle, llBirth, llGender, llMbti, tvBirth, tvDescribeLength,
          tvGender, tvMBTI, tvNickNameLength);
    }
    // E.g. if only tvNickNameLength is absent, twelve lookups succeed, the nested bind runs, and
    // the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
