/*
 * Builds six slot objects once, on first access to the object, so every composition of the form
 * passes the same instances; the start and end variants differ only in the index given to their
 * constructors.
 */
package screens

import app.schedule.ui.ComposeSlot
import app.schedule.ui.SupportScreenContent

/**
 * The add-lesson-time form's fixed slots: the time fields' supporting texts (format error or hint) and the two
 * button labels.
 */
object LessonTimeSingletons {
    @JvmField val startErrorContent: Any = SupportScreenContent(13)
    @JvmField val startContent: Any = SupportScreenContent(15)
    @JvmField val endErrorContent: Any = SupportScreenContent(16)
    @JvmField val endContent: Any = SupportScreenContent(17)
    @JvmField val cancelContent: Any = ComposeSlot(14)
    @JvmField val confirmContent: Any = ComposeSlot(13)
}
