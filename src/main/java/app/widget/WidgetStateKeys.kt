/*
 * Holds the two string preference keys that widget state is read and written under, plus one
 * shared Json instance that skips fields it does not recognise.
 */
package app.widget

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.serialization.json.Json

/** Where a widget's Glance state keeps its WidgetCourseData (as JSON) and the update time text. */
object WidgetStateKeys {
    val stateJsonKey = stringPreferencesKey("widget_course_data")
    val nextUpdateKey = stringPreferencesKey("widget_update_time")
    val json = Json { ignoreUnknownKeys = true }
}
