/*
 * Binds the warning alert layout: a LinearLayout root holding an OK ShapeTextView and a message
 * ShapeTextView. inflate creates the layout without attaching it, then bind resolves both children
 * by id. bind throws naming the first id it cannot find, so a returned binding always has both
 * views.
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

public final class RcCsAlertWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcBtnOk;

  @NonNull
  public final ShapeTextView rcCsMsg;

  private RcCsAlertWarningBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView rcBtnOk,
      @NonNull ShapeTextView rcCsMsg) {
    this.rootView = rootView;
    this.rcBtnOk = rcBtnOk;
    this.rcCsMsg = rcCsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. addView in the
    // next step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rc_cs_alert_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the two lookups so the code after the block can name the one that
    // failed.
    missingId: {
      id = R.id.rc_btn_ok;
      ShapeTextView rcBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_msg;
      ShapeTextView rcCsMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcCsMsg == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a LinearLayout throws ClassCastException even
      // though both children were found.
      return new RcCsAlertWarningBinding((LinearLayout) rootView, rcBtnOk, rcCsMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
