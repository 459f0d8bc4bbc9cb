/*
 * Handles four UI callbacks in one class. invoke branches on kind and casts the four captures and
 * the argument to that kind's types. Kind 6 takes a picked date and shows its day note. Kind 9
 * fills a live-notification view. Kind 10 records a picked file and its display name. Kind 11
 * closes the export dialog and launches file creation with a sanitized name. Unknown kinds do
 * nothing.
 */
package app.ui

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.time.LocalDate
import java.util.regex.Pattern
import com.star.schedule.R
import app.db.DayNote
import app.db.Timetable
import app.schedule.ui.ExportFormat

/**
 * The app's callbacks of the merged SwitchLambda (kinds 6 and 9-11; the settings page's 7 and 8 are
 * in SwitchLambdaSettings), moved here because that class's library kinds need library code that
 * is private. `kind` picks the branch, and each branch casts
 * the four captures to its own types.
 */
class SwitchLambdaApp(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p: Any?): Any? {
        return when (kind) {
            6 -> {
                // Only whether the selection is null matters. It is captured when the lambda is
                // built, not read again on each call.
                val selected = firstCapture as Long?
                val notes = secondCapture as Map<String, *>
                val selectedDate = thirdCapture as MutableState<Any?>
                val noteText = fourthCapture as MutableState<Any?>
                // The argument must be a LocalDate, or the cast throws before any state changes.
                val date = p as LocalDate
                // A null selection leaves both the date and the note untouched.
                if (selected != null) {
                    // The date is written first, so the selected date and its note change together
                    // in one call.
                    selectedDate.value = date
                    // Notes are keyed by LocalDate.toString(), which uses the yyyy-MM-dd form. A
                    // missing note shows empty text.
                    noteText.value = (notes[date.toString()] as DayNote?)?.content ?: ""
                }
                Unit
            }

            9 -> {
                val title = firstCapture as String
                val location = secondCapture as String
                val icon = thirdCapture as Bitmap?
                val context = fourthCapture as Context
                val layout = p as View

                layout.setBackgroundColor(Color.TRANSPARENT)
                // Each view is looked up and may be missing. A missing view is skipped, and the
                // other fields are still set.
                layout.findViewById<TextView>(R.id.live_title)?.text = title
                // The time text is always the fixed "10:00", whatever the captures hold.
                layout.findViewById<TextView>(R.id.live_time)?.text = "10:00"
                layout.findViewById<TextView>(R.id.location)?.text = location
                // If the layout has no icon view, this step is skipped. A null bitmap falls back
                // to the bundled star drawable.
                layout.findViewById<ImageView>(R.id.live_icon)?.let { iv ->
                    if (icon != null) {
                        iv.setImageBitmap(icon)
                    } else {
                        iv.setImageDrawable(context.getDrawable(R.drawable.star))
                    }
                }
                Unit
            }

            10 -> {
                val context = firstCapture as Context
                val selectedUri = secondCapture as MutableState<Any?>
                val fileName = thirdCapture as MutableState<Any?>
                val errorText = fourthCapture as MutableState<Any?>
                // A null uri leaves all three states untouched, including any earlier error text.
                val uri = p as Uri?

                if (uri != null) {
                    // The uri is stored before the lookup, so it stays set even if the query
                    // throws.
                    selectedUri.value = uri
                    var name: String? = null
                    // The query may return null. The cursor is then skipped and the name stays
                    // null.
                    val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
                    cursor?.use {
                        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        if (it.moveToFirst()) {
                            // Only the first row is read. An empty result leaves the name null.
                            name = it.getString(nameIndex)
                        }
                    }

                    // Covers a null cursor, an empty result and a null display name.
                    if (name == null) {
                        name = context.getString(R.string.label_selected_file_unknown)
                    }
                    fileName.value = name
                    // A successful pick clears any earlier error.
                    errorText.value = ""
                }
                Unit
            }

            11 -> {
                val launcher = firstCapture as ActivityResultLauncher<String>
                val timetableState = secondCapture as State<*>
                val dialogVisible = thirdCapture as MutableState<Any?>
                val selectedFormat = fourthCapture as MutableState<Any?>
                // format supplies the extension that is appended to the file name.
                val format = p as ExportFormat

                // With no timetable, nothing happens: the dialog stays open and nothing is
                // launched.
                val timetable = timetableState.value as Timetable?
                if (timetable != null) {
                    // The dialog is closed and the format is recorded before the launcher starts.
                    dialogVisible.value = false
                    selectedFormat.value = format
                    // Replace characters that are not allowed in file names
                    val pattern = Pattern.compile("[\\\\/:*?\"<>|]")
                    // Trimming happens after replacement, so a name of only spaces ends up empty.
                    val sanitized = pattern.matcher(timetable.name).replaceAll("_").trim()
                    // For example, "A/B:C" becomes "A_B_C." plus the format extension. An empty
                    // result falls back to "timetable".
                    launcher.launch((if (sanitized.isEmpty()) "timetable" else sanitized) + "." + format.extension)
                }
                Unit
            }

            else -> Unit
        }
    }
}
