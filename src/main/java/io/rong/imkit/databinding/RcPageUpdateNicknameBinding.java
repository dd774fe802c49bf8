/*
 * Gives typed access to the EditText, HeadComponent and title text view of the
 * rc_page_update_nickname layout. inflate builds the tree and passes it to bind, which stops at
 * the first absent id with an exception. Otherwise the private constructor records the three
 * children alongside the LinearLayout root that getRoot returns.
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

@SuppressWarnings("all")
public final class RcPageUpdateNicknameBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, already cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final HeadComponent rcHeadComponent;

  @NonNull
  public final ShapeTextView tvTitle;

  private RcPageUpdateNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull HeadComponent rcHeadComponent, @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.rcHeadComponent = rcHeadComponent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller is responsible for placing getRoot.
   */
  @NonNull
  public static RcPageUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it receives the view only if attachToParent is
    // set.
    View root = inflater.inflate(R.layout.rc_page_update_nickname, parent, false);
    // When this flag is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageUpdateNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks et_content first, then rc_head_component, then tv_title. This order decides which id
    // the exception reports when more than one is missing.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new RcPageUpdateNicknameBinding((LinearLayout) rootView, etContent, rcHeadComponent,
          tvTitle);
    }
    // Every id assigned above comes from R.id, so this lookup turns it back into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
