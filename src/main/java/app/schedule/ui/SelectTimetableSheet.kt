/*
 * Builds the content of a bottom sheet for choosing a timetable and returns it as a composable
 * lambda for the caller's ColumnScope. A padded column holds a bold title, a lazily built list and
 * a bottom spacer. The list rows come from app.ui.SwitchLambdaSettings, which gets the sheet
 * state, the haptic feedback, the view model and the pager state.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.sync.ScheduleViewModel
import com.star.schedule.R

// Content of the bottom sheet that lets the user pick a timetable.
fun selectTimetableSheet(
    sheetState: State<*>,
    pagerState: State<*>,
    navigator: HapticFeedback,
    onConfirm: ScheduleViewModel,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .navigationBarsPadding(),
    ) {
        Text(
            text = stringResource(R.string.select_timetable_title),
            modifier = Modifier.padding(bottom = 16.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        // weight with fill = false lets the list shrink to fit its rows but never grow past the
        // space left over, so a long list scrolls inside the sheet instead of pushing the spacer
        // out of view.
        LazyColumn(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // One row per timetable: LazyScheduleItem with the haptic, the view model and the current id.
            app.ui.SwitchLambdaSettings(sheetState, navigator, onConfirm, pagerState, 8).invoke(this)
        }
        // Keeps a gap between the last row and the sheet's bottom, inside the navigation bar
        // padding.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
