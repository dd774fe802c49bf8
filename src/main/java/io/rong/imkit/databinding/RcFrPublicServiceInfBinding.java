/*
 * Binds the rc_fr_public_service_inf layout. Under its LinearLayout root are text views for
 * account, description, function and name; enter, follow and unfollow buttons; a notification
 * SettingItemView; a portrait image; and an intro container. inflate turns the layout into views
 * and hands the root to bind, which looks up all ten children by ID in field declaration order and
 * constructs the binding only after every lookup succeeds. The first missing ID ends binding with
 * a NullPointerException naming that ID, so a returned binding has all ten fields non-null.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.SettingItemView;

public final class RcFrPublicServiceInfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView account;

  @NonNull
  public final ShapeTextView description;

  @NonNull
  public final Button enter;

  @NonNull
  public final Button follow;

  @NonNull
  public final ShapeTextView func;

  @NonNull
  public final ShapeTextView name;

  @NonNull
  public final SettingItemView notification;

  @NonNull
  public final ImageView portrait;

  @NonNull
  public final LinearLayout relGroupIntro;

  @NonNull
  public final Button unfollow;

  /**
   * Private; bind is the only caller, and it passes views already confirmed non-null.
   */
  private RcFrPublicServiceInfBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView account, @NonNull ShapeTextView description, @NonNull Button enter,
      @NonNull Button follow, @NonNull ShapeTextView func, @NonNull ShapeTextView name,
      @NonNull SettingItemView notification, @NonNull ImageView portrait,
      @NonNull LinearLayout relGroupIntro, @NonNull Button unfollow) {
    this.rootView = rootView;
    this.account = account;
    this.description = description;
    this.enter = enter;
    this.follow = follow;
    this.func = func;
    this.name = name;
    this.notification = notification;
    this.portrait = portrait;
    this.relGroupIntro = relGroupIntro;
    this.unfollow = unfollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFrPublicServiceInfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFrPublicServiceInfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching happens separately below when requested.
    View root = inflater.inflate(R.layout.rc_fr_public_service_inf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFrPublicServiceInfBinding bind(@NonNull View rootView) {
    int id;
    // All ten lookups share one exit. For example, if portrait and unfollow are both absent, the
    // sequence stops at portrait, so id names R.id.portrait and unfollow is never searched.
    missingId: {
      id = R.id.account;
      ShapeTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.description;
      ShapeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.func;
      ShapeTextView func = ViewBindings.findChildViewById(rootView, id);
      if (func == null) {
        break missingId;
      }

      id = R.id.name;
      ShapeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notification;
      SettingItemView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.rel_group_intro;
      // rel_group_intro is looked up as a LinearLayout, so that ID must belong to a LinearLayout
      // or a subclass, or the assignment throws ClassCastException.
      LinearLayout relGroupIntro = ViewBindings.findChildViewById(rootView, id);
      if (relGroupIntro == null) {
        break missingId;
      }

      id = R.id.unfollow;
      Button unfollow = ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new RcFrPublicServiceInfBinding((LinearLayout) rootView, account, description, enter,
          follow, func, name, notification, portrait, relGroupIntro, unfollow);
    }
    // Converts the failing integer ID to its resource name so the exception shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
