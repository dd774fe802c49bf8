/*
 * Shows XPopup dialogs, mostly on whichever activity ActivityUtils reports as topmost: one- and
 * two-button confirmations, a permission-denied notice, a first-entry popup, an image/video viewer
 * with a save sheet, and a mention picker. Both confirmation helpers choose their layout by
 * checking whether the top activity's class is BaseVBActivity or a subclass. The permission helper
 * keeps a per-type counter in shared preferences and may finish activities that are not
 * BaseVBActivity. The image viewer tracks the displayed page in a local variable so that its save
 * sheet acts on the item currently on screen, saving images through downloadImg and videos through
 * VideoSaver.
 */
package com.dortenex.app.ui.popup

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dortenex.app.R
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.tools.VideoSaver
import com.lxj.xpopup.ImageModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.baseVB.BaseVBActivity
import com.galrabex.androidktx.core.putInt
import com.galrabex.androidktx.core.sp
import com.galrabex.androidktx.util.Ext

object XpopupUtils {

    private const val PREFS_NAME = "permission_popup_prefs"

    /**
     * Joined with the enum name of a PermissionPopupType to build the per-type counter key read
     * and written by showDeniedPermissionPopup.
     */
    private const val POPUP_COUNT_PREFIX = "popup_count_"

    // 单按钮弹窗
    fun showSingle(
        title: String,
        content: String,
        dismissOnBackPressed: Boolean? = true,
        dismissOnTouchOutside: Boolean? = true,
        titleIsBold: Boolean? = true,
        buttonText: String = "确认",
        confirmColor: Int = R.color.main_color,
        onConfirm: (() -> Unit)? = null
    ) {
        // Uses popup_two_button when the top activity is a BaseVBActivity or a subclass, otherwise
        // popup_onekey_button_dp; showDouble applies the same rule. getTopActivity is called again
        // for the builder and the popup, so all three calls are expected to return the same
        // activity.
        val remove = if (BaseVBActivity::class.java.isAssignableFrom(ActivityUtils.getTopActivity()::class.java)) {
            R.layout.popup_two_button
        } else {
            R.layout.popup_onekey_button_dp
        }
        // showSingle = true is what separates this one-button variant from showDouble, which
        // builds the same popup class with both button texts and colours.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnBackPressed(dismissOnBackPressed)
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .hasNavigationBar(false)
            .asCustom(
                SecondConfirmationPopup(
                    context = ActivityUtils.getTopActivity(),
                    title = title,
                    content = content,
                    rightText = buttonText,
                    rightTextColor = confirmColor,
                    titleIsBold = titleIsBold ?: true,
                    showSingle = true,
                    onRightCLick = onConfirm,
                    layout = remove
                )
            )
            .show()
    }

