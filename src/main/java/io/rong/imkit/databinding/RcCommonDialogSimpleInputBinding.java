/*
 * Holds typed references to the input field, the cancel and confirm texts and the title of the
 * rc_common_dialog_simple_input layout. Both inflate overloads create the view tree and pass it to
 * bind. bind resolves the four children by id in field order and throws on the first one absent,
 * so a returned binding has all four set.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcCommonDialogSimpleInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText commonEtDialogInput;

  @NonNull
  public final ShapeTextView commonTvDialogCancel;

  @NonNull
  public final ShapeTextView commonTvDialogConfirm;

  @NonNull
  public final ShapeTextView commonTvTitle;

  private RcCommonDialogSimpleInputBinding(@NonNull FrameLayout rootView,
      @NonNull EditText commonEtDialogInput, @NonNull ShapeTextView commonTvDialogCancel,
      @NonNull ShapeTextView commonTvDialogConfirm, @NonNull ShapeTextView commonTvTitle) {
    this.rootView = rootView;
    this.commonEtDialogInput = commonEtDialogInput;
    this.commonTvDialogCancel = commonTvDialogCancel;
    this.commonTvDialogConfirm = commonTvDialogConfirm;
    this.commonTvTitle = commonTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCommonDialogSimpleInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCommonDialogSimpleInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. addView below does the attaching, and it needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.rc_common_dialog_simple_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCommonDialogSimpleInputBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so the break target can report which view was absent.
    // For example, if common_et_dialog_input is found but common_tv_dialog_cancel is not, the
    // message names the cancel id and the last two lookups are skipped.
    missingId: {
      id = R.id.common_et_dialog_input;
      EditText commonEtDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (commonEtDialogInput == null) {
        break missingId;
      }

      id = R.id.common_tv_dialog_cancel;
      ShapeTextView commonTvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonTvDialogCancel == null) {
        break missingId;
      }

      id = R.id.common_tv_dialog_confirm;
      ShapeTextView commonTvDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (commonTvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.common_tv_title;
      ShapeTextView commonTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RcCommonDialogSimpleInputBinding((FrameLayout) rootView, commonEtDialogInput,
          commonTvDialogCancel, commonTvDialogConfirm, commonTvTitle);
    }
    // Only a break lands here. getResourceName converts the stored id into package:type/name form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
