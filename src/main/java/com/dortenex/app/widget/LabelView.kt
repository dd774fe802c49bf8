/*
 * Shows the labels from LabelVM as a list the user picks one label from, plus an add row that
 * opens AddLabelActivity. The list starts from a copy of LabelVM.getUserLabelList(), and the
 * observer refills it on each non-null change while the view is attached. Taps flip isSelected on
 * the adapter's own copies and mirror the result in selector, so callers read the choice from
 * selector and not from LabelVM.
 */
package com.dortenex.app.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.LabelViewBinding
import com.dortenex.app.entity.UserLabel
import com.dortenex.app.ui.activity.im.AddLabelActivity
import com.dortenex.app.vm.LabelVM
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

/**
 *<pre>
 *  名称: LabelView
 *
 *  说明:
 *      app标签选择控件
 *
 *</pre>
 */

class LabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The label currently selected, or null when none is; the row click handler assigns it after
     * every tap on a non-add row.
     */
    var selector: UserLabel? = null
    /**
     * Assigned by setListener during init, so it exists before onAttachedToWindow registers it;
     * reading it unassigned would throw.
     */
    private lateinit var labelsObserver: Observer<Any?>

    /**
     * Inflated on first access and attached to this view; that first access happens in
     * initRecyclerView during init.
     */
    private val binding: LabelViewBinding by lazy {
        LabelViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        initRecyclerView()
        setListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removal in onDetachedFromWindow is what
        // stops updates to a detached view and lets it be released.
        LabelVM.userLabels.observeForever(labelsObserver)
    }

    override fun onDetachedFromWindow() {
        LabelVM.userLabels.removeObserver(labelsObserver)
        super.onDetachedFromWindow()
    }

    private fun setListener() {
        // The observer is registered while this view is attached to a window. The observed value
        // is only null-checked; the rows are rebuilt from getUserLabelList().
        labelsObserver = Observer<Any?> { labels ->
            if (labels != null) {
                // Unchecked cast that relies on the adapter installed by bindData being an
                // EasyAdapter; any other adapter type makes this line throw.
                val adapter = binding.recyclerView.adapter as EasyAdapter<UserLabel>
                // deep copy of the label list through a JSON round trip
                adapter.data = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<UserLabel>>(
                        LabelVM.getUserLabelList().toJson(),
                        object : TypeToken<List<UserLabel>>() {}.type
                    )
                // The whole list is replaced, so every row is redrawn, and the selection flags
                // shown are the ones in the fresh copy.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initRecyclerView() {
        // Binds a copy rather than LabelVM's own list, so the selection flags toggled below stay
        // in this view and are not written into LabelVM's objects.
        binding.recyclerView.bindData(
            // deep copy of the label list through a JSON round trip
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<List<UserLabel>>(
                    LabelVM.getUserLabelList().toJson(),
                    object : TypeToken<List<UserLabel>>() {}.type
                ),
            R.layout.item_user_label,
            bindFn = { binder: ViewHolder, item: UserLabel, position: Int ->
                if (item.isAdd) {
                    binder.getView<View>(R.id.clContent).gone()
                    binder.getView<View>(R.id.ivAdd).visible()
                } else {
                    binder.getView<View>(R.id.ivAdd).gone()
                    binder.getView<View>(R.id.clContent).visible()
                }

                binder.getView<ShapeTextView>(R.id.tvLabel).apply {
                    // Selected labels get the main color fill and no corner rounding; unselected
                    // ones get a white fill and a radius of 2, in dp on tablets and in pt
                    // otherwise.
                    setup(
                        solidColor = color(
                            if (item.isSelected) R.color.main_color
                            else R.color.white
                        ),
                        cornerRadius = if (item.isSelected) {
                            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f)
                            else AdaptScreenUtils.pt2Px(0f)
                        } else {
                            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(2f)
                            else AdaptScreenUtils.pt2Px(2f)
                        }
                    )
                    setTextColor(
                        if (item.isSelected) color(R.color.white)
                        else color(R.color.main_text_color)
                    )
                }
                binder.setText(R.id.tvLabel, item.title?:"")

                binder.itemView.click {
                    if (item.isAdd) {
                        val intent = Intent(context,AddLabelActivity::class.java)
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    } else {
                        val list = (binding.recyclerView.adapter as EasyAdapter<*>).data as List<UserLabel>
                        val selectCount = if (list.isEmpty()) 0 else list.count { it.isSelected }
                        // Example: with B selected, tapping A finds one selected row, flips A on
                        // and clears every row whose userId differs from A's, leaving selector =
                        // A; tapping A again flips it off and sets selector to null.
                        if (selectCount > 0) { //已经有选中的标签
                            list.forEach { label ->
                                if (item.userId == label.userId){
                                    item.isSelected = !item.isSelected
                                }else{
                                    label.isSelected = false
                                }
                            }
                            // Any row may have been cleared, so all rows are refreshed.
                            binding.recyclerView.adapter?.notifyItemRangeChanged(0, list.size)
                            selector = if (item.isSelected) item else null
                        } else { //没有选中标签
                            // No other row is selected, so only the tapped row is toggled and
                            // redrawn.
                            item.isSelected = !item.isSelected
                            binding.recyclerView.adapter?.notifyItemChanged(position)
                            selector = if (item.isSelected) item else null
                        }
                    }
                }
            }
        )
    }
}
