package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.user.UserDetailsActivity

class UserDetailClickListener(
    private val post: PostEntity,
    private val fragment: MainCircleFragment,
    private val position:Int
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        // userId is converted to a string to match UserHelper.getUserId(). Tapping your own post goes
        // to the Mine page instead of user details.
        if (post.userId.toString() == UserHelper.getUserId()) {
            //跳转到 我的
            Ext.finishToMine()
        } else {
            // The row position is recorded before launching, so it is available when the details
            // screen returns its result.
            fragment.operatePosition = position
            val intent = Intent(ActivityUtils.getTopActivity(), UserDetailsActivity::class.java)
            intent.putExtra("UID", post.userId)
            intent.putExtra("CIRCLE_ID", fragment.circleId)
            fragment.toDetailLauncher.launch(intent)
        }
    }
}
