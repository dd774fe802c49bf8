/*
 * Holds direct references to the views of the activity_setting layout, so callers don't have to
 * look them up by id. inflate builds the view tree, may add it to a parent, and then hands the
 * root to bind. bind looks up each required id under that root and wraps the included title view
 * in its own LayoutCommonTitleBinding. It then passes everything to the private constructor. Every
 * field is final and set once, and a layout missing any required id makes bind throw rather than
 * return a partial binding.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

/**
 * Instances come only from bind, directly or through either inflate overload, so a binding always
 * matches one concrete view tree. The binding does not change the views. It only exposes them, and
 * holding it keeps the whole tree reachable for as long as the binding lives.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts whatever view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clMirco;

  @NonNull
  public final ConstraintLayout clPhoto;

  /**
   * The declared type must match the class used in the layout. bind assigns the lookup result to
   * this type, and a different class with the same id fails there with ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFindMeArrow;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMessageArrow;

  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final ImageView ivPermissionArrow;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSafeArrow;

  /**
   * This is a nested binding, not a View. Callers reach the title's own views through its fields,
   * and it was built from the included view found under the id layoutTitle.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final ShapeLinearLayout llAbout;

  @NonNull
  public final ShapeLinearLayout llAccountSafe;

  @NonNull
  public final ShapeLinearLayout llChangeAccount;

  @NonNull
  public final ShapeLinearLayout llCustomer;

  @NonNull
  public final LinearLayout llFindAccount;

  @NonNull
  public final ShapeLinearLayout llFindMe;

  @NonNull
  public final LinearLayout llFindPhone;

  @NonNull
  public final LinearLayout llLoginDevice;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final ShapeLinearLayout llMessage;

  @NonNull
  public final LinearLayout llMobilePhone;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final ShapeLinearLayout llPermission;

  @NonNull
  public final LinearLayout llSafe;

  /**
   * These are platform android.widget.Switch views. The binding only holds them and never reads or
   * sets their checked state.
   */
  @NonNull
  public final Switch switchAccount;

  @NonNull
  public final Switch switchCamera;

  @NonNull
  public final Switch switchLocation;

  @NonNull
  public final Switch switchMicro;

  @NonNull
  public final Switch switchNotify;

  @NonNull
  public final Switch switchPhone;

  @NonNull
  public final Switch switchPhoto;

  @NonNull
  public final ShapeTextView tvCameraDescribe;

  @NonNull
  public final ShapeTextView tvCameraTop;

  @NonNull
  public final ShapeTextView tvExit;

  @NonNull
  public final ShapeTextView tvLocationDescribe;

  @NonNull
  public final ShapeTextView tvLocationTop;

  @NonNull
  public final ShapeTextView tvLoginDevice;

  @NonNull
  public final ShapeTextView tvMicroDescribe;

  @NonNull
  public final ShapeTextView tvMicroTop;

  @NonNull
  public final ShapeTextView tvMobilePhone;

  @NonNull
  public final ShapeTextView tvNumber;

  @NonNull
  public final ShapeTextView tvPhotoDescribe;

  @NonNull
  public final ShapeTextView tvPhotoTop;

  @NonNull
  public final ShapeTextView tvSettingPassword;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCamera, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clMirco, @NonNull ConstraintLayout clPhoto,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivCamera, @NonNull ImageView ivFindMeArrow,
      @NonNull ImageView ivLocation, @NonNull ImageView ivMessageArrow, @NonNull ImageView ivMicro,
      @NonNull ImageView ivPermissionArrow, @NonNull ImageView ivPhoto, @NonNull ImageView ivSafeArrow,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull ShapeLinearLayout llAbout,
      @NonNull ShapeLinearLayout llAccountSafe, @NonNull ShapeLinearLayout llChangeAccount,
      @NonNull ShapeLinearLayout llCustomer, @NonNull LinearLayout llFindAccount,
      @NonNull ShapeLinearLayout llFindMe, @NonNull LinearLayout llFindPhone,
      @NonNull LinearLayout llLoginDevice, @NonNull LinearLayout llLoginPassword,
      @NonNull LinearLayout llLogout, @NonNull ShapeLinearLayout llMessage,
      @NonNull LinearLayout llMobilePhone, @NonNull LinearLayout llNotify,
      @NonNull ShapeLinearLayout llPermission, @NonNull LinearLayout llSafe,
      @NonNull Switch switchAccount, @NonNull Switch switchCamera, @NonNull Switch switchLocation,
      @NonNull Switch switchMicro, @NonNull Switch switchNotify, @NonNull Switch switchPhone,
      @NonNull Switch switchPhoto, @NonNull ShapeTextView tvCameraDescribe,
      @NonNull ShapeTextView tvCameraTop, @NonNull ShapeTextView tvExit,
      @NonNull ShapeTextView tvLocationDescribe, @NonNull ShapeTextView tvLocationTop,
      @NonNull ShapeTextView tvLoginDevice, @NonNull ShapeTextView tvMicroDescribe,
      @NonNull ShapeTextView tvMicroTop, @NonNull ShapeTextView tvMobilePhone,
      @NonNull ShapeTextView tvNumber, @NonNull ShapeTextView tvPhotoDescribe,
      @NonNull ShapeTextView tvPhotoTop, @NonNull ShapeTextView tvSettingPassword) {
    // Only assignments: no view is touched, measured or changed here.
    this.rootView = rootView;
    this.clCamera = clCamera;
    this.clLocation = clLocation;
    this.clMirco = clMirco;
    this.clPhoto = clPhoto;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivFindMeArrow = ivFindMeArrow;
    this.ivLocation = ivLocation;
    this.ivMessageArrow = ivMessageArrow;
    this.ivMicro = ivMicro;
    this.ivPermissionArrow = ivPermissionArrow;
    this.ivPhoto = ivPhoto;
    this.ivSafeArrow = ivSafeArrow;
    this.layoutTitle = layoutTitle;
    this.llAbout = llAbout;
    this.llAccountSafe = llAccountSafe;
    this.llChangeAccount = llChangeAccount;
    this.llCustomer = llCustomer;
    this.llFindAccount = llFindAccount;
    this.llFindMe = llFindMe;
    this.llFindPhone = llFindPhone;
    this.llLoginDevice = llLoginDevice;
    this.llLoginPassword = llLoginPassword;
    this.llLogout = llLogout;
    this.llMessage = llMessage;
    this.llMobilePhone = llMobilePhone;
    this.llNotify = llNotify;
    this.llPermission = llPermission;
    this.llSafe = llSafe;
    this.switchAccount = switchAccount;
    this.switchCamera = switchCamera;
    this.switchLocation = switchLocation;
    this.switchMicro = switchMicro;
    this.switchNotify = switchNotify;
    this.switchPhone = switchPhone;
    this.switchPhoto = switchPhoto;
    this.tvCameraDescribe = tvCameraDescribe;
    this.tvCameraTop = tvCameraTop;
    this.tvExit = tvExit;
    this.tvLocationDescribe = tvLocationDescribe;
    this.tvLocationTop = tvLocationTop;
    this.tvLoginDevice = tvLoginDevice;
    this.tvMicroDescribe = tvMicroDescribe;
    this.tvMicroTop = tvMicroTop;
    this.tvMobilePhone = tvMobilePhone;
    this.tvNumber = tvNumber;
    this.tvPhotoDescribe = tvPhotoDescribe;
    this.tvPhotoTop = tvPhotoTop;
    this.tvSettingPassword = tvSettingPassword;
  }

  /**
   * Returns the same object that was passed to bind, typed as LinearLayout because bind cast it to
   * that.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView
   * below.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without attaching it. With true, inflate would return the parent instead of
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand after inflating keeps root as the inflated layout. bind then receives the
    // same view whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate only supplies the view. All id checks and any failure for a missing view come from
    // bind.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one produced by inflate. Lookups run in
   * a fixed order sorted by id name.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id whose lookup
    // returned null. For example, if clCamera and clLocation are found but clMirco is not, the
    // break leaves id equal to R.id.clMirco and the later lookups never run.
    missingId: {
      id = R.id.clCamera;
      // findChildViewById returns null when no view under rootView has this id. The local's
      // declared type decides the cast applied to a found view.
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.clLocation;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.clMirco;
      ConstraintLayout clMirco = ViewBindings.findChildViewById(rootView, id);
      if (clMirco == null) {
        break missingId;
      }

      id = R.id.clPhoto;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      // This is the only lookup typed as RoundImageView, so a plain ImageView with this id in the
      // layout would fail here with a cast error.
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivFindMeArrow;
      ImageView ivFindMeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFindMeArrow == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivMessageArrow;
      ImageView ivMessageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageArrow == null) {
        break missingId;
      }

      id = R.id.ivMicro;
      ImageView ivMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivMicro == null) {
        break missingId;
      }

      id = R.id.ivPermissionArrow;
      ImageView ivPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionArrow == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivSafeArrow;
      ImageView ivSafeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSafeArrow == null) {
        break missingId;
      }

      // Looked up as a plain View because the id marks an included layout. It is turned into a
      // binding on the next step rather than stored directly.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs here, before any of the later lookups. Anything it throws leaves this
      // method unchanged, and the rest of this block is skipped.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.llAbout;
      ShapeLinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAccountSafe;
      ShapeLinearLayout llAccountSafe = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSafe == null) {
        break missingId;
      }

      id = R.id.llChangeAccount;
      ShapeLinearLayout llChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAccount == null) {
        break missingId;
      }

      id = R.id.llCustomer;
      ShapeLinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.llFindAccount;
      LinearLayout llFindAccount = ViewBindings.findChildViewById(rootView, id);
      if (llFindAccount == null) {
        break missingId;
      }

      id = R.id.llFindMe;
      ShapeLinearLayout llFindMe = ViewBindings.findChildViewById(rootView, id);
      if (llFindMe == null) {
        break missingId;
      }

      id = R.id.llFindPhone;
      LinearLayout llFindPhone = ViewBindings.findChildViewById(rootView, id);
      if (llFindPhone == null) {
        break missingId;
      }

      id = R.id.llLoginDevice;
      LinearLayout llLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (llLoginDevice == null) {
        break missingId;
      }

      id = R.id.llLoginPassword;
      LinearLayout llLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llMessage;
      ShapeLinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMobilePhone;
      LinearLayout llMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (llMobilePhone == null) {
        break missingId;
      }

      id = R.id.llNotify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.llPermission;
      ShapeLinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.llSafe;
      LinearLayout llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }

      // The seven switch lookups follow the same id-name order as the rest. Reordering them
      // changes only which id is reported when more than one is missing.
      id = R.id.switchAccount;
      Switch switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      Switch switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switchLocation;
      Switch switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.switchMicro;
      Switch switchMicro = ViewBindings.findChildViewById(rootView, id);
      if (switchMicro == null) {
        break missingId;
      }

      id = R.id.switchNotify;
      Switch switchNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchNotify == null) {
        break missingId;
      }

      id = R.id.switchPhone;
      Switch switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.switchPhoto;
      Switch switchPhoto = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoto == null) {
        break missingId;
      }

      id = R.id.tvCameraDescribe;
      ShapeTextView tvCameraDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraDescribe == null) {
        break missingId;
      }

      id = R.id.tvCameraTop;
      ShapeTextView tvCameraTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTop == null) {
        break missingId;
      }

      id = R.id.tvExit;
      ShapeTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvLocationDescribe;
      ShapeTextView tvLocationDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDescribe == null) {
        break missingId;
      }

      id = R.id.tvLocationTop;
      ShapeTextView tvLocationTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTop == null) {
        break missingId;
      }

      id = R.id.tvLoginDevice;
      ShapeTextView tvLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDevice == null) {
        break missingId;
      }

      id = R.id.tvMicroDescribe;
      ShapeTextView tvMicroDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroDescribe == null) {
        break missingId;
      }

      id = R.id.tvMicroTop;
      ShapeTextView tvMicroTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroTop == null) {
        break missingId;
      }

      id = R.id.tvMobilePhone;
      ShapeTextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      ShapeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPhotoDescribe;
      ShapeTextView tvPhotoDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDescribe == null) {
        break missingId;
      }

      id = R.id.tvPhotoTop;
      ShapeTextView tvPhotoTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTop == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required id was found with
      // a non-null view.
      id = R.id.tvSettingPassword;
      ShapeTextView tvSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPassword == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a root of another
      // class throws ClassCastException here. Arguments go by position, and swapping two views of
      // the same type, such as two ImageViews, would still compile.
      return new ActivitySettingBinding((LinearLayout) rootView, clCamera, clLocation, clMirco,
          clPhoto, ivAvatar, ivCamera, ivFindMeArrow, ivLocation, ivMessageArrow, ivMicro,
          ivPermissionArrow, ivPhoto, ivSafeArrow, binding_layoutTitle, llAbout, llAccountSafe,
          llChangeAccount, llCustomer, llFindAccount, llFindMe, llFindPhone, llLoginDevice,
          llLoginPassword, llLogout, llMessage, llMobilePhone, llNotify, llPermission, llSafe,
          switchAccount, switchCamera, switchLocation, switchMicro, switchNotify, switchPhone,
          switchPhoto, tvCameraDescribe, tvCameraTop, tvExit, tvLocationDescribe, tvLocationTop,
          tvLoginDevice, tvMicroDescribe, tvMicroTop, tvMobilePhone, tvNumber, tvPhotoDescribe,
          tvPhotoTop, tvSettingPassword);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to handle it, and the exception
    // ends the binding attempt at the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
