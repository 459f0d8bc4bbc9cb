/*
 * Reports the finished page's title, with a resource string when the view or its title is null,
 * then asks the held WebView for the full page HTML through JavaScript and hands it to
 * htmlCallback.
 */
package app.screens

import android.webkit.WebView
import android.webkit.WebViewClient
import com.star.schedule.R
import com.star.schedule.WebActivity

/**
 * Reports the page title and the page HTML once loading finishes, and blocks non-http(s) URLs.
 */
class PageTitleWebViewClient(
    val titleCallback: (String) -> Unit,
    val activity: WebActivity,
    val view: WebView,
    val htmlCallback: (String) -> Unit,
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        super.onPageFinished(view, url)
        titleCallback.invoke(
            view?.title ?: activity.getString(R.string.unknown_title))
        this.view.evaluateJavascript(
            "(function() { return document.documentElement.outerHTML; })();",
            HtmlValueCallback(htmlCallback),
        )
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: String?,
    ): Boolean {
        if (request != null && !(request.startsWith("http://") || request.startsWith("https://"))) {
            println("Ignore non http/https URL: $request")
            return true
        }
        return false
    }
}
