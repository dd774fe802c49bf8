/*
 * A process-wide bridge that lets this IM kit reach app features through one registered
 * ManagerProvider, with every method forwarding to it through a safe call. Until
 * registerAccountProvider runs, calls do nothing and getConversationList returns null. Only the
 * three popup methods still answer in that state, reporting false through their callback.
 * Registering again replaces the previous provider.
 */
package io.rong.imkit.manager

import androidx.fragment.app.Fragment

import com.luck.picture.lib.entity.LocalMedia

import io.rong.imlib.model.Conversation

object IMManager {

    /**
     * A single shared slot where null means nothing is registered, so each forwarding call below
     * silently becomes a no-op.
     */
    private var provider: ManagerProvider? = null

    /**
     * 调用注册
     */
    fun registerAccountProvider(provider: ManagerProvider) {
        // Overwrites any earlier registration, so the last provider registered receives all later
        // calls.
        this.provider = provider
    }

    fun clickCircle(circleId: String, inviteUserId: String) {
        provider?.clickInviteCircle(circleId, inviteUserId)
    }

    fun circleGroup(groupId: String, inviteUserId: String) {
        provider?.clickInviteGroup(groupId, inviteUserId)
    }

    fun clickPost(circleId: String, postId: String) {
        provider?.clickPostShare(circleId, postId)

    }

    fun clickQuest(circleId: String, postTitle: String, postId: String, answerNum: Int) {
        provider?.clickQuestShare(circleId, postTitle, postId, answerNum)
    }

    fun clickConversationTop(conversationType: Int, targetId: String, name: String, extKefu: String?) {
        provider?.clickConversationTop(conversationType, targetId, name, extKefu)
    }

    fun atGroupMember(groupId: String) {
        provider?.atGroupMember(groupId)
    }

    fun transferMessage(fragment: Fragment, messageIds: ArrayList<Int>, forwardType: Int) {
        provider?.transferMessage(fragment, messageIds, forwardType)
    }

    /**
     * Returns null when no provider is registered, so callers must handle that case.
     */
    fun getConversationList(): List<Conversation>? {
        return provider?.conversationList
    }

    /**
     * onResult goes to the provider unchanged, and with no provider it is never invoked, so a
     * caller waiting on it gets no answer.
     */
    fun checkIsJoinGroup(groupId: String, onResult: (Boolean) -> Unit) {
        provider?.checkIsJoinGroup(groupId, onResult)
    }

    fun reApplyFriend(id: String) {
        provider?.reApplyFriend(id)
    }

    fun onGroupUserClick(id: String) {
        provider?.onGroupUserClick(id)
    }

    fun recognizeQR(qr: String) {
        provider?.recognizeQR(qr)
    }

    @JvmStatic
    fun onDownloadVideo(url: String) {
        provider?.onDownloadVideo(url)
    }


    /**
     * Result channel used by openPictureSelector, while the popups below use
     * ManagerProvider.Callback, wrapped so callers still only deal with this type.
     */
    interface Callback<T> {
        fun onSuccess(result: T)
        fun onError()
    }

    @JvmStatic
    fun openPictureSelector(callback: Callback<List<LocalMedia>>? = null) {
        // Without a provider the callback is never called, unlike the popup methods, which report
        // false.
        provider?.let {
            // The wrapper forwards through callback?., so a null callback simply discards the
            // result.
            it.openPictureSelector(object : Callback<List<LocalMedia>> {
                override fun onSuccess(result: List<LocalMedia>) {
                    callback?.onSuccess(result)
                }

                override fun onError() {
                    callback?.onError()
                }
            })
        }
    }

    @JvmOverloads
    fun showTips(tips: String?, callback: Callback<Boolean>? = null) {
        provider?.let {
            it.tipsPopup(tips, object : ManagerProvider.Callback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    callback?.onSuccess(result)
                }

                override fun onError() {
                    callback?.onError()
                }

            })
        } ?: run {
            // Reporting false keeps a caller waiting for the user's choice from hanging when no
            // provider is registered.
            callback?.onSuccess(false)
        }
    }

    @JvmOverloads
    fun showTipsButton(tips: String?, buttonText: String = "确定", callback: Callback<Boolean>? = null) {
        provider?.let {
            it.tipsPopup(tips, buttonText, object : ManagerProvider.Callback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    callback?.onSuccess(result)
                }

                override fun onError() {
                    callback?.onError()
                }

            })
        } ?: run {
            callback?.onSuccess(false)
        }
    }

    /**
     * Only the callback has a default, so Java sees two overloads, and confirmColor is passed
     * through as given.
     */
    @JvmOverloads
    fun showDouble(title: String?, content: String?, rightContent: String?, confirmColor: Int, callback: Callback<Boolean>? = null) {
        provider?.let {
            it.doublePopup(title, content, rightContent, confirmColor, object : ManagerProvider.Callback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    callback?.onSuccess(result)
                }

                override fun onError() {
                    callback?.onError()
                }
            })
        } ?: run {
            callback?.onSuccess(false)
        }
    }

}
