/*
 * Shows picked images and videos as rows in a RecyclerView, followed by an add tile, bound through
 * Ext.bindDataSingleSwiped. init seeds the row list with the add tile and binds each row, which
 * sets padding, the close button, the video tag and visibility. Tapping the add tile opens
 * ImagePicker, and tapping a media row opens a preview popup. Deleting and picking both edit the
 * adapter's data list in place, notify the adapter and pass the new list to onChange.
 * mSelectedList keeps the picker's last result so that reopening the picker preselects it, and the
 * keyboard of the view given to updateKeyBoardView is hidden before picking and shown again 200 ms
 * after.
 */
package com.dortenex.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.LayoutImageSelectorBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Ext
import com.dortenex.app.ui.popup.XpopupUtils
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.util.KeyboardUtils
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.core.width
import com.galrabex.androidktx.imageSelector.ImagePicker
import kotlin.math.roundToInt

class ImageSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Selection type passed straight to ImagePicker.simplerSelector; it can only change through
     * init.
     */
    private var type: Int = 0
    /**
     * View whose soft keyboard and focus are dropped while picking or previewing and restored
     * afterwards; it stays null until updateKeyBoardView is called.
     */
    private var keyBoardView: View? = null
    /**
     * Media from the last picker result, passed back as selectedData; deleting a row removes
     * entries whose fetchResult equals that row's filePath.
     */
    private var mSelectedList: MutableList<LocalMedia> = arrayListOf()
    /**
     * Inflating attaches the layout to this view, so the first access (in init) adds the
     * RecyclerView.
     */
    private val binding by lazy { LayoutImageSelectorBinding.inflate(LayoutInflater.from(context), this, true) }
    private val list = mutableListOf<ImageSelectorItem>()
    /**
     * Called after a delete and after a non-empty picker result with the adapter's current rows,
     * including the add tile when present.
     */
    var onChange: ((List<ImageSelectorItem>) -> Unit)? = null
    /**
     * Cap on media rows; the picker gets it as its maximum, and a row bound at this position is
     * hidden.
     */
    private var maxSelectNum = 30
    fun updateKeyBoardView(view: View) {
        keyBoardView = view
    }

    // Size in px: dp on tablets, pt otherwise
    private fun Int.pt(): Int =
        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(this.toFloat()) else AdaptScreenUtils.pt2Px(this.toFloat())

    /**
     * Call once before use: each call appends another add tile and binds the adapter again; the
     * defaults keep the current values.
     */
    fun init(max: Int = maxSelectNum, selectorType: Int = type) {
        maxSelectNum = max
        type = selectorType
        list.add(ImageSelectorItem("", isAdd = true))
        binding.recyclerView.apply {
            with(Ext) {
                // Rows are separated by a transparent 10-pt divider.
                divider(color(R.color.transparent), 10.pt()).bindDataSingleSwiped(
                    list,
                    R.layout.item_image_selector,
                    null,
                    false,
                    true,
                    { h, t, _ ->
                        h.itemView.setPadding(0, 0, 0, 0)
                        // Padding is reset first because holders are reused; a lone add tile gets
                        // 42 pt on the left, otherwise the first row gets left padding and the
                        // last row gets right padding.
                        if ((binding.recyclerView.adapter as EasyAdapter<*>).data.size == 1) {
                            h.itemView.setPadding(42.pt(), 0, 0, 0)
                        } else {
                            if (h.bindingAdapterPosition == 0) {
                                h.itemView.setPadding(42.pt(), 0, 0, 0)
                            }
                            if (h.bindingAdapterPosition == (binding.recyclerView.adapter as EasyAdapter<*>).data.size - 1) {
                                h.itemView.setPadding(0.pt(), 0, 42.pt(), 0)
                            }
                        }
                        if (t.isAdd) {
                            h.getView<View>(R.id.flClose).gone()
                        } else {
                            h.getView<View>(R.id.flClose).visible()
                        }
                        if (t.isVideo) {
                            h.getView<View>(R.id.ivVideoTag).visible()
                        } else {
                            h.getView<View>(R.id.ivVideoTag).gone()
                        }
                        // The position is read when the click happens, not at bind time, so it
                        // stays right after earlier rows are removed.
                        h.getView<View>(R.id.flClose).click { processImageDelete(h, h.bindingAdapterPosition) }
                        h.getView<ImageView>(R.id.ivImage).apply {
                            width(if (t.isVideo) 157.pt() else 157.pt())
                            load(if (t.isAdd) R.mipmap.icon_add_photo else t.filePath)
                        }
                        h.itemView.click { processImagePicker(t, h.bindingAdapterPosition, h) }
                        // Rows at index maxSelectNum are hidden, so at most maxSelectNum rows
                        // show; with a cap of 30, a row at index 30 is hidden.
                        if (h.bindingAdapterPosition == maxSelectNum) {
                            h.itemView.gone()
                        } else {
                            h.itemView.visible()
                        }
                    }
                )
            }
        }
    }

    private fun processImageDelete(h: ViewHolder, position: Int) {
        // The cast list is edited in place, and the adapter renders from it.
        val item = (binding.recyclerView.adapter as EasyAdapter<*>).data as MutableList<ImageSelectorItem>
        val removed = item.removeAt(position)
        mSelectedList.removeAll { ImagePicker.fetchResult(it) == removed.filePath }
        // Deleting from a full list leaves no add tile, so one is appended; with a cap of 3 and 3
        // media rows, one delete leaves 2 media rows and the add tile.
        if (item.none { it.isAdd }) {
            item.add(ImageSelectorItem("", isAdd = true))
        }
        h.bindingAdapter?.notifyItemRemoved(position)
        // The full refresh after the removal rebinds every row, so the new first and last rows get
        // their edge padding.
        h.bindingAdapter?.notifyDataSetChanged()
        onChange?.invoke((binding.recyclerView.adapter as EasyAdapter<*>).data as MutableList<ImageSelectorItem>)
    }

    private fun processImagePicker(t: ImageSelectorItem, position: Int, h: ViewHolder) {
        // Keyboard and focus are dropped for both the picker and the preview.
        KeyboardUtils.hideSoftInput(keyBoardView)
        keyBoardView?.clearFocus()
        val item = (binding.recyclerView.adapter as EasyAdapter<*>).data as MutableList<ImageSelectorItem>
        if (t.isAdd) {
            // The picker counts the preselected media and its result replaces the whole list, so
            // it gets the full maxSelectNum.
            ImagePicker.simplerSelector(
                ActivityUtils.getTopActivity(),
                type,
                maxSelectNum,
                0,
                maxSelectNum,
                2,
                false,
                false,
                selectedData = mSelectedList,
                requestText = ImagePicker.RequestText.Circle,
                uiStyle = BusinessTools.defaultUIStyle(),
                onRejectPermission = {
                    BusinessTools.rejectPermission(it)
                },
                onOcVideoLimit = {
                    BusinessTools.onVideoLimit()
                },
                callback = {
                    keyBoardView?.postDelayed({
                        // The keyboard is restored on every callback, even when nothing was
                        // picked.
                        keyBoardView?.requestFocus()
                        KeyboardUtils.showSoftInput(keyBoardView)
                    }, 200)
                    mSelectedList = it.orEmpty().toMutableList()
                    if (!it.isNullOrEmpty()) {
                        // Non-empty results replace all rows; a null or empty result keeps the
                        // rows but still clears mSelectedList above.
                        item.clear()
                        val mutableList = mutableListOf<ImageSelectorItem>()
                        it.forEach { localMedia ->
                            mutableList.add(
                                ImageSelectorItem(
                                    ImagePicker.fetchResult(localMedia),
                                    isVideo = localMedia.mimeType.startsWith("video"),
                                    videoDuration = (localMedia.duration.toFloat() / 1000).roundToInt()
                                )
                            )
                        }
                        item.addAll(0, mutableList)
                        // The add tile returns only below the cap; with a cap of 9 and 9 picks
                        // there is no add tile.
                        if (item.size < maxSelectNum) {
                            item.add(ImageSelectorItem(isAdd = true))
                       }
                        // the whole list was replaced (the old rows and the add tile went): every row is new
                        h.bindingAdapter?.notifyDataSetChanged()
                        onChange?.invoke((binding.recyclerView.adapter as EasyAdapter<*>).data as MutableList<ImageSelectorItem>)
                    }
                },
                onPermissionDes = { content, invoke ->
                    XpopupUtils.showDouble(
                        title = "权限请求",
                        content = content,
                        onRightCLick = { invoke.invoke(true) }
                    )
                }
            )
        } else {
            // Keeps only the media entries so the preview list leaves out the trailing add tile, if
            // present, and its indices match the adapter positions.
            val models = ((binding.recyclerView.adapter as EasyAdapter<*>).data as List<ImageSelectorItem>)
                .map { it.transImageModel() }
                .take(((binding.recyclerView.adapter as EasyAdapter<*>).data as List<ImageSelectorItem>).count { !it.isAdd })
            // Preview opens at the tapped row; when it pages, the popup's source view switches to
            // that row's ImageView, or to null if that row is not laid out on screen.
            XpopupUtils.showImagePopupView(
                context = context,
                srcImage = h.getView(R.id.ivImage),
                position = position,
                list = models,
                onChange = { pop, int ->
                    pop.updateSrcView(
                        binding.recyclerView.findViewHolderForAdapterPosition(int)?.itemView?.findViewById<ImageView>(
                            R.id.ivImage
                        )
                    )
                }, onDismiss = {
                    keyBoardView?.postDelayed({
                        // After the preview closes, focus and the keyboard return 200 ms later, as
                        // after picking.
                        keyBoardView?.requestFocus()
                        KeyboardUtils.showSoftInput(keyBoardView)
                    }, 200)
                }
            )
        }
    }

}
