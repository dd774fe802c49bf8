// Stand-in for RongCloud IMKit's ConversationListFragment: my chats (rc_conversationlist_fragment): title, last message, time, unread count, pinned first; a tap opens the chat.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.MessageItems;
import io.rong.imkit.databinding.RcConversationlistFragmentBinding;
import io.rong.imkit.databinding.RcConversationlistItemBinding;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/** Reads the list again when it shows, when a message comes or goes out, and when a conversation changes. */
public class ConversationListFragment extends Fragment implements IMCenter.MessageEventListener, RongUserInfoManager.UserDataObserver {
    private RcConversationlistFragmentBinding binding;
    private final List<Conversation> conversations = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RcConversationlistFragmentBinding.inflate(inflater, container, false);
        binding.rcConversationList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcConversationList.setAdapter(adapter);
        binding.rcRefresh.setEnableLoadMore(false);
        binding.rcRefresh.setOnRefreshListener(layout -> load());
        IMCenter.getInstance().addMessageEventListener(this);
        RongUserInfoManager.getInstance().addUserDataObserver(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeMessageEventListener(this);
        RongUserInfoManager.getInstance().removeUserDataObserver(this);
        binding = null;
        super.onDestroyView();
    }

    private void load() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                if (binding == null) return;
                conversations.clear();
                conversations.addAll(list);
                adapter.notifyDataSetChanged();
                binding.rcRefresh.finishRefresh();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (binding != null) binding.rcRefresh.finishRefresh(false);
            }
        }, ConversationType.PRIVATE, ConversationType.GROUP);
    }

    @Override
    public void onMessage(Message message, RongIMClient.ErrorCode error) {
        if (binding != null) load();
    }

    @Override
    public void onConversationChanged(ConversationType type, String targetId) {
        if (binding != null) load();
    }

    @Override
    public void onUserUpdate(UserInfo info) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupUpdate(Group group) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
        adapter.notifyDataSetChanged();
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(RcConversationlistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Conversation c = conversations.get(position);
            RcConversationlistItemBinding b = RcConversationlistItemBinding.bind(holder.itemView);
            RongUserInfoManager users = RongUserInfoManager.getInstance();
            boolean group = c.getConversationType() == ConversationType.GROUP;
            if (group) {
                Group g = users.getGroupInfo(c.getTargetId());
                b.rcConversationTitle.setText(g.getName());
                MessageItems.load(b.rcConversationPortrait, g.getPortraitUri());
            } else {
                UserInfo u = users.getUserInfo(c.getTargetId());
                b.rcConversationTitle.setText(users.getUserDisplayName(u));
                MessageItems.load(b.rcConversationPortrait, u.getPortraitUri());
            }
            Message latest = Message.obtain(c.getTargetId(), c.getConversationType(), c.getLatestMessage());
            SpannableStringBuilder content = new SpannableStringBuilder();
            String me = RongIMClient.getInstance().getCurrentUserId();
            if (group && !MessageItems.isNotice(c.getLatestMessage()) && !TextUtils.equals(c.getSenderUserId(), me)) {
                GroupUserInfo inGroup = users.getGroupUserInfo(c.getTargetId(), c.getSenderUserId());
                content.append(users.getUserDisplayName(users.getUserInfo(c.getSenderUserId()), inGroup == null ? null : inGroup.getNickname())).append(": ");
            }
            b.rcConversationContent.setText(content.append(MessageItems.summary(latest)));
            b.rcConversationDate.setText(RongDateUtils.getConversationFormatDate(c.getSentTime(), requireContext()));
            int unread = c.getUnreadMessageCount();
            b.rcConversationUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            b.rcConversationUnreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
            b.rcConversationToTop.setVisibility(c.isTop() ? View.VISIBLE : View.GONE);
            b.rcConversationItem.setBackgroundColor(c.isTop() ? 0xFFF3F3F3 : 0xFFFFFFFF);
            holder.itemView.setOnClickListener(v -> RouteUtils.routeToConversationActivity(v.getContext(), c.getConversationType(), c.getTargetId()));
        }
    }
}
