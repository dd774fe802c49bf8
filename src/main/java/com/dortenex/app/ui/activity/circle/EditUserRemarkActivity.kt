/*
 * Edits a remark and hands it back to the calling screen instead of saving it here. On save, the
 * text goes under USER_REMARK in a result intent with RESULT_OK, and the screen finishes. A clear
 * icon empties the field and is shown only while there is text.
 */
package com.dortenex.app.ui.activity.circle

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityEditRemarkBinding
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible

//修改备注
class EditUserRemarkActivity : AdapterPtActivity<ActivityEditRemarkBinding>() {
    companion object {
        /**
         * The same key is used both to read the old remark and to return the new one, so the
         * caller reads the result with this key.
         */
        const val USER_REMARK = "USER_REMARK"
    }

    private val oldNickName by lazy {
        intent.getStringExtra(USER_REMARK)
    }

    override fun initView() {
        initTitle("修改备注")
        binding.ivDelete.click() {
            binding.etNickName.setText("")
        }
        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.etNickName.text.toString().isNotEmpty()) {
                    binding.ivDelete.visible()
                } else {
                    binding.ivDelete.gone()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.tvSave.click() {
            val intent = Intent().apply {
                putExtra(USER_REMARK, binding.etNickName.text.toString())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // This runs after the watcher is attached, so a prefilled remark shows the clear icon. An
        // empty or missing remark leaves the field untouched.
        if (!oldNickName.isNullOrEmpty())
        {  binding.etNickName.setText(oldNickName)}
    }

    override fun initData() {

    }
}
