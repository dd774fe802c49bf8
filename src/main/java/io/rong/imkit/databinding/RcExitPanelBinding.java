/*
 * Binds the exit panel layout, a LinearLayout root containing one ShapeTextView warning label, and
 * exposes that label as a typed field. Both inflate overloads end in bind, which resolves the
 * label once and throws a NullPointerException naming its id if the layout lacks it.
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

public final class RcExitPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvExitWarning;

  private RcExitPanelBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvExitWarning) {
    this.rootView = rootView;
    this.tvExitWarning = tvExitWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExitPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExitPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; the inflater never attaches. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_exit_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExitPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvExitWarning;
      // On null the labelled block is left with id still equal to this lookup's, so the error
      // below names tvExitWarning's resource.
      ShapeTextView tvExitWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvExitWarning == null) {
        break missingId;
      }

      return new RcExitPanelBinding((LinearLayout) rootView, tvExitWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
