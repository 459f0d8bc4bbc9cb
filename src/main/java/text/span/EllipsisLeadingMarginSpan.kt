/*
 * Adds no leading margin. When drawing the margin of the layout's last line while that line is
 * ellipsized, it shifts the canvas right by the line's start and end padding. Both paddings come
 * from RegexUtils, and the translation is applied to the canvas the system passes in.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import util.RegexUtils

/**
 * 一个 [LeadingMarginSpan]，当段落的最后一行被截断（显示为...）时，
 * 按该行省略号带来的两侧空白之和平移画布。
 */
class EllipsisLeadingMarginSpan(
): LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        // 系统布局引擎会调用此方法来获取缩进值，这里不额外缩进。
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,  // 系统传入的画布对象，用于执行实际绘制
        paint: Paint?,
        x: Int,  // 这段文本行的缩进起始的x坐标。
        dir: Int,  // 文本的方向
        top: Int,  // 这段文本行上边界的y坐标
        baseline: Int,  // 文本的基线
        bottom: Int,   // 这段文本行下边界的y坐标
        text: CharSequence?,
        start: Int,  // 这段文本行在整个文本中的起始字符索引
        end: Int,  // 这段文本行在整个文本中的结束字符索引
        first: Boolean,  // 用来判断当前绘制的是否是一个段落的第一行
        layout: Layout?  //  一个代表整个文本的布局对象。我们可以用它来获取更详细的行信息
    ) {
        if (layout == null || paint == null) {
            return
        }
        // 获取当前文本所在的行号
        val lineNum = layout.getLineForOffset(start)
        // 检查当前行是否是最后一行
        val isLastLine = lineNum == layout.lineCount - 1
        // Only the last line of the whole layout is handled, found from the line that contains
        // start.
        if (!isLastLine) {
          return
        }
        // 检查这一行是否被省略号截断
        val ellipsisCount = layout.getEllipsisCount(lineNum)
        if (ellipsisCount <= 0){
            return
        }

        // 省略号在该行两侧留下的空白之和
        val lineStart = RegexUtils.lineStartPadding(layout, lineNum, paint)
        val lineWidth = RegexUtils.lineEndPadding(layout, lineNum, paint)
        // The sum of both paddings: a start of 4f and an end of 6f move the canvas 10f to the
        // right.
        val lineEnd = lineStart + lineWidth

        if (lineEnd == 0f) return // 不需要移动时直接返回
        canvas!!.translate(lineEnd, 0f)
    }
}
