/*
 * Centered dialog that explains a missing permission. Its title and content come from the given
 * PermissionPopupType. The open button dismisses the dialog and then launches the permission
 * settings screen through XXPermissions, while cancel only dismisses it.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupCenterPermissionBinding
import com.dortenex.app.tools.BusinessTools
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.CenterPopupView
import com.galrabex.androidktx.core.click

/**
 * description ：权限居中弹窗
 */
class CenterPermissionPopup(
    context: Context,
    private val type: BusinessTools.PermissionPopupType,
    private val isDp: Boolean = false
) : CenterPopupView(context) {

    val binding: PopupCenterPermissionBinding by lazy { PopupCenterPermissionBinding.bind(popupImplView) }
    /**
     * isDp selects an alternate layout; both layouts must hold the views
     * PopupCenterPermissionBinding expects, because the same binding class binds either one.
     */
    override fun getImplLayoutId(): Int =
        if (isDp) R.layout.popup_center_permission_dp else R.layout.popup_center_permission

    override fun onCreate() {
        super.onCreate()
        binding.tvTitle.text = type.title
        binding.tvContent.text = type.content
        binding.tvOpen.click { this.dismissWith { XXPermissions.startPermissionActivity(context) } }
        binding.tvCancel.click { dismiss() }
    }

}
