/*
 * Binds the item_interactive_comment layout: it inflates the layout or takes an existing root,
 * finds thirteen children by id and keeps them as final fields. Both inflate overloads lead to the
 * three-argument version, which always ends in bind, so inflation and direct binding share the
 * same checks. bind either returns a binding in which every field is set or throws, naming the
 * first id in its lookup order that the layout lacks. Beside the root, llContent, rlAvatar and
 * rlImage are looked up as child containers.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.galrabex.androidktx.widget.RoundImageView;
import com.galrabex.androidktx.widget.ShapeImageView;
import com.galrabex.androidktx.widget.ShapeTextView;

public final class ItemInteractiveCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the root only after bind has cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivAvatar1;

  @NonNull
  public final RoundImageView ivAvatar2;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlImage;

  /**
   * Declared as a RoundImageView despite the tv prefix, so the layout element with this id must be
   * that class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView tvImageContent;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvPostContent;

  @NonNull
  public final ShapeTextView tvReply;

  @NonNull
  public final ShapeTextView tvTime;

  @NonNull
  public final ShapeTextView tvVideoDuration;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all thirteen
   * children were found non-null.
   */
  private ItemInteractiveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull RoundImageView ivAvatar1,
      @NonNull RoundImageView ivAvatar2, @NonNull ShapeImageView ivImage,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlAvatar,
      @NonNull RelativeLayout rlImage, @NonNull RoundImageView tvImageContent,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvPostContent,
      @NonNull ShapeTextView tvReply, @NonNull ShapeTextView tvTime,
      @NonNull ShapeTextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.rlAvatar = rlAvatar;
    this.rlImage = rlImage;
    this.tvImageContent = tvImageContent;
    this.tvName = tvName;
    this.tvPostContent = tvPostContent;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach. The parent only
    // supplies LayoutParams for the root, and root stays the item view that bind expects.
    View root = inflater.inflate(R.layout.item_interactive_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call, since the flag is checked but
      // the parent is not.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the id it searched for, so
    // the code after the block knows which view to report. Example: if the first nine views exist
    // but tvPostContent does not, id is R.id.tvPostContent and tvReply, tvTime and tvVideoDuration
    // are never searched.
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      RoundImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      RoundImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llContent;
      // A LinearLayout found under the root, separate from rootView itself.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvImageContent;
      RoundImageView tvImageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImageContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      ShapeTextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvReply;
      ShapeTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      ShapeTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Every local is non-null here; the cast throws ClassCastException if the view passed to
      // bind is not a LinearLayout.
      return new ItemInteractiveCommentBinding((LinearLayout) rootView, ivAvatar, ivAvatar1,
          ivAvatar2, ivImage, llContent, rlAvatar, rlImage, tvImageContent, tvName, tvPostContent,
          tvReply, tvTime, tvVideoDuration);
    }
    // Only a break reaches this point. The int id is turned into its resource name so the
    // exception message reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
