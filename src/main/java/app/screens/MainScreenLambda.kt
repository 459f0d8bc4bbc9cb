/*
 * Hosts four Compose content blocks in one class whose behaviour is chosen by an integer kind,
 * with the inputs held in four untyped slots. Callers fill first to fourth with values whose types
 * must match the branch for the kind they pass, and invoke renders that branch when called inside
 * composition. Kind 1 scales and fades wrapped content, kind 2 draws a container with a label
 * cutout, kind 3 shows an image or icon with an optional close button, and every other kind
 * forwards a click callback, modifier and two further values to another composable.
 */
package app.screens

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.star.schedule.WebActivity
import com.star.schedule.R

/**
 * 按 kind 分派的多个 Compose 内容块
 */
class MainScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) {
    /**
     * Builds a kind 4 instance by placing each argument in the slot the else branch reads: onClick
     * in first, state in second, params in third and modifier in fourth.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        state: z.g0_2,
        params: z.w_2,
        flags: Int
    ) : this(onClick as Any, state, params, modifier, 4)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Each branch casts the four slots to fixed types. If a kind is paired with values of
        // other types, the cast throws ClassCastException at composition. Any kind other than 1 to
        // 3 falls through to the kind 4 branch (kind 0 moved to WebViewContentRestart).
        when (kind) {
            // 类型1: 带缩放与透明度的内容容器
            1 -> {
                // Both axes take the same scale value, and because the State values are read while
                // composing, a change to either one recomposes this branch.
                val scaleVal = first as State<Float>
                val alpha = second as State<Float>
                val row = third as @Composable u0.ja.() -> Unit
                val scope = fourth as u0.ja

                // 使用Box包装内容
                Box(
                    modifier = Modifier
                        .graphicsLayer(
                            scaleX = scaleVal.value,
                            scaleY = scaleVal.value,
                            alpha = alpha.value
                        )
                ) {
                    // 调用原始内容
                    scope.row()
                }
            }

            // 类型2: 带标签缺口绘制的 "Container" 容器
            2 -> {
                val labelSize = first as MutableState<Any?>
                val labelPosition = second as u0.w8_2
                val contentPadding = third as v.z0_2
                val container = fourth as @Composable () -> Unit

                // The layout id tags this Box so that an enclosing custom layout can find it among
                // its children by the name Container.
                val containerModifier = Modifier.layoutId("Container")
                val alignment = v0.z0_2.d(labelPosition)
                @Suppress("UNUSED_VARIABLE")
                val cutoutPadding = u0.k6_2.a
                // The draw lambda gets a getter bound to labelSize rather than its current value,
                // so the size is read each time the cutout is drawn; propagateMinConstraints
                // passes the Box's minimum constraints on to the container content.
                Box(
                    modifier = containerModifier.drawWithContent(
                        d0.i_2(labelSize::value, contentPadding, alignment, 19) as ContentDrawScope.() -> Unit
                    ),
                    propagateMinConstraints = true
                ) {
                    container()
                }
            }

            // 类型3: 图标行，有链接时显示按钮
            3 -> {
                val host = first as y1.a_2
                val urlState = second as MutableState<String?>
                val owner = third as y6.l_2
                val bitmapState = fourth as MutableState<Bitmap?>

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // 有位图时显示位图，否则显示通知图标
                    bitmapState.value?.let { bitmap ->
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp).clip(RoundedCornerShape(8.dp)),
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                        )
                    } ?: Icon(
                        painter = painterResource(R.drawable.ic_notification),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    // The close button appears only when the URL is neither null nor empty; its
                    // click handler receives the host, owner and both states, under kind 7.
                    val url = urlState.value
                    if (!url.isNullOrEmpty()) {
                        IconButton(onClick = n.FourValueClickLambda(host, owner, urlState, bitmapState, 7) as () -> Unit) {
                            Icon(Icons.Default.Close, contentDescription = null)
                        }
                    }
                }
            }

            // 类型4: 带点击回调的组件
            else -> {
                // The second and third slots are cast in the call itself and handed on with
                // onClick and modifier in that order.
                val onClick = first as () -> Unit
                val modifier = fourth as Modifier
                z.z_2.a(onClick, modifier, second as z.g0_2, third as z.w_2)
            }
        }
    }
}
