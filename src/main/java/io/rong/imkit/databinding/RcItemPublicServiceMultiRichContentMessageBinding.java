/*
 * Binds the views of the multi-item public service rich content layout to typed fields. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id and builds the holder through the private constructor. It either returns a binding
 * with every field set or throws, never a partial one.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.RoundCornerLinearLayout;

public final class RcItemPublicServiceMultiRichContentMessageBinding implements ViewBinding {
  @NonNull
  private final RoundCornerLinearLayout rootView;

  @NonNull
  public final ImageView rcImg;

  /**
   * Same object as rootView: bind casts the root into this field instead of finding it as a child.
   */
  @NonNull
  public final RoundCornerLinearLayout rcLayout;

  @NonNull
  public final ListView rcList;

  @NonNull
  public final FrameLayout rcTitleLayout;

  @NonNull
  public final ShapeTextView rcTxt;

  private RcItemPublicServiceMultiRichContentMessageBinding(
      @NonNull RoundCornerLinearLayout rootView, @NonNull ImageView rcImg,
      @NonNull RoundCornerLinearLayout rcLayout, @NonNull ListView rcList,
      @NonNull FrameLayout rcTitleLayout, @NonNull ShapeTextView rcTxt) {
    this.rootView = rootView;
    this.rcImg = rcImg;
    this.rcLayout = rcLayout;
    this.rcList = rcList;
    this.rcTitleLayout = rcTitleLayout;
    this.rcTxt = rcTxt;
  }

  @Override
  @NonNull
  public RoundCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPublicServiceMultiRichContentMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPublicServiceMultiRichContentMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent-derived layout params,
    // while bind still gets the layout's own root. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.rc_item_public_service_multi_rich_content_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPublicServiceMultiRichContentMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rc_img;
      ImageView rcImg = ViewBindings.findChildViewById(rootView, id);
      if (rcImg == null) {
        break missingId;
      }

      // Cast only after rc_img is found, so a missing rc_img reports the missing-view error before
      // a wrong root type could raise ClassCastException.
      RoundCornerLinearLayout rcLayout = (RoundCornerLinearLayout) rootView;

      id = R.id.rc_list;
      ListView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.rc_title_layout;
      FrameLayout rcTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcTitleLayout == null) {
        break missingId;
      }

      id = R.id.rc_txt;
      ShapeTextView rcTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcTxt == null) {
        break missingId;
      }

      return new RcItemPublicServiceMultiRichContentMessageBinding((RoundCornerLinearLayout) rootView, rcImg,
          rcLayout, rcList, rcTitleLayout, rcTxt);
    }
    // id holds whichever lookup failed; if rc_list is absent, the message ends with rc_list's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
