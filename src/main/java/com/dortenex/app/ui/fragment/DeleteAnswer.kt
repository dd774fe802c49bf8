/*
 * Records the holder's adapter position on the fragment, then asks postVM to delete the post,
 * sending 0 when its id is null.
 */
package com.dortenex.app.ui.fragment

import com.dortenex.app.entity.PostEntity
import com.lxj.easyadapter.ViewHolder

class DeleteAnswer(
    private val fragment: MeFragment,
    private val holder: ViewHolder,
    private val post: PostEntity,
) : () -> Unit {
    override fun invoke() {
        // Position is read when the dialog button fires, not at construction.
        fragment.operatePosition = holder.bindingAdapterPosition
        fragment.postVM.deletePost(post.id ?: 0)
    }
}