    // 双按钮弹窗
    fun showDouble(
        title: String,
        content: String = "",
        rightText: String = "确认",
        leftText: String = "取消",
        leftColor:Int=R.color.main_text_color,
        rightColor:Int=R.color.main_color,
        titleIsBold: Boolean? = true,
        dismissOnTouchOutside: Boolean? = true,
        onDismiss: (() -> Unit)? = null,
        onLeftCLick: (() -> Unit)? = null,
        onRightCLick: (() -> Unit)? = null
    ) {
        val remove = if (BaseVBActivity::class.java.isAssignableFrom(ActivityUtils.getTopActivity()::class.java)) {
            R.layout.popup_two_button
        } else {
            R.layout.popup_onekey_button_dp
        }
        XPopup.Builder(ActivityUtils.getTopActivity())
            .dismissOnTouchOutside(dismissOnTouchOutside)
            .hasNavigationBar(false)
            .setPopupCallback(object : SimpleCallback() {
                // Runs super first, then the caller's onDismiss, so the caller's callback sees
                // XPopup's own dismiss handling already done.
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    onDismiss?.invoke()
                }
            })
            .asCustom(
                SecondConfirmationPopup(
                    context = ActivityUtils.getTopActivity(),
                    title = title,
                    content = content,
                    leftText = leftText,
                    rightText = rightText,
                    leftTextColor = leftColor,
                    rightTextColor = rightColor,
                    titleIsBold = titleIsBold ?: true,
                    onLeftCLick = onLeftCLick,
                    onRightCLick = onRightCLick,
                    layout=remove
                )
            ).show()
    }

    // 💥 通用中央权限拒绝弹窗
    fun showDeniedPermissionPopup(
        type: BusinessTools.PermissionPopupType
    ) {
        // The stored counter is incremented before the decision, so count is the value from before
        // this call. For one type, calls 1 and 2 read 0 and 1 and show nothing, while call 3 reads
        // 2 and shows the popup, leaving 3 stored. The counter has no upper limit, so every later
        // call also shows it.
        val sp = sp()
        val key = POPUP_COUNT_PREFIX + type.name
        val count = sp.getInt(key, 0)
        sp.putInt(key, count + 1)

        val context = ActivityUtils.getTopActivity()
        // Computed once and captured by the dismiss callback below, so the later finish decision
        // uses the activity type from when the popup was opened.
        val isVbActivity = BaseVBActivity::class.java.isAssignableFrom(context::class.java)

        // During the first two calls for a type, a non-BaseVB top activity is finished at once
        // without a popup, and a BaseVB activity is left as it is.
        if (count < 2) {

            // 前两次不弹窗，非 VB 页面直接结束
            if (!isVbActivity) {
                context.finish()
            }

            return
        }

        // From the third call on, the popup is shown on the same activity. A non-BaseVB activity
        // is finished only after the popup closes, and !isVbActivity is also passed to
        // CenterPermissionPopup.
        XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    if (!isVbActivity) {
                        // 弹窗关闭后结束当前 Activity
                        context.finish()
                    }
                }
            })
            .asCustom(CenterPermissionPopup(context,type, !isVbActivity))
            .show()
    }

    /**
     * Unlike the other helpers, this uses the activity it is given rather than the top activity,
     * and hands onConfirm to FirstEnterPopup.
     */
    fun showFirstEnter(context: Activity,onConfirm: () -> Unit) {
        XPopup.Builder(context)
            .hasNavigationBar(false)
            .asCustom(FirstEnterPopup(context, onConfirm)).show()
    }


    //普通图片预览
    fun showImagePopupView(
        context: Context,
        srcImage: ImageView,
        position: Int,
        list: List<Any>,
        onChange: ((popupView: ImageViewerPopupView, position: Int) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        (context as FragmentActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The context must be a FragmentActivity, or the cast above throws ClassCastException
        // before any popup is built. newPosition starts at the opened index and is updated on
        // every page change, so the save sheet reads the item currently shown rather than the
        // first one.
        var newPosition = position
        XPopup.Builder(context)
            .hasNavigationBar(false)
            .setPopupCallback(object : SimpleCallback() {
                // Clears the keep-screen-on flag added before the viewer opened, after the
                // caller's onDismiss has run.
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    onDismiss?.invoke()
                    // 关闭预览后取消屏幕常亮
                    context.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            })
            .asImageViewer(
                srcImage,
                position,
                list,
                false,
                true,
                -1,
                -1,
                10,
                false,
                Color.rgb(0, 0, 0),
                { popupView, position ->
                    if (onChange != null) {
                        // The caller's onChange runs before newPosition is updated, so a save
                        // started from inside that callback still reads the previous index.
                        onChange(popupView, position)
                    }
                    newPosition = position
                },
                SmartGlideImageLoader(), { _, _ ->
                    XPopup.Builder(ActivityUtils.getTopActivity())
                        .navigationBarColor(Ext.NavBarColor.Grey.color)
                        .asCustom(BottomDownImagePopup(ActivityUtils.getTopActivity(), false,{

                            // Saving applies only to ImageModel entries; any other element type in
                            // list makes the action do nothing.
                            var isVideo=false

                            if (list[newPosition] is ImageModel) {
                                val item = list[newPosition] as ImageModel
                                isVideo=item.isVideo()
                                // For example, if the user swipes from index 0 to a video at index
                                // 2, newPosition is 2, so that video's linkUrl goes to VideoSaver;
                                // a non-video item goes to downloadImg instead. A null linkUrl is
                                // passed on as an empty string.
                                if (isVideo) {
                                    VideoSaver.downloadAndSaveVideoToGallery(
                                        url = (list[newPosition] as ImageModel).linkUrl ?: "",
                                        onResult = {
                                            toastCircle(
                                                "已保存至相册",
                                                error = false,
                                                position = AdaptScreenUtils.pt2Px(0f)
                                            )
                                        }
                                    )
                                } else {
                                    downloadImg(
                                        (list[newPosition] as ImageModel).linkUrl ?: "",
                                    )
                                }
                            }
                        }))
                        .show()

                }
            )
            .show()
    }

    /**
     * 单个图片下载并保存到相册
     */
    internal fun downloadImg(url: String ) {
        // Loads the URL as a Bitmap through Glide, bound to AndroidKTX.context rather than to the
        // viewer's activity, and saves it as PNG once it is ready.
        Glide.with(AndroidKTX.context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // 图片下载完成，使用 ImageUtils 保存到相册
                    val savedUri = ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG)
                    // The success toast appears only when save2Album returns a Uri; a null result
                    // leaves the user with no message.
                    if (savedUri != null) {
                        toastCircle(
                            "已保存至相册",
                            error = false,
                            position = AdaptScreenUtils.pt2Px(0f)
                        )
                    }
                }

                // The bitmap is used only inside onResourceReady and is not kept afterwards, so
                // there is nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 图片加载被取消时调用。此处不处理
                }
            })
    }

    /**
     * @ 提及某个好友
     */
    fun showAtMember(sourceId: String) {
        // moveUpToKeyboard(false) keeps the mention popup from moving up when the soft keyboard
        // opens; sourceId is passed unchanged to AtPopup.
        XPopup.Builder(ActivityUtils.getTopActivity())
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .moveUpToKeyboard(false)
            .asCustom(
                AtPopup(ActivityUtils.getTopActivity(), sourceId)
            ).show()
    }

}
