/*
 * Gives typed access to the rc_picture_window_folder layout: a RecyclerView, a background view,
 * and the RelativeLayout root. The root is exposed twice, as the private root returned by getRoot
 * and as the public rootView field, and both refer to the same object. Inflation flows through
 * bind, which resolves the children by ID or throws naming the first one missing.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcPictureWindowFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView folderList;

  /**
   * The same object as root, since bind casts the root view rather than looking up a child for it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View rootViewBg;

  private RcPictureWindowFolderBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView folderList, @NonNull RelativeLayout rootView,
      @NonNull View rootViewBg) {
    this.root = root;
    this.folderList = folderList;
    this.rootView = rootView;
    this.rootViewBg = rootViewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RcPictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPictureWindowFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rc_picture_window_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPictureWindowFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root's own ID
      // cannot be found that way. Instead it is obtained by casting, which throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rootViewBg;
      View rootViewBg = ViewBindings.findChildViewById(rootView, id);
      if (rootViewBg == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as rootView_, so getRoot() and the
      // rootView field return the same object.
      return new RcPictureWindowFolderBinding((RelativeLayout) rootView, folderList, rootView_,
          rootViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
