/*
 * Declares the hooks the chat kit calls so the host app can do app-specific work. These cover
 * prompts, message forwarding, picture picking, group and user clicks, share cards, conversation
 * pinning, QR recognition and the conversation list. Asynchronous answers come back through the
 * nested Callback, IMManager.Callback or a Kotlin Function1.
 */
package io.rong.imkit.manager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ManagerProvider {
    /**
     * 通用提示框
     * */
    void tipsPopup(String message, Callback<Boolean> callback);

    void tipsPopup(String title, String message, Callback<Boolean> callback);

    void doublePopup(String title, String leftText, String rightText, int type, Callback<Boolean> callback);

    /**
     * 消息转发
     **/
    void transferMessage(Fragment mFragment, ArrayList<Integer> messageIdList, int type);

    /**
     * onSuccess carries the result. onError takes no argument, so an implementer can report only
     * that something failed, not why.
     */
    interface Callback<T> {
        void onSuccess(T object);
        void onError();
    }


    /**
     * 选择图片
     */
    void openPictureSelector(IMManager.Callback<List<LocalMedia>> callback);

    void atGroupMember(String userId);

    void onGroupUserClick(String userId);

    void onDownloadVideo(String url);

    /**
     * 阅读贴类
     * */
    void clickPostShare(String postId, String content);

    void clickQuestShare(String questTitle, String questId, String content, int type);

    void clickInviteGroup(String groupId, String content);

    void clickInviteCircle(String circleId, String content);

    void reApplyFriend(String userId);

    /**
     * id, conversationId and title may be null (IMManager passes its nullable extKefu as title).
     */
    void clickConversationTop(int operate, String id, String conversationId, String title);

    /**
     * The result arrives through a Kotlin Function1 that returns Unit. A Java implementer must
     * return Unit.INSTANCE from it.
     */
    void checkIsJoinGroup(String groupId, @NonNull Function1<Boolean, Unit> function1);

    void recognizeQR(String url);

    /**
     * Returns the list directly instead of through a callback.
     */
    List<Conversation> getConversationList();
}
