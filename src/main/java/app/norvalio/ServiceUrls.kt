/*
 * Each getter reads its JVM system property on every access and falls back to a fixed default, so
 * a property set while the app runs takes effect on the next read; release alone has no default
 * and is null when unset.
 */
package app.norvalio

/**
 * Base URLs of the outside services. Each can be pointed elsewhere (e.g. the stand-in server in
 * stubs/) with a JVM system property: schedule.wakeup.url for the WakeUp share-code service,
 * schedule.portal.url for the school portal page, schedule.release.url for the latest-release endpoint,
 * schedule.download.proxy for the prefix put before the update APK's link.
 */
object ServiceUrls {
    val wakeUp: String
        get() = System.getProperty("schedule.wakeup.url") ?: "https://i.wakeup.fun"

    val portal: String
        get() = System.getProperty("schedule.portal.url") ?: "http://portal.school.example/schedule/"

    /** The latest-release endpoint: the repository names none, so the update check finds nothing unless this is set. */
    val release: String?
        get() = System.getProperty("schedule.release.url")

    /** Prefix of the update APK download (the link is fetched through this proxy). */
    val downloadProxy: String
        get() = System.getProperty("schedule.download.proxy") ?: "https://gh-proxy.com/"
}
