/*
 * Click handler that starts CircleCombineActivity from the fragment's activity, putting the post's
 * id in the extras under the key "GROUP_ID".
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.CircleCombineActivity
import com.galrabex.androidktx.core.toBundle

class GroupPostCombineAction(private val fragment: OutsideCircleFragment, private val t: PostEntity) :
    (View) -> Unit {

    override fun invoke(it: View) {
        fragment.startActivity(Intent(fragment.activity, CircleCombineActivity::class.java).apply {
            putExtras(arrayOf("GROUP_ID" to t.id).toBundle()!!)
        })
    }

}
