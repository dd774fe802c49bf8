/*
 * Builds and shows bottom picker dialogs from the pickerview library: a one-column and a
 * two-column option picker that report chosen values as strings, and a date or time picker that
 * reports epoch milliseconds. The single picker and the time picker first pack the check flag and
 * a device-dependent height into a PopupAttr and serialize it to JSON for create(). After show(),
 * they cast the dialog to PickerDialog and attach a listener that forwards the confirm flag to
 * onCheck. Selected values and the confirm flag reach the caller through separate callbacks.
 */
package com.dortenex.app.ui.picker

import android.content.Context
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.dortenex.app.R
import com.dortenex.app.ui.picker.PickDataHelper.OptionsInfo
import com.galrabex.androidktx.core.drawable
import com.galrabex.androidktx.core.toJson
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.dialog.OnPickerChooseListener
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.picker.TimePicker
import org.jaaksi.pickerview.widget.DefaultCenterDecoration
import org.jaaksi.pickerview.widget.PickerView
import java.util.Date

object PickerUtils {

    /**
     * Carries the check flag and the dialog height in pixels; it is used only as the JSON passed
     * to create().
     */
    class PopupAttr(
        val isCheck: Boolean,
        val height: Int,
    )

    /**
     * 显示单项选择器
     * @param [list] List<OptionsInfo> 数据源
     * @param [selectedOption] String 设置默认选中项
     * @param [isShort] Boolean 底部对话框是否短点
     * @param [onSelected] Function1<String, Unit> 选中事件
     * @param [onCheck] Function1<Boolean, Unit> 确认时的勾选状态
     */
    fun showSingleSelected(
        context: Context,
        list: MutableList<OptionsInfo>,
        selectedOption: String = "",
        isShort: Boolean = false,
        isCheck: Boolean,
        onSelected: (String) -> Unit,
        onCheck: (Boolean) -> Unit,
    ) {
        /**
         * Height is 514 units, or 400 when isShort. Tablets convert from dp and other devices from
         * pt through AdaptScreenUtils, so a short picker on a phone gets pt2Px(400f).
         */
        val attr = PopupAttr(
            isCheck,
            if (isShort) (if (!DeviceUtils.isTablet()) AdaptScreenUtils.pt2Px(400f) else ConvertUtils.dp2px(
                400f
            ))
            else if (!DeviceUtils.isTablet()) AdaptScreenUtils.pt2Px(514f) else ConvertUtils.dp2px(514f)
        )

        OptionPicker.Builder(context, 1, object : OptionPicker.OnOptionSelectListener {
            override fun onOptionSelect(
                picker: OptionPicker,
                selectedPosition: IntArray,
                selectedOptions: Array<out OptionDataSet?>
            ) {
                // Only one column exists; a null option yields an empty string and the callback
                // still fires.
                val selected = selectedOptions[0]?.value ?: ""
                onSelected.invoke(selected)
            }
        }).create(attr.toJson()).apply {
            setData(list)
            // Preselects by matching value rather than index, after setData has supplied the
            // options.
            setSelectedWithValues(selectedOption)
            show()
            (dialog() as PickerDialog).apply {
                // The listener is registered right after show() and registered again after 500 ms.
                val listener = object : OnPickerChooseListener {
                    // Forwards the dialog's flag to onCheck and returns true on every confirm;
                    // onCancel is empty, so cancelling reports nothing to the caller.
                    override fun onConfirm(isShow: Boolean): Boolean {
                        onCheck(isShow)
                        return true
                    }

                    override fun onCancel() {

                    }
                }
                onPickerChooseListener = listener
                postDelayed({
                    // Reassigns the same object, so the callback behaves identically whichever
                    // assignment is in effect.
                    onPickerChooseListener = listener
                }, 500)
            }
        }
    }

    /**
     * 显示双项选择器
     * @param [list1] List<OptionsInfo> 第一个数据源
     * @param [list2] 第二个数组
     * @param [selectedOption1] 第一个选中的数据源
     * @param [selectedOption2] 第二个选中的数据源
     * @param [onSelected] Function2<String, String, Unit> 选择回调
     */
    fun showDoubleSelected(
        context: Context,
        list1: MutableList<OptionsInfo>,
        list2: MutableList<OptionsInfo>,
        selectedOption1: String = "",
        selectedOption2: String = "",
        onSelected: (String, String) -> Unit,
    ) {
        // The 2 requests two columns; both values are reported together, and each null option
        // turns into an empty string.
        OptionPicker.Builder(context, 2, object : OptionPicker.OnOptionSelectListener {
            override fun onOptionSelect(
                picker: OptionPicker,
                selectedPosition: IntArray,
                selectedOptions: Array<out OptionDataSet?>
            ) {
                val selected1 = selectedOptions[0]?.value ?: ""
                val selected2 = selectedOptions[1]?.value ?: ""
                onSelected.invoke(selected1, selected2)
            }
        })
            .create()
            .apply {
                // Column 0 gets the left-shaped centre highlight and every later column gets the
                // right-shaped one.
                pickerViews.forEachIndexed { index, basePickerView ->
                    if (index == 0) {
                        basePickerView.apply {
                            centerDecoration = DefaultCenterDecoration(context).apply {
                                drawable = context.drawable(R.drawable.shape_center_left)
                            }
                        }
                    } else {
                        basePickerView.apply {
                            centerDecoration = DefaultCenterDecoration(context).apply {
                                drawable = context.drawable(R.drawable.shape_center_right)
                            }
                        }
                    }
                }
            }
            .apply {
                setData(list1, list2)
                // Values are matched per column, in the same order as the lists given to setData.
                setSelectedWithValues(selectedOption1, selectedOption2)
                show()
            }
    }

