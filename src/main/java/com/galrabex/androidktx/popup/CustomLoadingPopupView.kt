package com.galrabex.androidktx.popup

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galrabex.androidktx.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The loading dialog: a centred popup showing [layoutId], or with 0 the library's loading
 * animation.
 */
class CustomLoadingPopupView(context: Context, private val layoutId: Int = 0) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = if (layoutId != 0) layoutId else R.layout._loading

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView?>(R.id.imageLoading)?.let {
            Glide.with(this).asGif().load(R.mipmap.icon_refresh).into(it)
        }
    }
}
