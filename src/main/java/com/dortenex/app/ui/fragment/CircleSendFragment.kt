/*
 * Empty placeholder page fragment whose view and data hooks do nothing while it binds the main
 * layout.
 */
package com.dortenex.app.ui.fragment

import com.dortenex.app.databinding.FragmentMainBinding
import com.galrabex.androidktx.baseVB.PagerLazyVBFragment

//作为占位的Fragment，没有意义
class CircleSendFragment : PagerLazyVBFragment<FragmentMainBinding>() {

    override fun initView() {

    }

    override fun initData() {
    }
}
