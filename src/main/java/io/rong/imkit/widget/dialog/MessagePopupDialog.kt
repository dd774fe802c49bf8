/*
 * Shows a popup attached to an anchor that lists message action labels, each with an icon chosen
 * from its text; tapping a row closes the popup and then passes that row's index to the callback
 * given at construction.
 */
package io.rong.imkit.widget.dialog

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.AttachPopupView
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import io.rong.imkit.R
import io.rong.imkit.databinding.RcDialogPopupMessageBinding

class MessagePopupDialog(mContext: Context,private val arrays : MutableList<String>, internal val mItemClickedListener: (Int) -> Unit)
    : AttachPopupView(mContext){

    /**
     * Bound lazily on popupImplView and first touched in onCreate, so the implementation layout
     * must already exist by then.
     */
    private val binding by lazy {  RcDialogPopupMessageBinding.bind(popupImplView)}

    override fun getImplLayoutId() = R.layout.rc_dialog_popup_message

    override fun onCreate() {
        super.onCreate()
        binding.rcListDialogPopupMessage.bindData(arrays,R.layout.rc_item_popup_message, bindFn = { holder, t, i ->
            (holder.getView<ImageView>(R.id.iv_rc_image)).setImageResource(getIcon(t))
            holder.setText(R.id.iv_rc_text, t)
            holder.itemView.click {
                dismissWith {
                    // The index is delivered only after the dismiss finishes, so the listener runs
                    // with the popup already closed.
                    mItemClickedListener.invoke(i)
                }
            }
        })
    }

    private fun getIcon(text: String): Int {
        // Any label outside these six maps to 0, which is not a drawable id, so setImageResource
        // leaves that row without an image.
        val resId = when (text) {
            "复制" -> R.mipmap.icon_arrow_copy
            "删除" -> R.mipmap.icon_arrow_delete
            "引用" -> R.mipmap.icon_arrow_quite
            "撤回" -> R.mipmap.icon_arrow_back
            "转发" -> R.mipmap.icon_arrow_share
            "多选" -> R.mipmap.icon_arrow_edit
            else -> 0 // 默认无效图标
        }
        return resId
    }

    companion object {
        fun newInstance(context: Context,arrays : MutableList<String>, mItemClickedListener: (Int) -> Unit): MessagePopupDialog {
            return MessagePopupDialog(context,arrays, mItemClickedListener)
        }
    }
}
