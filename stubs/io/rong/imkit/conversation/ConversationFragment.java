// Stand-in for RongCloud IMKit's ConversationFragment: a chat (rc_conversation_fragment): its messages, older ones on pull, new ones as they come, the input, the long-press menu, the panel of a group left.
package io.rong.imkit.conversation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.moreaction.ExitGroupPanel;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.databinding.RcConversationFragmentBinding;
import io.rong.imkit.databinding.RcMessageItemBinding;
import io.rong.imkit.databinding.RcNotificationMessageItemBinding;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.feature.forward.SingleForwardClickActions;
import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.manager.IMManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.MessagePopupDialog;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import kotlin.Unit;

/** Its arguments are RouteUtils' extras (type, target id, the sent time of the message to show first). */
public class ConversationFragment extends Fragment implements IMCenter.MessageEventListener, RongUserInfoManager.UserDataObserver {
    private static final int PAGE = 20;
    /** a time line shows above a message sent this long after the one before it */
    private static final long TIME_GAP = 5 * 60 * 1000L;

    private RcConversationFragmentBinding binding;
    private ConversationType type;
    private String targetId;
    private long fixedSentTime;
    private final List<UiMessage> messages = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private boolean noMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        type = ConversationType.valueOf(args.getString(RouteUtils.CONVERSATION_TYPE));
        targetId = args.getString(RouteUtils.TARGET_ID);
        fixedSentTime = args.getLong(RouteUtils.FIXED_MSG_SENT_TIME);
        binding = RcConversationFragmentBinding.inflate(inflater, container, false);
        binding.rcExtension.bind(this, type, targetId);
        binding.rcMessageList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcMessageList.setAdapter(adapter);
        binding.rcRefresh.setEnableLoadMore(false);
        binding.rcRefresh.setOnRefreshListener(layout -> loadOlder());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IMCenter.getInstance().addMessageEventListener(this);
        RongUserInfoManager.getInstance().addUserDataObserver(this);
        loadNewest();
        if (type == ConversationType.GROUP) {
            IMManager.INSTANCE.checkIsJoinGroup(targetId, joined -> {
                if (!joined && binding != null) showExitPanel();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RongMentionManager.getInstance().setCurrentInput(binding.rcExtension);
        markRead();
    }

    @Override
    public void onDestroyView() {
        IMCenter.getInstance().removeMessageEventListener(this);
        RongUserInfoManager.getInstance().removeUserDataObserver(this);
        binding = null;
        super.onDestroyView();
    }

    private void markRead() {
        IMCenter.getInstance().clearMessagesUnreadStatus(type, targetId, null);
    }

    // ---- loading

    private void loadNewest() {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                if (binding == null) return;
                messages.clear();
                addOlder(list);
                binding.rcMessageList.scrollToPosition(messages.size() - 1);
                showFixed();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private void loadOlder() {
        int oldest = messages.isEmpty() ? -1 : messages.get(0).getMessage().getMessageId();
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldest, PAGE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                if (binding == null) return;
                addOlder(list);
                binding.rcRefresh.finishRefresh();
                binding.rcMessageList.scrollToPosition(Math.max(list.size() - 1, 0));
                showFixed();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (binding != null) binding.rcRefresh.finishRefresh(false);
            }
        });
    }

    /** [list]: newest first, all older than what is shown */
    private void addOlder(List<Message> list) {
        List<UiMessage> older = new ArrayList<>();
        for (Message m : list) older.add(new UiMessage(m));
        Collections.reverse(older);
        messages.addAll(0, older);
        noMore = list.size() < PAGE;
        binding.rcRefresh.setEnableRefresh(!noMore);
        adapter.notifyDataSetChanged();
    }

