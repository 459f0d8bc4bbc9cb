/*
 * Draws a one-week timetable grid inside a BoxWithConstraints and lays course cards over it.
 * MonthCalendarContent.invoke works out a column width from the scope's maxWidth and the dates of
 * the shown week from the gap between currentWeek and baseWeek. It then renders a header row of
 * day cells, followed by one row per LessonTime. Course blocks are placed over the grid by
 * absolute offsets built from column index, period and the measured header height, so the grid and
 * the cards must share cellWidth, rowHeight and cellPadding. Day taps go to onDayClick and card
 * taps write selectedDateState, both after haptic feedback through palette.
 */
package app.schedule.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.db.Course as CourseEntity
import app.db.DayNote
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.CoroutineScope
import com.star.schedule.R
import java.time.DayOfWeek
import java.time.LocalDate

/** Content of a BoxWithConstraints that needs its constraints scope. */
interface BoxConstraintsContent {
    /**
     * The caller passes its BoxWithConstraintsScope so the implementation can read maxWidth while
     * composing.
     */
    @Composable
    fun invoke(scope: BoxWithConstraintsScope)
}

/**
 * Takes every grid input as a constructor value; headerHeightState and selectedDateState are
 * shared with the caller, while measuredHeight and the card animatables are created inside invoke.
 * headerHeightState is used as the width of the leading time column.
 */
