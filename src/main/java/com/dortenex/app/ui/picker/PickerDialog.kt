/*
 * Hosts a picker inside a bottom popup with a switch and a confirm button. The picker library
 * first hands over its picker through onCreate(BasePicker), then calls showDialog. After that, the
 * popup's own onCreate reads the picker's optional JSON attributes, mounts the picker view and
 * wires the confirm button. The picker must be handed over before the popup is shown, because the
 * popup's onCreate reads the lateinit picker.
 */
package com.dortenex.app.ui.picker

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.DialogPickerviewCustomBinding
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.height
import org.jaaksi.pickerview.dialog.IPickerDialog
import org.jaaksi.pickerview.dialog.OnPickerChooseListener
import org.jaaksi.pickerview.picker.BasePicker
import org.jaaksi.pickerview.picker.OptionPicker
import org.jaaksi.pickerview.picker.TimePicker

class PickerDialog(context: Context) : BottomPopupView(context), IPickerDialog {

    /**
     * This is assigned only in onCreate(BasePicker). Reading it before that call throws.
     */
    lateinit var picker: BasePicker
        private set

    //XPopup的弹窗布局id
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pickerview_custom
    }

    /**
     * This binds to popupImplView, which exists only after the popup inflates the layout from
     * getImplLayoutId, so it is first read inside onCreate.
     */
    val binding by lazy {
        DialogPickerviewCustomBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.dTag("PickerDialog", "onCreate")
        setAttr()

        // setAttr runs first, so any height from the attributes is already applied to the
        // container that receives the picker view.
        binding.pickerContainer.addView(picker.view())

        binding.btnConfirm.setOnClickListener {
            // If the picker reports it cannot select, the click is ignored and the dialog stays
            // open.
            if (!picker.canSelected()) {
                return@setOnClickListener
            }
            // The listener gets the switch state. Then the popup closes, and only after that is
            // the picker told to confirm.
            onPickerChooseListener?.onConfirm(binding.switchPicker.isChecked)
            dismiss()
            picker.onConfirm()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setAttr() {
        if (picker is OptionPicker) {
            // attr is a JSON string parsed into PickerUtils.PopupAttr. Its isCheck sets the switch
            // and its height sizes the picker container. Malformed JSON makes Gson throw here.
            val mAttr = (picker as OptionPicker).attr
            // read mAttr
            if (mAttr != null) {

                val popupAttr: PickerUtils.PopupAttr? = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson(mAttr, object : TypeToken<PickerUtils.PopupAttr>() {}.type)


                if (popupAttr != null) {
                    binding.switchPicker.isChecked = popupAttr.isCheck
                    binding.pickerContainer.height(popupAttr.height)
                }
            }
        }

        // A TimePicker gets the same handling. A picker of neither type keeps the switch and
        // container as laid out.
        if (picker is TimePicker) {
            val mAttr = (picker as TimePicker).attr
            // read mAttr
            if (mAttr != null) {

                val popupAttr: PickerUtils.PopupAttr? = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson(mAttr, object : TypeToken<PickerUtils.PopupAttr>() {}.type)


                if (popupAttr != null) {
                    binding.switchPicker.isChecked = popupAttr.isCheck
                    binding.pickerContainer.height(popupAttr.height)
                }
            }
        }

    }

    /**
     * When no listener is set, confirming still closes the dialog and calls picker.onConfirm.
     */
    var onPickerChooseListener: OnPickerChooseListener? = null

    override fun onCreate(picker: BasePicker) {
        LogUtils.dTag("PickerDialog", "picker")
        this.picker = picker
    }

    /**
     * Showing through the popup is what later triggers onCreate() above.
     */
    override fun showDialog() {
        show()
    }

}
