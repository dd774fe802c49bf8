/*
 * Inflates or wraps the rc_page_group_nickname layout and returns a binding with its LinearLayout
 * root, a ShapeTextView, an EditText and a HeadComponent. Both inflate overloads end in bind. bind
 * checks the ids in the order description, group_Nickname_input, rc_head_component. It throws on
 * the first one it cannot find, so a returned binding never holds a null field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;

/**
 * Each field is final and set only through bind via the private constructor.
 */
public final class RcPageGroupNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView description;

  @NonNull
  public final EditText groupNicknameInput;

  @NonNull
  public final HeadComponent rcHeadComponent;

  private RcPageGroupNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView description, @NonNull EditText groupNicknameInput,
      @NonNull HeadComponent rcHeadComponent) {
    this.rootView = rootView;
    this.description = description;
    this.groupNicknameInput = groupNicknameInput;
    this.rcHeadComponent = rcHeadComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's LayoutParams here; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.rc_page_group_nickname, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupNicknameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      // The lookup skips rootView itself and returns null when rootView is not a ViewGroup, so
      // such a root fails on description first.
      ShapeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The id is used exactly as the resource declares it, including its capital N.
      id = R.id.group_Nickname_input;
      EditText groupNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (groupNicknameInput == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      // Reached only after all three views resolved to their declared classes.
      return new RcPageGroupNicknameBinding((LinearLayout) rootView, description, groupNicknameInput,
          rcHeadComponent);
    }
    // For example, if description and group_Nickname_input are found but rc_head_component is not,
    // id still holds the head id and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
