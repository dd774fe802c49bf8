/*
 * Gives typed access to the views of the layout_me_header resource: a LinearLayout root with one
 * FrameLayout, one RoundImageView, two ImageViews, one LinearLayout, ten ShapeLinearLayouts, nine
 * ShapeTextViews and three plain TextViews beneath it. Either inflate overload builds the
 * hierarchy from that layout and passes its root to bind. bind finds every child by ID and hands
 * them all to the private constructor. A caller reads the public final fields and places getRoot()
 * on screen. Every field is set once, so a binding stays tied to the one hierarchy it was built
 * from, and a new hierarchy needs a new bind call.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * The constructor is private, so the static inflate and bind methods are the only way to get an
 * instance, and bind is where all checking happens.
 */
public final class LayoutMeHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind stores this same object in llHeader as well, so both fields refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPublish;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ShapeLinearLayout llAction;

  @NonNull
  public final ShapeLinearLayout llActionNum;

  @NonNull
  public final ShapeLinearLayout llCollect;

  @NonNull
  public final ShapeLinearLayout llCollectNum;

  /**
   * Not a looked-up child: bind casts the root itself to fill this field, so it is always the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ShapeLinearLayout llInfo;

  @NonNull
  public final ShapeLinearLayout llPublishCircle;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final ShapeLinearLayout llSetting;

  @NonNull
  public final ShapeLinearLayout llVisitor;

  @NonNull
  public final ShapeLinearLayout llVisitorNum;

  @NonNull
  public final ShapeLinearLayout llWallet;

  @NonNull
  public final ShapeTextView tvAction;

  /**
   * Unlike the ShapeTextView fields around it, this is a plain TextView, as are tvCollectNum and
   * tvVisitorNum. A view of an incompatible class under this ID makes bind fail with a
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final TextView tvActionNum;

  @NonNull
  public final ShapeTextView tvCollect;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final ShapeTextView tvDescribe;

  @NonNull
  public final ShapeTextView tvEdit;

  @NonNull
  public final ShapeTextView tvInfo;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvNumber;

  @NonNull
  public final ShapeTextView tvVisitor;

  @NonNull
  public final TextView tvVisitorNum;

  @NonNull
  public final ShapeTextView tvWallet;

  /**
   * The parameter order must match the argument order of the call at the end of bind. Many
   * neighbouring parameters share a type, so a swap would still compile and quietly bind the wrong
   * view.
   */
  private LayoutMeHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPublish,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivPublish,
      @NonNull ShapeLinearLayout llAction, @NonNull ShapeLinearLayout llActionNum,
      @NonNull ShapeLinearLayout llCollect, @NonNull ShapeLinearLayout llCollectNum,
      @NonNull LinearLayout llHeader, @NonNull ShapeLinearLayout llInfo,
      @NonNull ShapeLinearLayout llPublishCircle, @NonNull LinearLayout llQrCode,
      @NonNull ShapeLinearLayout llSetting, @NonNull ShapeLinearLayout llVisitor,
      @NonNull ShapeLinearLayout llVisitorNum, @NonNull ShapeLinearLayout llWallet,
      @NonNull ShapeTextView tvAction, @NonNull TextView tvActionNum,
      @NonNull ShapeTextView tvCollect, @NonNull TextView tvCollectNum,
      @NonNull ShapeTextView tvDescribe, @NonNull ShapeTextView tvEdit,
      @NonNull ShapeTextView tvInfo, @NonNull ShapeTextView tvName,
      @NonNull ShapeTextView tvNumber, @NonNull ShapeTextView tvVisitor,
      @NonNull TextView tvVisitorNum, @NonNull ShapeTextView tvWallet) {
    // References are stored as given, so the fields and the inflated hierarchy share the same view
    // objects; changes made through a field show on screen.
    this.rootView = rootView;
    this.flPublish = flPublish;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivPublish = ivPublish;
    this.llAction = llAction;
    this.llActionNum = llActionNum;
    this.llCollect = llCollect;
    this.llCollectNum = llCollectNum;
    this.llHeader = llHeader;
    this.llInfo = llInfo;
    this.llPublishCircle = llPublishCircle;
    this.llQrCode = llQrCode;
    this.llSetting = llSetting;
    this.llVisitor = llVisitor;
    this.llVisitorNum = llVisitorNum;
    this.llWallet = llWallet;
    this.tvAction = tvAction;
    this.tvActionNum = tvActionNum;
    this.tvCollect = tvCollect;
    this.tvCollectNum = tvCollectNum;
    this.tvDescribe = tvDescribe;
    this.tvEdit = tvEdit;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvVisitor = tvVisitor;
    this.tvVisitorNum = tvVisitorNum;
    this.tvWallet = tvWallet;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters are built for that container; attach
    // is fixed at false so the inflater returns the layout's own root rather than parent, which
    // bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.layout_me_header, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups live in bind, so a hierarchy built elsewhere from the same layout gets the same
    // result by calling bind directly.
    return bind(root);
  }

  /**
   * Needs rootView to be a LinearLayout that contains all 27 IDs looked up below. Otherwise it
   * throws a ClassCastException from the cast, or a NullPointerException naming the first missing
   * ID. Lookups run in the order written, so with both ivBg and tvName absent only ivBg is
   * reported.
   */
  @NonNull
  public static LayoutMeHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Each break skips the return and lands on the error code with id still set to the failed
    // lookup's ID; only a run in which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.flPublish;
      FrameLayout flPublish = ViewBindings.findChildViewById(rootView, id);
      if (flPublish == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.llAction;
      ShapeLinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.llActionNum;
      ShapeLinearLayout llActionNum = ViewBindings.findChildViewById(rootView, id);
      if (llActionNum == null) {
        break missingId;
      }

      id = R.id.llCollect;
      ShapeLinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llCollectNum;
      ShapeLinearLayout llCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (llCollectNum == null) {
        break missingId;
      }

      // No lookup or null check here, since the root itself is used. A root that is not a
      // LinearLayout throws a ClassCastException at this line, after the first eight lookups have
      // already succeeded.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.llInfo;
      ShapeLinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llPublishCircle;
      ShapeLinearLayout llPublishCircle = ViewBindings.findChildViewById(rootView, id);
      if (llPublishCircle == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.llSetting;
      ShapeLinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llVisitor;
      ShapeLinearLayout llVisitor = ViewBindings.findChildViewById(rootView, id);
      if (llVisitor == null) {
        break missingId;
      }

      id = R.id.llVisitorNum;
      ShapeLinearLayout llVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorNum == null) {
        break missingId;
      }

      id = R.id.llWallet;
      ShapeLinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ShapeTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvActionNum;
      TextView tvActionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActionNum == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      ShapeTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCollectNum;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      ShapeTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      ShapeTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      ShapeTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      ShapeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvVisitor;
      ShapeTextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tvVisitorNum;
      TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      ShapeTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Every local is non-null by this point, because any failed lookup has already left the
      // block. The root is cast again for the rootView argument and is the same object as
      // llHeader.
      return new LayoutMeHeaderBinding((LinearLayout) rootView, flPublish, ivAvatar, ivBg,
          ivPublish, llAction, llActionNum, llCollect, llCollectNum, llHeader, llInfo,
          llPublishCircle, llQrCode, llSetting, llVisitor, llVisitorNum, llWallet, tvAction,
          tvActionNum, tvCollect, tvCollectNum, tvDescribe, tvEdit, tvInfo, tvName, tvNumber,
          tvVisitor, tvVisitorNum, tvWallet);
    }
    // id still holds the ID that failed and is turned into its full resource name, for example
    // "com.dortenex.app:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, but the message carries the resource name, so
    // the layout entry that lacks the view can be found directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
