/*
 * Inflates or wraps a LinearLayout-rooted layout and exposes five descendant views, including a
 * ListView, an EditText and a SideBar, as typed fields. bind resolves the ids in a fixed order and
 * builds the binding only when every one is found; otherwise it throws with the name of the first
 * missing id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.SideBar;

public final class RcMentionSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcBtnCancel;

  @NonNull
  public final EditText rcEditText;

  @NonNull
  public final ListView rcList;

  @NonNull
  public final ShapeTextView rcPopupBg;

  /**
   * Typed as the SideBar class from this module, so the view with this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final SideBar rcSidebar;

  private RcMentionSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcBtnCancel, @NonNull EditText rcEditText, @NonNull ListView rcList,
      @NonNull ShapeTextView rcPopupBg, @NonNull SideBar rcSidebar) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcEditText = rcEditText;
    this.rcList = rcList;
    this.rcPopupBg = rcPopupBg;
    this.rcSidebar = rcSidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMentionSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.rc_mention_select_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMentionSelectActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.rc_btn_cancel;
      ShapeTextView rcBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_edit_text;
      EditText rcEditText = ViewBindings.findChildViewById(rootView, id);
      if (rcEditText == null) {
        break missingId;
      }

      id = R.id.rc_list;
      ListView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_popup_bg;
      ShapeTextView rcPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (rcPopupBg == null) {
        break missingId;
      }

      id = R.id.rc_sidebar;
      // The generic result is cast to SideBar at this assignment, so a differently typed view with
      // this id throws ClassCastException.
      SideBar rcSidebar = ViewBindings.findChildViewById(rootView, id);
      if (rcSidebar == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast assumes the inflated root is a
      // LinearLayout.
      return new RcMentionSelectActivityBinding((LinearLayout) rootView, rcBtnCancel, rcEditText,
          rcList, rcPopupBg, rcSidebar);
    }
    // Only lookup failures get here: with rc_list absent, for example, the two lookups before it
    // pass and id is R.id.rc_list when the name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
