/*
 * Binds the emoji pager layout: a RelativeLayout root holding a delete control, a
 * NestedScrollView, two RecyclerViews and a send label. inflate builds the tree and passes it to
 * bind, which looks up the five children in a fixed order and builds the binding only when every
 * lookup succeeds. The earliest failing lookup ends the search, and the thrown
 * NullPointerException names its id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeLinearLayout;
import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcExtEmojiPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout llDeleteEmoji;

  /**
   * This field is held as a NestedScrollView, so only the scroll-view API is available on it
   * without a cast.
   */
  @NonNull
  public final NestedScrollView llEmoji;

  /**
   * This is a separate instance from recyclerHistoryEmoji. Each RecyclerView needs its own adapter
   * and layout manager set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerEmoji;

  @NonNull
  public final RecyclerView recyclerHistoryEmoji;

  @NonNull
  public final ShapeTextView tvSendEmoji;

  private RcExtEmojiPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout llDeleteEmoji, @NonNull NestedScrollView llEmoji,
      @NonNull RecyclerView recyclerEmoji, @NonNull RecyclerView recyclerHistoryEmoji,
      @NonNull ShapeTextView tvSendEmoji) {
    this.rootView = rootView;
    this.llDeleteEmoji = llDeleteEmoji;
    this.llEmoji = llEmoji;
    this.recyclerEmoji = recyclerEmoji;
    this.recyclerHistoryEmoji = recyclerHistoryEmoji;
    this.tvSendEmoji = tvSendEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmojiPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.rc_ext_emoji_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmojiPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. For example, with both recyclerEmoji and tvSendEmoji
      // absent, the error names recyclerEmoji, since its break comes first.
      id = R.id.llDeleteEmoji;
      ShapeLinearLayout llDeleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteEmoji == null) {
        break missingId;
      }

      id = R.id.llEmoji;
      NestedScrollView llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.recyclerEmoji;
      RecyclerView recyclerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmoji == null) {
        break missingId;
      }

      id = R.id.recyclerHistoryEmoji;
      RecyclerView recyclerHistoryEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryEmoji == null) {
        break missingId;
      }

      id = R.id.tvSendEmoji;
      ShapeTextView tvSendEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvSendEmoji == null) {
        break missingId;
      }

      // This line is reached only with all five children non-null; the cast then requires the root
      // to be a RelativeLayout.
      return new RcExtEmojiPagerBinding((RelativeLayout) rootView, llDeleteEmoji, llEmoji,
          recyclerEmoji, recyclerHistoryEmoji, tvSendEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
