/*
 * Shows the current user's visitor list under three visitor counters. The recycler view gets a row
 * binder that groups rows under date headers, shows one or two avatars and builds the visit text.
 * Loading is then handed to visitorVM together with the refresh and state layouts. userVM supplies
 * the counters through an observer registered before the count request, and the "visitor" unread
 * mark is cleared when the screen opens.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityVisitorBinding
import com.dortenex.app.entity.VisitorListEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomVisitorPopup
import com.dortenex.app.vm.UserVM
import com.dortenex.app.vm.VisitorVM
import com.lxj.easyadapter.EasyAdapter
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext
import com.galrabex.androidktx.widget.RoundImageView
import com.galrabex.androidktx.widget.ShapeTextView

class VisitorActivity : AdapterPtActivity<ActivityVisitorBinding>() {

    private val userVM by lazy { getVM(UserVM::class.java) }
    private val visitorVM by lazy { getVM(VisitorVM::class.java) }

    override fun initView() {
        initTitle("我的访客")
        // The transparent divider only adds vertical spacing: 15dp on tablets, otherwise 15pt
        // converted through AdaptScreenUtils.
        binding.recyclerView.divider(
            color(R.color.transparent),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f)
        ).bindData(
            visitorVM.listData.value ?: mutableListOf(),
            R.layout.item_visitor,
        ) { holder, item, position ->
            // Show the date header only when it differs from the previous item
            var isShowDate = true
            // The previous row is read back from the adapter's data, so rows dated A, A, B show
            // headers at positions 0 and 2.
            if (position != 0) {
                val lastItem = (binding.recyclerView.adapter as EasyAdapter<*>).data[position - 1] as VisitorListEntity
                isShowDate = (lastItem.dateShow != item.dateShow)
            }
            val date = holder.getView<ShapeTextView>(R.id.tvDate)
            if (isShowDate) {
                date.text = item.dateShow ?: ""
                date.visible()
            } else {
                date.gone()
            }
            // avatars is a comma-separated string; two or more entries make a grouped row showing
            // only the first two, so "a,b,c" shows a and b, while null or a single entry takes the
            // single-avatar branch.
            if ((item.avatars?.split(",")?.size ?: 0) > 1) {
                holder.getView<View>(R.id.rlAvatar).visible()
                holder.getView<View>(R.id.ivAvatar).gone()
                holder.getView<ImageView>(R.id.ivAvatar1).load(item.avatars?.split(",")?.get(0), R.mipmap.icon_avatar)
                holder.getView<ImageView>(R.id.ivAvatar2).load(item.avatars?.split(",")?.get(1), R.mipmap.icon_avatar)
                holder.setText(R.id.tvName,item.collectNickname ?: "")
            } else {
                holder.getView<View>(R.id.rlAvatar).gone()
                // Only the single avatar opens the visitor's profile, and only when the visit was
                // not silent.
                holder.getView<RoundImageView>(R.id.ivAvatar).apply {
                    visible()
                    load(item.avatars, R.mipmap.icon_avatar)
                    click {
                        if (item.isSilent != true) {
                            BusinessTools.toUserDetail(item.fromUserId)
                        }
                    }
                }
                holder.setText(R.id.tvName,item.collectNickname ?: "")
            }
            // Silent visits get a prefix, so the text reads the same sentence with "悄悄" in front.
            var isSilent = ""
            if (item.isSilent == true) {
                isSilent = "悄悄"
            }
            // Posts and FriendCircles share one message, and the time text is appended after two
            // spaces.
            when(item.visitorType) {
                BusinessTools.VisitorType.Homepage.type -> holder.setText(R.id.tvTime,isSilent + "访问过你的主页  " + item.timeShow)
                BusinessTools.VisitorType.Posts.type,
                BusinessTools.VisitorType.FriendCircles.type -> holder.setText(R.id.tvTime,isSilent + "查看了你发的圈  " + item.timeShow)
            }
            // The separator line is hidden on the first row only.
            if (position == 0) {
                holder.getView<View>(R.id.viewLine).gone()
            } else {
                holder.getView<View>(R.id.viewLine).visible()
            }
            // A row tap opens the bottom popup only for grouped rows that are not silent;
            // single-avatar rows react to avatar taps instead.
            holder.itemView.click {
                if ((item.avatars?.split(",")?.size ?: 0) > 1) {
                    if (item.isSilent != true) {
                        XPopup.Builder(this@VisitorActivity)
                            .navigationBarColor(Ext.NavBarColor.Grey.color)
                            .asCustom(BottomVisitorPopup(this@VisitorActivity,item))
                            .show()
                    }
                }
            }
        }
        // Null counter results are ignored, so the three numbers keep their previous text.
        userVM.getVisitorCount.observe(this@VisitorActivity) {
            it ?: return@observe
            binding.tvTotalVisitor.text = it.browse.toString()
            binding.tvTodayVisitor.text = it.todayVisitor.toString()
            binding.tvTodayBrowse.text = it.todayBrowse.toString()
        }
        // The observer above is registered before the request, so the count result reaches the
        // header.
        userVM.cleanUnread("visitor")
        userVM.getVisitorCount()
        initListener()
        visitorVM.bindRecyclerView(
            this@VisitorActivity,
            binding.recyclerView,
            binding.smartRefresh,
            binding.stateLayout,
            true,
            true
        )
        // The state layout's configured action reloads the list through visitorVM.refresh.
        binding.stateLayout.config {
            visitorVM.refresh()
        }
    }

    private fun initListener() {

    }

    override fun initData() {
    }
}
