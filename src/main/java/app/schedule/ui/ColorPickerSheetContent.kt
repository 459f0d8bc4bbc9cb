/*
 * Lays out the body of a color-picking sheet: a title, a pill-shaped preview, an HSV wheel and a
 * brightness slider that share one ColorPickerController, and Cancel and OK buttons. While the
 * user picks, the controller holds the color, and each change is copied into selectedColor, which
 * recolors the preview on the next recomposition. Cancel only hides the sheet and clears
 * sheetVisible once hiding has finished. OK passes selectedColor, the view model, scope, sheet
 * state and visibility flag to ScheduleActionTask.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.settings.sync.ScheduleViewModel
import app.ui2.ScheduleActionTask
import com.github.skydoves.colorpicker.compose.BrightnessSlider
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.star.schedule.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is required because SheetState is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ColorPickerSheetContent(
    private val controller: ColorPickerController,
    private val selectedColor: MutableState<Color>,
    private val initialColor: Color,
    private val colorState: MutableState<*>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val colorSettings: ScheduleViewModel,
    private val sheetVisible: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // verticalScroll lets the content scroll when the sheet is shorter than the 300 dp wheel
        // plus its controls, and navigationBarsPadding keeps the buttons clear of the system
        // navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(R.string.color_picker_title),
                modifier = Modifier.padding(bottom = 16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            // RoundedCornerShape(50) rounds each corner by 50 percent of the size, giving a pill
            // or circle; its color reads selectedColor.value, so it repaints on every pick.
            Card(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp),
                shape = RoundedCornerShape(50),
                colors = CardDefaults.cardColors(containerColor = selectedColor.value)
            ) {
                // The card's content is built from colorState, selectedColor and the value 1, and
                // applied to the card's ColumnScope.
                CardContentLambda(colorState, selectedColor, 1)(this)
            }
            // onColorChanged ignores its argument and copies controller.selectedColor, the value
            // the wheel and the brightness slider share through the controller.
            HsvColorPicker(
                modifier = Modifier
                    .size(300.dp)
                    .align(Alignment.CenterHorizontally),
                controller = controller,
                initialColor = initialColor,
                onColorChanged = { _ -> selectedColor.value = controller.selectedColor.value }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The slider has no callback of its own; it alters the color only through the shared
            // controller, which then reaches selectedColor via the wheel's onColorChanged.
            BrightnessSlider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(24.dp)
                    .align(Alignment.CenterHorizontally),
                controller = controller
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(
                    onClick = {
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            // invokeOnCompletion also runs if hide() is cancelled, so the
                            // isVisible check keeps sheetVisible true when the sheet is still
                            // showing.
                            if (!sheetState.isVisible) sheetVisible.value = false
                        }
                    },
                    modifier = Modifier.padding(end = 8.dp)
                ) {
                    Text(text = stringResource(android.R.string.cancel))
                }
                // A new ScheduleActionTask is built and invoked on every click, reading
                // selectedColor at that moment.
                Button(
                    onClick = {
                        ScheduleActionTask(colorSettings, scope, selectedColor, sheetState, sheetVisible)()
                    }
                ) {
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}
