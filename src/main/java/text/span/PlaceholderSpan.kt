/*
 * Reserves an empty, zero-width inline slot in text. draw paints nothing, and getSize reports
 * width 0 while copying the paint's font metrics into the line metrics. getSize must run before
 * the getters: it sets laidOut and records fontMetrics. Until then getHeight fails its check, and
 * getFontMetrics throws because the lateinit field is still unset.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {

    /**
     * 用于获取高度信息的字体度量，在 getSize 中从 paint 取得。
     */
    private lateinit var fontMetrics: Paint.FontMetricsInt

    /**
     * 返回 getSize 中记录的字体度量；尚未设置时抛出异常。
     */
    fun getFontMetrics(): Paint.FontMetricsInt {
        val metrics = fontMetrics
        return metrics
    }

    /**
     * 返回占位的高度；尚未布局时抛出异常。
     */
    fun getHeight(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return height
    }


    // region draw
    /**
     * 绘制方法。
     * 在我们的场景中，我们只是占位，保持空白，所以什么都不做。
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // 不做绘制action，即空白
    }
    // endregion

    // region getSize
    /**
     * 系统调用此方法计算本span所需的宽度，并按字体度量调整行高信息。
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        laidOut = true
        // 读取字号，结果未使用
        paint.textSize
        // descent（底部）字符中最深的下伸点相对于基线的距离
        // ascent（顶部）最高字符的上升的顶部的距离
        fontMetrics = paint.fontMetricsInt
        // Ascent is normally negative and descent positive, so metrics such as ascent -28 and
        // descent 7 pass this check.
        require(getFontMetrics().descent > getFontMetrics().ascent) { "Invalid fontMetrics: line height can not be negative." }

        // Both sizes come out as 0, so the span takes no horizontal space and reports a height of
        // 0.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        fmi?.let {
            it.ascent = getFontMetrics().ascent
            it.descent = getFontMetrics().descent
            it.leading = getFontMetrics().leading
            // With a height of 0 this only clamps a positive ascent to 0; a usual ascent such as
            // -28 is kept.
            if (it.ascent > -getHeight())
                it.ascent = -getHeight()
            // top and bottom are widened where needed so they still enclose the ascent and descent
            // set above.
            it.top = min(getFontMetrics().top, it.ascent)
            it.bottom = max(getFontMetrics().bottom, it.descent)
        }

        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }

    private var width: Int = 0
    private var height: Int = 0
    private var laidOut: Boolean = false
}
// endregion
