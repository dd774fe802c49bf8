/*
 * Inflates or wraps a layout rooted in a LinearLayout and exposes four descendant views as typed
 * fields, one of them a nested LinearLayout. bind finds each by id in a fixed order and only then
 * calls the private constructor, so all fields are non-null and set once.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcMentionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView letter;

  /**
   * Found by id among the root's descendants, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout memberItem;

  @NonNull
  public final ShapeTextView rcUserName;

  @NonNull
  public final ImageView rcUserPortrait;

  private RcMentionListItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView letter,
      @NonNull LinearLayout memberItem, @NonNull ShapeTextView rcUserName,
      @NonNull ImageView rcUserPortrait) {
    this.rootView = rootView;
    this.letter = letter;
    this.memberItem = memberItem;
    this.rcUserName = rcUserName;
    this.rcUserPortrait = rcUserPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMentionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMentionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the next step controls attaching; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.rc_mention_list_item, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMentionListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.letter;
      // The generic lookup casts to the declared type here, so a view with this id that is not a
      // ShapeTextView throws ClassCastException rather than reaching the missing-view message.
      ShapeTextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.memberItem;
      LinearLayout memberItem = ViewBindings.findChildViewById(rootView, id);
      if (memberItem == null) {
        break missingId;
      }

      id = R.id.rc_user_name;
      ShapeTextView rcUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcUserName == null) {
        break missingId;
      }

      id = R.id.rc_user_portrait;
      ImageView rcUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcUserPortrait == null) {
        break missingId;
      }

      return new RcMentionListItemBinding((LinearLayout) rootView, letter, memberItem, rcUserName,
          rcUserPortrait);
    }
    // id still holds the lookup that failed; when only memberItem is absent, the message ends with
    // id/memberItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
