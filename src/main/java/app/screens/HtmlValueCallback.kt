package app.screens

import android.webkit.ValueCallback

/**
 * Passes the result of a JavaScript evaluation on to [callback].
 */
class HtmlValueCallback(
    val callback: (String) -> Unit,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // A null result throws here instead of being passed on.
        callback(value!!)
    }
}
