/*
 * Bottom sheet that lists the visitors behind one visitor entry. onCreate first wires the close
 * icon and registers a state observer on the view model's groupItem data, then requests that group
 * using the entity's createTime and visitorType. On success, the header shows the visitor count
 * and the list is bound with each visitor's avatar, name and a tap handler that opens that user's
 * detail page.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomVisitorBinding
import com.dortenex.app.entity.VisitorListEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.vm.InteractiveVM
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.observeState

/**
 * description ：底部访客弹窗
 */
class BottomVisitorPopup(context: Context, private val entity: VisitorListEntity) :
    BottomPopupView(context) {

    val interactiveVM by lazy { getVM<InteractiveVM>() }
    val binding: PopupBottomVisitorBinding by lazy { PopupBottomVisitorBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.click { dismiss() }
        // The popup's context must be a FragmentActivity; it is cast here and passed to
        // observeState.
        binding.stateLayout.observeState(context as FragmentActivity,
            interactiveVM.groupItem, onSuccess = {
                interactiveVM.groupItem.value?.let { dataItem ->
                    binding.tvVisitorNum.text = "访客（${dataItem.size}）"
                    // Spacing between items is 15 dp on tablets and 15 pt, converted by screen
                    // adaptation, on other devices.
                    binding.recyclerView.divider(color(R.color.transparent), when {
                        //平板
                        DeviceUtils.isTablet() -> ConvertUtils.dp2px(15f)
                        else -> AdaptScreenUtils.pt2Px(15f)
                    }).bindData(dataItem, R.layout.item_popup_visitor) { holder, t, _ ->
                        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar)
                        // A null nickname is shown as empty text.
                        holder.setText(R.id.tvName, t.nickname ?: "")
                        // Opens the detail page for t.userId without dismissing this popup.
                        holder.itemView.click { BusinessTools.toUserDetail(t.userId) }
                    }
                }
            })
        interactiveVM.groupItem(entity.createTime, entity.visitorType)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_bottom_visitor
}
