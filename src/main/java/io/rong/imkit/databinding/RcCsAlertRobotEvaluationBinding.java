/*
 * Binds the robot evaluation alert layout: a LinearLayout root with cancel and OK ShapeTextViews
 * and a LinearLayout under the rc_cs_yes_no id. Both inflate overloads create the layout
 * unattached and pass it to bind. bind checks the three ids in order and throws with the name of
 * the first one absent, so a returned binding has no null field.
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

public final class RcCsAlertRobotEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcBtnCancel;

  @NonNull
  public final ShapeTextView rcBtnOk;

  /**
   * Looked up under rc_cs_yes_no. Its place in the order matches rcCsStars in the human evaluation
   * binding, but the id differs.
   */
  @NonNull
  public final LinearLayout rcCsYesNo;

  private RcCsAlertRobotEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcBtnCancel, @NonNull ShapeTextView rcBtnOk,
      @NonNull LinearLayout rcCsYesNo) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcCsYesNo = rcCsYesNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so bind always receives the layout
    // root. When attaching is requested, parent must not be null.
    View root = inflater.inflate(R.layout.rc_cs_alert_robot_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertRobotEvaluationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first. After an early exit, the id of the missing view is still held for
    // the error message.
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

      id = R.id.rc_cs_yes_no;
      LinearLayout rcCsYesNo = ViewBindings.findChildViewById(rootView, id);
      if (rcCsYesNo == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after every child lookup succeeded.
      return new RcCsAlertRobotEvaluationBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcCsYesNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
