package com.dortenex.app.ui.fragment

import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.dortenex.app.BuildConfig
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentMeBinding
import com.dortenex.app.databinding.ItemUserAnswerPostBinding
import com.dortenex.app.databinding.ItemUserGroupPostBinding
import com.dortenex.app.databinding.ItemUserPostBinding
import com.dortenex.app.databinding.ItemUserQuestionPostBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PostExt
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.tools.UserPermissionComponent
import com.dortenex.app.tools.setGoneIfZero
import com.dortenex.app.tools.setVisibleIfIdentity
import com.dortenex.app.ui.activity.circle.DynamicDetailActivity
import com.dortenex.app.ui.activity.user.VisitorActivity
import com.galrabex.androidktx.baseVB.PagerLazyVBFragment
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.load
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.dortenex.app.vm.PostVM

/**
 * MeFragment's list rows from another version of the app, kept out of the build (build-excluded.txt;
 * README). They bind item_user_*_post layouts that have no bindings, read PostEntity members that
 * don't exist (text, images, video, name, topics, groupId, groupPost, questionId, questionTitle,
 * answerId, likeCount, commentData, getIdentity(), getInfo(), getLike(), getCollectImg()) and call
 * DynamicDetailActivity, PostExt, UserPermissionComponent, setGoneIfZero, setVisibleIfIdentity,
 * Tool.showDeleteDialog and UserHelper.isMine, none of which exist. MeFragment lists the current
 * rows instead (UserPostItemDelegate, GroupPostDelegate, MeQuestionPostItemDelegate,
 * MeAnswerPostDelegate), so nothing calls these.
 */
abstract class MeFragmentOtherVersionRows : PagerLazyVBFragment<FragmentMeBinding>() {

    abstract var operatePosition: Int
    abstract val postVM: PostVM
    abstract val toDetailLauncher: ActivityResultLauncher<Intent>

