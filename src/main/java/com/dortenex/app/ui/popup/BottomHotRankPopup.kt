/*
 * Bottom sheet listing a circle's hot ranking. onCreate attaches the state layout to the view
 * model's rankHot data, then requests the ranking for circleId; on success the list is bound into
 * the recycler view with spacing, per-rank colors, avatars, names and hot counts. An avatar tap
 * opens that user's detail; the close icon dismisses.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomHotRankBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.vm.CircleVM
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.observeState
import com.galrabex.androidktx.widget.ShapeTextView

class BottomHotRankPopup(
    context: Context,
    private val circleId: Int
) : BottomPopupView(context) {

    val binding by lazy { PopupBottomHotRankBinding.bind(popupImplView) }
    private val circleVM by lazy { getVM(CircleVM::class.java) }

    override fun onCreate() {
        super.onCreate()

        // observeState drives the state layout from rankHot; onSuccess re-reads rankHot.value and
        // does nothing if it is null.
        binding.stateLayout.observeState(context as FragmentActivity, circleVM.rankHot, onSuccess = {
            circleVM.rankHot.value?.let { list ->
                // divider spacing: dp on tablets, pt otherwise
                binding.recyclerView.divider(
                    color(R.color.transparent),
                    if (DeviceUtils.isTablet()) {
                        ConvertUtils.dp2px(15f)
                    } else {
                        AdaptScreenUtils.pt2Px(15f)
                    }
                ).bindData(list, R.layout.item_popup_hot,
                    bindFn = { helper, item, position ->
                        val color = when (position) {
                            // Colors depend only on the adapter position: positions 0, 1 and 2
                            // each get their own color and every later row shares the fallback.
                            0 -> "#F11C00"
                            1 -> "#FF972F"
                            2 -> "#88B7FB"
                            else -> "#9D9D9D"
                        }
                        helper.getView<ShapeTextView>(R.id.tvPosition).setTextColor(Color.parseColor(color))
                        helper.getView<View>(R.id.ivAvatar).click {
                            // Uses this row's item.userId, so each avatar opens its own user.
                            BusinessTools.toUserDetail(item.userId)
                        }
                        helper.getView<ImageView>(R.id.ivAvatar).load(item.avatar, R.mipmap.icon_avatar)
                        helper.setText(R.id.tvName, item.nickname ?: "")
                        helper.setText(R.id.tvHot, item.hotNum.toString())
                        helper.setText(R.id.tvPosition, (position + 1).toString())
                    })
            }
        })
        // The request is issued after observeState is wired, so the state layout is already
        // watching rankHot when results arrive.
        circleVM.rankHot(circleId)

        binding.ivClose.click {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.popup_bottom_hot_rank
}
