/*
 * Draws one string from a list as a horizontally scrolling marquee, and moves to the next list
 * entry each time a looping scroll pass ends. Values from XML attributes or setup() are kept in
 * fields, and applyAttr copies them onto the shared Paint, which onMeasure and onDraw then use.
 * startScroll posts innerScroll after a delay. innerScroll animates scrollX with a ValueAnimator
 * whose end listener either starts the next pass or reports through onMoveEnd. getTextWidth
 * reloads mText from the list, so measuring, fading and scrolling all work on the current entry;
 * stopScroll, also run on detach, cancels everything and resets the scroll state.
 */
package com.dortenex.app.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.ConvertUtils
import com.dortenex.app.R
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * - 跑马灯文本控件，按列表依次滚动显示文本。
 */
class MarqueeListTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), View.OnClickListener {

	/**
   * 绘制到画布上的文本画笔。
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  /**
   * Filled by applyAttr from mText; onMeasure uses its height as the content height when the
   * height is not exact.
   */
  private var textBounds = Rect()

  /**
   * 当前文本
   */
  private var mText = ""

  private var mTextColor = Color.BLACK

  /**
   * Stored in pixels, but applyAttr passes it through TypedValue.applyDimension with mTextUnit, so
   * the stored number is read in that unit.
   */
  private var mTextSize = ConvertUtils.sp2px(14f).toFloat()

  // 是否循环滚动
  private var mLoop = true

  private var mEnableFadeEdge = true

  // 文字滚动速度
  private var mSpeed = 1.0f

  private var mScrollDelay = 400L

  private var mTextAlign: Paint.Align = Paint.Align.LEFT

  // 文字单位
  private var mTextUnit = 2

  // 是否始终滚动（文本未超出宽度时也滚动）
  private var isAlwaysScroll = true

  /**
   * Called with the animator duration in milliseconds when a pass ends and mLoop is false.
   */
  var onMoveEnd: ((Long) -> Unit)? = null

  /**
   * Bound to the main looper, so the posted innerScroll runs on the UI thread; startScroll and
   * stopScroll clear every message it holds.
   */
  private var mHandler = Handler(Looper.getMainLooper())

  // 动画时间，正数生效，默认为0
  private var mDuration = 0

  // 最大滚动时间，mDuration<=0时有效，默认为0
  private var mMaxDuration = 0

  /**
   * While true, the next pass starts at offset 0 instead of -measuredWidth. A pass clears it when
   * it starts, and stopScroll sets it again.
   */
  private var first = true

  // 是否加粗
  private var mTextBold = false

  // 最大宽度，0表示不限制
  private var mMaxWidth = 0

  private var mTypefacePath: String? = null

  private var mLetterSpacing = 0f

  init {
    val aty = context.obtainStyledAttributes(attributeSet, R.styleable.MarqueeListTextView)

    aty.apply {
      mTextBold = getBoolean(R.styleable.MarqueeListTextView_mTextBold, false)
      mTextColor = getColor(R.styleable.MarqueeListTextView_mTextColor, mTextColor)
      mTextSize =
	      getDimensionPixelSize(R.styleable.MarqueeListTextView_mTextSize, mTextSize.toInt())
		  .toFloat()
      mMaxWidth = getDimensionPixelSize(R.styleable.MarqueeListTextView_mMaxWidth, mMaxWidth)
      mTypefacePath = getString(R.styleable.MarqueeListTextView_mTypefacePath)
      mLoop = getBoolean(R.styleable.MarqueeListTextView_mLoop, mLoop)
      isAlwaysScroll =
	    getBoolean(2, isAlwaysScroll)
      mEnableFadeEdge = getBoolean(R.styleable.MarqueeListTextView_mEnableFadingEdge, mEnableFadeEdge)
      mDuration = getInteger(R.styleable.MarqueeListTextView_mDuration, mDuration)
      mMaxDuration = getInteger(R.styleable.MarqueeListTextView_mMaxDuration, mMaxDuration)
      mSpeed = getFloat(R.styleable.MarqueeListTextView_mSpeed, mSpeed)
      mScrollDelay =
	      getInteger(R.styleable.MarqueeListTextView_mScrollDelay, 400).toLong()

      val textAlignType =
		getInteger(R.styleable.MarqueeListTextView_mTextAlign, Paint.Align.LEFT.ordinal)
	  // Ordinal 0 maps to LEFT and 1 to CENTER; every other value, including unknown ones, maps to
	  // RIGHT.
	  mTextAlign = when (textAlignType) {
        0 -> Paint.Align.LEFT
        1 -> Paint.Align.CENTER
        else -> Paint.Align.RIGHT
      }
      mLetterSpacing =
        getFloat(R.styleable.MarqueeListTextView_mLetterSpacing, mLetterSpacing)
      recycle()
    }

    // Turns on the View fading edges, whose strength comes from the two get*FadingEdgeStrength
    // overrides below.
    isHorizontalFadingEdgeEnabled = true

    // Click handling goes through onClick; calling setOnClickListener again replaces it, and
    // clickText then stops firing.
    setOnClickListener(this)

    applyAttr()
  }

