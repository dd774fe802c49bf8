/*
 * Writes static defaults on the picker library's classes: row count, sizes, colours, padding, the
 * centre decoration and the dialog factory. It only sets static fields, so it is meant to run
 * before pickers are built. The context is used for dp conversion and to load the centre drawable.
 * Each dialog the library later requests is a new PickerDialog wrapped by an XPopup builder.
 */
package com.dortenex.app.ui.picker

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import com.dortenex.app.R
import com.lxj.xpopup.XPopup
import org.jaaksi.pickerview.dialog.IGlobalDialogCreator
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.util.Util
import org.jaaksi.pickerview.widget.BasePickerView
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView

object PickerInitHelper {
    fun initDefaultPicker(context: Context){
        // 设置可见的item数量(只在默认样式的PickerView中生效)
        BasePickerView.sDefaultVisibleItemCount = 5
        BasePickerView.sDefaultItemSize = 40

        // 是否循环滚动(只在默认样式的PickerView中生效)
        BasePickerView.sDefaultIsCirculation = false

        // The centre row text is 2 larger than the outer rows, so the selected row stands out.
        PickerView.sOutTextSize = 20
        PickerView.sCenterTextSize = 22

        //中间备选 字体颜色
        PickerView.sCenterColor = Color.parseColor("#000000")
        // The centre row is black and the outer rows are grey.
        PickerView.sOutColor = Color.parseColor("#666666")

        // 设置选择器的左右间距
        val padding = Util.dip2px(context, 8f)
        // Horizontal padding only. For example, 8dp becomes 16px on each side at density 2, with
        // none at the top or bottom.
        BasePicker.sDefaultPaddingRect = Rect(padding, 0, padding, 0)

        // 点击外部是否可以取消
        BasePicker.sDefaultCanceledOnTouchOutside = false

        // 设置全局Dialog创建器
        BasePicker.sDefaultDialogCreator = object : IGlobalDialogCreator {
            override fun create(context: Context): IPickerDialog {
                val builder = XPopup.Builder(context)
                // asCustom returns the popup, and the cast hands the library the PickerDialog as
                // its IPickerDialog.
                return builder.asCustom(PickerDialog(context)) as PickerDialog
            }
        }


        // 中心区域前景
        DefaultCenterDecoration.sDefaultDrawable = context.getDrawable(R.drawable.shape_center_radius)
        // 中心区域分割线颜色(仅在中心区域前景为默认情况下生效)
        DefaultCenterDecoration.sDefaultLineColor = Color.parseColor("#00000000")
        Util.dip2px(context, 0f)
        Util.dip2px(context, 0f)
        //中间区域外边距（仅在中心区域前景为默认情况下生效）
        DefaultCenterDecoration.sDefaultMarginRect = Rect(0, 0, 0, 0)
    }
}
