/*
 * Binds each ImageModel of a post into a photo tile sized by ImageSizeCalculator, marking videos
 * with a play icon and duration badge. Tapping a tile releases AudioPlayer and opens the image
 * viewer over the whole list, keeping the viewer's source view in step with the page shown.
 */
package com.dortenex.app.widget

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.ImageSizeCalculator
import com.dortenex.app.ui.popup.XpopupUtils
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.ImageModel
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.core.widthAndHeight
import com.galrabex.androidktx.widget.ShapeTextView

class CircleChildMediaAdapter(
    val childRecyclerView: RecyclerView,
    data: MutableList<ImageModel>,
) : EasyAdapter<ImageModel>(
    data, R.layout.item_circle_photo
) {

    private val TAG = "CircleAdapter"
    
    /**
     * Only toggles visibility; the duration text is not set here.
     */
    fun changeImageOrVideo(holder2: ViewHolder, t2: ImageModel) {
        val tvVideoDuration = holder2.getView<ShapeTextView>(R.id.tvVideoDuration)
        val ivPlay = holder2.getView<ImageView>(R.id.ivPlay)
        if (t2.isVideo()) {
            ivPlay.visible()
            tvVideoDuration.visible()
        } else {
            ivPlay.gone()
            tvVideoDuration.gone()
        }
    }

    override fun bind(holder2: ViewHolder, t2: ImageModel, position2: Int) {
        // Reads the count from childRecyclerView's adapter, so this adapter must already be set on
        // it; no adapter or another type makes the cast throw.
        val isSingle = (childRecyclerView.adapter as EasyAdapter<*>).data.size == 1
        // A missing width or height is passed as 0; the returned pair becomes the tile's width and
        // height.
        val maxSize = ImageSizeCalculator.calculateDisplaySize(
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(230f) else AdaptScreenUtils.pt2Px(230f), // 最大显示宽度
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(262f) else AdaptScreenUtils.pt2Px(262f), // 最大显示高度
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(22f) else AdaptScreenUtils.pt2Px(22f), // px为单位的间距
            Pair(
                t2.width?.toInt() ?: 0,
                t2.height?.toInt() ?: 0
            ),
            isSingle
        )
        val ivImage = holder2.getView<ImageView>(R.id.ivImage)
        ivImage.visible()
        ivImage.widthAndHeight(maxSize.first, maxSize.second)
        ivImage.load(t2.photoUrl())
        changeImageOrVideo(holder2, t2)

        holder2.itemView.click {
            AudioPlayer.release()
            XpopupUtils.showImagePopupView(
                AndroidKTX.context,
                ivImage,
                position2,
                (childRecyclerView.adapter as EasyAdapter<ImageModel>).data,
                { popupView, pos ->
                    val holder =
                        childRecyclerView.findViewHolderForAdapterPosition(pos)
                    val srcView =
                        holder?.itemView?.findViewById<ImageView?>(R.id.ivImage)
                    popupView.updateSrcView(srcView)
                }
            )
        }
    }
}
