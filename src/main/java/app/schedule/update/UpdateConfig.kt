package app.schedule.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Where a timetable's auto-update fetches it again from (stored as its autoUpdateJson). */
@Serializable
sealed interface UpdateConfig {
    /** The school portal at [baseUrl], signed in to with the account that imported the timetable. */
    @Serializable
    @SerialName("remote")
    data class Remote(val baseUrl: String, val userName: String, val password: String) : UpdateConfig
}
