/*
 * Binds the rc_conversationlist_fragment layout: a SwipeRecyclerView, a SmartRefreshLayout, and a
 * notice view that is itself wrapped in its own RcConversationlistNoticeViewBinding. inflate
 * builds the view tree, and bind resolves the three children in order. bind turns the notice view
 * into a nested binding before it moves on to the refresh layout. If any of the three children is
 * missing, the search ends with a NullPointerException naming its id.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;

public final class RcConversationlistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rcConversationList;

  /**
   * Holds the binding built from the notice container view, not the view itself.
   */
  @NonNull
  public final RcConversationlistNoticeViewBinding rcConversationlistNoticeContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  private RcConversationlistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rcConversationList,
      @NonNull RcConversationlistNoticeViewBinding rcConversationlistNoticeContainer,
      @NonNull SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.rcConversationList = rcConversationList;
    this.rcConversationlistNoticeContainer = rcConversationlistNoticeContainer;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_conversationlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_conversation_list;
      SwipeRecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_container;
      View rcConversationlistNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeContainer == null) {
        break missingId;
      }
      // The nested bind runs before rc_refresh is checked, so any exception it throws passes
      // straight out of this method without reaching the missing-id message below.
      RcConversationlistNoticeViewBinding binding_rcConversationlistNoticeContainer = RcConversationlistNoticeViewBinding.bind(rcConversationlistNoticeContainer);

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RcConversationlistFragmentBinding((LinearLayout) rootView, rcConversationList,
          binding_rcConversationlistNoticeContainer, rcRefresh);
    }
    // Reached only by a break, with id holding rc_conversation_list,
    // rc_conversationlist_notice_container or rc_refresh, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
