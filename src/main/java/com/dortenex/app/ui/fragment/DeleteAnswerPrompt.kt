/*
 * Click handler that opens a two-button confirmation dialog; only its right-hand "删除" button runs
 * DeleteAnswer, which receives the same fragment, holder and post.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.popup.XpopupUtils
import com.lxj.easyadapter.ViewHolder

class DeleteAnswerPrompt(
    private val fragment: MeFragment,
    private val holder: ViewHolder,
    private val post: PostEntity,
) : (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        XpopupUtils.showDouble("要删除该回答？", rightText = "删除", onRightCLick = DeleteAnswer(fragment, holder, post))
    }
}
