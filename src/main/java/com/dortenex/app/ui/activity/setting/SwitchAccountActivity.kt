/*
 * Lists the accounts saved on the device, each row showing avatar, nickname and a check mark on
 * the logged-in user; swiping a row deletes it after confirmation, tapping a row switches to it,
 * and the footer opens a login page for another account. Switching clears the stored token and
 * user info, disconnects IM, records the switch, stores the chosen account's token, waits two
 * seconds behind a loading dialog, then relaunches the app. The swipe handler and the adapter
 * share one list, so deletions must update both together.
 */
package com.dortenex.app.ui.activity.setting

import android.view.View
import android.widget.ImageView

import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySwitchAccountBinding
import com.dortenex.app.databinding.ItemAccountFootBinding
import com.dortenex.app.entity.AccountEntity
import com.dortenex.app.tools.AccountManagerHelper
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.tools.onekeylogin.OneKeyWrapper
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.UserVM
import com.blankj.utilcode.util.AppUtils
import com.dortenex.app.im.IMHelper
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.clear
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.putString
import com.galrabex.androidktx.core.sp
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

import io.rong.imkit.tools.Ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 描述　: 切换账户
 */
class SwitchAccountActivity : AdapterPtActivity<ActivitySwitchAccountBinding>() {

    private val userVM by lazy {
        getVM(UserVM::class.java)
    }

    /**
     * Inflated with no parent and created lazily; footBinding binds this same view, so
     * footBinding.llRoot is what gets added as the footer.
     */
    private val footView by lazy {
        layoutInflater.inflate(R.layout.item_account_foot, null)
    }

    private val footBinding by lazy {
        ItemAccountFootBinding.bind(footView)
    }

    override fun initView() {
        initTitle("切换账号")

        // Runs before getAccount, so the list is read only after addMe has run.
        AccountManagerHelper.addMe()
        val account = AccountManagerHelper.getAccount()

        Ext.bindSwipeAccount(binding.recyclerView, AccountManagerHelper.getMyAccountPosition()) {
            XpopupUtils.showDouble("确定要删除这个账号吗", "") {
                // Reads account[it] before removeAt below, then notifies the adapter, keeping list
                // indices and adapter rows aligned.
                AccountManagerHelper.removeAccount(account[it])
                account.removeAt(it)
                binding.recyclerView.adapter?.notifyItemRemoved(it)
            }
        }

        binding.recyclerView.bindData(
            account, R.layout.item_account, bindFn = { holder: ViewHolder, item: AccountEntity, _: Int ->
                holder.getView<ImageView>(R.id.ivAvatar).load(item.avatar, R.mipmap.icon_avatar)
                holder.getView<ShapeTextView>(R.id.tvNickName).text = item.nickname.orEmpty()

                if ((UserHelper.getUser() != null) && (item.userid == UserHelper.getUser()?.id)) {
                    holder.getView<View>(R.id.ivCheck).visible()
                } else {
                    // Rows are recycled, so the mark must be hidden explicitly or a reused row
                    // would keep it.
                    holder.getView<View>(R.id.ivCheck).gone()
                }

                holder.getView<View>(R.id.llRoot).click {
                    // Already logged in as this account
                    if ((UserHelper.getUser() != null) && (item.userid == UserHelper.getUser()?.id)) return@click

                    // GlobalScope is not tied to this activity's lifecycle, and delay suspends
                    // instead of blocking the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        sp().clear("Token")
                        sp().clear("USER_INFO")
                        IMHelper.disconnect()
                        AccountManagerHelper.addSwitchInfo(item.userid)

                        // Written after the clears above, so the relaunched app finds only the
                        // chosen account's token.
                        sp().putString("Token", item.token)

                        loadingDialog.show()
                        delay(2000)
                        loadingDialog.dismiss()

                        AppUtils.relaunchApp()
                    }
                }

            }
        )

        binding.recyclerView.addFooterView(footBinding.llRoot)
        footBinding.llRoot.click {
            // Flag is set before the login page opens so that page can tell this is an account
            // switch.
            AccountManagerHelper.isChangeAccount = true
            OneKeyWrapper.startLoginPage(true)
        }
    }

    /**
     * No loading here; the list comes from AccountManagerHelper in initView.
     */
    override fun initData() {}
}
