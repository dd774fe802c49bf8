/*
 * Wraps the views of the rc_commom_dialog_base layout in one typed holder, so callers reach the
 * two buttons, the content container, the title and content texts and the separator view without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * returns a binding only when all six children are found; otherwise it throws, naming the first
 * absent id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcCommomDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogBtnNegative;

  @NonNull
  public final Button dialogBtnPositive;

  @NonNull
  public final RelativeLayout dialogContentContainer;

  @NonNull
  public final ShapeTextView dialogTvContent;

  @NonNull
  public final ShapeTextView dialogTvTitle;

  @NonNull
  public final View dialogVBtnSeparate;

  /**
   * Private, and bind is the only caller; bind passes views only after it has checked each one
   * against null, so no field ends up null.
   */
  private RcCommomDialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull Button dialogBtnNegative, @NonNull Button dialogBtnPositive,
      @NonNull RelativeLayout dialogContentContainer, @NonNull ShapeTextView dialogTvContent,
      @NonNull ShapeTextView dialogTvTitle, @NonNull View dialogVBtnSeparate) {
    this.rootView = rootView;
    this.dialogBtnNegative = dialogBtnNegative;
    this.dialogBtnPositive = dialogBtnPositive;
    this.dialogContentContainer = dialogContentContainer;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
    this.dialogVBtnSeparate = dialogVBtnSeparate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCommomDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCommomDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // the next step. With attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.rc_commom_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCommomDialogBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup fails and breaks out of this
    // block, id still holds the missing view. Lookups run in field order, so only the first absent
    // view is reported.
    missingId: {
      id = R.id.dialog_btn_negative;
      Button dialogBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNegative == null) {
        break missingId;
      }

      id = R.id.dialog_btn_positive;
      Button dialogBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      RelativeLayout dialogContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_tv_content;
      ShapeTextView dialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      ShapeTextView dialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_v_btn_separate;
      View dialogVBtnSeparate = ViewBindings.findChildViewById(rootView, id);
      if (dialogVBtnSeparate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new RcCommomDialogBaseBinding((FrameLayout) rootView, dialogBtnNegative,
          dialogBtnPositive, dialogContentContainer, dialogTvContent, dialogTvTitle,
          dialogVBtnSeparate);
    }
    // This line is reached only by a break. getResourceName turns the stored numeric id into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
