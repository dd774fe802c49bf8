/*
 * Binds the rc_page_group_applications layout to three required children of its LinearLayout root:
 * a CommonListComponent, the rc_empty_tv ShapeTextView and a head component. Both inflate
 * overloads inflate the layout and then call bind, which is also usable on its own for a view that
 * is already inflated. bind returns a binding only when every child is found; otherwise it throws
 * with the name of the first absent one.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.CommonListComponent;
import io.rong.imkit.usermanage.component.HeadComponent;

public final class RcPageGroupApplicationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListComponent rcCommonListComponent;

  @NonNull
  public final ShapeTextView rcEmptyTv;

  @NonNull
  public final HeadComponent rcHeadComponent;

  private RcPageGroupApplicationsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListComponent rcCommonListComponent, @NonNull ShapeTextView rcEmptyTv,
      @NonNull HeadComponent rcHeadComponent) {
    this.rootView = rootView;
    this.rcCommonListComponent = rcCommonListComponent;
    this.rcEmptyTv = rcEmptyTv;
    this.rcHeadComponent = rcHeadComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params, while the
    // attachment below stays optional. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rc_page_group_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupApplicationsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Checks run from the common list to the empty-state text to the head component. A layout
    // missing both the empty text and the head component therefore reports rc_empty_tv.
    missingId: {
      id = R.id.rc_common_list_component;
      CommonListComponent rcCommonListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcCommonListComponent == null) {
        break missingId;
      }

      id = R.id.rc_empty_tv;
      ShapeTextView rcEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmptyTv == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new RcPageGroupApplicationsBinding((LinearLayout) rootView, rcCommonListComponent,
          rcEmptyTv, rcHeadComponent);
    }
    // The resource name of the last id tried, which is the missing one, goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