  private fun applyAttr() {
    // Bold is only ever switched on here, so a later textBold = false leaves isFakeBoldText as it
    // was.
    if (mTextBold) {
      paint.isFakeBoldText = true
    }

    paint.color = mTextColor

    paint.textSize = TypedValue.applyDimension(mTextUnit, mTextSize, resources.displayMetrics)

    paint.textAlign = mTextAlign

    paint.letterSpacing = mLetterSpacing

    mTypefacePath?.run {
      if (!isNullOrEmpty()) {
        // A new Typeface is loaded from assets on every applyAttr call while the path is
        // non-empty.
        val typeface = Typeface.createFromAsset(context.assets, mTypefacePath)

        paint.typeface = typeface
      }
    }

    paint.getTextBounds(mText, 0, mText.length, textBounds)
  }

  private var mList: List<String>? = null

  /**
   * 设置属性，传null的项保持不变
   */
  fun setup(
    list: List<String>? = null,
    textUnit: Int? = null,
    text: String? = null,
    textColor: Int? = null,
    textSize: Float? = null,
    speed: Float? = null,
    typefacePath: String? = null,
    loop: Boolean? = null,
    duration: Int? = null,
    scrollDelay: Long? = null,
    textBold: Boolean? = null,
    textAlign: Paint.Align? = null,
    maxWidth: Int? = null,
    maxDuration: Int? = null
  ) {
    // The size is cached in listSize, which getCurrentText and onClick use for the modulo.
    list?.run {
      this@MarqueeListTextView.mList = list
      listSize = size
    }
    textUnit?.run { this@MarqueeListTextView.mTextUnit = textUnit }
    text?.run { mText = text }
    textColor?.run { mTextColor = textColor }
    textSize?.run { mTextSize = textSize }
    speed?.run { mSpeed = speed }
    typefacePath?.run { mTypefacePath = typefacePath }
    loop?.run { mLoop = loop }
    duration?.run { mDuration = duration }
    scrollDelay?.run { mScrollDelay = scrollDelay }
    textBold?.run { mTextBold = textBold }
    textAlign?.run { mTextAlign = textAlign }
    maxWidth?.run { mMaxWidth = maxWidth }
    maxDuration?.run { this@MarqueeListTextView.mMaxDuration = maxDuration }

    applyAttr()

    invalidate()
    // Does nothing while a pass is running, because startScroll returns early when scrolling is
    // true.
    startScroll()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)

