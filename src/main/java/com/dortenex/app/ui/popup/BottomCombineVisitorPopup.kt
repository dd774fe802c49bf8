/*
 * Shows a bottom sheet that lists the users of one group, fetched through CombineVisitorVM.
 * onCreate gives the view model the combine type and group id, makes the state layout observe
 * getGroupItem, and only then invokes the request. On success the items fill the recycler, and
 * tapping one closes the sheet and opens that user's detail page.
 */
package com.dortenex.app.ui.popup

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomVisitorBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.vm.CombineVisitorVM
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.observeState

class BottomCombineVisitorPopup(
    private val activity: FragmentActivity,
    private val topicId: String,
    private val totalNum: Int,
    private val groupId: Int,
    private val combineType: CombineVisitorVM.CombineType
) : BottomPopupView(activity) {

    private val combineVisitorVm: CombineVisitorVM by lazy { getVM(CombineVisitorVM::class.java) }
    /**
     * Bound to popupImplView, the view inflated from getImplLayoutId, so it is first touched in
     * onCreate once the popup has created its content.
     */
    private val binding by lazy { PopupBottomVisitorBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_visitor
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.click {
            dismiss()
        }
        // Both fields are set before the request at the end of onCreate, so the fetch uses this
        // popup's type and group.
        combineVisitorVm.type = combineType
        combineVisitorVm.groupId = groupId
        binding.stateLayout.observeState(
            context as FragmentActivity,
            combineVisitorVm.getGroupItem,
            onSuccess = {
                combineVisitorVm.getGroupItem.value?.let {
                    // The header count is the totalNum passed in by the caller, not the size of
                    // the returned list; for example a title of Likes with totalNum 8 reads
                    // Likes（8）.
                    binding.tvVisitorNum.text = "${combineType.title}（$totalNum）"
                    // Rows are spaced by a transparent 15-unit divider, converted from dp on
                    // tablets and from pt otherwise.
                    binding.recyclerView
                        .divider(color(R.color.transparent), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f))
                        .bindData(it,
                            R.layout.item_popup_visitor,
                            bindFn = { holder, t, _ ->
                                holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar)
                                holder.setText(R.id.tvName, t.nickname ?: "")
                                holder.itemView.click {
                                    // The navigation runs in the dismiss callback, so it starts
                                    // after the sheet has closed.
                                    dismissWith {
                                        BusinessTools.toUserDetail(t.userId)
                                    }
                                }
                            }
                        )
                }
            }
        )
        // Invoked last, after the observer above is registered, so the success callback is already
        // attached when the result arrives.
        combineVisitorVm.getGroupItem()
    }

}
