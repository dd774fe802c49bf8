/*
 * Gathers UI helpers used across screens: pixel conversion, button state driven by EditText input,
 * opening links, phone-number grouping, a custom numeric keyboard, styled toasts and a banner
 * adapter. In registerKeyBoard, a KingKeyboard is built on the top activity, the inputs are
 * registered, and its config starts with the done key disabled. Text watchers then rewrite the
 * done-key background on each change, and set isDisableDone to false once the length reaches
 * minLength. Each toast style is sent through ToastUtils' default maker into one of the private
 * layout builders, and each builder inflates a layout and fills its android.R.id.message view.
 */
package com.dortenex.app.tools

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ViewUtils
import com.dortenex.app.R
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.king.keyboard.KingKeyboard
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.drawable
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.margin
import com.galrabex.androidktx.core.switchStateByEditText
import com.galrabex.androidktx.core.switchStateByState2
import com.galrabex.androidktx.widget.ShapeLinearLayout
import com.galrabex.androidktx.widget.ShapeTextView
import com.youth.banner.adapter.BannerAdapter

object Tool {
    /**
     * On tablets the receiver is treated as dp through ConvertUtils.dp2px; on other devices it is
     * treated as a pt of AdaptScreenUtils' adapted design through pt2Px, so the same number gives
     * different pixels on the two device kinds.
     */
    val Int.ptt: Int
        get() {
            return if (DeviceUtils.isTablet()) {
                ConvertUtils.dp2px(this.toFloat())
            } else {
                AdaptScreenUtils.pt2Px(this.toFloat())
            }
        }

    /**
     * 切换 ShapeTextView点击色
     */
    fun ShapeTextView.switch(
        et: EditText,
        minLength: Int = 1,
        solid: Boolean = true,
        enableSolid: Int? = color(R.color.main_color),
        disableSolid: Int? = color(R.color.disable_main_color),
        enableTextColor: Int? = color(R.color.main_color),
        disableTextColor: Int? = color(R.color.disable_main_color),
    ) {
        // With solid set, only the background colors are passed and both text colors go as null;
        // otherwise the solids go as null and only the text colors are passed, so one call never
        // drives both.
        if (solid) switchStateByEditText(et, minLength, enableSolid, disableSolid, null, null)
        else switchStateByEditText(et, minLength,
            null, null,
            enableTextColor, disableTextColor
        )
    }

    /**
     * 跳转浏览器,链接为空,什么都不做
     */
    fun String.toWeb(context: Context){
        if (isNullOrBlank())return
        val intent = Intent()
        // The literal is the standard Intent.ACTION_VIEW action, so the system picks an app that
        // can show the URI.
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(this)
        // If no installed app can handle the parsed URI, startActivity throws
        // ActivityNotFoundException to the caller of toWeb.
        context.startActivity(intent)
    }

    /**
     * [toWeb] with the link passed first.
     */
    @JvmName("toWebUrl")
    fun toWeb(url: String, activity: Context) = url.toWeb(activity)


    /**
     * Each call adds a new PhoneTextWatcher, so calling this twice on one field attaches two
     * watchers to it.
     */
    fun toPhone(et: EditText){
        et.addTextChangedListener(PhoneTextWatcher(et))
    }


    /**
     * 多条件切换 ShapeTextView 点击色
     */
    fun ShapeTextView.switch2(
        ets: Array<EditText>,
        enable: () -> Boolean,
        views: HashMap<View, (() -> Unit)?>? = null,
        enableSolid: Int? = color(R.color.main_color),
        disableSolid: Int? = color(R.color.disable_main_color),
    ) {
        // The enable lambda decides the state; the EditTexts, the optional view-to-callback map
        // and both solid colors are handed on unchanged.
        switchStateByState2(ets, views, enable, enableSolid, disableSolid)
    }

