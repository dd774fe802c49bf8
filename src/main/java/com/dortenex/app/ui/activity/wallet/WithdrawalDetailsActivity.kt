/*
 * Shows the details of one withdrawal record. The record id comes in as an Int intent extra.
 * initView first binds the state layout to userVM.getWithdrawalDetails and only then starts the
 * fetch. On success, the returned record fills the amount, account, time and order-number fields,
 * and its status code chooses which progress views, texts and dashed-line drawables are shown.
 * initData makes the order row copy the displayed order number to the clipboard and show a toast.
 */
package com.dortenex.app.ui.activity.wallet

import com.blankj.utilcode.util.ClipboardUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityWithdrawDetailsBinding
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.drawable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.observeState
import com.galrabex.androidktx.core.visible

class WithdrawalDetailsActivity: AdapterPtActivity<ActivityWithdrawDetailsBinding>() {
    companion object{
        const val ID = "ID"
    }

    private val userVM by lazy { getVM(UserVM::class.java) }
    /**
     * If the extra is missing, id is -1 and the request below is sent with "-1".
     */
    private val id by lazy { intent.getIntExtra(ID, -1) }

    override fun initView() {
        initTitle("提现详情")

        binding.stateLayout.observeState(
            this,
            userVM.getWithdrawalDetails,
            onSuccess = {
            userVM.getWithdrawalDetails.value?.apply {
                // A null amount becomes 0, so it shows as "-0.00". An amount of 12 shows as
                // "-12.00".
                binding.tvAmount.text = "-${String.format("%.2f", (amount ?: 0).toDouble())}"
                binding.tvAccount.text = account?:""
                binding.tvWithdrawTime.text = applyTime?:""
                binding.tvNum.text = orderNo?:""
                binding.tvType.text = "支付宝余额"

                // Any status outside 1..4 matches no branch, so the progress views keep their
                // layout defaults.
                when(status){
                    // Under review: step two's connector becomes a gray dashed line, step three is
                    // grayed, and its time is hidden.
                    1 -> {
                        // substring(5, 16) needs at least 16 characters, and shorter text throws.
                        // For a "yyyy-MM-dd HH:mm:ss" string it keeps "MM-dd HH:mm".
                        binding.tvTimeOne.text = applyTime?.substring(5, 16)?:""
                        binding.tvNormal.gone()
                        binding.ivProgress.visible()
                        binding.llWrong.gone()

                        binding.viewTwoDown.background = drawable(R.drawable.vertical_dashed_line_gray)
                        binding.tvStatus.text = "审核中"
                        binding.tvContent.text = "审核通过后，提现金额会转到你的支付宝"

                        binding.tvTime.text = applyTime?.substring(5, 16)?:""
                        binding.tvNormalThree.setup(textColor = color(R.color.gray5))
                        binding.viewThree.background = drawable(R.drawable.vertical_dashed_line_gray)
                        binding.tvTimeThree.gone()
                    }
                    // Approved but still in progress: the progress icon stays visible and step
                    // three remains gray.
                    2 -> {
                        binding.tvTimeOne.text = applyTime?.substring(5, 16)?:""
                        binding.tvNormal.gone()
                        binding.ivProgress.visible()
                        binding.llWrong.gone()

                        binding.tvStatus.text = "审核通过"
                        binding.tvContent.gone()

                        binding.tvTime.text = examineTime?.substring(5, 16)?:""
                        binding.tvNormalThree.setup(textColor = color(R.color.gray5))
                        binding.tvTimeThree.gone()
                    }
                    // Also shows the approved text, but swaps the progress icon for tvNormal and
                    // shows step three's time from examineTime.
                    3 -> {
                        binding.tvTimeOne.text = applyTime?.substring(5, 16)?:""
                        binding.tvNormal.visible()
                        binding.ivProgress.gone()
                        binding.llWrong.gone()

                        binding.tvStatus.text = "审核通过"
                        binding.tvContent.gone()

                        binding.tvTime.text = examineTime?.substring(5, 16)?:""
                        binding.tvTimeThree.visible()
                        binding.tvTimeThree.text = examineTime?.substring(5, 16)?:""
                    }
                    // Rejected: the error row is shown, and the remark is displayed only when it
                    // is non-empty.
                    4 -> {
                        binding.tvTimeOne.text = applyTime?.substring(5, 16)?:""
                        binding.tvNormal.gone()
                        binding.ivProgress.gone()
                        binding.llWrong.visible()

                        binding.viewTwoDown.background = drawable(R.drawable.vertical_dashed_line_gray)
                        binding.tvStatus.text = "审核不通过"
                        if (remark.isNullOrEmpty()){
                            binding.tvContent.gone()
                        }else{
                            binding.tvContent.visible()
                            binding.tvContent.text = remark
                        }
                        binding.tvTime.text = examineTime?.substring(5, 16)?:""
                        binding.tvNormalThree.setup(textColor = color(R.color.gray5))
                        binding.viewThree.background = drawable(R.drawable.vertical_dashed_line_gray)
                        binding.tvTimeThree.gone()
                    }
                }
            }
        })

        // Issued after the observer is registered, so its result reaches the onSuccess block.
        userVM.getWithdrawalDetails(id.toString())
    }
    override fun initData() {
        binding.llOrder.click {
            // Copies whatever tvNum currently shows, which is empty if orderNo was null.
            ClipboardUtils.copyText(binding.tvNum.text.toString())
            with(Tool) {
                CircleExt.toastCircle("已复制", Tool.ToastStyle.pureWhite, false, 0)
            }
        }
    }

}
