package app.norvalio

/**
 * Holds the base, login, main and timetable URLs as a single value.
 */
data class Endpoints(
    val baseUrl: String,
    val loginUrl: String,
    val mainUrl: String,
    val timetableUrl: String
) {
    companion object {
        /** The portal's pages under the base URL that the user types (a trailing slash is dropped). */
        fun of(baseUrl: String): Endpoints = baseUrl.trim().trimEnd('/').let {
            Endpoints(it, "$it/login", "$it/main", "$it/timetable")
        }
    }
}
