/*
 * Holds direct references to the views of the activity_freind_info layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads inflate that layout and then call bind;
 * callers that already have the inflated root can call bind themselves. bind looks up each
 * required child under the root in a fixed order. It either builds the binding from all of them or
 * throws, naming the first one it could not find. After construction nothing changes: every field
 * is final and is set once by the private constructor.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

/**
 * Instances come only from bind, because the constructor is private, so a binding never exists
 * with a missing view.
 */
public final class ActivityFreindInfoBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the incoming view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is non-null once bind returns, because bind throws instead of
   * building a binding when any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMessageNotify;

  @NonNull
  public final ImageView ivMessageTop;

  @NonNull
  public final ShapeLinearLayout llRemark;

  @NonNull
  public final LinearLayout llSendCard;

  @NonNull
  public final LinearLayout llToDetail;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvClear;

  @NonNull
  public final ShapeTextView tvDelete;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final ShapeTextView tvMessage;

  @NonNull
  public final ShapeTextView tvMessageTop;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvRemark;

  @NonNull
  public final ShapeTextView tvReport;

  @NonNull
  public final ShapeTextView tvSend;

  /**
   * Parameters follow the same order as the fields. Only bind calls this, and only after each
   * argument has been checked against null.
   */
  private ActivityFreindInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivAdd, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivMessageNotify,
      @NonNull ImageView ivMessageTop, @NonNull ShapeLinearLayout llRemark,
      @NonNull LinearLayout llSendCard, @NonNull LinearLayout llToDetail,
      @NonNull StateLayout stateLayout, @NonNull ShapeTextView tvClear,
      @NonNull ShapeTextView tvDelete, @NonNull ShapeTextView tvLabel,
      @NonNull ShapeTextView tvMessage, @NonNull ShapeTextView tvMessageTop,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvRemark, @NonNull ShapeTextView tvReport,
      @NonNull ShapeTextView tvSend) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivMessageNotify = ivMessageNotify;
    this.ivMessageTop = ivMessageTop;
    this.llRemark = llRemark;
    this.llSendCard = llSendCard;
    this.llToDetail = llToDetail;
    this.stateLayout = stateLayout;
    this.tvClear = tvClear;
    this.tvDelete = tvDelete;
    this.tvLabel = tvLabel;
    this.tvMessage = tvMessage;
    this.tvMessageTop = tvMessageTop;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvReport = tvReport;
    this.tvSend = tvSend;
  }

  /**
   * Returns exactly the view bind received; all the child fields are descendants of it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent type from which to build LayoutParams for the
   * root.
   */
  @NonNull
  public static ActivityFreindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityFreindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can create LayoutParams of the parent's type, but always
    // with attach false. Attaching, when asked for, is done just below, so root is the layout's
    // own top view and never the parent.
    View root = inflater.inflate(R.layout.activity_freind_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws here, and by then the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with every listed id somewhere beneath it.
   */
  @NonNull
  public static ActivityFreindInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before its lookup, so that after a break it still names the view that was
      // not found; storing it after the lookup would report the previous view instead.
      id = R.id.clContent;
      // findChildViewById returns null when no view with that id is under rootView. Because the
      // result is assigned to a declared type, a view of another class carrying that id fails with
      // ClassCastException rather than null.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMessageNotify;
      ImageView ivMessageNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageNotify == null) {
        break missingId;
      }

      id = R.id.ivMessageTop;
      ImageView ivMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTop == null) {
        break missingId;
      }

      id = R.id.llRemark;
      ShapeLinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.llSendCard;
      LinearLayout llSendCard = ViewBindings.findChildViewById(rootView, id);
      if (llSendCard == null) {
        break missingId;
      }

      id = R.id.llToDetail;
      LinearLayout llToDetail = ViewBindings.findChildViewById(rootView, id);
      if (llToDetail == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvClear;
      ShapeTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      ShapeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageTop;
      ShapeTextView tvMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      ShapeTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvReport;
      ShapeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ShapeTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded.
      return new ActivityFreindInfoBinding((LinearLayout) rootView, clContent, ivAdd, ivAvatar,
          ivClose, ivMessageNotify, ivMessageTop, llRemark, llSendCard, llToDetail, stateLayout,
          tvClear, tvDelete, tvLabel, tvMessage, tvMessageTop, tvName, tvRemark, tvReport, tvSend);
    }
    // Reached only through a break. Example: if clContent through tvLabel are found but tvMessage
    // is not, id holds R.id.tvMessage, getResourceName returns a name of the form
    // package:id/tvMessage, and tvMessageTop and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, which keeps the @NonNull promise on its return
    // value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
