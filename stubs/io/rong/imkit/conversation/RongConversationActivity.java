// Stand-in for RongCloud IMKit's RongConversationActivity: the chat screen: its title (a tap goes to the app's conversation settings hook) over the ConversationFragment.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.R;
import io.rong.imkit.databinding.RcBaseActivityLayoutBinding;
import io.rong.imkit.databinding.RcConversationActivityBinding;
import io.rong.imkit.manager.IMManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/** Opened with RouteUtils' extras; without a given title it shows the user's display name or the group's name, as they become known. */
public class RongConversationActivity extends AppCompatActivity implements RongUserInfoManager.UserDataObserver {
    private RcBaseActivityLayoutBinding binding;
    private ConversationType type;
    private String targetId;
    private String fixedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RcBaseActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RcConversationActivityBinding.inflate(getLayoutInflater(), binding.rcBaseContainer, true);
        type = ConversationType.valueOf(getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE));
        targetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        fixedTitle = getIntent().getStringExtra(RouteUtils.TITLE);
        showTitle();
        binding.rcTitleBar.setOnBackClickListener(v -> finish());
        binding.rcTitleBar.getMiddleView().setOnClickListener(v -> openSettings());
        binding.rcTitleBar.getRightView().setOnClickListener(v -> openSettings());
        RongUserInfoManager.getInstance().addUserDataObserver(this);
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.conversation, fragment).commitNow();
        }
    }

    @Override
    protected void onDestroy() {
        RongUserInfoManager.getInstance().removeUserDataObserver(this);
        super.onDestroy();
    }

    /** the app's screen for this chat (group settings, friend info, service rating) */
    private void openSettings() {
        // a private chat's user kind (the support account's extKefu) comes with his profile
        String kind = type == ConversationType.PRIVATE ? RongUserInfoManager.getInstance().getUserInfo(targetId).getExtra() : null;
        IMManager.INSTANCE.clickConversationTop(type.getValue(), targetId, binding.rcTitleBar.getTitle().toString(), kind);
    }

    private void showTitle() {
        RongUserInfoManager users = RongUserInfoManager.getInstance();
        if (!TextUtils.isEmpty(fixedTitle)) binding.rcTitleBar.setTitle(fixedTitle);
        else if (type == ConversationType.GROUP) binding.rcTitleBar.setTitle(users.getGroupInfo(targetId).getName());
        else binding.rcTitleBar.setTitle(users.getUserDisplayName(users.getUserInfo(targetId)));
    }

    @Override
    public void onUserUpdate(UserInfo info) {
        if (type == ConversationType.PRIVATE && targetId.equals(info.getUserId())) showTitle();
    }

    @Override
    public void onGroupUpdate(Group group) {
        if (type == ConversationType.GROUP && targetId.equals(group.getId())) showTitle();
    }

    @Override
    public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
    }
}
