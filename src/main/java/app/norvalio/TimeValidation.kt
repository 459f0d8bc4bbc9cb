/*
 * Both checks return a ValidationResult and give an empty message when resources are null. range
 * compares strings, which follows time order only for zero-padded values, so times should pass
 * validate first; equal start and end fail.
 */
package app.norvalio

import android.content.res.Resources
import com.star.schedule.R

/**
 * Checks of lesson-time text: one time in 24-hour "HH:mm" form, and a start before its end.
 */
object TimeValidation {
    /**
     * Matched against the whole string: "09:05" and "23:59" pass, "9:05" and "24:00" fail.
     */
    private val timePattern = Regex("([01][0-9]|2[0-3]):[0-5][0-9]")

    /** A time in "HH:mm" form; the message names the field by [fieldLabel]. */
    @JvmStatic
    fun validate(time: String, fieldLabel: String, resources: Resources?): ValidationResult =
        if (timePattern.matches(time)) ValidationResult()
        else ValidationResult(resources?.getString(R.string.error_time_format, fieldLabel) ?: "", false)

    /** The start must come before the end; "HH:mm" strings compare in time order. */
    @JvmStatic
    fun range(start: String, end: String, resources: Resources?): ValidationResult =
        if (start < end) ValidationResult()
        else ValidationMessages.getMessage(resources, R.string.error_time_start_after_end).let { ValidationResult(it, false) }
}
