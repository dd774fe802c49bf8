/*
 * Binds the prompt dialog layout: a LinearLayout root holding a title row, a message row, and a
 * button bar with cancel and OK text views. inflate creates the tree and always passes it to bind,
 * which looks up seven children in a fixed order and constructs the binding only when every one is
 * found. The first lookup that returns null skips the rest, so the error message names only the
 * earliest missing id. The warning variant looks up the same id names but has no title row.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcDialogPopupPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView popupDialogButtonCancel;

  @NonNull
  public final ShapeTextView popupDialogButtonOk;

  @NonNull
  public final ShapeTextView popupDialogMessage;

  /**
   * This is the container of the two buttons, distinct from the two ShapeTextView button fields
   * above.
   */
  @NonNull
  public final LinearLayout popupDialogPromptButton;

  @NonNull
  public final ShapeTextView popupDialogTitle;

  @NonNull
  public final RelativeLayout rlPopupDialogPromptMessage;

  @NonNull
  public final RelativeLayout rlPopupDialogTitle;

  /**
   * The constructor is private so instances come only from bind, which resolves every argument to
   * a non-null view first.
   */
  private RcDialogPopupPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView popupDialogButtonCancel, @NonNull ShapeTextView popupDialogButtonOk,
      @NonNull ShapeTextView popupDialogMessage, @NonNull LinearLayout popupDialogPromptButton,
      @NonNull ShapeTextView popupDialogTitle,
      @NonNull RelativeLayout rlPopupDialogPromptMessage,
      @NonNull RelativeLayout rlPopupDialogTitle) {
    this.rootView = rootView;
    this.popupDialogButtonCancel = popupDialogButtonCancel;
    this.popupDialogButtonOk = popupDialogButtonOk;
    this.popupDialogMessage = popupDialogMessage;
    this.popupDialogPromptButton = popupDialogPromptButton;
    this.popupDialogTitle = popupDialogTitle;
    this.rlPopupDialogPromptMessage = rlPopupDialogPromptMessage;
    this.rlPopupDialogTitle = rlPopupDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rc_dialog_popup_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupPromptBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the id of whichever lookup failed survives the
    // break and reaches the error path.
    int id;
    missingId: {
      // Lookups run in this order. For example, if both the OK button and the title were missing,
      // the exception names the OK button's id because that lookup comes first and breaks out.
      id = R.id.popup_dialog_button_cancel;
      ShapeTextView popupDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.popup_dialog_button_ok;
      ShapeTextView popupDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.popup_dialog_message;
      ShapeTextView popupDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogMessage == null) {
        break missingId;
      }

      id = R.id.popup_dialog_prompt_button;
      LinearLayout popupDialogPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogPromptButton == null) {
        break missingId;
      }

      id = R.id.popup_dialog_title;
      ShapeTextView popupDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupDialogTitle == null) {
        break missingId;
      }

      id = R.id.rl_popup_dialog_prompt_message;
      RelativeLayout rlPopupDialogPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupDialogPromptMessage == null) {
        break missingId;
      }

      id = R.id.rl_popup_dialog_title;
      RelativeLayout rlPopupDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupDialogTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven children were found, so a wrong root
      // type surfaces as a ClassCastException rather than the missing-view error.
      return new RcDialogPopupPromptBinding((LinearLayout) rootView, popupDialogButtonCancel,
          popupDialogButtonOk, popupDialogMessage, popupDialogPromptButton, popupDialogTitle,
          rlPopupDialogPromptMessage, rlPopupDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
