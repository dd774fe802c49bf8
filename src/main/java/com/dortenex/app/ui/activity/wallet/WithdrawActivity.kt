/*
 * Shows the withdrawal form, with fields for the account, the real name and an amount. Its limits
 * are checked against the coin balance passed in through the intent. The confirm button is enabled
 * only when all three fields are filled and the amount is above zero. A click then checks that the
 * amount is a multiple of 100 and no more than the balance before it opens a password popup that
 * receives the account, the amount and the name. A text watcher on the amount field refreshes the
 * payout text on each edit and swaps in an over-balance warning when the amount is higher than
 * coinNum.
 */
package com.dortenex.app.ui.activity.wallet

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityWithdrawBinding
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.popup.WalletAttachPopup
import com.dortenex.app.ui.popup.WalletInputPasswordPopup
import com.dortenex.app.vm.UserVM
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.switchStateByState
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext

/**
 * 提现页
 */
class WithdrawActivity : AdapterPtActivity<ActivityWithdrawBinding>() {

    companion object {
        /**
         * Intent extra key under which the caller puts the balance as a Float.
         */
        const val COIN_NUM = "COIN_NUM"
    }

    /**
     * 用户金币余额
     */
    private val coinNum by lazy {
        // Read once, on first use. If the extra is missing it is 0f, so any positive amount is
        // treated as over the balance.
        intent.getFloatExtra(COIN_NUM, 0f)
    }

    private val userVM by lazy {
        getVM(UserVM::class.java)
    }

    override fun initView() {
        initTitle("提现")
        initListener()
    }

    override fun initData() {

    }

    private fun initListener() {
        // Opens an info popup anchored to ivTips. Its offsets are converted with dp2px on tablets
        // and with pt2Px otherwise, so the same 35 and -37 values are scaled by different units.
        binding.ivTips.click {
            XPopup.Builder(this@WithdrawActivity)
                .hasShadowBg(false)
                .offsetX(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(35f) else AdaptScreenUtils.pt2Px(35f))
                .offsetY(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(-37f) else AdaptScreenUtils.pt2Px(-37f))
                .hasNavigationBar(false)
                .atView(binding.ivTips)
                .navigationBarColor(Ext.NavBarColor.Trans.color)
                .asCustom(WalletAttachPopup(this@WithdrawActivity, "1金币=1元") {})
                .show()
        }
        // The checks run in order and each one stops the click with a toast. With coinNum at 200,
        // an amount of 250 fails the multiple-of-100 test because 250 % 100 is 50, while 300
        // passes that test but fails the balance test. Only an amount that passes both reaches the
        // password popup, which receives the amount as an Int.
        binding.tvConfirmWithdraw.click {
            //判断输入的金额是否为100的倍数
            if (binding.etWithdraw.text.toString().toFloat() % 100f != 0f) {
                with(Tool) {
                    this@WithdrawActivity.toastCircle("提现金额必须是100的整数或倍数", Tool.ToastStyle.pureWhite, false, 0)
                }
                return@click
            }
            //判断输入的金额是否超过当前最大金币数量
            if (binding.etWithdraw.text.toString().toFloat() > coinNum) {
                with(Tool) {
                    this@WithdrawActivity.toastCircle("输入金额超过金币余额", Tool.ToastStyle.pureWhite, false, 0)
                }
                return@click
            }
            //输入密码弹窗
            XPopup.Builder(this@WithdrawActivity)
                .autoFocusEditText(false)
                .navigationBarColor(Ext.NavBarColor.Grey.color)
                .isViewMode(true)
                .asCustom(
                    WalletInputPasswordPopup(
                        this@WithdrawActivity,
                        binding.etAccount.text.toString(),
                        binding.etWithdraw.text.toString().toInt(),
                        binding.etRealName.text.toString()
                    ) {
                        //提现申请成功
                        with(Tool) {
                            // This lambda is the callback handed to the password popup. When the
                            // popup invokes it, a success toast is shown and the screen closes.
                            CircleExt.toastCircle("提现申请成功", Tool.ToastStyle.pureWhite, false, 0)
                        }
                        finish()
                    }
                )
                .show()
        }
        //禁用确认提现
        binding.tvConfirmWithdraw.disable()
        //当所有状态满足的时候，才能点击提现，设置提现按钮状态
        binding.tvConfirmWithdraw.switchStateByState(
            binding.etAccount,
            binding.etRealName,
            binding.etWithdraw,
            stateInitColor = color(R.color.disable_green),
            stateActiveColor = color(R.color.main_color)
        ) {
            // The condition that enables the button is checked against the three watched fields.
            // For example, an amount of "0" keeps the button in its initial disabled colour
            // because 0f is not greater than 0f.
            binding.etAccount.length() > 0 && binding.etRealName.length() > 0
                    && binding.etWithdraw.text.toString().isNotEmpty() && binding.etWithdraw.text.toString()
                .toFloat() > 0f
        }
        //设置到账价格
        SpanUtils.with(binding.tvTips)
            .append("到账金额为：")
            .append("元")
            .setForegroundColor(color(R.color.main_color))
            .create()
        //设置输入未满足条件的提示
        binding.etWithdraw.addTextChangedListener(object: TextWatcher{
            // On every edit the payout text is rebuilt from the raw field text, and the normal tip
            // row is shown before the balance check runs. For example, with coinNum at 500, typing
            // 600 hides rlTips and shows tvTipsWithdraw instead.
            override fun afterTextChanged(p0: Editable?) {
                binding.tvTipsWithdraw.gone()
                binding.rlTips.visible()
                SpanUtils.with(binding.tvTips)
                    .append("到账金额为：")
                    .append("${p0}元")
                    .setForegroundColor(color(R.color.main_color))
                    .create()
                // Empty text returns before the Float parse. The tip row then stays visible with
                // no amount before the currency unit.
                if (binding.etWithdraw.text.isNullOrEmpty()) return
                if (binding.etWithdraw.text.toString().toFloat() > coinNum){
                    binding.tvTipsWithdraw.visible()
                    binding.rlTips.gone()
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

}
