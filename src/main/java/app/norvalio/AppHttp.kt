/*
 * One OkHttp client, built on the first read of client.value and then reused by every caller.
 */
package app.norvalio

import okhttp3.OkHttpClient

/** The app's shared HTTP client, made on first use. */
object AppHttp {
    val client: Lazy<OkHttpClient> = lazy { OkHttpClient() }
}