    /**
     * 显示时间或者日期选择器
     * @param [dateMode] Boolean 为true时选择年份，否则选择时分
     * @param [selectedTime]Long 选择的时间
     */
    fun showTime(
        context: Context,
        dateMode: Boolean,
        selectedTime: Long = 0L,
        startTime: Long = TimeUtils.string2Millis("2018-01-01", "yyyy-MM-dd"),
        endTime: Long = TimeUtils.string2Millis("2028-01-01", "yyyy-MM-dd"),
        isCheck: Boolean,
        onSelected: (Long) -> Unit,
        onCheck: (Boolean) -> Unit,
    ) {
        // Always uses the taller 514 height; this picker has no short variant.
        val attr =
            PopupAttr(isCheck, if (!DeviceUtils.isTablet()) AdaptScreenUtils.pt2Px(514f) else ConvertUtils.dp2px(514f))
        // dateMode chooses picker type 1 or 24; the formatter below switches on type values.
        TimePicker.Builder(
            context,
            if (dateMode) 1 else 24,
            object : TimePicker.OnTimeSelectListener {
                override fun onTimeSelect(picker: TimePicker, date: Date) {
                    // Reports the chosen Date as epoch milliseconds.
                    onSelected(date.time)
                }
            }).setRangDate(startTime, endTime)
            .setSelectedDate(selectedTime).setInterceptor { pickerView, params ->
                pickerView.visibleItemCount = 5
                // Sets every column to show five rows; the lambda's result is the view's tag read
                // as an Int.
                pickerView.tag as Int
            }.setFormatter(object : TimePicker.DefaultFormatter() {
                override fun format(
                    picker: TimePicker, type: Int, position: Int, value: Long,
                ): CharSequence {

                    // Type 1 values get the 年 suffix, types 2, 4, 8 and 16 show the bare number,
                    // and any other type falls through to the library default.
                    when (type) {
                        1 -> return "${value}年"
                        2 -> return value.toString()
                        4 -> return value.toString()
                        8 -> return value.toString()
                        16 -> return value.toString()
                    }
                    return super.format(picker, type, position, value)
                }
            }).create(attr.toJson())
            .apply { //需要对选中中间项进行样式定义，最后一项需圆角
                // With three columns, indices 0 and 1 get shape_center_bg and index 2 gets
                // shape_center_right; a lone column gets shape_center_bg because the i == 0 branch
                // is tested first.
                for ((i, pickerView: PickerView) in pickerViews.withIndex()) {
                    if (i == 0) {
                        pickerView.centerDecoration = DefaultCenterDecoration(context).apply {
                            drawable = context.drawable(R.drawable.shape_center_bg)
                        }
                    } else if (i == pickerViews.size - 1) {
                        pickerView.centerDecoration = DefaultCenterDecoration(context).apply {
                            drawable = context.drawable(R.drawable.shape_center_right)
                        }
                    } else {
                        pickerView.centerDecoration = DefaultCenterDecoration(context).apply {
                            drawable = context.drawable(R.drawable.shape_center_bg)
                        }
                    }
                }
            }
            .apply {
                // Unlike the option pickers, no data or selection is set here; the range and the
                // selected date come from the builder calls above.
                show()
                (dialog() as PickerDialog).apply {
                    // The listener is registered right after show() and registered again after
                    // 500 ms.
                    val listener = object : OnPickerChooseListener {
                        override fun onConfirm(isShow: Boolean): Boolean {
                            onCheck(isShow)
                            return true
                        }

                        override fun onCancel() {

                        }
                    }
                    // Same pattern as in showSingleSelected: onConfirm forwards the flag to
                    // onCheck and returns true, and onCancel does nothing.
                    onPickerChooseListener = listener
                    postDelayed({
                        onPickerChooseListener = listener
                    }, 500)
                }
            }
    }
}
