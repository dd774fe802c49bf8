/*
 * Binds the rc_page_group_create layout, giving typed access to its LinearLayout root and four
 * required children: the create button, the group-name EditText, the group-icon ImageView and a
 * head component. The inflate overloads end in bind, which finds each child by id and builds the
 * binding only when all four exist. Otherwise it throws a NullPointerException naming the first id
 * that could not be found.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;

public final class RcPageGroupCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateGroup;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final HeadComponent rcHeadComponent;

  private RcPageGroupCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateGroup, @NonNull EditText etGroupName,
      @NonNull ImageView ivGroupIcon, @NonNull HeadComponent rcHeadComponent) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.etGroupName = etGroupName;
    this.ivGroupIcon = ivGroupIcon;
    this.rcHeadComponent = rcHeadComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false applies its layout params without adding the view; the addView
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_page_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupCreateBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // findChildViewById searches rootView's descendants and yields null when an id is absent. The
    // button is checked first, so a layout without both btn_create_group and et_group_name reports
    // btn_create_group.
    missingId: {
      id = R.id.btn_create_group;
      Button btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw a ClassCastException.
      return new RcPageGroupCreateBinding((LinearLayout) rootView, btnCreateGroup, etGroupName,
          ivGroupIcon, rcHeadComponent);
    }
    // Converts the failing id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
