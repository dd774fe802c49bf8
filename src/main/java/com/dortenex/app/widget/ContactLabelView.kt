/*
 * A label strip that shows a copied list of user labels in a drag-and-swipe RecyclerView, with
 * single selection, an edit mode that shows per-item close icons, and delayed saving of the order.
 * Data flows one way: LabelVM's list is copied into the adapter, and clicks, deletes and reorders
 * go back through LabelVM calls or the onSelector and onDelete callbacks. Two LiveData observers
 * are made in init but only observe between attach and detach, so setListener must run before the
 * view is first attached.
 */
package com.dortenex.app.widget

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.ContactLabelViewBinding
import com.dortenex.app.entity.UserLabel
import com.dortenex.app.tools.Ext
import com.dortenex.app.ui.activity.im.AddLabelActivity
import com.dortenex.app.vm.LabelVM
import com.dortenex.app.widget.swipe.DragDropAdapter
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.easyadapter.EasyAdapter
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

class ContactLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The first access inflates the layout and attaches it to this view; that happens inside
     * initRecyclerView during init.
     */
    private val binding by lazy {
        ContactLabelViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Passed to every getUserLabelList call, so a change only shows after the list is rebuilt;
     * update rebuilds it at once.
     */
    var isHideAdd = false
    var onDelete: ((UserLabel) -> Unit)? = null
    var onSelector: ((UserLabel) -> Unit)? = null
    /**
     * Main-looper handler, so the delayed sort runs on the UI thread and can read the adapter
     * data.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned in setListener from init, which runs before onAttachedToWindow can use it.
     */
    private lateinit var deleteObserver: Observer<Any?>
    private lateinit var labelsObserver: Observer<Any?>

    init {
        LabelVM.getUserLabel()
        initRecyclerView()
        setListener()
    }

    /**
     * Replaces the whole adapter with a freshly copied list, so selection and edit flags on the
     * old items are lost.
     */
    public fun update(isHideAdd: Boolean) {
        this.isHideAdd = isHideAdd
        initRecyclerView()
    }

    /**
     * True while close icons are shown; it is the shared flag that editChange and exitEdit copy
     * into each item's isEditMode.
     */
    var isJoinEdit = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the matching removeObserver calls in
        // onDetachedFromWindow are what stop updates to a detached view.
        LabelVM.deleteItem.observeForever(deleteObserver)
        LabelVM.userLabels.observeForever(labelsObserver)
    }

    override fun onDetachedFromWindow() {
        LabelVM.deleteItem.removeObserver(deleteObserver)
        LabelVM.userLabels.removeObserver(labelsObserver)
        super.onDetachedFromWindow()
    }

    //region 初始化监听
    private fun setListener() {
        // Both observers are registered while this view is attached to a window.
        deleteObserver = Observer<Any?> {
            // The emitted value is compared against label ids; on a match, onDelete gets a freshly
            // copied label rather than an adapter item.
            it?.let {
                // deep copy via Gson
                val userLabel = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<UserLabel>>(
                        LabelVM.getUserLabelList(true, isHideAdd).toJson(),
                        object : TypeToken<List<UserLabel>>() {}.type
                    ).filter { it1 -> it1.id == it }
                if (userLabel.isNotEmpty()) onDelete?.invoke(userLabel[0])
            }
        }
        // The Gson round trip creates new objects, so flags changed on adapter items do not touch
        // whatever getUserLabelList returned.
        labelsObserver = Observer<Any?> {
            it?.let {
                // deep copy via Gson
                val newData = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<UserLabel>>(
                        LabelVM.getUserLabelList(true, isHideAdd).toJson(),
                        object : TypeToken<List<UserLabel>>() {}.type
                    )
                (binding.recyclerView.adapter as DragDropAdapter<UserLabel>).data = newData
                // The whole list is swapped, so only a full refresh fits here.
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // After each reload the first label is reported as the current selection.
                onSelector?.invoke(newData[0])
            }
        }
    }
    //endregion

    //region 初始化界面
    private fun initRecyclerView() {
        with(Ext) {
            // Transparent spacing of 22 units: dp on tablets, adapted pt on other devices.
            binding.recyclerView.divider(
                color(R.color.trans), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(22f) else AdaptScreenUtils.pt2Px(
                    22f
                )
            ).bindDataSingleSwiped(
                // deep copy via Gson
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<UserLabel>>(
                        LabelVM.getUserLabelList(true, isHideAdd).toJson(),
                        object : TypeToken<List<UserLabel>>() {}.type
                    ),
                R.layout.item_user_label_conatct,
                { holder, item, position, payloads ->
                    if (payloads.isNotEmpty()) {
                        // This payload branch only refreshes close icons; exitEdit sends the
                        // "refreshEdit" payload so the rest of the item is not rebound.
                        holder.getView<View>(R.id.ivClose).let {
                            // Position 0 always hides its close icon but keeps its space, so the
                            // first label can never be deleted from here.
                            if (position == 0) it.invisible()
                            else {
                                LogUtils.dTag("EditClose", "payload:$payloads position = $position isJoinEdit = $isJoinEdit")
                                if (item.isEditMode) it.visible() else it.gone()
                            }
                        }
                    }
                },
                true,
                true,
                { holder, t, position ->
                    if (t.isAdd) {
                        // An isAdd item shows only the add icon and its click opens
                        // AddLabelActivity rather than selecting.
                        holder.getView<View>(R.id.clContent).gone()
                        holder.getView<View>(R.id.ivAdd).visible()
                    } else {
                        holder.getView<View>(R.id.ivAdd).gone()
                        holder.getView<View>(R.id.clContent).visible()
                    }
                    holder.getView<View>(R.id.ivClose).let {
                        LogUtils.dTag("EditClose", "bindFn position = $position isJoinEdit = $isJoinEdit")
                        if (position == 0) {
                            it.invisible()
                        } else {
                            if (t.isEditMode) it.visible() else it.gone()
                            // If the deleted label was selected, selection first moves to item 0
                            // and that row's click is performed, so onSelector fires for the new
                            // selection before the removal.
                            it.click {
                                binding.recyclerView.adapter.let { adapter ->
                                    if (t.isSelected) {
                                        (adapter as EasyAdapter<UserLabel>).data[0].isSelected = true
                                        adapter.notifyItemChanged(0)
                                        binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
                                    }
                                    // A null id is sent as 0.
                                    LabelVM.deleteItem(t.id ?: 0)
                                    ((adapter as EasyAdapter<UserLabel>).data as MutableList<UserLabel>).removeAt(holder.adapterPosition)
                                    adapter.notifyItemRemoved(holder.adapterPosition)
                                }
                            }
                        }
                    }
                    // Selected labels use the main color with white text; the others are white
                    // with the main text color.
                    holder.getView<ShapeTextView>(R.id.tvLabel).apply {
                        setup(solidColor = color(if (t.isSelected) R.color.main_color else R.color.white))
                        setTextColor(color(if (!t.isSelected) R.color.main_text_color else R.color.white))
                    }
                    holder.setText(R.id.tvLabel, t.title ?: "")
                    holder.itemView.click {
                        if (t.isAdd) {
                            if (isJoinEdit) {
                                isJoinEdit = false
                                editChange()
                            }
                            val intent = Intent(context, AddLabelActivity::class.java)
                            // NEW_TASK is needed because the view's context may not be an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } else {
                            // Single selection: every item is cleared, the clicked one is set, and
                            // the whole range is rebound so the old highlight goes away.
                            val data = (binding.recyclerView.adapter as EasyAdapter<UserLabel>).data
                            data.forEach {
                                it.isSelected = false
                            }
                            t.isSelected = true
                            binding.recyclerView.adapter?.notifyItemRangeChanged(0, data.size)
                            onSelector?.invoke(t)
                        }
                    }
                },
                {
                    // Turns edit mode on once; later calls do nothing until it is exited.
                    if (!isJoinEdit) {
                        isJoinEdit = true
                        editChange()
                    }
                },
                {
                    // Debounce: each call restarts a 1000 ms timer, so calls 300 ms apart cause
                    // one labelSort, 1 s after the last call.
                    handler.removeCallbacks(onChange)
                    handler.postDelayed(onChange, 1000)
                })
        }
    }
    //endregion

    //region 更新标签排序
    private val onChange = Runnable {
        // Sends the adapter's current order, as it stands after any moves, to LabelVM.
        LabelVM.labelSort((binding.recyclerView.adapter as DragDropAdapter<UserLabel>).data) {
            LogUtils.dTag("SortSuccess")
        }
    }
    //endregion

    internal fun editChange() {
        (binding.recyclerView.adapter as EasyAdapter<UserLabel>).data.forEachIndexed { index, label ->
            label.isEditMode = isJoinEdit
            // Only rows bound on screen are updated directly; rows bound later read isEditMode in
            // the bind function.
            binding.recyclerView.findViewHolderForAdapterPosition(index)?.let { holder ->
                holder.itemView.findViewById<View>(R.id.ivClose).let {
                    // Same rule as in binding: position 0 is invisible, and the others follow
                    // isEditMode.
                    if (index == 0) it.invisible() else if (label.isEditMode) it.visible() else it.gone()
                }
            }
        }
    }

    /**
     * Turns the edit flags off on all items, then refreshes every row through the payload branch.
     */
    public fun exitEdit() {
        isJoinEdit = false
        (binding.recyclerView.adapter as EasyAdapter<UserLabel>).data.forEach {
            it.isEditMode = isJoinEdit
        }
        binding.recyclerView.adapter?.notifyItemRangeChanged(0, (binding.recyclerView.adapter as EasyAdapter<UserLabel>).data.size, "refreshEdit")
    }

}
