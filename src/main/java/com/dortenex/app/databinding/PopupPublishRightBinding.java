/*
 * Binds the popup_publish_right layout, a LinearLayout root holding two plain Views, to typed
 * fields. inflate builds the tree and passes it to bind, which looks up both children and either
 * returns the binding or throws with the missing id's resource name.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;

public final class PopupPublishRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View viewPublish;

  @NonNull
  public final View viewQuestion;

  private PopupPublishRightBinding(@NonNull LinearLayout rootView, @NonNull View viewPublish,
      @NonNull View viewQuestion) {
    this.rootView = rootView;
    this.viewPublish = viewPublish;
    this.viewQuestion = viewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPublishRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPublishRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout root; any attaching is done next by
    // hand.
    View root = inflater.inflate(R.layout.popup_publish_right, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPublishRightBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // viewPublish is checked first, so if both children are missing the error names only
      // viewPublish.
      id = R.id.viewPublish;
      View viewPublish = ViewBindings.findChildViewById(rootView, id);
      if (viewPublish == null) {
        break missingId;
      }

      id = R.id.viewQuestion;
      View viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      return new PopupPublishRightBinding((LinearLayout) rootView, viewPublish, viewQuestion);
    }
    // Reached only after a break; id holds the first failed lookup, turned here into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
