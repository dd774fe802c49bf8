/*
 * Shows the balance held by UserHelper's current user and links to the balance history, the
 * pay-password screen and withdrawal. The balance label is filled when listeners are set up and
 * again on every resume, and the withdraw button reads its amount back from that label, not from
 * the user object. If the user has no wallet password, a password-setting popup opens during view
 * setup.
 */
package com.dortenex.app.ui.activity.wallet

import android.app.Activity
import android.content.Intent
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityWalletBinding
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.user.ChangePayPasswordActivity
import com.dortenex.app.ui.popup.WalletSetPasswordPopup
import com.dortenex.app.vm.UserVM
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.toBundle

class WalletActivity : AdapterPtActivity<ActivityWalletBinding>() {

    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }

    override fun initView() {
        initTitle("")
        binding.layoutTitle.tvRightText.text="零钱明细"
        binding.layoutTitle.tvRightText.setTextColor(color(R.color.main_text_color))
        initListener()
        // This runs once per view setup, after the listeners are set, so coming back to this
        // screen does not repeat it.
        userVM.cleanUnread("balance")
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // This refills the label each time the screen returns to the front, so a balance that
        // UserHelper now holds shows up. With no user the label reads "null", and withdrawal then
        // does nothing.
        binding.tvCoin.text = UserHelper.getUser()?.balance.toString()
    }

    private fun initListener() {
        binding.tvCoin.text = UserHelper.getUser()?.balance.toString()
        binding.layoutTitle.tvRightText.click {
            val intent = Intent(this, WalletDetailActivity::class.java)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        binding.tvPaySetting.click {
            val intent = Intent(this, ChangePayPasswordActivity::class.java)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
        binding.tvWithdraw.click {
            // The amount is parsed from the shown label; if the label holds no number, nothing
            // is opened.
            val coin = binding.tvCoin.text.toString().toFloatOrNull() ?: return@click
            // The amount goes to WithdrawActivity as a Float under "COIN_NUM". A label of "12.5"
            // passes 12.5f.
            val pairs = arrayOf("COIN_NUM" to coin)
            val intent = Intent(this, WithdrawActivity::class.java)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val bundle = pairs.toBundle()!!
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // A null user and an empty password both count as unset. The popup's callback does
        // nothing.
        if (UserHelper.getUser()?.walletPassword.isNullOrEmpty()) {
            //未设置钱包支付密码
            XPopup.Builder(this).autoFocusEditText(false).isViewMode(true)

                .asCustom(WalletSetPasswordPopup(this) { }).show()
        }
    }
}
