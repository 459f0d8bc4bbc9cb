/*
 * Takes the current lesson times of one timetable, orders them by period and saves them through
 * the repository as a named template.
 */
package app.schedule.ui

import app.db.ScheduleRepository
import app.db.Timetable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Keeps the timetable's lesson times as the template [name]. Kind 0 refuses a taken name with
 * IllegalStateException("TEMPLATE_EXISTS"); any other kind overwrites that template's items.
 */
class TimetableStateUpdateAction(
    private val repository: ScheduleRepository,
    private val timetable: Timetable,
    private val name: String,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() reads one snapshot of the flow and then stops collecting, so later edits are not
        // carried into the template.
        val lessonTimes = repository.lessonTimesFlow(timetable.id).first().sortedBy { it.period }
        val now = System.currentTimeMillis()
        // The same instant fills both timestamp arguments.
        repository.saveTemplate(name, lessonTimes, kind != 0, now, now)
    }
}
