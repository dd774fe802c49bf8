/*
 * Binds the rc_picture_album_folder_item layout, a RelativeLayout root holding an ImageView and
 * two ShapeTextViews. inflate builds the tree and hands it to bind, which throws on the first of
 * the three ids it cannot find. Otherwise the private constructor stores the views as public final
 * fields, and getRoot returns the root.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

@SuppressWarnings("all")
public final class RcPictureAlbumFolderItemBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, already cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ShapeTextView tvFolderName;

  @NonNull
  public final ShapeTextView tvSign;

  /**
   * Private: only bind calls it, once first_image, tv_folder_name and tv_sign have all been found.
   */
  private RcPictureAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ShapeTextView tvFolderName,
      @NonNull ShapeTextView tvSign) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.tvFolderName = tvFolderName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not turned into layout params and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds the root's layout params from that parent
    // without adding the view to it.
    View root = inflater.inflate(R.layout.rc_picture_album_folder_item, parent, false);
    // parent must be non-null when this is true. The view is added before bind runs, so a failing
    // bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPictureAlbumFolderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks first_image, then tv_folder_name, then tv_sign. The first one that returns null
    // breaks out with its id in id.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      ShapeTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      ShapeTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new RcPictureAlbumFolderItemBinding((RelativeLayout) rootView, firstImage, tvFolderName,
          tvSign);
    }
    // For example, with tv_sign alone missing, the message ends with the resource name of
    // R.id.tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