    /**
     * The keyboard is attached to ActivityUtils.getTopActivity(), so this must run while the
     * screen that owns parentGroup is on top. finish runs when the done key fires, and hideLength
     * is passed only to the code view's watcher for masking.
     */
    fun registerKeyBoard(
        parentGroup: ViewGroup,
        editText: EditText? = null,
        codeView: VerificationCodeView? = null,
        doneText: String = "提现",
        minLength: Int = 1,
        hideLength: Int = -1,
        finish: (() -> Unit)? = null,
    ) {
        val kingKeyboard = KingKeyboard(ActivityUtils.getTopActivity(), parentGroup)
        // Keys come from a custom XML layout instead of the keyboard's built-in ones.
        kingKeyboard.setKeyboardCustom(R.xml.king_keyboard_number_decimal_custom)
        codeView?.let {
            // The code view's inner EditText and the editText argument are registered with the
            // keyboard. The editText argument also gets the watcher that toggles the done key.
            kingKeyboard.register(it.editText, 4097)
        }
        editText?.let { kingKeyboard.register(it, 4097) }

        // Done starts disabled with the disabled background, so the done key does nothing until a
        // watcher sees at least minLength characters. The mutated config is written back to the
        // keyboard, the same pattern both watchers follow.
        kingKeyboard.keyboardViewConfig?.let { config ->
            config.isDisableDone = true
            config.minLength = minLength
            config.deleteDrawable = AndroidKTX.context.drawable(R.mipmap.icon_delete)
            config.doneKeyBackground = AndroidKTX.context.drawable(R.drawable.king_keyboard_done_key_bg_disable)
            config.keyDoneText = doneText
            kingKeyboard.keyboardViewConfig = config
        }

        kingKeyboard.setOnKeyDoneListener(object :KingKeyboard.OnKeyListener{
            // Returns Unit whether finish is null or not, so a missing callback makes done a
            // no-op.
            override fun onKey(view: View?, primaryCode: Int) = finish?.invoke()?:Unit

            override fun onKeyDown(keycode: Int, action: Int) {
                // Only the down event of the delete key is forwarded, so one press deletes once.
                // Without a codeView nothing happens here.
                if (keycode == KeyEvent.KEYCODE_DEL && action == KeyEvent.ACTION_DOWN) {
                    codeView?.onKeyDelete()
                }
            }
        })

        // Masking and done-key state for the code view are handled by CodeTextWatcher, not by the
        // inline watcher below.
        codeView?.let {
            it.editText.addTextChangedListener(CodeTextWatcher(hideLength,
                kingKeyboard, it, minLength))
        }

        editText?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0. With minLength 1, empty text keeps the
                // disabled background, and typing "5" gives length 1, which enables done. Dropping
                // back below minLength only swaps the background back; isDisableDone is left as it
                // is.
                if ((s?.length?:0) < minLength){
                    kingKeyboard.keyboardViewConfig?.let {
                        it.doneKeyBackground = AndroidKTX.context.drawable(R.drawable.king_keyboard_done_key_bg_disable)
                        kingKeyboard.keyboardViewConfig = it
                    }
                }else{
                    kingKeyboard.keyboardViewConfig?.let {
                        it.isDisableDone = false
                        it.doneKeyBackground = AndroidKTX.context.drawable(R.drawable.king_keyboard_done_key_bg)
                        kingKeyboard.keyboardViewConfig = it
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }


    /**
     * type is not read by toastCircle, which matches on the constant itself. The values skip 5.
     */
    enum class ToastStyle(val type: Int) {
        black(1),
        white(2),
        green(3),
        blackSmall(4),
        greenSmall(6),
        whiteNoIcon(7),
        pureWhite(8)
    }

    /**
     * A null msg is shown as an empty string, a null style as the default white toast. position is
     * the vertical offset from the screen center.
     */
    fun Any.toastCircle(
        msg: String?, style: ToastStyle? = ToastStyle.white,
        error: Boolean = true, position: Int = 300
    ) {
        // A null style falls back to white. The message is always passed as a custom view, with
        // null text shown as an empty string.
        when (style ?: ToastStyle.white) {
            // error picks the error icon, otherwise the success icon. The icon is set on the maker
            // and also drawn into the custom view's left icon. pureWhite differs from white only
            // in its background drawable and layout.
            ToastStyle.pureWhite -> {
                val icon = if (error) R.mipmap.icon_toast_error else R.mipmap.icon_toast_success
                ToastUtils.getDefaultMaker()
                    .setLeftIcon(icon)
                    .setGravity(Gravity.CENTER, 0, position)
                    .setBgResource(R.drawable.bg_toast_pure_white)
                    .setTextColor(AndroidKTX.context.color(R.color.main_text_color))
                    .show(pureWhiteLayout(msg ?: "", icon))
            }

            ToastStyle.white -> {
                val icon = if (error) R.mipmap.icon_toast_error else R.mipmap.icon_toast_success
                ToastUtils
                    .getDefaultMaker()
                    .setLeftIcon(icon)
                    .setGravity(Gravity.CENTER, 0, position)
                    .setBgResource(R.drawable.bg_toast_white)
                    .setTextColor(AndroidKTX.context.color(R.color.main_text_color))
                    .show(whiteLayout(msg ?: "", icon))
            }

            // The green styles set no background resource, so their look comes from their layouts
            // alone.
            ToastStyle.greenSmall -> ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, position)
                .setTextColor(AndroidKTX.context.color(R.color.white))
                .show(greenLayoutSmall(msg ?: ""))

            ToastStyle.green -> ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, position)
                .setTextColor(AndroidKTX.context.color(R.color.white))
                .show(greenLayout(msg ?: ""))

            ToastStyle.black -> ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, position)
                .setBgResource(R.drawable.bg_toast_black)
                .setTextColor(AndroidKTX.context.color(R.color.white))
                .show(blankLayout(msg ?: ""))

            // This style, like whiteNoIcon, shrinks the text to 28 pt converted through
            // AdaptScreenUtils.
            ToastStyle.blackSmall -> ToastUtils.getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, position)
                .setBgResource(R.drawable.bg_toast_black)
                .setTextColor(AndroidKTX.context.color(R.color.white))
                .setTextSize(AdaptScreenUtils.pt2Px(28f))
                .show(blankLayoutSmall(msg ?: ""))

