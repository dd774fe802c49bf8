/*
 * Attached popup with two publish choices, shown for MeFragment. getImplLayoutId supplies its
 * layout, the binding is created lazily over the inflated content, and onCreate wires both
 * buttons. Each button closes the popup before it starts its screen.
 */
package com.dortenex.app.ui.fragment

import android.content.Context
import android.content.Intent
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupPublishRightBinding
import com.dortenex.app.ui.activity.circle.PublishCircleActivity
import com.dortenex.app.ui.activity.circle.PublishQuestionActivity
import com.lxj.xpopup.core.AttachPopupView
import com.galrabex.androidktx.core.click

/**
 * 发布 动态
 * */
class PushPopupView(
    private val fragment: MeFragment,
    context: Context
) : AttachPopupView(context) {

    val binding: PopupPublishRightBinding by lazy {
        PopupPublishRightBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_publish_right
    }

    override fun onCreate() {
        super.onCreate()
        binding.viewPublish.click {
            dismiss()
            val intent = Intent(fragment.activity, PublishCircleActivity::class.java)
            fragment.startActivity(intent)
        }
        binding.viewQuestion.click {
            dismiss()
            val intent = Intent(fragment.activity, PublishQuestionActivity::class.java)
            // Unlike the post option, the question screen is started through refreshLauncher, so
            // its result is delivered back to the fragment.
            fragment.refreshLauncher.launch(intent)
        }
    }
}
