@file:JvmName("ComposeBridgesKt")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

// Library internals and value-class members that the app's copies of foundation code reach from Java.

/** CacheDrawScope.size as its packed Long (width bits high, height bits low). */
fun size(scope: CacheDrawScope): Long = scope.size.packedValue

/** ColorFilter.tint(color, blendMode). */
fun tint(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode(blendMode))

/** foundation SelectionHandleInfo(handle, position, anchor, visible); position is a packed Offset. */
fun selectionHandleInfo(handle: Any, position: Long, anchor: Any, visible: Boolean): Any =
    SelectionHandleInfo(handle as Handle, Offset(position), anchor as SelectionHandleAnchor, visible)

/** TextSelectionColors.handleColor as its packed Long (by copies1). */
fun handleColor(colors: androidx.compose.foundation.text.selection.TextSelectionColors): Long = colors.handleColor.value.toLong()

/** MultiParagraph.getOffsetForPosition(position); position is a packed Offset (by copies1). */
fun offsetForPosition(paragraph: androidx.compose.ui.text.MultiParagraph, position: Long): Int = paragraph.getOffsetForPosition(Offset(position))

/** coordinates.localPositionOf(source, position) as a packed Offset (by copies1). */
fun localPositionOf(coordinates: androidx.compose.ui.layout.LayoutCoordinates, source: androidx.compose.ui.layout.LayoutCoordinates, position: Long): Long =
    coordinates.localPositionOf(source, Offset(position)).packedValue
