/*
 * The message tab hosts the IM kit's conversation list in a child container and keeps two pairs of
 * count badges, one for unread messages and one for unhandled friend requests. It also wires up
 * search, contacts and the "+" popup. Unread counts come from an IM observer that is registered in
 * onViewCreated, removed in onDestroyView, and also passed on to MainActivity. Friend-request
 * counts are reloaded when the view is created, on IM_REFRESH_CONTACT, and on each onShow.
 * MessageRightPopupView calls back into scan(), whose result reaches BusinessTools.scanResult
 * through scanLauncher.
 */
package com.dortenex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentMessageBinding
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.im.ContactActivity
import com.dortenex.app.ui.activity.im.SearchMessageActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.camera.scan.CameraScan
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.galrabex.androidktx.baseVB.PagerLazyVBFragment
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.qrcode.QrCodeUtil
import io.rong.imkit.RongIM
import io.rong.imkit.manager.UnReadMessageManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.FriendApplicationStatus

/**
 * 消息：the IM kit's conversation list (fl_conversation), the contacts entry with the number of
 * friend requests waiting, message search and the "+" menu (add friend, start a group chat, scan).
 */
class MessageFragment : PagerLazyVBFragment<FragmentMessageBinding>() {

    companion object {
        /**
         * The IM kit's conversation list, put into fl_conversation by class name.
         */
        const val CONVERSATION_LIST = "io.rong.imkit.conversationlist.ConversationListFragment"
    }

    /**
     * 扫一扫：the scanned text goes to BusinessTools.scanResult (user, circle or group codes).
     */
    internal val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra is passed on as null; any result code other than RESULT_OK, such as
            // a cancelled scan, is dropped.
            BusinessTools.scanResult(result.data?.getStringExtra(CameraScan.SCAN_RESULT))
        }
    }

    /**
     * The observer is held in a field so that the same instance registered in onViewCreated can be
     * removed in onDestroyView.
     */
    private val unreadObserver = object : UnReadMessageManager.IUnReadMessageObserver {
        override fun onCountChanged(count: Int) {
            // The tab's own badges are skipped while no view is bound, but the bottom-bar count in
            // MainActivity is still updated.
            if (_binding != null) setNum(binding.llMessageNum, binding.tvMessageNum, binding.llMessageNum2, binding.tvMessageNum2, count)
            (activity as? MainActivity)?.setMessageNum(count)
        }
    }

    /**
     * The badges follow from the view's creation on, so the bottom bar shows them before this tab
     * is first opened.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only private and group conversations count toward the unread number.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(
            unreadObserver, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
        )
        // This subscription is tied to viewLifecycleOwner, so it ends with the view and, unlike
        // the IM observer, needs no manual removal.
        LiveEventBus.get<Any>("IM_REFRESH_CONTACT").observe(viewLifecycleOwner) {
            getContactNum()
        }
        // The first load runs here so the contacts badge is right before any refresh event
        // arrives.
        getContactNum()
    }

    override fun onDestroyView() {
        // Without this removal, the IM kit would keep calling this observer after the view is
        // gone.
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver)
        super.onDestroyView()
    }

    override fun initView() {
        // A recreated view may still find the list in the child manager; adding only when the
        // container is empty avoids stacking a second copy.
        if (childFragmentManager.findFragmentById(R.id.fl_conversation) == null) {
            // The list is built through the fragment factory by class name, using the constant
            // above.
            val list = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, CONVERSATION_LIST)
            childFragmentManager.beginTransaction().replace(R.id.fl_conversation, list).commit()
        }
        binding.ivSearch.click {
            startActivity(Intent(activity, SearchMessageActivity::class.java))
        }
        binding.tvContact.click {
            startActivity(Intent(activity, ContactActivity::class.java))
        }
        binding.ivAdd.click {
            XPopup.Builder(requireContext())
                .atView(binding.ivAdd)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .offsetY(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(10f) else AdaptScreenUtils.pt2Px(10f))
                .asCustom(MessageRightPopupView(this, requireContext()))
                .show()
        }
    }

    override fun initData() {}

    override fun onShow() {
        super.onShow()
        getContactNum()
    }

    /**
     * Opens the QR scanner, asking for the camera first.
     */
    fun scan() {
        // The rationale dialog grants the permission only from its right button; the trailing
        // lambda runs when the camera is refused.
        QrCodeUtil.startToWechatQr(this, onRequestPermission = { content, grant ->
            XpopupUtils.showDouble("权限请求", content, onRightCLick = { grant(true) })
        }, launcher = scanLauncher) {
            XpopupUtils.showDeniedPermissionPopup(BusinessTools.PermissionPopupType.Camera)
        }
    }

    /**
     * Friend requests not yet accepted or refused, shown on the contacts entry.
     */
    private fun getContactNum() {
        IMFriendHelper.getApplyFriends { list ->
            if (_binding == null) return@getApplyFriends
            // Only unhandled applications count; for example, three applications of which one was
            // accepted give 2.
            val num = list.count { it.applicationStatus == FriendApplicationStatus.UnHandled }
            setNum(binding.llContactNum, binding.tvContactNum, binding.llContactNum2, binding.tvContactNum2, num)
        }
    }

    private fun setNum(badge: View, tvNum: TextView, badge2: View, tvNum2: TextView, num: Int) {
        // The text is capped at 99, so 150 shows "99+" and 7 shows "7"; a count of 0 still sets
        // "0" but hides the badges.
        val text = if (num > 99) "99+" else "$num"
        tvNum.text = text
        tvNum2.text = text
        // Each count has two badge views, and both always show or hide together.
        if (num > 0) {
            badge.visible()
            badge2.visible()
        } else {
            badge.gone()
            badge2.gone()
        }
    }
}
