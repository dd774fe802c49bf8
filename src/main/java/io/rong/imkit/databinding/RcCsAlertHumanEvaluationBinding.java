/*
 * Binds the human evaluation alert layout: a LinearLayout root with cancel and OK ShapeTextViews
 * and a LinearLayout under the rc_cs_stars id. bind finds the three children by id in order. It
 * either returns a binding holding all of them or throws naming the first one missing. Both
 * inflate overloads route through bind.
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

public final class RcCsAlertHumanEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcBtnCancel;

  @NonNull
  public final ShapeTextView rcBtnOk;

  @NonNull
  public final LinearLayout rcCsStars;

  private RcCsAlertHumanEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcBtnCancel, @NonNull ShapeTextView rcBtnOk,
      @NonNull LinearLayout rcCsStars) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcCsStars = rcCsStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, reaches bind; parent only provides layout
    // params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.rc_cs_alert_human_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the current lookup, so the exception after the block names the missing view. For
    // example, if rc_btn_cancel is found but rc_btn_ok is not, the message names rc_btn_ok.
    missingId: {
      id = R.id.rc_btn_cancel;
      ShapeTextView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_btn_ok;
      ShapeTextView rcBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_stars;
      LinearLayout rcCsStars = ViewBindings.findChildViewById(rootView, id);
      if (rcCsStars == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here. A root of the wrong type therefore fails with
      // ClassCastException only after all three children were found.
      return new RcCsAlertHumanEvaluationBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcCsStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
