/*
 * Lists balance changes for the wallet. The view model is bound to the list, refresh and state
 * views, and rows are then bound from its current data. Each row decides on its own whether to
 * show a date header by comparing its dateShow with the row before it. It picks its icon, signed
 * amount and title from changeMethod, and for withdrawals also from status. Only withdrawal rows
 * open a detail screen when tapped.
 */
package com.dortenex.app.ui.activity.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityWalletDetailBinding
import com.dortenex.app.entity.BalanceEntity
import com.dortenex.app.ui.popup.WalletAttachPopup
import com.dortenex.app.vm.WalletListVM
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext
import com.galrabex.androidktx.widget.ShapeTextView

class WalletDetailActivity : AdapterPtActivity<ActivityWalletDetailBinding>() {
    private val walletVM: WalletListVM by lazy { getVM(WalletListVM::class.java) }

    override fun initView() {
        initTitle("零钱明细")
        initListener()
        // This call comes before bindData. bindData takes listData's value at that moment, or an
        // empty list if it is null.
        walletVM.bindRecyclerView(this, binding.recyclerView, binding.smartRefresh, binding.stateLayout)

        // The gap between items is 15 dp on tablets and 15 adapted pt on other devices.
        binding.recyclerView.divider(color(R.color.transparent), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else {
            AdaptScreenUtils.pt2Px(15f)
        }).bindData(
            walletVM.listData.value ?: arrayListOf(), R.layout.item_wallet_detail, null, { holder, t, i ->
            val dateView=holder.getView<ShapeTextView>(R.id.tvDate)
            val lineView=holder.getView<View>(R.id.viewLine)
            // The header shows only where the date changes. For dateShow values A, A, B: row 0
            // shows A with no line, row 1 hides both views, and row 2 shows the line and B. A
            // changed but empty dateShow hides both. Row 0 always shows the date view, even when
            // the text is empty.
            if (i!=0){
                // The previous row is read from the adapter's own data list, so the comparison
                // follows the list the adapter currently holds.
                val oldData=binding.recyclerView.adapter as MultiItemTypeAdapter<BalanceEntity>
                val oldItem=oldData.data[i-1]
                if (oldItem.dateShow!=t.dateShow){
                    if (!t.dateShow.isNullOrEmpty()){
                        lineView.visible()
                        dateView.text=t.dateShow ?: ""
                        dateView.visible()
                    }else{
                        dateView.gone()
                        lineView.gone()
                    }

                }else{
                    dateView.gone()
                    lineView.gone()
                }
            }else{
                lineView.gone()
                dateView.visible()
                dateView.text=t.dateShow ?: ""
            }

            // Only changeMethod 2 gets a minus sign and the Alipay icon, for example an amount of
            // 5 shows as "-5". Method 1 and every other value show "+5" with the gold icon.
            when (t.changeMethod) {
                1 -> {//邀请金币
                    holder.getView<ImageView>(R.id.ivIcon).load(R.mipmap.icon_gold)
                    SpanUtils.with(holder.getView<TextView>(R.id.tvAmount))
                        .append("+")
                        .append(t.amount.toString())
                        .create()

                }
                2 -> {//提现
                    holder.getView<ImageView>(R.id.ivIcon).load(R.mipmap.icon_alipay_logo)
                    holder.getView<ShapeTextView>(R.id.tvAmount).text = "-${t.amount}"

                }
                else -> {
                    holder.getView<ImageView>(R.id.ivIcon).load(R.mipmap.icon_gold)
                    SpanUtils.with(holder.getView<TextView>(R.id.tvAmount))
                        .append("+")
                        .append(t.amount.toString())
                        .create()
                }

            }
            // Method 1 names the inviting shareUserId and shows the info icon. Method 2 shows a
            // status suffix. Any other method gets a fixed rejected-and-refunded title.
            when (t.changeMethod) {
                1 -> {//邀请金币
                    holder.getView<ShapeTextView>(R.id.tvName).text =
                        "邀请新用户（${t.shareUserId}）加入圈子奖励"
                    holder.getView<View>(R.id.ivReport).visible()

                }
                2 -> {//提现
                    // Statuses 1 to 3 colour the suffix main_color and 4 colours it red5. Any
                    // other status leaves tvName with whatever text the view already held.
                    when (t.status) {
                        1 -> {
                            // setForegroundColor applies to the segment appended just before it,
                            // so only the bracketed status is tinted, not the leading word.
                            SpanUtils.with(holder.getView<TextView>(R.id.tvName))
                                .append("提现")
                                .append("（审核中）")
                                .setForegroundColor(holder.color(R.color.main_color))
                                .create()
                        }
                        2 -> {
                            SpanUtils.with(holder.getView<TextView>(R.id.tvName))
                                .append("提现")
                                .append("（审核通过）")
                                .setForegroundColor(holder.color(R.color.main_color))
                                .create()
                        }
                        3 -> {
                            SpanUtils.with(holder.getView<TextView>(R.id.tvName))
                                .append("提现")
                                .append("（已到账）")
                                .setForegroundColor(holder.color(R.color.main_color))
                                .create()
                        }
                        4 -> {
                            SpanUtils.with(holder.getView<TextView>(R.id.tvName))
                                .append("提现")
                                .append("（审核不通过）")
                                .setForegroundColor(holder.color(R.color.red5))
                                .create()
                        }

                    }
                    holder.getView<View>(R.id.ivReport).gone()

                }
                else -> {
                    holder.getView<View>(R.id.ivReport).gone()
                    SpanUtils.with(holder.getView<TextView>(R.id.tvName))
                        .append("提现驳回，退回金币")
                        .create()
                }

            }


            // For a "yyyy-MM-dd HH:mm:ss" string this keeps "MM-dd HH:mm". A null time shows empty
            // text, and a string shorter than 16 characters throws.
            holder.getView<ShapeTextView>(R.id.tvTime).text = t.createTime?.substring(5, 16)
                ?: ""
            holder.getView<ShapeTextView>(R.id.tvTotalCoins).text =
                "金币余额${t.totalAmount}"
            // The listener is set on every row, but the icon is visible only on method 1 rows. The
            // popup is anchored to the tapped icon and opens without animation.
            holder.getView<View>(R.id.ivReport).click {
                XPopup.Builder(this).atView(it).hasNavigationBar(false).hasShadowBg(false)
                    .animationDuration(0)
                    .navigationBarColor(Ext.NavBarColor.Grey.color)
                    .asCustom(WalletAttachPopup(this, "1.该金币为邀请新用户加入圈子奖励\n2.本次活动最终解释权归站方") { }).show()
            }
            holder.itemView.click {
                 // Only withdrawals navigate, passing withdrawId under "ID". Taps on other rows do
                 // nothing.
                 when (t.changeMethod) {
                    2 -> {//提现
                        val pairs = arrayOf("ID" to t.withdrawId)
                        val intent = Intent(this, WithdrawalDetailsActivity::class.java)
                        if (this !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        val bundle = pairs.toBundle()!!
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }

            }
        })
    }

    override fun initData() {
    }


    private fun initListener() {

    }
}
