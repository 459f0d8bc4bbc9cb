/*
 * Deletes a timetable after its card's exit animation. invoke stops both Animatable values and
 * starts one ScrollAnimateCoroutine per value, each on a shared 260 ms tween in the caller's
 * scope. It then waits for both jobs and deletes the timetable inside one database transaction.
 * third and fourth carry the two animated values, fifth the repository and sixth the timetable.
 */
package app.template

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.room.util.performInTransactionSuspending
import app.db.ScheduleRepository
import app.db.Timetable
import app.schedule.ui.ScrollAnimateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's body of the merged [TemplateActionCoroutine] (kind 5, moved here; that class stays out
 * of the build): the timetable card's delete, which plays the card's exit animation and then
 * deletes the timetable in a transaction.
 */
class TemplateActionCoroutineApp(
    private val third: Any?,
    animatedValue: Animatable<Float, AnimationVector1D>,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    private val fourth: Any? = animatedValue

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // third and fourth must both be Float Animatables. A different type fails here, before
        // anything is stopped.
        val firstValue = third as Animatable<Float, AnimationVector1D>
        val secondValue = fourth as Animatable<Float, AnimationVector1D>
        // Stop any running animation on both values first so the two animations below start
        // without competing with earlier ones.
        firstValue.stop()
        secondValue.stop()
        // One 260 ms tween spec is shared, so both animations take the same time.
        val spec = tween<Float>(260)
        // Both jobs are children of the caller's scope, so they run concurrently and are cancelled
        // with that scope.
        val firstJob = scope.launch(block = ScrollAnimateCoroutine(firstValue, spec, 0))
        val secondJob = scope.launch(block = ScrollAnimateCoroutine(secondValue, spec, 1))
        // Both animations are joined before the repository transaction, so the update runs
        // only after the animations finish.
        firstJob.join()
        secondJob.join()
        val repository = fifth as ScheduleRepository
        // If the calling coroutine is cancelled while joining, join throws CancellationException
        // and the delete never runs.
        performInTransactionSuspending(repository.database) { repository.deleteTimetable(sixth as Timetable) }
        return Unit
    }
}
