/*
 * Release tag with an APK download URL that may be null.
 */
package app.norvalio

data class LatestRelease(
    val tag: String,
    val apkUrl: String?,
)
