/*
 * Shows a bottom sheet listing the people behind an interaction entity, built from its
 * comma-separated nickname and avatar strings and reusing the visitor popup layout. The two
 * strings are split and paired by position, the header shows the nickname count, and the caller's
 * onConfirm runs as soon as the sheet is created.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomVisitorBinding
import com.dortenex.app.entity.InteractiveEntity
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.load

class BottomCommentPopup(context: Context, private val entity: InteractiveEntity, private val onConfirm: () -> Unit) : BottomPopupView(context) {

    val binding by lazy { PopupBottomVisitorBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_visitor
    }

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.click {
            dismiss()
        }
        // Nicknames and avatars are matched by index, so the nth avatar belongs to the nth
        // nickname; a null nickname string gives an empty list and a count of 0.
        val entities = entity.fromNickname?.split(",")
        val avatars = entity.fromAvatar?.split(",")
        // Invoked on every creation, before the list is bound, without waiting for any user
        // action.
        onConfirm.invoke()
        binding.tvVisitorNum.text = "评论（${entities?.size ?: 0}）"
        binding.recyclerView
            .divider(color(R.color.transparent), if(DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f))
            .bindData(entities ?: arrayListOf(),
                R.layout.item_popup_visitor,
                bindFn = { holder, t, i ->
                    if ((avatars?.size ?: 0) > i) {
                        // Loaded only for indexes that avatars covers; with nicknames a,b,c and
                        // avatars x,y the third row gets a name but no avatar load.
                        holder.getView<ImageView>(R.id.ivAvatar).load(avatars?.getOrNull(i))
                    }
                    holder.setText(R.id.tvName, entities?.getOrNull(i) ?: "")
                }
            )
    }
}
