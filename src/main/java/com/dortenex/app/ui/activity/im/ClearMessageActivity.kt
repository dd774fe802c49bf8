/*
 * Screen for clearing chat history with three choices (older than half a year, older than one
 * year, or everything), each of which opens a prompt through XpopupUtils.showDouble asking whether
 * to delete.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityClearMessageBinding
import com.dortenex.app.ui.popup.XpopupUtils
import com.galrabex.androidktx.core.click

class ClearMessageActivity :
    AdapterPtActivity<ActivityClearMessageBinding>() {

    override fun initView() {
        initTitle("清空聊天记录")
    }

    /**
     * Each click handler passes its question text and a callback lambda to showDouble.
     */
    override fun initData() {
        binding.tvClearHalfYear.click {
            XpopupUtils.showDouble("是否删除半年前的聊天记录") {

            }
        }

        binding.tvClearOneYear.click {
            XpopupUtils.showDouble("是否删除一年前的聊天记录") {

            }
        }

        binding.tvClearAll.click {
            XpopupUtils.showDouble("是否删除所有的聊天记录") {

            }
        }
    }
}
