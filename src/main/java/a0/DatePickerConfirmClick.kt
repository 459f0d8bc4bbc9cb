/*
 * One click handler: it reads the picked instant from the DatePickerState, writes its day into one
 * shared state and hides the picker through another.
 */
package a0

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import java.time.Instant
import java.time.ZoneOffset

/**
 * The date picker's confirm click (kind 6, the only kind the app builds): the picked day goes to
 * [date] as yyyy-MM-dd, then [visible] closes the picker.
 */
class DatePickerConfirmClick(
    private val state: DatePickerState,
    private val date: MutableState<Any?>,
    private val visible: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The millis are read as a UTC day, so 0 gives 1970-01-01; with nothing picked, date keeps
        // its old value but the picker still closes.
        state.selectedDateMillis?.let { date.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString() }
        visible.value = false
    }
}
