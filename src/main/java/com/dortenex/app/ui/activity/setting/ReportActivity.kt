/*
 * Builds a report screen where the user picks one reason from a grid built from
 * LocalDataHelper.reportList, writes text, attaches images and submits everything through
 * shareVM.report together with the data id and type taken from the intent. The chosen reason is
 * stored twice, in reportType and in each item's isSelected flag, and a click keeps the two in
 * step. The report LiveData observer is registered in initView, before the submit button is wired,
 * so every result closes the loading dialog.
 */
package com.dortenex.app.ui.activity.setting

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityReportCircleBinding
import com.dortenex.app.tools.LocalDataHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.ShareVM
import com.dortenex.app.widget.ImageSelectorItem
import com.lxj.easyadapter.EasyAdapter
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.widget.GridDividerDecoration
import com.galrabex.androidktx.widget.ShapeTextView

//朋友圈举报
class ReportActivity : AdapterPtActivity<ActivityReportCircleBinding>() {

    private val shareVM by lazy { getVM(this, ShareVM::class.java) }

    /**
     * Falls back to 0 when the intent carries no DATA_ID extra.
     */
    private val toDataId by lazy { intent.getIntExtra(DATA_ID, 0) }

    private val type by lazy { intent.getIntExtra(TYPE, 0) }

    /**
     * Replaced with a fresh copy by ivSelector's onChange callback in initData and read only when
     * submitting.
     */
    private var imageList = mutableListOf<ImageSelectorItem>()

    /**
     * Starts as the first reason's name, so submitting without tapping a reason still sends a
     * value; first() throws if reportList is empty.
     */
    var reportType = LocalDataHelper.reportList.first().name

    override fun initView() {
        initTitle("举报")

        // The dialog is dismissed on both outcomes, but only a true result closes the screen, so
        // after a false result the user stays here and can submit again.
        shareVM.report.observe(this) {
            loadingDialog.dismiss()
            if (it) {
                finish()
                // The toast goes to the top activity because this one has just called finish().
                Tool.toastCircle(ActivityUtils.getTopActivity(), "举报已提交", null)
            }
        }

        binding.tvFinish.click {
            loadingDialog.show()
            shareVM.report(binding.etContent.text.toString(), imageList, reportType, toDataId, type)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable shows 0, and 12 typed characters show "12/100". This only
                // updates the counter and does not cut the text.
                binding.tvWordCount.text = "${s?.length ?: 0}/100"
            }
        })

        initRecyclerView()

        binding.ivSelector.updateKeyBoardView(binding.etContent)
    }

    private fun initRecyclerView() {
        val rv = binding.recyclerView.bindData(
            LocalDataHelper.reportList,
            R.layout.item_report,
            { holder, t, _, payloads ->
                if (payloads.isNotEmpty()) {
                    // Payload rebinds only recolor the item and leave its text and click handler
                    // as they were bound.
                    holder.getView<ShapeTextView>(R.id.tvContent).let {
                        //更新按钮颜色
                        it.setup(
                            solidColor = if (t.isSelected) color(it, R.color.main_color) else Color.parseColor(
                                "#EEEEEE"
                            )
                        )
                        //更新字色
                        it.setTextColor(
                            color(
                                it, if (t.isSelected) R.color.white else R.color.main_text_color
                            )
                        )
                    }
                }
            },
            { holder, t, _ ->
                holder.getView<ShapeTextView>(R.id.tvContent).let {
                    it.text = t.name
                    it.setup(
                        solidColor = if (t.isSelected) color(it, R.color.main_color) else Color.parseColor(
                            "#EEEEEE"
                        )
                    )
                    it.setTextColor(color(it, if (t.isSelected) R.color.white else R.color.main_text_color))
                    // Clears every item's flag before setting the tapped one, which keeps at most
                    // one item selected at a time.
                    it.click {
                        (binding.recyclerView.adapter as EasyAdapter<*>).data.forEach {
                            (it as LocalDataHelper.Report).isSelected = false
                        }
                        t.isSelected = true
                        reportType = t.name
                        //更新选中状态
                        binding.recyclerView.adapter?.run {
                            // The "refresh" payload sends the rebind through the payload branch
                            // above. For 8 reasons, this range covers positions 0 to 7.
                            notifyItemRangeChanged(
                                0,
                                (binding.recyclerView.adapter as EasyAdapter<*>).data.size,
                                "refresh"
                            )
                        }
                    }
                }
            }
        )

        // Tablets use dp and other devices use pt, so both gaps (34 and 20) scale with the unit
        // system each device uses.
        rv.addItemDecoration(
            GridDividerDecoration(
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(12f + 22) else AdaptScreenUtils.pt2Px(
                    12f + 22
                ),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(20f) else AdaptScreenUtils.pt2Px(20f),
                color(this, R.color.trans)
            )
        )
    }

    override fun initData() {
        binding.ivSelector.init(max = 3, selectorType = 1)
        // Keeps the list in sync with the selector, so a later removal in the selector is also
        // reflected in what gets submitted.
        binding.ivSelector.onChange = {
            imageList = it.toMutableList()
        }
    }

    companion object {
        //朋友圈数据id
        const val DATA_ID = "DATA_ID"

        const val TYPE = "TYPE"
    }
}
