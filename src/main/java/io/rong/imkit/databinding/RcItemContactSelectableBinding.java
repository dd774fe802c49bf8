/*
 * Binds the eight required child views of the rc_item_contact_selectable layout to public final
 * fields, so adapter code can set names, portraits, selection icons and right-side text directly.
 * inflate loads the layout and passes its root to bind, which checks every child before building
 * the instance. A binding is therefore either complete or never created: bind throws a
 * NullPointerException naming the first id it could not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemContactSelectableBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so any root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerContactItem;

  @NonNull
  public final ImageView ivContactPortrait;

  @NonNull
  public final ImageView ivContactSelect;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final ShapeTextView tvContactName;

  @NonNull
  public final ShapeTextView tvRemove;

  @NonNull
  public final ShapeTextView tvRightText;

  private RcItemContactSelectableBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerContactItem, @NonNull ImageView ivContactPortrait,
      @NonNull ImageView ivContactSelect, @NonNull ImageView ivRightArrow,
      @NonNull LinearLayout rightContainer, @NonNull ShapeTextView tvContactName,
      @NonNull ShapeTextView tvRemove, @NonNull ShapeTextView tvRightText) {
    this.rootView = rootView;
    this.containerContactItem = containerContactItem;
    this.ivContactPortrait = ivContactPortrait;
    this.ivContactSelect = ivContactSelect;
    this.ivRightArrow = ivRightArrow;
    this.rightContainer = rightContainer;
    this.tvContactName = tvContactName;
    this.tvRemove = tvRemove;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemContactSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build LayoutParams from, and the
    // root's layout_ attributes in the XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemContactSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added manually only when asked. That keeps
    // parent's LayoutParams while avoiding a double add. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.rc_item_contact_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemContactSelectableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if both
    // iv_contact_select and tv_remove are absent, the break happens on the third check, and the
    // message names iv_contact_select only.
    missingId: {
      id = R.id.container_contact_item;
      RelativeLayout containerContactItem = ViewBindings.findChildViewById(rootView, id);
      if (containerContactItem == null) {
        break missingId;
      }

      id = R.id.iv_contact_portrait;
      ImageView ivContactPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPortrait == null) {
        break missingId;
      }

      id = R.id.iv_contact_select;
      ImageView ivContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivContactSelect == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      ShapeTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      ShapeTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      ShapeTextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so every @NonNull field really
      // holds a view.
      return new RcItemContactSelectableBinding((LinearLayout) rootView, containerContactItem,
          ivContactPortrait, ivContactSelect, ivRightArrow, rightContainer, tvContactName,
          tvRemove, tvRightText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
