/*
 * Binds a list of image and video models to banner pages. Each page gets the configured margin,
 * corner radius, elevation and placeholder, is sized from the screen width and the model's own
 * dimensions, and reports taps through onItemClick. Which duration badge a page uses depends only
 * on the size of the whole list, not on the item.
 */
package com.dortenex.app.widget

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.dortenex.app.R
import com.dortenex.app.tools.ImageSizeCalculator
import com.lxj.xpopup.ImageModel
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.margin
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.core.widthAndHeight
import com.galrabex.androidktx.widget.RoundImageView
import com.galrabex.androidktx.widget.ShapeImageView
import com.galrabex.androidktx.widget.ShapeTextView
import com.youth.banner.adapter.BannerAdapter

class CircleDetailBannerAdapter(
    data: List<ImageModel>,
    var margin: Rect = Rect(),
    var cornerRadius: Int = 0,
    var placeHolder: Int,
    var pageElevation: Int = 0,
    var onItemClick: ((Int, ImageView) -> Unit)? = null
) : BannerAdapter<ImageModel, CircleDetailBannerAdapter.BannerViewHolder>(data) {

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shapeImageView = itemView.findViewById<ShapeImageView>(R.id.bannerView)
        var tvVideoDuration = itemView.findViewById<ShapeTextView>(R.id.tvVideoDuration)
        var tvSingleVideoDuration = itemView.findViewById<ShapeTextView>(R.id.tvSingleVideoDuration)
        var ivPlay = itemView.findViewById<RoundImageView>(R.id.ivPlay)
        var ivMute = itemView.findViewById<ImageView>(R.id.ivMute)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout._ktx_adapter_common_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, t: ImageModel, position: Int, size: Int) {
        holder.itemView.margin(margin.left, margin.top, margin.right, margin.bottom)
        // With two or more items the tvVideoDuration badge is used, and with one item the
        // tvSingleVideoDuration badge; the badge not chosen is left unchanged here.
        if (mDatas.size > 1) {
            holder.tvVideoDuration.run {
                if (t.isVideo()) {
                    visible()
                } else {
                    gone()
                }
                // The text is set even for non-video items, whose badge has just been hidden.
                text = t.formatSeconds()
            }
        }else{
            holder.tvSingleVideoDuration.run {
                if (t.isVideo()) {
                    visible()
                } else {
                    gone()
                }
                text = t.formatSeconds()
            }
        }
        // Hidden unconditionally, so the play icon never shows on a bound page.
        holder.ivPlay.gone()
        holder.shapeImageView.run {
            // A null width or height is passed as 0, and the result is then applied as the page's
            // width and height.
            val (width, height) = ImageSizeCalculator.calculateDisplaySize(
                ScreenUtils.getScreenWidth(),
                0,
                0,
                (t.width?.toInt() ?: 0) to (t.height?.toInt() ?: 0),
                true,
                false
            )
            widthAndHeight(width, height)
            load(
                url = t.photoUrl(),
                placeholder = placeHolder,
                isCrossFade = false
            )
            setup(corner = cornerRadius)
            setElevation(pageElevation.toFloat())
            // The click captures the position from this bind, so the callback gets the index the
            // page was bound at.
            click {
                onItemClick?.invoke(position, holder.shapeImageView)
            }
        }
    }
}
