package com.galrabex.androidktx.baseVB

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.DeviceUtils

/**
 * An activity whose content is the ViewBinding named by its subclass's type argument: onCreate
 * sets it as content view, then runs initView() and initData(). On phones the screen density is
 * adapted so that the design width (portrait) or height (landscape) spans the screen in pt;
 * tablets keep the system density (their sizes are given in dp).
 */
abstract class AdaptVBActivity<VB : ViewBinding> : BaseVBActivity() {
    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy {
        viewBindingClass(javaClass).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    open fun getDesignWidth(): Int = 375

    open fun getDesignHeight(): Int = 667

    override fun getResources(): Resources {
        val res = super.getResources()
        if (DeviceUtils.isTablet()) return res
        return if (res.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AdaptScreenUtils.adaptHeight(res, getDesignHeight())
        } else {
            AdaptScreenUtils.adaptWidth(res, getDesignWidth())
        }
    }
}
