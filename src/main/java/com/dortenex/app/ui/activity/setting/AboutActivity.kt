/*
 * Shows the about screen with a fixed title and version label, a convention row and a line of two
 * agreement links. The row and both links all open pages through Tool.toWeb, each passing a
 * different UserPrivacyPolicy type as a string. initView wires the row and then calls createBottom
 * to build the links; initData does nothing.
 */
package com.dortenex.app.ui.activity.setting

import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAboutBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.doOnceIn

class AboutActivity : AdapterPtActivity<ActivityAboutBinding>() {
    override fun initView() {
        initTitle("关于圈屿")
        binding.tvVersion.text ="版本号1.1.16"
        binding.llConvention.click {
            Tool.toWeb(
                UserHelper.UserPrivacyPolicy.Convention.type.toString(),
                this
            )
        }
        createBottom()
    }

    private fun createBottom() {
        var text = "《圈屿用户服务协议》"
        val colorPink = this.color(R.color.color_0062AD)
        SpanUtils
            .with(binding.tvAgreement)
            .append(text)
            .setClickSpan(colorPink,false) {
                // Both spans pass the same key to doOnceIn, so they share whatever repeat-tap
                // limit that key sets.
                this.doOnceIn("setClickSpan") {
                    Tool.toWeb(UserHelper.UserPrivacyPolicy.Agreement.type.toString(), activity = this)
                }
            }
            .append("《隐私政策》")
            .setClickSpan(colorPink,false) {
                this.doOnceIn("setClickSpan") {
                    Tool.toWeb(UserHelper.UserPrivacyPolicy.Privacy.type.toString(), activity = this)
                }
            }
            .create()
        // A transparent highlight hides the background a TextView paints over a tapped clickable
        // span.
        binding.tvAgreement.highlightColor = this.color(R.color.trans)
    }

    override fun initData() {
    }
}
