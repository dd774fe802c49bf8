/*
 * Wraps the add-label layout, whose only bound child is etLabel. inflate creates the tree, and
 * bind confirms that etLabel exists before it builds the instance.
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

/**
 * Holds the views of activity_add_label: the new label's name field.
 */
public final class ActivityAddLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLabel;

  private ActivityAddLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText etLabel) {
    this.rootView = rootView;
    this.etLabel = etLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, even when asked. The parent only contributes
    // layout parameters here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block still works with a single lookup. A null etLabel breaks out with id
    // already set to R.id.etLabel, and the code below reports it by resource name.
    missingId: {
      id = R.id.etLabel;
      EditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      return new ActivityAddLabelBinding((LinearLayout) rootView, etLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
