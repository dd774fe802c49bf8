/*
 * Gives typed access to the four ShapeTextView menu entries of the
 * rc_pop_group_applications_category layout: all, expired, pending confirmation and processed
 * requests. The entries sit under a LinearLayout root. Inflation in either overload ends in bind.
 * bind finds each entry by ID among the root's children and builds the binding only if all four
 * are found; otherwise it throws an exception naming the first absent ID. The references are final
 * and fixed once the constructor runs.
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

public final class RcPopGroupApplicationsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView menuItemAllRequests;

  @NonNull
  public final ShapeTextView menuItemExpiredRequests;

  @NonNull
  public final ShapeTextView menuItemPendingConfirmation;

  @NonNull
  public final ShapeTextView menuItemProcessedRequests;

  private RcPopGroupApplicationsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView menuItemAllRequests,
      @NonNull ShapeTextView menuItemExpiredRequests,
      @NonNull ShapeTextView menuItemPendingConfirmation,
      @NonNull ShapeTextView menuItemProcessedRequests) {
    this.rootView = rootView;
    this.menuItemAllRequests = menuItemAllRequests;
    this.menuItemExpiredRequests = menuItemExpiredRequests;
    this.menuItemPendingConfirmation = menuItemPendingConfirmation;
    this.menuItemProcessedRequests = menuItemProcessedRequests;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPopGroupApplicationsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPopGroupApplicationsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params but the view is not attached during inflation. A true
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_pop_group_applications_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPopGroupApplicationsCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order, and id is set before each one. A break therefore leaves id
    // at the first missing entry. For example, if menu_item_all_requests and
    // menu_item_expired_requests resolve but menu_item_pending_confirmation does not, the error
    // names menu_item_pending_confirmation.
    missingId: {
      id = R.id.menu_item_all_requests;
      ShapeTextView menuItemAllRequests = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAllRequests == null) {
        break missingId;
      }

      id = R.id.menu_item_expired_requests;
      ShapeTextView menuItemExpiredRequests = ViewBindings.findChildViewById(rootView, id);
      if (menuItemExpiredRequests == null) {
        break missingId;
      }

      id = R.id.menu_item_pending_confirmation;
      ShapeTextView menuItemPendingConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (menuItemPendingConfirmation == null) {
        break missingId;
      }

      id = R.id.menu_item_processed_requests;
      ShapeTextView menuItemProcessedRequests = ViewBindings.findChildViewById(rootView, id);
      if (menuItemProcessedRequests == null) {
        break missingId;
      }

      // Only reached when all four lookups return views. The cast to LinearLayout fails with
      // ClassCastException for any other root type.
      return new RcPopGroupApplicationsCategoryBinding((LinearLayout) rootView, menuItemAllRequests,
          menuItemExpiredRequests, menuItemPendingConfirmation, menuItemProcessedRequests);
    }
    // getResourceName converts the numeric ID back to a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
