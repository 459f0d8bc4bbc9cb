package app.config

import app.schedule.update.UpdateConfig
import kotlinx.serialization.json.Json

/** The Json of the timetables' auto-update configs (Timetable.autoUpdateJson); its "type" entry names the kind. */
val configJson = Json { ignoreUnknownKeys = true }

/** The config types that a timetable card can refresh from. */
val supportedConfigTypes: Set<String> = setOf(UpdateConfig.Remote.serializer().descriptor.serialName)
