/*
 * Binds the warning variant of the prompt dialog: a LinearLayout root with a message row and a
 * button bar holding cancel and OK text views, but no title views. inflate builds the tree and
 * passes it to bind, which resolves five children in order and returns a binding only when all are
 * present. Its ids and field names match the regular prompt binding's, minus the title pair. The
 * two classes share no type beyond ViewBinding, so callers handle each separately.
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

public final class RcDialogPopupPromptWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView popupDialogButtonCancel;

  @NonNull
  public final ShapeTextView popupDialogButtonOk;

  @NonNull
  public final ShapeTextView popupDialogMessage;

  @NonNull
  public final LinearLayout popupDialogPromptButton;

  @NonNull
  public final RelativeLayout rlPopupDialogPromptMessage;

  /**
   * The constructor is private; bind is the only caller and passes each resolved child.
   */
  private RcDialogPopupPromptWarningBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView popupDialogButtonCancel, @NonNull ShapeTextView popupDialogButtonOk,
      @NonNull ShapeTextView popupDialogMessage, @NonNull LinearLayout popupDialogPromptButton,
      @NonNull RelativeLayout rlPopupDialogPromptMessage) {
    this.rootView = rootView;
    this.popupDialogButtonCancel = popupDialogButtonCancel;
    this.popupDialogButtonOk = popupDialogButtonOk;
    this.popupDialogMessage = popupDialogMessage;
    this.popupDialogPromptButton = popupDialogPromptButton;
    this.rlPopupDialogPromptMessage = rlPopupDialogPromptMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupPromptWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupPromptWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment, when requested, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_dialog_popup_prompt_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupPromptWarningBinding bind(@NonNull View rootView) {
    // id holds the current lookup so that, after a break, the resource name of the first missing
    // child can be reported.
    int id;
    missingId: {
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

      // This is the last required child; reaching the return below means all five lookups
      // succeeded.
      id = R.id.rl_popup_dialog_prompt_message;
      RelativeLayout rlPopupDialogPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupDialogPromptMessage == null) {
        break missingId;
      }

      return new RcDialogPopupPromptWarningBinding((LinearLayout) rootView, popupDialogButtonCancel,
          popupDialogButtonOk, popupDialogMessage, popupDialogPromptButton,
          rlPopupDialogPromptMessage);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
