package com.galrabex.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galrabex.androidktx.databinding.KtxTitlebarBinding

/** The library's title bar: back/right images and left, title and right texts (`_ktx_titlebar`). */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: KtxTitlebarBinding = KtxTitlebarBinding.inflate(LayoutInflater.from(context), this)
}
