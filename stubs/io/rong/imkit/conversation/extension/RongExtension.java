// Stand-in for RongCloud IMKit's RongExtension: the chat's input (rc_extension_board + rc_extension_input_panel): text, send, "@" in groups, and the plugin board (contact card).
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.common.IExtensionModule;
import io.rong.contactcard.ContactCardExtensionModule;
import io.rong.imkit.IMCenter;
import io.rong.imkit.databinding.RcExtensionBoardBinding;
import io.rong.imkit.databinding.RcExtensionInputPanelBinding;
import io.rong.imkit.manager.IMManager;
import io.rong.imkit.widget.MoreActionView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private final RcExtensionBoardBinding board;
    private final RcExtensionInputPanelBinding input;
    private final LinearLayout plugins;
    private ConversationType conversationType;
    private String targetId;
    /** text the kit puts in itself (a mention) is not the user typing "@" */
    private boolean inserting;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        board = RcExtensionBoardBinding.inflate(inflater, this, true);
        input = RcExtensionInputPanelBinding.inflate(inflater, board.rcExtInputContainer, true);
        plugins = new LinearLayout(context);
        board.rcExtBoardContainer.addView(plugins);
        input.inputPanelAddBtn.setOnClickListener(v ->
                board.rcExtBoardContainer.setVisibility(board.rcExtBoardContainer.getVisibility() == VISIBLE ? GONE : VISIBLE));
        input.inputPanelSendBtn.setOnClickListener(v -> send());
        input.editBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!inserting && count == 1 && s.charAt(start) == '@' && conversationType == ConversationType.GROUP) {
                    IMManager.INSTANCE.atGroupMember(targetId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.getTrimmedLength(s) == 0;
                input.inputPanelSendBtn.setVisibility(empty ? GONE : VISIBLE);
                input.inputPanelAddBtn.setVisibility(empty ? VISIBLE : GONE);
            }
        });
    }

    /** the chat this input sends to; the plugins of the registered modules act in [fragment] */
    public void bind(Fragment fragment, ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
        plugins.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            if (!(module instanceof ContactCardExtensionModule)) continue;
            ContactCardExtensionModule card = (ContactCardExtensionModule) module;
            MoreActionView plugin = new MoreActionView(getContext());
            plugin.setText("名片");
            plugin.setImageDrawable(getContext().getDrawable(android.R.drawable.ic_menu_myplaces));
            plugin.setOnClickListener(v -> {
                board.rcExtBoardContainer.setVisibility(GONE);
                card.getPluginClickListener().onClick(fragment.getActivity(), fragment, Conversation.obtain(type, targetId), null);
            });
            plugins.addView(plugin);
        }
    }

    public String getTargetId() {
        return targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    /** "@name " at the cursor; right after a typed "@" only "name " */
    public void insertMention(String name) {
        EditText edit = input.editBtn;
        Editable text = edit.getText();
        int at = Math.max(edit.getSelectionStart(), 0);
        String mention = (at > 0 && text.charAt(at - 1) == '@' ? "" : "@") + name + " ";
        inserting = true;
        text.insert(at, mention);
        inserting = false;
    }

    private void send() {
        String text = input.editBtn.getText().toString();
        if (TextUtils.getTrimmedLength(text) == 0 || targetId == null) return;
        input.editBtn.setText("");
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }
}
