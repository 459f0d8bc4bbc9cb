/*
 * Snaps the holder's progress animatable straight to the back gesture's progress, reshaped first
 * by PredictiveBackCurve.transform, when run as a suspend lambda on a coroutine scope. snapTo
 * jumps to the value without animating, and each kind value runs these same steps.
 */
package app.ui2

import androidx.activity.BackEventCompat
import kotlinx.coroutines.CoroutineScope
import app.tasks2.PredictiveBackCurve

class AnimateValueLambda(
    private val owner: BackProgressHolder,
    private val backEvent: BackEventCompat,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val animatable = owner.progress
                val eventProgress = backEvent.progress
                animatable.snapTo(PredictiveBackCurve.transform(eventProgress))
            }
            else -> {
                val animatable = owner.progress
                val eventProgress = backEvent.progress
                animatable.snapTo(PredictiveBackCurve.transform(eventProgress))
            }
        }
    }
}
