package app.schedule.ui

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.db.ScheduleRepository
import app.db.Timetable
import app.screens.Navigator
import kotlinx.coroutines.CoroutineScope

class AnimatedCardContent(
    private val onEnter: Animatable<Float, AnimationVector1D>,
    private val onExit: Animatable<Float, AnimationVector1D>,
    private val navigator: Navigator,
    private val item: Timetable,
    private val isVisible: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val actions: ScheduleRepository,
    private val selectedState: MutableState<Set<Long>>,
    private val favoriteState: MutableState<Boolean>,
    private val menuState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // The entry animatable drives horizontal offset and the exit animatable drives opacity,
        // both applied in the graphics layer so animating them does not trigger relayout.
        val modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                translationX = onEnter.value
                alpha = onExit.value
            }
        val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        // The click handler is rebuilt only when the navigator or item changes; isVisible is the
        // same state object each time.
        val onCardClick = remember(navigator, item) { TimetableCardClick(navigator, item, isVisible) }
        Card(onClick = onCardClick, modifier = modifier, colors = colors) {
            // onEnter and onExit are passed in the header's onClick and onLongClick slots, so the
            // delete handler animates this same card.
            ColorPickerCardContent(item, expanded, navigator, context, scope, actions, onEnter, onExit, selectedState, favoriteState, menuState).Content()
        }
    }
}
