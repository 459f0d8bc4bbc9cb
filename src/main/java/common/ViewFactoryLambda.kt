/*
 * Builds a WebView for the context it is given, wires its client to the title and HTML callbacks,
 * starts loading the portal URL and returns the view.
 */
package common

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import app.norvalio.ServiceUrls
import app.screens.PageTitleWebViewClient
import com.star.schedule.WebActivity

/** Kind 11: makes the school portal's WebView (JavaScript on), reporting page titles and HTML, and loads the portal. */
class ViewFactoryLambda(
    private val activity: WebActivity,
    private val onTitleReceived: (Any?) -> Unit,
    private val onHtmlReceived: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Any? {
    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(context: Any?): Any? {
        val webView = WebView(context as Context)
        webView.settings.javaScriptEnabled = true
        // The client is set before loadUrl so the first page's events already reach it.
        webView.webViewClient = PageTitleWebViewClient(onTitleReceived, activity, webView, onHtmlReceived)
        webView.loadUrl(ServiceUrls.portal)
        return webView
    }
}
