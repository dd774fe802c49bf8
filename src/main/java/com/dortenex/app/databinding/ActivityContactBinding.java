/*
 * Binds the activity_contact layout to typed fields covering a label view, a letter index, three
 * shape rows, a recycler list, a state layout, an included title bar and four text views. Both
 * inflate overloads go through bind, which resolves the children in a fixed order. The included
 * title bar is wrapped in its own LayoutCommonTitleBinding rather than kept as a raw view. A
 * binding is built only when every lookup succeeds; otherwise bind throws naming the first missing
 * id.
 */
package com.dortenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortenex.app.R;
import com.dortenex.app.widget.ContactLabelView;
import com.dortenex.app.widget.pinyin.LetterIndexView;
import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;
import com.galrabex.statelayout.StateLayout;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised field name mirrors the R.id.LabelView resource id that bind looks it up by.
   */
  @NonNull
  public final ContactLabelView LabelView;

  @NonNull
  public final LetterIndexView letterIndexView;

  @NonNull
  public final ShapeLinearLayout llContactNum;

  @NonNull
  public final ShapeLinearLayout llGroupInfo;

  @NonNull
  public final ShapeLinearLayout llNewFriend;

  @NonNull
  public final RecyclerView recyclerContact;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Holds a nested binding instead of a View: bind finds the view with id R.id.title_bar and
   * passes it to LayoutCommonTitleBinding.bind.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleBar;

  @NonNull
  public final TextView tvContactNum;

  @NonNull
  public final ShapeTextView tvGroupInfo;

  @NonNull
  public final ShapeTextView tvIndex;

  @NonNull
  public final ShapeTextView tvNewFriend;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull ContactLabelView LabelView, @NonNull LetterIndexView letterIndexView,
      @NonNull ShapeLinearLayout llContactNum, @NonNull ShapeLinearLayout llGroupInfo,
      @NonNull ShapeLinearLayout llNewFriend, @NonNull RecyclerView recyclerContact,
      @NonNull StateLayout stateLayout, @NonNull LayoutCommonTitleBinding titleBar,
      @NonNull TextView tvContactNum, @NonNull ShapeTextView tvGroupInfo,
      @NonNull ShapeTextView tvIndex, @NonNull ShapeTextView tvNewFriend) {
    this.rootView = rootView;
    this.LabelView = LabelView;
    this.letterIndexView = letterIndexView;
    this.llContactNum = llContactNum;
    this.llGroupInfo = llGroupInfo;
    this.llNewFriend = llNewFriend;
    this.recyclerContact = recyclerContact;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvContactNum = tvContactNum;
    this.tvGroupInfo = tvGroupInfo;
    this.tvIndex = tvIndex;
    this.tvNewFriend = tvNewFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because attach is false here. A true
    // attachToParent with a null parent would throw when addView is called.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the step in progress, so a break from any of the twelve checks leaves
    // id set to the view that was missing.
    missingId: {
      id = R.id.LabelView;
      ContactLabelView LabelView = ViewBindings.findChildViewById(rootView, id);
      if (LabelView == null) {
        break missingId;
      }

      id = R.id.letterIndexView;
      LetterIndexView letterIndexView = ViewBindings.findChildViewById(rootView, id);
      if (letterIndexView == null) {
        break missingId;
      }

      id = R.id.llContactNum;
      ShapeLinearLayout llContactNum = ViewBindings.findChildViewById(rootView, id);
      if (llContactNum == null) {
        break missingId;
      }

      id = R.id.llGroupInfo;
      ShapeLinearLayout llGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGroupInfo == null) {
        break missingId;
      }

      id = R.id.llNewFriend;
      ShapeLinearLayout llNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (llNewFriend == null) {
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

      // This step reads the snake_case id title_bar, while the field that receives it is titleBar.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a non-null view. The
      // view's children are then resolved by LayoutCommonTitleBinding.
      LayoutCommonTitleBinding binding_titleBar = LayoutCommonTitleBinding.bind(titleBar);

      id = R.id.tvContactNum;
      TextView tvContactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNum == null) {
        break missingId;
      }

      id = R.id.tvGroupInfo;
      ShapeTextView tvGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupInfo == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      ShapeTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvNewFriend;
      ShapeTextView tvNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriend == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The nested title binding is passed in place of the raw
      // title_bar view.
      return new ActivityContactBinding((LinearLayout) rootView, LabelView, letterIndexView,
          llContactNum, llGroupInfo, llNewFriend, recyclerContact, stateLayout, binding_titleBar,
          tvContactNum, tvGroupInfo, tvIndex, tvNewFriend);
    }
    // If, for example, recyclerContact is absent, the five earlier lookups succeed, id stays
    // R.id.recyclerContact, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
