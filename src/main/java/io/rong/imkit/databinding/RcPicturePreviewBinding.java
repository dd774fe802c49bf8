/*
 * Binds the rc_picture_preview layout: a ConstraintLayout root holding a ViewPager2, a CheckBox,
 * an ImageView, the FrameLayouts flTop and selectBarLayout, and their ShapeTextView controls.
 * inflate creates the tree from the layout, and bind looks up eight required children by id in the
 * order the fields are declared. A missing child ends bind with a NullPointerException naming its
 * id, so bind never returns a binding with null fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View type, so any widget with the btnCheck id satisfies the lookup.
   */
  @NonNull
  public final View btnCheck;

  @NonNull
  public final CheckBox cbOriginal;

  /**
   * Like every typed lookup below, the found view is cast at assignment. A view of another class
   * under this id throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ShapeTextView check;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final FrameLayout selectBarLayout;

  @NonNull
  public final ShapeTextView tvOk;

  private RcPicturePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCheck,
      @NonNull CheckBox cbOriginal, @NonNull ShapeTextView check, @NonNull FrameLayout flTop,
      @NonNull ImageView pictureLeftBack, @NonNull ViewPager2 previewPager,
      @NonNull FrameLayout selectBarLayout, @NonNull ShapeTextView tvOk) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.cbOriginal = cbOriginal;
    this.check = check;
    this.flTop = flTop;
    this.pictureLeftBack = pictureLeftBack;
    this.previewPager = previewPager;
    this.selectBarLayout = selectBarLayout;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only yields layout params. Attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPicturePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records its id before searching, and a break reports that id. For example, if
      // preview_pager is missing, the five earlier lookups pass and the exception names
      // preview_pager.
      id = R.id.btnCheck;
      View btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.check;
      ShapeTextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.picture_left_back;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.select_bar_layout;
      FrameLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The ConstraintLayout cast comes last, so a
      // wrong root type fails only after every child was found.
      return new RcPicturePreviewBinding((ConstraintLayout) rootView, btnCheck, cbOriginal, check,
          flTop, pictureLeftBack, previewPager, selectBarLayout, tvOk);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
