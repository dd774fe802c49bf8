// Stand-in for RongCloud IMKit's message item providers: how each message type shows as a chat bubble or a notice, what its tap does, and its one-line summary.
package io.rong.imkit.conversation;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.common.IExtensionModule;
import io.rong.contactcard.ContactCardExtensionModule;
import io.rong.contactcard.message.ContactMessage;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.CircleArticleMessage;
import io.rong.imkit.conversation.messgelist.InviteGroupMessage;
import io.rong.imkit.conversation.messgelist.InviteMessage;
import io.rong.imkit.databinding.RcContactItemBinding;
import io.rong.imkit.databinding.RcInviteCircleItemBinding;
import io.rong.imkit.databinding.RcInviteGroupItemBinding;
import io.rong.imkit.databinding.RcItemInformationNotificationMessageBinding;
import io.rong.imkit.databinding.RcPostShareItemBinding;
import io.rong.imkit.databinding.RcTextMessageItemBinding;
import io.rong.imkit.manager.IMManager;
import io.rong.imkit.tools.NotifyMessageExt;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

public final class MessageItems {
    /** CircleArticleMessage.topicType of a question (its tap opens the question, others the post) */
    private static final String QUESTION = "3";

    private MessageItems() {
    }

    /** a notice shows centred in grey, without sender */
    public static boolean isNotice(MessageContent content) {
        return content instanceof InformationNotificationMessage;
    }

    /** one line for [message]: its text, its notice (names of its group), or the kind of card */
    public static CharSequence summary(Message message) {
        if (isNotice(message.getContent())) {
            NotifyMessageExt.INSTANCE.setCurrentGroupId(message.getConversationType() == ConversationType.GROUP ? message.getTargetId() : "");
        }
        return summary(message.getContent());
    }

    public static CharSequence summary(MessageContent content) {
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof InformationNotificationMessage) {
            return NotifyMessageExt.INSTANCE.formatInteractiveMessage(((InformationNotificationMessage) content).getMessage());
        }
        if (content instanceof ContactMessage) return "[名片消息]" + ((ContactMessage) content).getName();
        if (content instanceof InviteMessage) return "[圈子邀请]" + ((InviteMessage) content).getCircleName();
        if (content instanceof InviteGroupMessage) return "[群聊邀请]" + ((InviteGroupMessage) content).getGroupName();
        if (content instanceof CircleArticleMessage) return "[圈子分享]" + nonNull(((CircleArticleMessage) content).getContent());
        return "[暂不支持的消息]";
    }

    /** the notice text of [message] in [frame], its names tappable */
    static void notice(ViewGroup frame, Message message) {
        frame.removeAllViews();
        RcItemInformationNotificationMessageBinding b = RcItemInformationNotificationMessageBinding.inflate(LayoutInflater.from(frame.getContext()), frame, true);
        b.rcMsg.setText(summary(message));
        b.rcMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** the bubble of [message] in [frame]; a tap on a card goes to the app's hook for it */
    static View bubble(ViewGroup frame, Message message, boolean mine) {
        frame.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(frame.getContext());
        MessageContent content = message.getContent();
        if (content instanceof ContactMessage) {
            ContactMessage card = (ContactMessage) content;
            RcContactItemBinding b = RcContactItemBinding.inflate(inflater, frame, true);
            b.tvContactName.setText(card.getName());
            load(b.ivContactPortrait, card.getImgUrl());
            b.getRoot().setOnClickListener(v -> {
                ContactCardExtensionModule module = contactCardModule();
                if (module != null && module.getContactCardClickListener() != null) module.getContactCardClickListener().onContactCardClick(v, card);
            });
            return b.getRoot();
        }
        if (content instanceof InviteMessage) {
            InviteMessage invite = (InviteMessage) content;
            RcInviteCircleItemBinding b = RcInviteCircleItemBinding.inflate(inflater, frame, true);
            b.tvContent.setText("邀请你加入圈子「" + nonNull(invite.getCircleName()) + "」");
            load(b.ivAvatar, invite.getCircleBgLink());
            b.getRoot().setOnClickListener(v -> IMManager.INSTANCE.clickCircle(nonNull(invite.getCircleId()), nonNull(invite.getInviteUserId())));
            return b.getRoot();
        }
        if (content instanceof InviteGroupMessage) {
            InviteGroupMessage invite = (InviteGroupMessage) content;
            RcInviteGroupItemBinding b = RcInviteGroupItemBinding.inflate(inflater, frame, true);
            b.tvContent.setText("邀请你加入群聊「" + nonNull(invite.getGroupName()) + "」");
            load(b.ivAvatar, invite.getGroupAvatar());
            b.getRoot().setOnClickListener(v -> IMManager.INSTANCE.circleGroup(nonNull(invite.getGroupId()), nonNull(invite.getInviteUserId())));
            return b.getRoot();
        }
        if (content instanceof CircleArticleMessage) {
            CircleArticleMessage post = (CircleArticleMessage) content;
            RcPostShareItemBinding b = RcPostShareItemBinding.inflate(inflater, frame, true);
            b.tvContent.setText(post.getContent());
            b.rlAvatar.setVisibility(TextUtils.isEmpty(post.getCoverUrl()) ? View.GONE : View.VISIBLE);
            load(b.ivAvatar, post.getCoverUrl());
            boolean timed = !TextUtils.isEmpty(post.getDuration()) && !"0".equals(post.getDuration());
            b.tvDuration.setVisibility(timed ? View.VISIBLE : View.GONE);
            b.tvDuration.setText(post.getDuration());
            b.getRoot().setOnClickListener(v -> {
                if (QUESTION.equals(post.getTopicType())) {
                    IMManager.INSTANCE.clickQuest(nonNull(post.getCircleId()), nonNull(post.getContent()), nonNull(post.getTopicId()), 0);
                } else {
                    IMManager.INSTANCE.clickPost(nonNull(post.getCircleId()), nonNull(post.getTopicId()));
                }
            });
            return b.getRoot();
        }
        RcTextMessageItemBinding b = RcTextMessageItemBinding.inflate(inflater, frame, true);
        // The text is set as plain text with no link handling, while IMKit's text message item
        // makes links in the text tappable.
        b.rcText.setText(summary(content));
        b.rcText.setBackgroundColor(mine ? 0xFFB5EAC9 : 0xFFFFFFFF);
        return b.getRoot();
    }

    static ContactCardExtensionModule contactCardModule() {
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            if (m instanceof ContactCardExtensionModule) return (ContactCardExtensionModule) m;
        }
        return null;
    }

    /** [uri] (a URL, a Uri or null) into [view], the default avatar meanwhile and instead */
    public static void load(ImageView view, Object uri) {
        Object model = uri instanceof String && ((String) uri).isEmpty() ? null : uri;
        Glide.with(view).load(model).placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar).into(view);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
