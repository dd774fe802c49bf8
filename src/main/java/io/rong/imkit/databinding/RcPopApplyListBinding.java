/*
 * Gives typed access to the three ShapeTextViews in the rc_pop_apply_list layout, under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand the result to bind. bind
 * resolves tv_all, tv_received_apply and tv_send_apply in that order and stops at the first one
 * absent, so a binding only exists when all three are present.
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

public final class RcPopApplyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final ShapeTextView tvReceivedApply;

  @NonNull
  public final ShapeTextView tvSendApply;

  private RcPopApplyListBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvAll,
      @NonNull ShapeTextView tvReceivedApply, @NonNull ShapeTextView tvSendApply) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvReceivedApply = tvReceivedApply;
    this.tvSendApply = tvSendApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPopApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPopApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that the parent's layout params still apply.
    // It is added afterwards only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_pop_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPopApplyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a break leaves the block, id still holds the ID
    // that failed. If tv_all and tv_received_apply are found but tv_send_apply is not, the
    // exception names tv_send_apply.
    missingId: {
      id = R.id.tv_all;
      ShapeTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_received_apply;
      ShapeTextView tvReceivedApply = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedApply == null) {
        break missingId;
      }

      id = R.id.tv_send_apply;
      ShapeTextView tvSendApply = ViewBindings.findChildViewById(rootView, id);
      if (tvSendApply == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new RcPopApplyListBinding((LinearLayout) rootView, tvAll, tvReceivedApply,
          tvSendApply);
    }
    // The resource name of the missing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
