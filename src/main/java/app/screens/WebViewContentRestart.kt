/*
 * Keeps the four arguments of WebViewContent as untyped fields. When called with a Composer, it
 * casts them back and composes WebViewContent again, so a recomposition can restart that call on
 * its own.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.star.schedule.WebActivity

/** MainScreenLambda's kind 0, moved here (its other kinds are library code, left out): recomposes WebViewContent. */
class WebViewContentRestart(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : (Composer, Int) -> Unit {
    /**
     * Always builds kind 0 and ignores flags. The activity goes in first, the title and HTML
     * callbacks in second and third, and the modifier in fourth, matching the casts below.
     */
    constructor(
        activity: WebActivity,
        onTitleReceived: (Any?) -> Unit,
        onHtmlReceived: (Any?) -> Unit,
        modifier: Modifier,
        flags: Int
    ) : this(activity as Any, onTitleReceived, onHtmlReceived, modifier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // 类型0: composeEmpty2WebView
        val activity = first as WebActivity
        // These casts fail with ClassCastException if the primary constructor received the
        // arguments in another order.
        val onTitleReceived = second as (Any?) -> Unit
        val onHtmlReceived = third as (Any?) -> Unit
        val modifier = fourth as Modifier

        // 调用原始的composeEmpty2WebView
        WebViewContent(activity, onTitleReceived, onHtmlReceived, modifier, composer, y0.ComposeRuntimeCalls.updateChangedFlags(1))
    }
}