    /** scrolls to the last message sent at or before the time asked for, loading older pages until it is shown */
    private void showFixed() {
        if (fixedSentTime <= 0) return;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getMessage().getSentTime() <= fixedSentTime) {
                fixedSentTime = 0;
                binding.rcMessageList.scrollToPosition(i);
                return;
            }
        }
        if (noMore) fixedSentTime = 0;
        else loadOlder();
    }

    // ---- what happens elsewhere

    @Override
    public void onMessage(Message message, RongIMClient.ErrorCode error) {
        if (binding == null || message.getConversationType() != type || !targetId.equals(message.getTargetId())) return;
        for (int i = 0; i < messages.size(); i++) {
            UiMessage ui = messages.get(i);
            Message shown = ui.getMessage();
            if (shown == message || (message.getMessageId() > 0 && shown.getMessageId() == message.getMessageId())) {
                ui.setMessage(message);
                ui.setError(error);
                adapter.notifyItemChanged(i);
                return;
            }
        }
        UiMessage ui = new UiMessage(message);
        ui.setError(error);
        messages.add(ui);
        adapter.notifyItemInserted(messages.size() - 1);
        binding.rcMessageList.scrollToPosition(messages.size() - 1);
        if (isResumed() && !TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId())) markRead();
    }

    @Override
    public void onConversationChanged(ConversationType type, String targetId) {
        if (binding != null && type == this.type && this.targetId.equals(targetId)) loadNewest();
    }

    @Override
    public void onUserUpdate(UserInfo info) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupUpdate(Group group) {
    }

    @Override
    public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
        if (targetId.equals(groupUserInfo.getGroupId())) adapter.notifyDataSetChanged();
    }

    /** the input gives way to "无法在已退出/解散的群聊中发送信息" */
    private void showExitPanel() {
        RongCoreClient.getInstance().getGroupsInfo(Collections.singletonList(targetId), new IRongCoreCallback.ResultCallback<List<GroupInfo>>() {
            @Override
            public void onSuccess(List<GroupInfo> groups) {
                show(groups.isEmpty() ? "解散" : "退出");
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                show("退出");
            }

            private void show(String exitType) {
                if (binding == null) return;
                ViewGroup parent = (ViewGroup) binding.rcExtension.getParent();
                binding.rcExtension.setVisibility(View.GONE);
                parent.addView(new ExitGroupPanel(ConversationFragment.this, parent, exitType).getRootView(),
                        parent.indexOfChild(binding.rcExtension) + 1);
            }
        });
    }

    // ---- long press

    private void showMenu(View anchor, UiMessage ui) {
        Message message = ui.getMessage();
        List<String> items = new ArrayList<>();
        // The long-press menu here offers only copy, delete and forward, while IMKit's own message
        // menu also has actions such as recall and multi-select.
        if (message.getContent() instanceof TextMessage) items.add("复制");
        if (message.getMessageId() > 0) items.add("删除");
        boolean forwardable = !ForwardManager.filterMessagesList(getContext(), Collections.singletonList(message), ForwardManager.ForwardType.SINGLE.getValue()).isEmpty();
        if (forwardable) items.add("转发");
        if (items.isEmpty()) return;
        new XPopup.Builder(requireContext()).atView(anchor).asCustom(new MessagePopupDialog(requireContext(), items, i -> {
            String item = items.get(i);
            if ("复制".equals(item)) {
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", ((TextMessage) message.getContent()).getContent()));
            } else if ("删除".equals(item)) {
                delete(ui);
            } else {
                new ViewModelProvider(this).get(MessageViewModel.class).setSelectedUiMessages(Collections.singletonList(ui));
                new SingleForwardClickActions().onClick(this);
            }
            return Unit.INSTANCE;
        })).show();
    }

    private void delete(UiMessage ui) {
        RongIMClient.getInstance().deleteMessages(new int[]{ui.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                int i = messages.indexOf(ui);
                if (binding == null || i < 0) return;
                messages.remove(i);
                adapter.notifyItemRemoved(i);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    // ---- rows

    private static final int MESSAGE = 0;
    private static final int NOTICE = 1;

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return MessageItems.isNotice(messages.get(position).getMessage().getContent()) ? NOTICE : MESSAGE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View row = viewType == NOTICE ? RcNotificationMessageItemBinding.inflate(inflater, parent, false).getRoot()
                    : RcMessageItemBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UiMessage ui = messages.get(position);
            Message message = ui.getMessage();
            long previous = position == 0 ? 0 : messages.get(position - 1).getMessage().getSentTime();
            boolean showTime = message.getSentTime() - previous > TIME_GAP;
            String time = RongDateUtils.getConversationFormatDate(message.getSentTime(), holder.itemView.getContext());
            if (getItemViewType(position) == NOTICE) {
                RcNotificationMessageItemBinding b = RcNotificationMessageItemBinding.bind(holder.itemView);
                b.rcTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
                b.rcTime.setText(time);
                MessageItems.notice(b.rcContent, message);
                holder.itemView.setOnLongClickListener(v -> {
                    showMenu(v, ui);
                    return true;
                });
                return;
            }
            RcMessageItemBinding b = RcMessageItemBinding.bind(holder.itemView);
            String me = RongIMClient.getInstance().getCurrentUserId();
            boolean mine = message.getSenderUserId() == null || TextUtils.equals(message.getSenderUserId(), me);
            b.rcTime.setVisibility(showTime ? View.VISIBLE : View.GONE);
            b.rcTime.setText(time);
            RongUserInfoManager users = RongUserInfoManager.getInstance();
            UserInfo sender = users.getUserInfo(mine ? me : message.getSenderUserId());
            b.llContent.setGravity(mine ? Gravity.END : Gravity.START);
            b.rcLayout.setGravity(mine ? Gravity.END : Gravity.START);
            b.rcLeftPortrait.setVisibility(mine ? View.GONE : View.VISIBLE);
            b.rcRightPortrait.setVisibility(mine ? View.VISIBLE : View.GONE);
            MessageItems.load(mine ? b.rcRightPortrait : b.rcLeftPortrait, sender.getPortraitUri());
            if (!mine) b.rcLeftPortrait.setOnClickListener(v -> IMManager.INSTANCE.onGroupUserClick(message.getSenderUserId()));
            boolean named = !mine && type == ConversationType.GROUP;
            b.rcTitle.setVisibility(named ? View.VISIBLE : View.GONE);
            if (named) {
                GroupUserInfo inGroup = users.getGroupUserInfo(targetId, message.getSenderUserId());
                b.rcTitle.setText(users.getUserDisplayName(sender, inGroup == null ? null : inGroup.getNickname()));
            }
            b.rcProgress.setVisibility(message.getMessageId() == 0 && ui.getError() == null ? View.VISIBLE : View.GONE);
            // The warning icon has no click listener in this stub, while in IMKit a tap on a
            // failed message's warning icon resends it.
            b.rcWarning.setVisibility(ui.getError() != null ? View.VISIBLE : View.GONE);
            View bubble = MessageItems.bubble(b.rcContent, message, mine);
            bubble.setOnLongClickListener(v -> {
                showMenu(v, ui);
                return true;
            });
        }
    }
}