    private inner class UserPostDelegate(private val fragment: MeFragment) :
        ItemDelegate<PostEntity> {
        override fun getLayoutId(): Int {
            return R.layout.item_user_post
        }

        override fun isThisType(t: PostEntity, position: Int): Boolean {
            // Plain posts are those with non-empty text that belong to neither a group nor a
            // question.
            return !TextUtils.isEmpty(t.text) && t.groupId == null && t.questionId == null
        }

        override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
            val binding = ItemUserPostBinding.bind(holder.convertView)

            //动态正文字体大小
            val content = if (DeviceUtils.isTablet()) {
                ConvertUtils.sp2px(5f)
            }else{
                AdaptScreenUtils.pt2Px(5f)
            }
            binding.postBody.contentTextSize = AdaptScreenUtils.px2Pt(content.toFloat())


            binding.ivAvatar.apply {
                load(t.avatar, R.mipmap.icon_avatar)
                click { startActivity(Intent(requireActivity(), VisitorActivity::class.java).apply {
                    // Tapping your own avatar opens the visitor page with only IS_ME. Any other
                    // author's id, name and image are passed instead.
                    when (t.userId) {
                        UserHelper.getUser()?.id -> {
                            putExtra("IS_ME", true)
                        }
                        else -> {
                            putExtra("USER_ID", t.userId)
                            putExtra("USER_NAME", t.nickname)
                            // In debug builds, an author with an empty avatar is shown using the
                            // post's first image.
                            if (BuildConfig.DEBUG){
                                if (t.avatar.isEmpty()){
                                    putExtra("USER_IMAGE", t.images[0])
                                }else{
                                    putExtra("USER_IMAGE", t.avatar)
                                }
                            }else{
                                putExtra("USER_IMAGE", t.avatar)
                            }
                        }
                    }
                })}
            }
            binding.ivAuthenticate.setImageResource(t.getIdentity())
            t.getInfo(binding.tvInfo)
            binding.ivPostLike.setImageResource(t.getLike())
            t.getCollectImg(binding.ivPostCollect)
            // A post with no commentData shows 0 comments here.
            binding.tvComment.text = "${t.commentData?.count ?: 0}"
            binding.tvLike.text = "${t.likeCount}"
            binding.postBody.run {
                setTopics(t.topics)
                setPostImages(t.images)
                setPostWordBody(t.text)
            }
            binding.shareBox.setShareInfo(
                t.images,
                t.video,
                t.name,
                t.avatar,
                t.text,
                t.nickname,
                t.id
            )
            CircleExt.setTvNick(t.name, binding.tvNick)
            binding.tvDate.text = TimeUtils.getFriendlyTimeSpanByNow(t.createTime)
            binding.llTopic.setGoneIfZero(t.topics)
            binding.ivPostDelete.setVisibleIfIdentity(UserHelper.isMine(t.userId))
            binding.ivPostDelete.click {
                // operatePosition is one field shared by every delegate, so every action sets it
                // before firing. The postVM observers and toDetailLauncher read it later to decide
                // which row to refresh.
                operatePosition = position
                Tool.showDeleteDialog(fragment,it,t,postVM)
            }

            binding.flPostLike.click {
                operatePosition = position
                PostExt.postLikeOrCancel(t, binding.ivPostLike, postVM)
            }

            binding.flPostCollect.click {
                operatePosition = position
                PostExt.postCollectOrCancel(
                    t,
                    binding.ivPostCollect,
                    fragment
                )
            }

            // Only this row type opens the detail screen through toDetailLauncher, so like or
            // collect changes made there are written back to this row.
            holder.convertView.click {
                operatePosition = position
                val intent = Intent(activity, DynamicDetailActivity::class.java)
                intent.putExtra("postData", t)
                toDetailLauncher.launch(intent)
            }
        }
    }

    private inner class GroupPostDelegate(private val fragment: MeFragment) :
        ItemDelegate<PostEntity> {
        override fun getLayoutId(): Int {
            return R.layout.item_user_group_post
        }

        override fun isThisType(t: PostEntity, position: Int): Boolean {
            // Any post with a groupId is routed here, regardless of its text or questionId.
            return t.groupId != null
        }

        override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {

            val binding = ItemUserGroupPostBinding.bind(holder.convertView)

            binding.ivAvatar.apply {
                load(t.avatar, R.mipmap.icon_avatar)
                click { startActivity(Intent(requireActivity(), VisitorActivity::class.java).apply {
                    when (t.userId) {
                        UserHelper.getUser()?.id -> {
                            putExtra("IS_ME", true)
                        }
                        else -> {
                            putExtra("USER_ID", t.userId)
                            putExtra("USER_NAME", t.nickname)
                            if (BuildConfig.DEBUG){
                                if (t.avatar.isEmpty()){
                                    putExtra("USER_IMAGE", t.images[0])
                                }else{
                                    putExtra("USER_IMAGE", t.avatar)
                                }
                            }else{
                                putExtra("USER_IMAGE", t.avatar)
                            }
                        }
                    }
                })}
            }
            binding.ivAuthenticate.setImageResource(t.getIdentity())
            t.getInfo(binding.tvInfo)
            binding.ivPostLike.setImageResource(t.getLike())
            t.getCollectImg(binding.ivPostCollect)
            binding.tvLike.text = "${t.likeCount}"
            binding.tvComment.text = "${t.commentData?.count}"
            binding.postBody.run {
                setPostImages(t.images)
                setTopics(t.topics)
                setPostWordBody(t.text)
            }
            binding.dateBox.setGroupPostMessage(t.groupPost, t.createTime)
            binding.shareBox.setShareInfo(
                t.images,
                t.video,
                t.name,
                t.avatar,
                t.text,
                t.nickname,
                t.id
            )
            binding.postBody.setGroup(t.groupPost)
            CircleExt.setTvNick(t.name, binding.tvNick)
            binding.tvDate.text = TimeUtils.getFriendlyTimeSpanByNow(t.createTime)
            binding.llTopic.setGoneIfZero(t.topics)
            binding.ivPostDelete.setVisibleIfIdentity(UserHelper.isMine(t.userId))
            binding.ivPostDelete.click {
                operatePosition = position
                Tool.showDeleteDialog(fragment,it,t,postVM)
            }
            binding.flPostLike.click {
                operatePosition = position
                PostExt.postLikeOrCancel(t, binding.ivPostLike, postVM)
            }
            binding.flPostCollect.click {
                operatePosition = position
                PostExt.postCollectOrCancel(t, binding.ivPostCollect, fragment)
            }
            // The !! depends on isThisType routing only posts with a non-null groupId to this
            // delegate.
            binding.tvJoinGroup.click {
                UserPermissionComponent.toGroupDetail(
                    t.groupId!!,
                    BusinessTools.GroupAction.JoinGroup.action, fragment, null
                )
            }
            holder.convertView.click {
                operatePosition = position
                fragment.startActivity(Intent(fragment.activity, DynamicDetailActivity::class.java).apply {
                    putExtra("postData", t)
                })
            }

        }
    }

    private inner class QuestionPostDelegate(private val fragment: MeFragment) :
        ItemDelegate<PostEntity> {
        override fun getLayoutId(): Int {
            return R.layout.item_user_question_post
        }

        override fun isThisType(t: PostEntity, position: Int): Boolean {
            // Question posts need both a questionId and non-empty text. This row has no like or
            // collect controls.
            return t.questionId != null && !TextUtils.isEmpty(t.text)
        }

        override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
            val binding = ItemUserQuestionPostBinding.bind(holder.convertView)
            binding.ivAvatar.apply {
                load(t.avatar, R.mipmap.icon_avatar)
                click { startActivity(Intent(requireActivity(), VisitorActivity::class.java).apply {
                    when (t.userId) {
                        UserHelper.getUser()?.id -> {
                            putExtra("IS_ME", true)
                        }
                        else -> {
                            putExtra("USER_ID", t.userId)
                            putExtra("USER_NAME", t.nickname)
                            if (BuildConfig.DEBUG){
                                if (t.avatar.isEmpty()){
                                    putExtra("USER_IMAGE", t.images[0])
                                }else{
                                    putExtra("USER_IMAGE", t.avatar)
                                }
                            }else{
                                putExtra("USER_IMAGE", t.avatar)
                            }
                        }
                    }
                })}
            }
            binding.ivAuthenticate.setImageResource(t.getIdentity())
            t.getInfo(binding.tvInfo)
            binding.postBody.run {
                setPostImages(t.images)
                setPostWordBody(t.text)
            }
            binding.shareBox.setShareInfo(
                t.images,
                t.video,
                t.name,
                t.avatar,
                t.text,
                t.nickname,
                t.id
            )

            CircleExt.setTvNick(t.name, binding.tvNick)
            binding.tvDate.text = TimeUtils.getFriendlyTimeSpanByNow(t.createTime)
            binding.ivPostDelete.setVisibleIfIdentity(UserHelper.isMine(t.userId))
            binding.ivPostDelete.click {
                operatePosition = position
                Tool.showDeleteDialog(fragment,it,t,postVM)
            }

            holder.convertView.click {
                operatePosition = position
                fragment.startActivity(Intent(fragment.activity, DynamicDetailActivity::class.java).apply {
                    putExtra("postData", t)
                })
            }
        }
    }

    private inner class AnswerPostDelegate(private val fragment: MeFragment) :
        ItemDelegate<PostEntity> {
        override fun getLayoutId(): Int {
            return R.layout.item_user_answer_post
        }

        override fun isThisType(t: PostEntity, position: Int): Boolean {
            // Any post with an answerId is routed here.
            return !(t.answerId == null)
        }

        override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
            val binding = ItemUserAnswerPostBinding.bind(holder.convertView)

            binding.ivAvatar.apply {
                load(t.avatar, R.mipmap.icon_avatar)
                click { startActivity(Intent(requireActivity(), VisitorActivity::class.java).apply {
                    when (t.userId) {
                        UserHelper.getUser()?.id -> {
                            putExtra("IS_ME", true)
                        }
                        else -> {
                            putExtra("USER_ID", t.userId)
                            putExtra("USER_NAME", t.nickname)
                            if (BuildConfig.DEBUG){
                                if (t.avatar.isEmpty()){
                                    putExtra("USER_IMAGE", t.images[0])
                                }else{
                                    putExtra("USER_IMAGE", t.avatar)
                                }
                            }else{
                                putExtra("USER_IMAGE", t.avatar)
                            }
                        }
                    }
                })}
            }

            binding.ivAuthenticate.setImageResource(t.getIdentity())
            t.getInfo(binding.tvInfo)
            binding.ivPostLike.setImageResource(t.getLike())
            t.getCollectImg(binding.ivPostCollect)
            binding.tvLike.text = "${t.likeCount}"
            binding.tvComment.text = "${t.commentData?.count}"
            binding.postBody.run {
                // An answer shows its question title above its own text, not images or topics.
                setAnswerBody(t.questionTitle, t.text)
            }
            binding.shareBox.setShareInfo(
                t.images,
                t.video,
                t.name,
                t.avatar,
                t.text,
                t.nickname,
                t.id
            )
            CircleExt.setTvNick(t.name, binding.tvNick)
            binding.tvDate.text = TimeUtils.getFriendlyTimeSpanByNow(t.createTime)
            // Here the icons themselves take the clicks, while other rows use their surrounding
            // frames.
            binding.ivPostLike.click {
                operatePosition = position
                PostExt.postLikeOrCancel(t, binding.ivPostLike, postVM)
            }
            binding.ivPostCollect.click {
                operatePosition = position
                PostExt.postCollectOrCancel(t, binding.ivPostCollect, fragment)
            }

            binding.ivPostDelete.setVisibleIfIdentity(UserHelper.isMine(t.userId))
            binding.ivPostDelete.click {
                operatePosition = position
                Tool.showDeleteDialog(fragment,it,t,postVM)
            }
            holder.convertView.click {
                operatePosition = position
                fragment.startActivity(Intent(fragment.activity, DynamicDetailActivity::class.java).apply {
                    putExtra("postData", t)
                })
            }
        }

    }
}
