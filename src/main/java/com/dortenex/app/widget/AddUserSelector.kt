/*
 * Shows a grid of selected users with optional trailing add and remove placeholder tiles, and
 * reports each tap through onItemClick with the tile's AddUserType. init must run first: it sets
 * the limit, seeds list, binds the RecyclerView to list and registers a Rong user-data observer,
 * which onDetachedFromWindow removes. updateList later replaces the contents and redraws, and
 * memberList hands back fresh copies of the real members.
 */
package com.dortenex.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.LayoutAddUserSelectorBinding
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.GridDividerDecoration
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo

class AddUserSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Checked only when deciding whether to append the add placeholder; it does not cap the
     * members passed in, and init overwrites it.
     */
    private var maxSelectNum = 99
    var onItemClick: ((AddUserType, AddUserItem) -> Unit)? = null
    /**
     * A remove placeholder is appended only when list already holds more than this many items,
     * placeholders included.
     */
    private var minSelectNum = 1
    private val list = mutableListOf<AddUserItem>()
    /**
     * Inflated into this view on first access, attaching the layout as its child.
     */
    private val binding by lazy { LayoutAddUserSelectorBinding.inflate(LayoutInflater.from(context), this, true) }

    // Deep copy of the members without the add/remove placeholder items
    val memberList: List<AddUserItem>
        get() {
            // The local name shadows the field; the date format applies to any Date fields while
            // parsing.
            val json = list.toJson()
            val list = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<MutableList<AddUserItem>>(
                json,
                object : TypeToken<MutableList<AddUserItem>>() {}.type
            )
            return list.filter { !it.isAdd && !it.isRemove }.toMutableList()
        }

    /**
     * Each callback only rebinds rows from the items already held; the payload is ignored and list
     * is not changed.
     */
    private val userUpdate = object : RongUserInfoManager.UserDataObserver {

        override fun onUserUpdate(info: UserInfo) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onGroupUpdate(group: Group) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Replaces all items, then re-adds placeholders by the same rules as init. The add check runs
     * first, so its tile counts toward the remove check: with two members and both flags on, size
     * becomes 3, and 3 > 1 appends the remove tile too. Before init binds the RecyclerView the
     * adapter may be null and the redraw is skipped.
     */
    fun updateList(
        newList: List<AddUserItem>,
        isShowAdd: Boolean = false,
        isShowRemove: Boolean = false
    ) {
        list.clear()
        list.addAll(newList)
        if (isShowAdd && list.size < maxSelectNum) {
            list.add(AddUserItem(isAdd = true))
        }
        if (isShowRemove && list.size > minSelectNum) {
            list.add(AddUserItem(isRemove = true))
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    fun init(
        isShowAdd: Boolean = false,
        isShowRemove: Boolean = false,
        max: Int = maxSelectNum,
        initList: List<AddUserItem>? = null
    ) {
        maxSelectNum = max
        // Unlike updateList, this appends to whatever list already holds.
        initList?.let { list.addAll(it) }
        if (isShowAdd && list.size < maxSelectNum) {
            list.add(AddUserItem(isAdd = true))
        }
        if (isShowRemove && list.size > minSelectNum) {
            list.add(AddUserItem(isRemove = true))
        }
        initRecycleView()
        RongUserInfoManager.getInstance().addUserDataObserver(userUpdate)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RongUserInfoManager.getInstance().removeUserDataObserver(userUpdate)
    }

    private fun initRecycleView() {
        // Binds list to the item layout; the chained decoration uses 15 dp on tablets and 15 pt
        // through AdaptScreenUtils elsewhere, in a transparent color.
        binding.recyclerView.bindData(
            list,
            R.layout.item_add_user_selector,
            bindFn = { holder: ViewHolder, t: AddUserItem, _: Int ->
                val ivImage = holder.getView<ImageView>(R.id.ivImage)
                val ivDefaultImage = holder.getView<ImageView>(R.id.ivDefaultImage)
                when {
                    // isAdd is tested before isRemove, as in the click type below, so an item with
                    // both flags is treated as add in both places.
                    t.isAdd -> {
                        ivDefaultImage.visible()
                        ivImage.gone()
                        ivDefaultImage.load(R.mipmap.icon_add_member)
                    }

                    t.isRemove -> {
                        ivDefaultImage.visible()
                        ivImage.gone()
                        ivDefaultImage.load(R.mipmap.icon_remove_member)
                    }

                    else -> {
                        ivDefaultImage.gone()
                        ivImage.visible()
                        ivImage.load(t.user?.avatar, R.mipmap.icon_avatar)
                    }
                }
                holder.setText(R.id.tvName, t.user?.nickname ?: "")
                holder.itemView.click {
                    val type =
                        if (t.isAdd) AddUserType.ADD else if (t.isRemove) AddUserType.REMOVE else AddUserType.NORMAL
                    onItemClick?.invoke(type, t)
                }
            }
        ).addItemDecoration(
            GridDividerDecoration(
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f),
                color(R.color.transparent),
            )
        )
    }

}
