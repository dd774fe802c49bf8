package com.galrabex.androidktx.baseVB

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A binding Fragment that runs initView() then initData() once its view is created.
 */
abstract class BaseVBFragment<VB : ViewBinding> : BindingFragment<VB>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()
}
