/*
 * Maps the accept-friend layout onto one final field per bound view. inflate creates the tree from
 * R.layout.activity_accept_friend and passes the root to bind. bind resolves seven children in a
 * fixed order and only then calls the private constructor, so an instance exists only when every
 * view was found.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.LabelView;

/**
 * Holds the views of activity_accept_friend: the applicant, the remark and label to give them, accept and report.
 */
public final class ActivityAcceptFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same name as its type. Java tells them apart by position: in a declaration
   * the name is the type, and after binding. or this. it is the field.
   */
  @NonNull
  public final LabelView LabelView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  private ActivityAcceptFriendBinding(@NonNull LinearLayout rootView, @NonNull LabelView LabelView, @NonNull EditText etRemark, @NonNull ImageView ivAvatar, @NonNull TextView tvAccept, @NonNull TextView tvExtra, @NonNull TextView tvName, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.LabelView = LabelView;
    this.etRemark = etRemark;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvExtra = tvExtra;
    this.tvName = tvName;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have nothing to resolve against. The
    // container that later receives getRoot() decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accept_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.LabelView;
      // This local variable also has the type's name. After this declaration, LabelView in an
      // expression means the variable, as in the null check and the constructor call below.
      LabelView LabelView = ViewBindings.findChildViewById(rootView, id);
      if (LabelView == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all seven lookups have succeeded. A tree
      // whose root is another kind of view throws ClassCastException at this point.
      return new ActivityAcceptFriendBinding((LinearLayout) rootView, LabelView, etRemark, ivAvatar, tvAccept, tvExtra, tvName, tvReport);
    }
    // getResourceName turns the ID left by the failed lookup into its full resource name. For
    // example, if tvExtra is absent, id was set to R.id.tvExtra just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
