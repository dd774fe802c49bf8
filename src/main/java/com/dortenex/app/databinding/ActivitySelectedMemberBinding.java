/*
 * Inflates the activity_selected_member layout, or takes an existing root, and resolves its
 * descendant views by id into final public fields, one of which is a nested
 * LayoutCommonTitleBinding instead of a view. Both inflate overloads delegate to bind, which looks
 * the ids up in a fixed order and throws naming the first one missing, so callers either get every
 * field non-null or get no instance at all. getRoot returns the root LinearLayout passed to bind.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.ContactLabelView;
import com.dortenex.app.widget.pinyin.LetterIndexView;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivitySelectedMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactLabelView LabelView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final LetterIndexView letterIndexView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerContact;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ShapeTextView tvIndex;

  @NonNull
  public final ShapeTextView tvSearchResult;

  /**
   * Private and assignment-only; bind is the sole caller, and only after every lookup has
   * succeeded.
   */
  private ActivitySelectedMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ContactLabelView LabelView, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull LetterIndexView letterIndexView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerContact, @NonNull StateLayout stateLayout,
      @NonNull ShapeTextView tvIndex, @NonNull ShapeTextView tvSearchResult) {
    this.rootView = rootView;
    this.LabelView = LabelView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutTitle = layoutTitle;
    this.letterIndexView = letterIndexView;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.recyclerContact = recyclerContact;
    this.stateLayout = stateLayout;
    this.tvIndex = tvIndex;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout root rather than parent,
    // while parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_selected_member, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedMemberBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this listed order, so when several views are missing only the first in this
      // order is reported.
      id = R.id.LabelView;
      ContactLabelView LabelView = ViewBindings.findChildViewById(rootView, id);
      if (LabelView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // The title is an included layout, so it is found as a plain View and then handed to
      // LayoutCommonTitleBinding.bind; the field keeps the nested binding, not the view.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This nested bind runs before letterIndexView and the later ids are checked, so anything it
      // throws comes before a later missing id can be reported.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.letterIndexView;
      LetterIndexView letterIndexView = ViewBindings.findChildViewById(rootView, id);
      if (letterIndexView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerContact;
      RecyclerView recyclerContact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContact == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      ShapeTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      ShapeTextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type fails here
      // after all lookups pass.
      return new ActivitySelectedMemberBinding((LinearLayout) rootView, LabelView, etSearch,
          ivSearch, binding_layoutTitle, letterIndexView, llContent, llEmpty, recyclerContact,
          stateLayout, tvIndex, tvSearchResult);
    }
    // Only reached via a break; e.g. if layoutTitle is absent, id is R.id.layoutTitle, no later id
    // is tried, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
