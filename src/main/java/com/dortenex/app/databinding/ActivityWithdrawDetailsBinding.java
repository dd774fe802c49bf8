/*
 * Wraps the activity_withdraw_details layout in an object with a typed, non-null reference to each
 * of its nineteen identified views, one of them a nested title-bar binding. Inflating creates the
 * tree, adds it to a parent when asked, and passes it to bind. bind checks the views one at a time
 * in a fixed order and builds the object only when all are present. Otherwise it stops at the
 * first absent view and throws with that view's resource name. The fields are final and are set
 * only by the private constructor, so a caller that holds an instance can read any field without a
 * null check.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

/**
 * Instances come only from bind, since the constructor is private, so every public field below
 * refers to a view that was found.
 */
public final class ActivityWithdrawDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts it to LinearLayout, so the layout's top element must
   * be of that class or binding fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivProgress;

  /**
   * A nested binding for the included title layout, so the title's own children are reached
   * through this object.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final ShapeLinearLayout llWrong;

  /**
   * Typed as the library's StateLayout, so callers can use that class's methods on it without a
   * cast.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvAccount;

  @NonNull
  public final ShapeTextView tvAmount;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvNormal;

  @NonNull
  public final ShapeTextView tvNormalThree;

  @NonNull
  public final ShapeTextView tvNum;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvTimeOne;

  @NonNull
  public final ShapeTextView tvTimeThree;

  @NonNull
  public final ShapeTextView tvType;

  @NonNull
  public final ShapeTextView tvWithdrawTime;

  /**
   * viewThree and viewTwoDown are typed only as View, so bind accepts any view class under these
   * ids, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwoDown;

  private ActivityWithdrawDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivProgress, @NonNull LayoutCommonTitleBinding layoutTitle,
      @NonNull LinearLayout llOrder, @NonNull ShapeLinearLayout llWrong,
      @NonNull StateLayout stateLayout, @NonNull ShapeTextView tvAccount,
      @NonNull ShapeTextView tvAmount, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvNormal, @NonNull ShapeTextView tvNormalThree,
      @NonNull ShapeTextView tvNum, @NonNull ShapeTextView tvStatus,
      @NonNull ShapeTextView tvTime, @NonNull ShapeTextView tvTimeOne,
      @NonNull ShapeTextView tvTimeThree, @NonNull ShapeTextView tvType,
      @NonNull ShapeTextView tvWithdrawTime, @NonNull View viewThree, @NonNull View viewTwoDown) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.layoutTitle = layoutTitle;
    this.llOrder = llOrder;
    this.llWrong = llWrong;
    this.stateLayout = stateLayout;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvContent = tvContent;
    this.tvNormal = tvNormal;
    this.tvNormalThree = tvNormalThree;
    this.tvNum = tvNum;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeOne = tvTimeOne;
    this.tvTimeThree = tvTimeThree;
    this.tvType = tvType;
    this.tvWithdrawTime = tvWithdrawTime;
    this.viewThree = viewThree;
    this.viewTwoDown = viewTwoDown;
  }

  /**
   * Narrows the ViewBinding root to LinearLayout, so a caller can pass it where that type is
   * needed without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere and its XML
    // layout parameters have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent. The parent, if given, still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_withdraw_details, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so when the block is left early it holds the id that failed.
    // Lookups run in the order below, so when several views are absent only the first is reported.
    // Example: with both tvNum and tvTime gone, the exception names tvNum.
    missingId: {
      id = R.id.ivProgress;
      // findChildViewById is generic, so the returned view is cast to the declared type at this
      // assignment. A view with this id but of another class throws a ClassCastException here
      // instead of breaking out.
      RoundImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title view is found as a plain View and wrapped by LayoutCommonTitleBinding.bind. The
      // result, not the raw view, is what the constructor receives.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llWrong;
      ShapeLinearLayout llWrong = ViewBindings.findChildViewById(rootView, id);
      if (llWrong == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      ShapeTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      ShapeTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      ShapeTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvNormalThree;
      ShapeTextView tvNormalThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalThree == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ShapeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeOne;
      ShapeTextView tvTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOne == null) {
        break missingId;
      }

      id = R.id.tvTimeThree;
      ShapeTextView tvTimeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeThree == null) {
        break missingId;
      }

      id = R.id.tvType;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTime;
      ShapeTextView tvWithdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      id = R.id.viewThree;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = R.id.viewTwoDown;
      View viewTwoDown = ViewBindings.findChildViewById(rootView, id);
      if (viewTwoDown == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityWithdrawDetailsBinding((LinearLayout) rootView, ivProgress,
          binding_layoutTitle, llOrder, llWrong, stateLayout, tvAccount, tvAmount, tvContent,
          tvNormal, tvNormalThree, tvNum, tvStatus, tvTime, tvTimeOne, tvTimeThree, tvType,
          tvWithdrawTime, viewThree, viewTwoDown);
    }
    // Example message: "Missing required view with ID: com.dortenex.app:id/tvStatus".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception rather than a null return, so code that receives a
    // binding never sees one with some references absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
