/*
 * Shows one page of up to 40 emoji images from EmojiManager and reports the tapped emoji's key to
 * listener. The page number comes from the FRAGMENT_INDEX argument read in onCreate, which runs
 * before initView computes the offset into the ordered emoji lists.
 */
package com.dortenex.app.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentEmojiBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.widget.emoji.EmojiManager
import com.galrabex.androidktx.baseVB.BaseVBFragment
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.load

class EmojiFragment : BaseVBFragment<FragmentEmojiBinding>() {
    private var fragmentIndex = 0
    private var isFirstFragment = false

    /**
     * Set by the host; while it is null, taps do nothing.
     */
    var listener: OnEmojiSelectedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFirstFragment = it.getBoolean("IS_FIRST_FRAGMENT", false)
            // FRAGMENT_INDEX defaults to 0 when absent, which gives the first page.
            fragmentIndex = it.getInt("FRAGMENT_INDEX", 0)
        }
    }

    override fun initView() {
        val maxItems = 40
        // With 95 registered emojis and index 2, 95 - 80 leaves 15, so this page shows 15 items,
        // while index 0 is capped at 40. Each row reads values and keys at position + index * 40,
        // so the image and the reported key come from the same slot.
        val remainingItems = EmojiManager.getRegisteredCount() - (fragmentIndex * maxItems)
        val dataNum = if (remainingItems > maxItems) maxItems else remainingItems

        //平板按dp，其他按pt适配间距
        binding.recyclerView.divider(
            color(R.color.transparent),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f)
        ).bindData(
            BusinessTools.getFakeList(dataNum),
            R.layout.item_emoji,
            bindFn = { holder, value, position ->
                holder.getView<ImageView>(R.id.ivEmoji).load(EmojiManager.getOrderedValues()[position + fragmentIndex * maxItems])
                holder.itemView.click {
                    // 调用监听器的方法
                    listener?.onEmojiSelected(EmojiManager.getOrderedKey()[position + fragmentIndex * maxItems])
                }
            }
        )
    }

    override fun initData() {
    }
}
