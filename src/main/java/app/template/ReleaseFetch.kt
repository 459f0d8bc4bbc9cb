/*
 * Fetches the latest release description over HTTP and returns its tag and, if present, the
 * download link of the APK asset. invoke makes one blocking request with a new OkHttpClient,
 * parses the body as a JSON object and builds a LatestRelease. Every failure path yields null
 * instead of throwing.
 */
package app.template

import app.norvalio.LatestRelease
import app.norvalio.ServiceUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the latest release from the release endpoint (a GitHub-style "latest release" JSON: tag_name and the
 * assets' browser_download_url; the APK is the asset whose name ends in .apk). Null when no endpoint is set, the
 * request fails or the answer has no tag. Run on the IO dispatcher.
 */
class ReleaseFetch(private val first: Int, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> LatestRelease? {
    override suspend fun invoke(scope: CoroutineScope): LatestRelease? {
        // With no release endpoint configured, no request is made at all.
        val url = ServiceUrls.release ?: return null
        return try {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                val release = Json.parseToJsonElement(response.body.string()).jsonObject
                // The first asset whose name ends with ".apk" is chosen. A missing assets array,
                // or no match, leaves the link null while the release is still returned.
                val apk = release["assets"]?.jsonArray?.map { it.jsonObject }
                    ?.firstOrNull { it["name"]?.jsonPrimitive?.content?.endsWith(".apk") == true }
                // A missing tag_name makes !! throw, and the catch below turns that into null.
                LatestRelease(release["tag_name"]!!.jsonPrimitive.content, apk?.get("browser_download_url")?.jsonPrimitive?.content)
            }
        } catch (e: Exception) {
            // Network errors and malformed JSON also end up here as null.
            null
        }
    }
}