class MonthCalendarContent(
    val weekdayIndexes: ArrayList<Int>,
    val containerModifier: ScrollState,
    val headerHeightState: MutableState<Dp>,
    val topPadding: Float,
    val spans: ArrayList<CourseBlock>,
    val currentWeek: Int?,
    val baseWeek: Int?,
    val dayIndices: List<Int>,
    val density: Density,
    val notes: ArrayList<LessonTime>,
    val cellPadding: Float,
    val weekdayNames: List<String>,
    val notesByDate: Map<String, DayNote>,
    val palette: HapticFeedback,
    val onDayClick: (LocalDate) -> Unit,
    val rowHeight: Float,
    val selectedDays: List<CourseEntity>,
    val selectedDateState: MutableState<CourseEntity?>,
) : BoxConstraintsContent {

    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // The width left after the leading column and a fixed 5dp is split evenly among
        // weekdayIndexes. For example, maxWidth 360dp with a 40dp leading column gives (360 - 40 -
        // 5) / 7 = 45dp per day.
        val cellWidth: Dp = (scope.maxWidth - headerHeightState.value - 5.dp) / weekdayIndexes.size
        // Holds the header row height, filled in by onGloballyPositioned below. It starts at 0dp,
        // so on the first frame cards sit as if there were no header, then move down once the row
        // is measured and this state changes.
        val measuredHeight = remember { mutableStateOf(0.dp) }
        // The shown week is shifted from the current Monday by the difference between shown and actual week
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // A null week on either side counts as week 1. With currentWeek 5 and baseWeek 3 the
        // offset is 2, so weekStart is the Monday two weeks after this week's Monday; a shown week
        // before baseWeek gives a negative offset and an earlier Monday.
        val weekOffset = (currentWeek ?: 1) - (baseWeek ?: 1)
        val weekStart = monday.plusWeeks(weekOffset.toLong())
        // dayIndices are read as ISO weekday numbers with 1 for Monday, so [1, 3, 5] maps to
        // weekStart, weekStart + 2 days and weekStart + 4 days.
        val dates = dayIndices.map { weekStart.plusDays((it - 1).toLong()) }

        // Grid and cards share this scrolling Box: the Column lays out the grid, and the cards
        // drawn after it are stacked on top at offsets, so both scroll together.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(containerModifier),
            contentAlignment = Alignment.TopStart
        ) {
            // The bottom padding of topPadding + 32dp leaves room below the last period row when
            // scrolled to the end.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = (topPadding + 32).dp)
            ) {
                // This row's measured height feeds measuredHeight, which the card offsets add so
                // that cards start below the header.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coords ->
                            measuredHeight.value = with(density) { coords.size.height.toDp() }
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier
                            .width(headerHeightState.value)
                            .padding(cellPadding.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The month label appears only when a current week is known. It uses the
                        // month of weekStart, so a week spanning two months shows the month its
                        // Monday falls in.
                        if (currentWeek != null) {
                            Text(
                                text = stringResource(R.string.month_label_format, weekStart.monthValue),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    // For each shown date, the weekday name comes from weekdayNames at dayIndices
                    // - 1. The note lookup keys notesByDate by LocalDate.toString, the ISO
                    // yyyy-MM-dd form.
                    dates.forEachIndexed { index, date ->
                        val weekday = weekdayNames[dayIndices[index] - 1]
                        val existingNote = notesByDate[date.toString()]
                        Box(
                            modifier = Modifier
                                .width(cellWidth)
                                .padding(cellPadding.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(MaterialTheme.colorScheme.surfaceVariant)
                                .clickable {
                                    // Haptic feedback fires before onDayClick receives the tapped
                                    // cell's date.
                                    palette.performHapticFeedback(HapticFeedbackType.LongPress)
                                    onDayClick(date)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(R.string.weekday_column_label, weekday),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                // Numeric month/day, e.g. 3/14 for March 14.
                                Text(
                                    text = "${date.monthValue}/${date.dayOfMonth}",
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.labelSmall
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                // Only a marker is shown here, telling whether notesByDate has an
                                // entry for this date; the note's content is not displayed.
                                if (existingNote != null) {
                                    Text(
                                        text = stringResource(R.string.day_note_existing),
                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                } else {
                                    Text(
                                        text = stringResource(R.string.day_note_add),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.labelSmall
                                    )
                                }
                            }
                        }
                    }
                }

                // Adds one fixed-height row per LessonTime, in list order. The card offsets assume
                // period n sits in row n, so the list must be ordered by period starting at 1,
                // with every row at rowHeight.
                notes.forEach { note ->
                    Row(
                        modifier = Modifier
                            .height(rowHeight.dp)
                            .fillMaxWidth()
                    ) {
                        Column(
                            modifier = Modifier
                                .width(headerHeightState.value)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = note.period.toString(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // Start and end time are shown on two lines.
                            Text(
                                text = note.startTime + "\n" + note.endTime,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // Adds empty background cells, one per shown day, sized like the header
                        // cells so the cards line up over them.
                        dayIndices.forEach { _ ->
                            Box(
                                modifier = Modifier
                                    .width(cellWidth)
                                    .height(rowHeight.dp)
                                    .padding(cellPadding.dp)
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
                            )
                        }
                    }
                }
            }

            // Today's ISO weekday, from 1 for Monday to 7 for Sunday, is compared with each
            // block's dayOfWeek.
            val todayValue = LocalDate.now().dayOfWeek.value
            // Each block goes in the column of its weekday; blocks whose weekday is not among
            // dayIndices are skipped.
            spans.forEachIndexed { index, block ->
                val column = dayIndices.indexOf(block.dayOfWeek)
                if (column != -1) {
                    // Counts the periods covered, inclusive. Periods 3 to 4 give 2, so with
                    // rowHeight 60 and cellPadding 2 the card is 2 * 60 - 4 = 116dp tall.
                    val span = block.endPeriod - block.startPeriod + 1
                    // Keyed on currentWeek, so switching weeks creates fresh animatables at 0 and
                    // 20 and the entry animation replays.
                    val animatedRotation = remember(currentWeek) { Animatable(0f) }
                    val animatedTranslation = remember(currentWeek) { Animatable(20f) }
                    // The effect restarts whenever currentWeek changes. It receives the block
                    // index together with both animatables, which drive the card's alpha and
                    // vertical shift.
                    LaunchedEffect(currentWeek,
                        block = app.tasks2.SuspendTaskApp(index, animatedRotation, animatedTranslation, null) as suspend CoroutineScope.() -> Unit)
                    val inShownWeek = block.course.weeks.contains(currentWeek)
                    // A card is highlighted as today only if the weekday matches, the course runs
                    // in the shown week, and the shown week is baseWeek itself.
                    val isToday = block.dayOfWeek == todayValue && inShownWeek && currentWeek == baseWeek
                    // x skips `column` day columns plus the time column. y adds the animated
                    // shift, the rows above startPeriod, the measured header height and the
                    // padding. For example, with startPeriod 3, rowHeight 60 and a 50dp header, y
                    // is 120 + 50 + padding, before the animated shift. Tapping sets the selection
                    // to the entry in selectedDays with the card's course fields, or to null if there is none, which
                    // clears any earlier selection. Cards for courses that do not run in the shown
                    // week are drawn at half opacity, on top of the fade-in.
                    Card(
                        onClick = {
                            palette.performHapticFeedback(HapticFeedbackType.LongPress)
                            selectedDateState.value = selectedDays.firstOrNull { Course(it.name, it.location, it.dayOfWeek, it.periods, it.weeks) == block.course }
                        },
                        // Placed over the grid: right of the time column and below the header row
                        modifier = Modifier
                            .offset(
                                x = cellWidth * column + headerHeightState.value + cellPadding.dp,
                                y = animatedTranslation.value.dp +
                                    ((block.startPeriod - 1) * rowHeight).dp +
                                    measuredHeight.value +
                                    cellPadding.dp
                            )
                            .width(cellWidth - (cellPadding * 2).dp)
                            .height((span * rowHeight - cellPadding * 2).dp)
                            .alpha(animatedRotation.value * (if (inShownWeek) 1f else 0.5f)),
                        shape = RoundedCornerShape(4.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = if (isToday) {
                                // Today's card uses primary with onPrimary; every other card uses
                                // secondary with onSecondary.
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.secondary
                            },
                            contentColor = if (isToday) {
                                MaterialTheme.colorScheme.onPrimary
                            } else {
                                MaterialTheme.colorScheme.onSecondary
                            }
                        )
                    ) {
                        // The card body is delegated with this card's ColumnScope, passing on the
                        // block and currentWeek.
                        app.content.ContentLambdaApp(5, block, currentWeek).invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
