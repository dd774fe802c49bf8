/*
 * Binds the single choice list item layout: a LinearLayout root holding a CheckBox and a
 * ShapeTextView. Both inflate overloads inflate the layout unattached and pass it to bind. bind
 * resolves the two children by id and throws with the name of the first one missing, so a returned
 * binding has both views set.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcCsItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under rc_cs_group_checkBox. That id mixes case, unlike the other ids in this layout,
   * and has to be matched exactly.
   */
  @NonNull
  public final CheckBox rcCsGroupCheckBox;

  @NonNull
  public final ShapeTextView rcCsTvGroupName;

  private RcCsItemSingleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox rcCsGroupCheckBox, @NonNull ShapeTextView rcCsTvGroupName) {
    this.rootView = rootView;
    this.rcCsGroupCheckBox = rcCsGroupCheckBox;
    this.rcCsTvGroupName = rcCsTvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.rc_cs_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsItemSingleChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so an early exit leaves the failing id for the message after
    // the block.
    missingId: {
      id = R.id.rc_cs_group_checkBox;
      CheckBox rcCsGroupCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rcCsGroupCheckBox == null) {
        break missingId;
      }

      id = R.id.rc_cs_tv_group_name;
      ShapeTextView rcCsTvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rcCsTvGroupName == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after both children were found.
      return new RcCsItemSingleChoiceBinding((LinearLayout) rootView, rcCsGroupCheckBox,
          rcCsTvGroupName);
    }
    // Reports the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
