/*
 * Gives typed access to the views of the rc_page_my_profile layout through public final fields, so
 * callers avoid repeated id lookups. Instances are created only through bind, which takes an
 * existing view tree or is called by inflate after inflating the layout. bind looks up each of the
 * sixteen required child ids in turn, and the private constructor only stores what it found. A
 * binding therefore never holds a null field, because any absent id ends in an exception before
 * the object exists. getRoot returns the LinearLayout root so the caller can show or attach the
 * page.
 */
package io.rong.imkit.databinding;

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

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;

@SuppressWarnings("all")
public final class RcPageMyProfileBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the supplied root to that type, and
   * getRoot is the only way to read it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clApp;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final ShapeTextView tvApp;

  @NonNull
  public final ShapeTextView tvAppContent;

  @NonNull
  public final ShapeTextView tvGender;

  @NonNull
  public final ShapeTextView tvGenderContent;

  @NonNull
  public final ShapeTextView tvHead;

  @NonNull
  public final ShapeTextView tvNickname;

  @NonNull
  public final ShapeTextView tvNicknameContent;

  /**
   * Private so that only bind can create instances, after every argument has passed its null
   * check.
   */
  private RcPageMyProfileBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clApp,
      @NonNull ConstraintLayout clGender, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clNickname, @NonNull ImageView ivHead, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon5, @NonNull HeadComponent rcHeadComponent,
      @NonNull ShapeTextView tvApp, @NonNull ShapeTextView tvAppContent,
      @NonNull ShapeTextView tvGender, @NonNull ShapeTextView tvGenderContent,
      @NonNull ShapeTextView tvHead, @NonNull ShapeTextView tvNickname,
      @NonNull ShapeTextView tvNicknameContent) {
    this.rootView = rootView;
    this.clApp = clApp;
    this.clGender = clGender;
    this.clHead = clHead;
    this.clNickname = clNickname;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivIcon5 = ivIcon5;
    this.rcHeadComponent = rcHeadComponent;
    this.tvApp = tvApp;
    this.tvAppContent = tvAppContent;
    this.tvGender = tvGender;
    this.tvGenderContent = tvGenderContent;
    this.tvHead = tvHead;
    this.tvNickname = tvNickname;
    this.tvNicknameContent = tvNicknameContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_* attributes are not turned into layout params, and the
   * view is left detached for the caller to place.
   */
  @NonNull
  public static RcPageMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.rc_page_my_profile, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    // The view is added before bind runs, so if bind then throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views under rootView for each required id in a fixed order and returns a binding
   * only if all sixteen are found. The root itself must be a LinearLayout, or the cast at the end
   * throws ClassCastException.
   */
  @NonNull
  public static RcPageMyProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      // Each lookup first stores its id in the shared variable so the code after the block can
      // name it. For example, if cl_app is found but cl_gender is absent, id ends as
      // R.id.cl_gender.
      id = R.id.cl_app;
      ConstraintLayout clApp = ViewBindings.findChildViewById(rootView, id);
      if (clApp == null) {
        break missingId;
      }

      id = R.id.cl_gender;
      ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_nickname;
      ConstraintLayout clNickname = ViewBindings.findChildViewById(rootView, id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon5;
      ImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.tv_app;
      ShapeTextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_app_content;
      ShapeTextView tvAppContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppContent == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      ShapeTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_content;
      ShapeTextView tvGenderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderContent == null) {
        break missingId;
      }

      id = R.id.tv_head;
      ShapeTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      ShapeTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_content;
      ShapeTextView tvNicknameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameContent == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new RcPageMyProfileBinding((LinearLayout) rootView, clApp, clGender, clHead,
          clNickname, ivHead, ivIcon, ivIcon2, ivIcon5, rcHeadComponent, tvApp, tvAppContent,
          tvGender, tvGenderContent, tvHead, tvNickname, tvNicknameContent);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message.
    // Only the first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
