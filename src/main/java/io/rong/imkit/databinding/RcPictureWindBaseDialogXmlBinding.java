/*
 * Gives typed access to the root LinearLayout, two buttons and two ShapeTextViews of the
 * rc_picture_wind_base_dialog_xml layout. Both inflate overloads end in bind, and bind can also be
 * called on a view inflated elsewhere. bind either returns a binding with every field filled or
 * throws, so callers never see a null field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcPictureWindBaseDialogXmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final ShapeTextView tvTitle;

  private RcPictureWindBaseDialogXmlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCommit, @NonNull ShapeTextView tvContent,
      @NonNull ShapeTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPictureWindBaseDialogXmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPictureWindBaseDialogXmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // without adding the view. Adding happens below only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_picture_wind_base_dialog_xml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPictureWindBaseDialogXmlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break id holds the first ID not found. For
    // example, if btn_cancel is found but btn_commit is not, the message names btn_commit.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ShapeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RcPictureWindBaseDialogXmlBinding((LinearLayout) rootView, btnCancel, btnCommit,
          tvContent, tvTitle);
    }
    // getResourceName turns the int ID back into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
