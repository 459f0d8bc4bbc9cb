package app.norvalio

/**
 * Holds the base, login, main and timetable URLs as a single value.
 */
data class Endpoints(
    val baseUrl: String,
    val loginUrl: String,
    val mainUrl: String,
    val timetableUrl: String
)
