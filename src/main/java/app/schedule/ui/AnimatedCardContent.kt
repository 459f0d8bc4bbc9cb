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
    private val onEnter: Animatable<Float, AnimationVector1D>,
    private val onExit: Animatable<Float, AnimationVector1D>,
    private val navigator: HapticFeedback,
    private val item: Timetable,
    private val isVisible: MutableState<*>,
    private val expanded: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val actions: ScheduleRepository,
    private val selectedState: MutableState<Set<Long>>,
    private val favoriteState: MutableState<*>,
    private val menuState: MutableState<Boolean>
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
                alpha = onEnter.value
                translationX = onExit.value
            }
        val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        // The click handler is rebuilt only when the navigator or item changes; isVisible is the
        // same state object each time.
        val onCardClick = remember(navigator, item) { SelectItemAction(navigator, item, isVisible) }
        Card(onClick = onCardClick as () -> Unit, modifier = modifier, colors = colors) {
            // onEnter and onExit are passed in the header's onClick and onLongClick slots, so the
            // delete handler animates this same card.
            ColorPickerCardContent(item, expanded, navigator, context, scope, actions, onEnter, onExit, selectedState, favoriteState, menuState).Content()
        }
    }
}
