/*
 * Binds the activity_apply_friend layout to a holder of five required descendant views and its
 * LinearLayout root. inflate builds the tree, attaches it only on request and delegates to bind.
 * bind finds each child by id in order, throws on the first absent one and otherwise constructs
 * the immutable holder.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.LabelView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ActivityApplyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its type's name; Java tells them apart by position, so in bind the
   * declaration LabelView LabelView names the type first and the local second.
   */
  @NonNull
  public final LabelView LabelView;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvSend;

  private ActivityApplyFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LabelView LabelView, @NonNull EditText etDescribe, @NonNull EditText etRemark,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.LabelView = LabelView;
    this.etDescribe = etDescribe;
    this.etRemark = etRemark;
    this.tvName = tvName;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only; the later addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_apply_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFriendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported below.
    int id;
    // If both etRemark and tvSend are absent, the message names etRemark, since bind leaves the
    // block at the first failed lookup.
    missingId: {
      id = R.id.LabelView;
      LabelView LabelView = ViewBindings.findChildViewById(rootView, id);
      if (LabelView == null) {
        break missingId;
      }

      id = R.id.etDescribe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All five locals are non-null here; a root that is not a LinearLayout still fails this cast
      // with ClassCastException.
      return new ActivityApplyFriendBinding((LinearLayout) rootView, LabelView, etDescribe,
          etRemark, tvName, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the saved id into its full resource name, so the message identifies
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
