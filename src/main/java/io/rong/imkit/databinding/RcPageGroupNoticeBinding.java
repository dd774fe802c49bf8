/*
 * Inflates or wraps the rc_page_group_notice layout and returns a binding with its LinearLayout
 * root and six children: an EditText, a nested LinearLayout, a HeadComponent and three
 * ShapeTextViews. Both inflate overloads hand the new root to bind. bind resolves the six ids in a
 * fixed order and either builds the binding or throws with the first missing id's name. Each field
 * is therefore non-null once the binding exists.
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
 * Holds only references; showing or hiding the input, display block and texts is done on these
 * views by whoever owns the binding.
 */
public final class RcPageGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText groupNoticeInput;

  /**
   * A LinearLayout found inside the root by its own id; it is a different view from rootView,
   * which is returned by getRoot.
   */
  @NonNull
  public final LinearLayout llGroupNoticeDisplay;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final ShapeTextView tvEditPermission;

  @NonNull
  public final ShapeTextView tvEmptyNotice;

  @NonNull
  public final ShapeTextView tvNoticeContent;

  private RcPageGroupNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText groupNoticeInput, @NonNull LinearLayout llGroupNoticeDisplay,
      @NonNull HeadComponent rcHeadComponent, @NonNull ShapeTextView tvEditPermission,
      @NonNull ShapeTextView tvEmptyNotice, @NonNull ShapeTextView tvNoticeContent) {
    this.rootView = rootView;
    this.groupNoticeInput = groupNoticeInput;
    this.llGroupNoticeDisplay = llGroupNoticeDisplay;
    this.rcHeadComponent = rcHeadComponent;
    this.tvEditPermission = tvEditPermission;
    this.tvEmptyNotice = tvEmptyNotice;
    this.tvNoticeContent = tvNoticeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached at inflation, so the branch below is the only place it can be
    // added to parent.
    View root = inflater.inflate(R.layout.rc_page_group_notice, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupNoticeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group_notice_input;
      // Searches only below rootView, so a root that itself carries group_notice_input would not
      // match.
      EditText groupNoticeInput = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeInput == null) {
        break missingId;
      }

      id = R.id.ll_group_notice_display;
      // Declared as LinearLayout, so a different layout class at this id throws ClassCastException
      // on assignment.
      LinearLayout llGroupNoticeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llGroupNoticeDisplay == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.tv_edit_permission;
      ShapeTextView tvEditPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPermission == null) {
        break missingId;
      }

      id = R.id.tv_empty_notice;
      ShapeTextView tvEmptyNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      ShapeTextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views of the declared classes.
      return new RcPageGroupNoticeBinding((LinearLayout) rootView, groupNoticeInput,
          llGroupNoticeDisplay, rcHeadComponent, tvEditPermission, tvEmptyNotice, tvNoticeContent);
    }
    // id is whichever of the six failed first in lookup order; for example, if tv_empty_notice and
    // tv_notice_content are both missing, only tv_empty_notice is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
