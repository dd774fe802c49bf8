/*
 * Reply action that only replays the click on the child row's root view, so replying follows
 * whatever handler that root has.
 */
package com.dortenex.app.ui.activity.circle

import androidx.constraintlayout.widget.ConstraintLayout
import com.dortenex.app.R
import com.lxj.easyadapter.ViewHolder

//子评论回复点击
internal class ChildCommentReplyClick(
    private val holderChild: ViewHolder
) : () -> Unit {

    override fun invoke() {
        holderChild.getView<ConstraintLayout>(R.id.clRoot).performClick()  //执行整个item点击事件
    }
}
