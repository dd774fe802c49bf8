/*
 * Bottom report sheet: tapping the report row closes the popup, and the caller's onConfirm
 * callback runs only after the dismissal has finished.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomReportBinding
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.click

/**
 * description ：底部弹窗（举报）
 */
class BottomReportPopup(context: Context, private val onConfirm: () -> Unit) : BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, so read it only from onCreate onward, once the layout is
     * inflated.
     */
    val binding: PopupBottomReportBinding by lazy { PopupBottomReportBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        binding.llReport.click { this.dismissWith { onConfirm.invoke() } }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_bottom_report

}
