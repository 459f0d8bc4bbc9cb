package app.norvalio

/**
 * Base URLs of the outside services. Each can be pointed elsewhere (e.g. the stand-in server in
 * stubs/) with a JVM system property: schedule.wakeup.url for the WakeUp share-code service,
 * schedule.portal.url for the school portal page, schedule.release.url for the latest-release endpoint.
 */
object ServiceUrls {
    val wakeUp: String
        get() = System.getProperty("schedule.wakeup.url") ?: "https://i.wakeup.fun"

    val portal: String
        get() = System.getProperty("schedule.portal.url") ?: "http://portal.school.example/schedule/"

    /** The latest-release endpoint: the repository names none, so the update check finds nothing unless this is set. */
    val release: String?
        get() = System.getProperty("schedule.release.url")
}
