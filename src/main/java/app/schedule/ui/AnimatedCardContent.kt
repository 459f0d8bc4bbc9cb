package app.schedule.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.db.ScheduleRepository
import app.db.Timetable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope

class AnimatedCardContent(
    private val cardAlpha: Animatable<Float, AnimationVector1D>,
    private val cardOffsetX: Animatable<Float, AnimationVector1D>,
    private val haptic: HapticFeedback,
    private val item: Timetable,
    private val editingTimetable: MutableState<*>,
    private val removing: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val repository: ScheduleRepository,
    private val updatingTimetables: MutableState<Set<Long>>,
    private val exportTarget: MutableState<*>,
    private val showFormatDialog: MutableState<Boolean>
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    // The AnimatedVisibility content LazyItemContent2 passes it as. It is called through
    // Function3.invoke, which a class declared as a composable function type lacks; the composable
    // lambda below has it.
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

    private val content: @Composable (AnimatedVisibilityScope) -> Unit = { Content() }

    @Composable
    fun Content() {
        // The first animatable (0 to 1) drives opacity and the second (32 to 0) the horizontal offset,
        // both applied in the graphics layer so animating them does not trigger relayout.
        val modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                alpha = cardAlpha.value
                translationX = cardOffsetX.value
            }
        val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        // The click handler is rebuilt only when the haptic feedback or item changes; editingTimetable is the
        // same state object each time.
        val onCardClick = remember(haptic, item) { SelectItemAction(haptic, item, editingTimetable) }
        Card(onClick = onCardClick as () -> Unit, modifier = modifier, colors = colors) {
            // cardAlpha and cardOffsetX are passed to the header, so the
            // delete handler animates this same card.
            ColorPickerCardContent(item, removing, haptic, context, scope, repository, cardAlpha, cardOffsetX, updatingTimetables, exportTarget, showFormatDialog).Content()
        }
    }
}