            ToastStyle.whiteNoIcon -> ToastUtils
                .getDefaultMaker()
                .setGravity(Gravity.CENTER, 0, position)
                .setBgResource(R.drawable.bg_toast_white)
                .setTextSize(AdaptScreenUtils.pt2Px(28f))
                .setTextColor(AndroidKTX.context.color(R.color.main_text_color))
                .show(whiteLayoutNoIcon(msg ?: ""))

            else -> Unit
        }
    }

    /**
     * [toastCircle] with the anchor passed first.
     */
    @JvmName("toastCircleAt")
    fun toastCircle(
        anchor: Any, msg: String?, style: ToastStyle? = ToastStyle.white,
        error: Boolean = true, position: Int = 300
    ) = anchor.toastCircle(msg, style, error, position)

    /**
     * Inflates the white toast layout, sets the message, paints the icon resource as the
     * background of utvLeftIconView and forces that view visible. The drawable is loaded with the
     * application context from Utils.getApp().
     */
    private fun whiteLayout(text: CharSequence, leftIcon: Int): View {
        val layoutId2View = ViewUtils.layoutId2View(R.layout.customer_toast_view)
        val tvMessage = layoutId2View.findViewById<ShapeTextView>(android.R.id.message)
        tvMessage.text = text
        val leftIconView = layoutId2View.findViewById<View>(R.id.utvLeftIconView)
        ViewCompat.setBackground(leftIconView, ContextCompat.getDrawable(Utils.getApp(), leftIcon))
        leftIconView.visibility = View.VISIBLE
        return layoutId2View
    }

    private fun pureWhiteLayout(text: CharSequence, leftIcon: Int): View {
        val layoutId2View = ViewUtils.layoutId2View(R.layout.customer_toast_view_pure_white)
        val tvMessage = layoutId2View.findViewById<ShapeTextView>(android.R.id.message)
        tvMessage.text = text
        val leftIconView = layoutId2View.findViewById<View>(R.id.utvLeftIconView)
        ViewCompat.setBackground(leftIconView, ContextCompat.getDrawable(Utils.getApp(), leftIcon))
        leftIconView.visibility = View.VISIBLE
        return layoutId2View
    }

    /**
     * This builder and the next four only set the message text. They differ only in the layout
     * they inflate.
     */
    private fun whiteLayoutNoIcon(text: CharSequence): View {
        val layoutId2View = ViewUtils.layoutId2View(R.layout.customer_toast_view_small)
        val tvMessage = layoutId2View.findViewById<ShapeTextView>(android.R.id.message)
        tvMessage.text = text
        return layoutId2View
    }

    private fun blankLayoutSmall(text: CharSequence): View {
        val layoutId2View = ViewUtils.layoutId2View(R.layout.customer_toast_view_blank_small)
        val tvMessage = layoutId2View.findViewById<ShapeTextView>(android.R.id.message)
        tvMessage.text = text
        return layoutId2View
    }

    private fun blankLayout(text: CharSequence): View {
        val layoutId2View = ViewUtils.layoutId2View(R.layout.customer_toast_view_blank)
        val tvMessage = layoutId2View.findViewById<ShapeTextView>(android.R.id.message)
        tvMessage.text = text
        return layoutId2View
    }

    private fun greenLayout(text: CharSequence): View {
        val layoutId2View = ViewUtils.layoutId2View(R.layout.customer_toast_view_green)
        val tvMessage = layoutId2View.findViewById<ShapeTextView>(android.R.id.message)
        tvMessage.text = text
        return layoutId2View
    }

    private fun greenLayoutSmall(text: CharSequence): View {
        val layoutId2View = ViewUtils.layoutId2View(R.layout.customer_toast_view_green_small)
        val tvMessage = layoutId2View.findViewById<ShapeTextView>(android.R.id.message)
        tvMessage.text = text
        return layoutId2View
    }

    /**
     * margin, cornerRadius, pageElevation and onItemClick are mutable and read at bind time, so a
     * change affects only the pages bound after it. The item list goes to BannerAdapter as given.
     */
    class CommonBannerAdapter(
        data: List<Any>,
        var margin: Rect = Rect(),
        var cornerRadius: Int = 0,
        var pageElevation: Int = 0,
        var onItemClick:((Int) -> Unit)? = null
    ): BannerAdapter<Any, CommonBannerAdapter.BannerViewHolder>(data){




        /**
         * Inflated with attachToRoot false so that RecyclerView attaches the page itself.
         */
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout._ktx_adapter_common_banner,
                    parent, false
                )
            return BannerViewHolder(view)
        }

        /**
         * The page's root view is cast to ShapeLinearLayout, so the banner layout's root must be
         * that type. The click callback captures the position passed to this bind call.
         */
        override fun onBindView(
            holder: BannerViewHolder,
            t: Any,
            position: Int,
            size: Int
        ) {
            (holder.itemView as ShapeLinearLayout).apply {
                setup(
                    cornerRadius = this@CommonBannerAdapter.cornerRadius,
                )
                elevation = pageElevation.toFloat()
                click { onItemClick?.invoke(position) }
                margin(margin.left, margin.top, margin.right, margin.bottom)
            }
            // The item t is passed to load as it is, so the list may hold any source type that
            // load accepts.
            holder.itemView.findViewById<ImageView>(R.id.bannerView)
                .load(t, 0, 0, false, false, 0f, 0f, 0, true)
        }


        inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }


}
/**
 * Reformats the field from inside onTextChanged. Its own setText re-enters the watcher, and the
 * lastStr check ends that nested call.
 */
