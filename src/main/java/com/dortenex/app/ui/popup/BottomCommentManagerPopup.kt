/*
 * Shows a bottom action sheet for a comment with reply, delete, copy and report entries, and
 * passes the chosen action to the caller through onConfirm as a fixed string.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomCommentManagerBinding
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible

/**
 * onConfirm receives exactly one of Reply, Delete, Copy or Report; cancel only dismisses and calls
 * no callback.
 */
class BottomCommentManagerPopup(context: Context, private val id: String, private val canDelete: Boolean, private val onConfirm: (type: String) -> Unit) : BottomPopupView(context) {
    val binding by lazy { PopupBottomCommentManagerBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        binding.tvCancel.click {
            dismiss()
        }
        // The delete entry and its separator view are shown or hidden together, so no stray
        // divider remains when deleting is not allowed.
        if (canDelete) {
            binding.tvDelete.visible()
            binding.viewDelete.visible()
        } else {
            binding.tvDelete.gone()
            binding.viewDelete.gone()
        }
        binding.tvReply.click {
            // dismissWith runs the callback after the sheet closes, so the caller acts once the
            // popup is gone.
            dismissWith {
                onConfirm.invoke("Reply")
            }
        }
        binding.tvDelete.click {
            dismissWith {
                onConfirm.invoke("Delete")
            }
        }
        binding.tvCopy.click {
            dismissWith {
                onConfirm.invoke("Copy")
            }
        }
        binding.tvReport.click {
            dismissWith {
                onConfirm.invoke("Report")
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_comment_manager
    }
}
