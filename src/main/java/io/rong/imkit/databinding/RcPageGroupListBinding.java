/*
 * Binds the rc_page_group_list layout to four required children of its LinearLayout root: the
 * rc_empty_tv ShapeTextView, a CommonListComponent under rc_group_list_component, a head component
 * and a search component. inflate creates the view and passes it to bind, which callers may also
 * use directly on a view that is already inflated. bind either returns a binding with every field
 * set or throws for the earliest missing id.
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
import io.rong.imkit.usermanage.component.SearchComponent;

public final class RcPageGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcEmptyTv;

  @NonNull
  public final CommonListComponent rcGroupListComponent;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final SearchComponent rcSearchComponent;

  private RcPageGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcEmptyTv, @NonNull CommonListComponent rcGroupListComponent,
      @NonNull HeadComponent rcHeadComponent, @NonNull SearchComponent rcSearchComponent) {
    this.rootView = rootView;
    this.rcEmptyTv = rcEmptyTv;
    this.rcGroupListComponent = rcGroupListComponent;
    this.rcHeadComponent = rcHeadComponent;
    this.rcSearchComponent = rcSearchComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false uses its layout params without attaching; the optional addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_page_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Order matters for the reported name: rc_empty_tv is checked first, so a layout missing both
    // it and rc_search_component reports rc_empty_tv. Unlike the follows page, the view under
    // rc_group_list_component here must be a CommonListComponent.
    missingId: {
      id = R.id.rc_empty_tv;
      ShapeTextView rcEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmptyTv == null) {
        break missingId;
      }

      id = R.id.rc_group_list_component;
      CommonListComponent rcGroupListComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupListComponent == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.rc_search_component;
      SearchComponent rcSearchComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcSearchComponent == null) {
        break missingId;
      }

      // If the layout's root is not a LinearLayout, this cast throws a ClassCastException.
      return new RcPageGroupListBinding((LinearLayout) rootView, rcEmptyTv, rcGroupListComponent,
          rcHeadComponent, rcSearchComponent);
    }
    // getResourceName supplies the readable, package-qualified name of the missing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