    // getTextWidth also reloads mText from the list. Text of 300 px with padding 10 + 10 gives
    // 320, and mMaxWidth 200 then cuts it to 200.
    val widthSize =
      if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec)
      else getTextWidth().toInt() + paddingLeft + paddingRight

    val heightSize =
      if (heightMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec)
      else textBounds.height() + paddingTop + paddingBottom

    setMeasuredDimension(
      if (mMaxWidth != 0) min(mMaxWidth, widthSize) else widthSize,
      heightSize
    )
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // When text plus padding overflows a CENTER or RIGHT view, the text is drawn LEFT-aligned from
    // x = 0, so the scroll offset counts from its start.
    val useTextWidth: Boolean
    // 非左对齐且文本宽度大于可用宽度
    if (mTextAlign != Paint.Align.LEFT &&
      paint.measureText(mText) + paddingLeft + paddingRight > measuredWidth
    ) {
      // 强制使用左对齐，统一逻辑
      paint.textAlign = Paint.Align.LEFT
	  // 使用文本宽度
      useTextWidth = true
    } else {
      paint.textAlign = mTextAlign
      useTextWidth = false
    }

    // scrollTo shifts the canvas, so the clip follows the scroll offset to keep drawing inside the
    // visible window.
    canvas.clipRect(
      scrollX.toFloat(), scrollY.toFloat(),
      (measuredWidth + scrollX).toFloat(), (measuredHeight + scrollY).toFloat()
    )

    val baseLineWidth = when (mTextAlign) {
      Paint.Align.LEFT -> 0f
      Paint.Align.CENTER -> measuredWidth / 2.toFloat()
      else -> measuredWidth * 1f
    }
	
    // Centres the glyphs vertically. Height 40, ascent -30 and descent 8 give 20 + (30 - 8) / 2 =
    // 31.
    val baseLineHeight =
      measuredHeight / 2f + ((paint.ascent().absoluteValue - paint.descent()) / 2)

	// 是否自定义字间距
    if (mLetterSpacing == 0f) {
      canvas.drawText(
		mText,
        // 文本超宽时从0开始绘制
        if (useTextWidth) 0f else baseLineWidth,
        baseLineHeight,
        paint
      )
    } else {
      // Draws character by character; the returned width is not used here.
      drawSpacingText(
        canvas = canvas,
        text = mText,
        baseLineWidth = if (useTextWidth) 0f else baseLineWidth,
        baseLineHeight = baseLineHeight
      )
    }
  }

  // 自定义字间距逻辑
  private fun drawSpacingText(
	canvas: Canvas,
	text: String,
	baseLineWidth: Float,
	baseLineHeight: Float
  ): Int {
    val rect = Rect()
	
	// 计算字间距
    val spaceWidth = paint.measureText(" ") * mLetterSpacing
    // The gap is the width of one space times mLetterSpacing. A space of 10 px with spacing 0.5
    // gives 5 px, so a glyph 12 px wide moves the next x by 17.
    val spaceWidthInt = spaceWidth.roundToInt()
	// 计算总长度
    var textWidth = 0
    var currentWidth = baseLineWidth
	
    for (i in text.indices) {
      canvas.drawText(text[i].toString(), currentWidth, baseLineHeight, paint)
	  // 计算当前宽度
      val currentWidthInt: Int = if (text[i] == ' ') {
        // 不同计算空格宽度方式
		// paint.getTextBounds() 得到的末尾空格宽度为0
		// paint.measureText() 得到的末尾空格宽度实际是非0值
        paint.measureText(text[i].toString()).roundToInt()
      } else {
        // Non-space widths come from the glyph's ink bounds, not its advance width.
        paint.getTextBounds(text, i, i + 1, rect)
        rect.width()
      }
      textWidth += currentWidthInt + spaceWidthInt
      currentWidth += currentWidthInt + spaceWidthInt
    }
    return textWidth
  }
  
  /**
   * 手动调用，开始滚动
   */
  fun startScroll() {
    if (scrolling) return

    // 取消已有任务
    mHandler.removeCallbacksAndMessages(null)

    // Any earlier pending post is dropped, so only the latest call starts innerScroll after
    // mScrollDelay.
    mHandler.postDelayed({ innerScroll() }, mScrollDelay)
  }

  override fun isPaddingOffsetRequired(): Boolean {
    // True only while fade is enabled and the animator runs, and the right edge fades only then.
    return mEnableFadeEdge && animator != null && animator!!.isRunning
  }

  override fun getRightFadingEdgeStrength(): Float {
    return if (isPaddingOffsetRequired()) {
      0.5f
    } else 0.0f
  }

  override fun getLeftFadingEdgeStrength(): Float {
    // The left edge fades whenever the text is wider than the view, whether or not it is moving.
    return if (mEnableFadeEdge && canScroll()) {
      0.5f
    } else 0.0f
  }

  private fun canScroll(): Boolean {
    return getTextWidth() > measuredWidth
  }

  /**
   * Set at the start of innerScroll and cleared when a pass ends or by stopScroll; startScroll
   * checks it.
   */
  private var scrolling = false

  // 列表长度
  private var listSize = 0

  var animator: ValueAnimator? = null

  private fun innerScroll() {
    val textWidth = getTextWidth()

    // With isAlwaysScroll off, text narrower than the view is not animated and scrolling stays
    // false.
    if (!isAlwaysScroll && textWidth < measuredWidth) return
    scrolling = true

    // Stops the previous animator's end listener from starting another pass.
    animator?.run { removeAllListeners() }

    // This sets the end offset. With text 500 and view 200: if isAlwaysScroll is off and mLoop on,
    // the pass runs to 500, so the text leaves on the left; if both are off, it runs to 300,
    // ending with the tail at the right edge. If isAlwaysScroll is on, it runs to 200.
    val baseLineWidth =
      if (!isAlwaysScroll) textWidth - measuredWidth
	  else measuredWidth * 1.0F

    val maxLoopLength = if (mLoop && !isAlwaysScroll) textWidth else baseLineWidth

    // Later passes start at -measuredWidth, so the text enters from the right edge.
    val params: IntArray =
	  intArrayOf(if (first) 0 else -measuredWidth, maxLoopLength.toInt())
	  
    animator = ValueAnimator.ofInt(*params)

    animator?.run {
      interpolator = LinearInterpolator()
      addUpdateListener { animation ->
        scrollTo(animation.animatedValue as Int, 0)
      }

      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
          super.onAnimationStart(animation)
          first = false
        }

        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
          super.onAnimationEnd(animation)

          scrolling = false

          animator!!.removeAllListeners()

          // position is advanced before innerScroll, so that call's getTextWidth loads the next
          // list entry, parked just off the right edge.
          if (mLoop) {
			// 位置循环
            position++
            
 			// 负值滚动，往右边拉
            scrollTo(-measuredWidth, 0)
			
            innerScroll()
          } else {
            // The view stays at its final offset.
            onMoveEnd?.invoke(animation.duration)
          }
        }
      })
	  
      if (mDuration > 0) {
        duration = mDuration.toLong()
      } else {
        // Integer division is used on the width. For width 400, measuredWidth / 8 is 50; length
        // 500 gives 10 * 1000 * mSpeed, so 10000 ms at speed 1. A larger mSpeed makes the pass
        // slower, and 600 ms is the floor.
        duration = max(
          ((maxLoopLength / max(measuredWidth / 8, 50)) * 1000 * mSpeed).toLong(),
          600L
        )
		
        if (mMaxDuration > 0) {
          // mMaxDuration 6000 would cap the 10000 ms above at 6000.
          duration = min(duration, mMaxDuration.toLong())
        }
      }

      start()
    }
  }

  /**
   * 更新当前文本并返回其宽度
   */
  fun getTextWidth(): Float {
	// Text set through setup is replaced here; with no list, or an empty one, mText becomes empty.
	mText = getCurrentText()
    return paint.measureText(mText)
  }

  private var position = 0

  /**
   * 返回当前列表位置对应的文本
   */
  fun getCurrentText(): String {
    return mList?.takeIf { listSize > 0 }?.let {
      // position only grows, and the modulo wraps it; position 7 with 3 entries gives index 1.
      val tmp: String? = it[position % listSize]
      tmp
    } ?: ""
  }

  /**
   * 手动调用，停止滚动
   */
  fun stopScroll() {
    mHandler.removeCallbacksAndMessages(null)

    // Listeners are removed first, so end() neither starts another pass nor calls onMoveEnd.
    animator?.removeAllListeners()
    animator?.end()

    // position is kept, so a restart continues from the same list entry, beginning at offset 0.
    scrollTo(0, 0)

    scrolling = false
    first = true
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopScroll()
  }

  /**
   * 点击文本回调，参数为当前列表位置。
   * 调用[MarqueeListTextView.setOnClickListener]会覆盖该回调。
   */
  var clickText: ((position: Int) -> Unit)? = null

  override fun onClick(view: View?) {
    // Reports the same index getCurrentText uses, and does nothing while the list is empty.
    if (listSize > 0) clickText?.invoke(position % listSize)
  }

}