class PhoneTextWatcher(private val editText: EditText): TextWatcher{


    /**
     * Holds the last grouped text that was written to the field, or that matched it. It starts
     * empty.
     */
    private var lastStr = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        val str: String = s.toString()
        // When setText fires this watcher again, the new text equals lastStr and the call returns
        // without rewriting.
        if (str == lastStr)return
        // The digits are grouped "xxx xxxx xxxx" as they are typed or deleted, so a full number is
        // the 13 characters the screens wait for; the cursor goes to the end.
        val digits = str.replace(" ", "")
        // Example: "13812345678" gives "138 1234 5678". Deleting the first digit after a space
        // turns "138 1" into "138 ", which regroups to "138", so the trailing space disappears.
        // Digits past the eleventh all stay in the last group.
        lastStr = listOf(digits.take(3), digits.drop(3).take(4), digits.drop(7)).filter { it.isNotEmpty() }.joinToString(" ")
        // The field is rewritten only when the grouping actually changed the text, so plain edits
        // that already match do not move the cursor.
        if (lastStr != str) {
            editText.run {
                setText(lastStr)
                setSelection(lastStr.length)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}

/**
 * A hideCharCount of -1 turns masking off; otherwise the characters from that index onward are
 * shown as hideChar.
 */
class CodeTextWatcher(
    private val hideCharCount: Int = -1,
    val kingKeyboard: KingKeyboard,
    val codeView: VerificationCodeView,
    private val minLength: Int
): TextWatcher{

    private val hideChar = '*'

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(_s: CharSequence, start: Int, before: Int, count: Int) {
        // Example: with hideCharCount 2, "1234" becomes "12**". The masked text keeps the original
        // length.
        val s: CharSequence = if (hideCharCount != -1 &&
            _s.length > hideCharCount) {
            _s.replaceRange(hideCharCount, _s.length, hideChar.toString().repeat(_s.length-hideCharCount))
        }else _s
        // The possibly masked text is passed to the code view's inner EditText as if the whole
        // string were newly inserted: start 0, before 0, count equal to the length.
        codeView.editText.onTextChanged(s, 0, 0, s.length)
        // Masking keeps the length, so the threshold works the same with or without it. With
        // minLength 6, five characters keep the disabled background and six enable done. Going
        // below minLength again only restores the background.
        if (s.length < minLength) {
            kingKeyboard.keyboardViewConfig?.let {
                it.doneKeyBackground = codeView.context.drawable(R.drawable.king_keyboard_done_key_bg_disable)
                kingKeyboard.keyboardViewConfig = it
            }
        } else {
            kingKeyboard.keyboardViewConfig?.let {
                it.isDisableDone = false
                it.doneKeyBackground = codeView.context.drawable(R.drawable.king_keyboard_done_key_bg)
                kingKeyboard.keyboardViewConfig = it
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
