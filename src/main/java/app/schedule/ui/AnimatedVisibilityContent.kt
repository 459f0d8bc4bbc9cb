package app.schedule.ui

import android.app.Activity
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.settings.sync.ScheduleViewModel
import kotlinx.coroutines.CoroutineScope
import picker.PickerController
import sheet.AppBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
class AnimatedVisibilityContent(
    val hapticFeedback: HapticFeedback,
    val launcher: ActivityResultLauncher<*>,
    val showAdvanced: Boolean,
    val coroutineScope: CoroutineScope,
    val activity: Activity,
    val resultLauncher: ActivityResultLauncher<*>,
    val viewModel: ScheduleViewModel,
    val toggleState: MutableState<*>,
    val fileName: MutableState<*>,
    val scheduleState: MutableState<*>,
    val colorHex: MutableState<String?>,
    val selectedOption: MutableState<*>,
    val footerToggleState: MutableState<*>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column {
            // SettingSwitch gets the view model and toggleState; the footer row reuses it with
            // footerToggleState.
            ListItem(
                headlineContent = SettingsItemContent.toggleHeadline,
                supportingContent = SettingsItemContent.toggleSupporting,
                leadingContent = SettingsItemContent.toggleIcon,
                trailingContent = { SettingSwitch(viewModel, toggleState) }
            )
            // A tap here opens the picker through launcher, which is separate from resultLauncher
            // used by the action rows below.
            ListItem(
                headlineContent = SettingsItemContent.fileHeadline,
                modifier = Modifier.clickable { launchPicker(hapticFeedback, launcher) },
                supportingContent = { FileNameText(fileName) },
                leadingContent = SettingsItemContent.fileIcon,
                trailingContent = { FileActions(hapticFeedback, fileName, viewModel, scheduleState) }
            )
            // The color and option rows and their sheets are composed only when showAdvanced is
            // set; the rows above and below always show.
            if (showAdvanced) {
                // These flags live only while showAdvanced is true; hiding the advanced block
                // drops them, so both sheets come back closed.
                val showColorSheet = remember { mutableStateOf(false) }
                val showOptionSheet = remember { mutableStateOf(false) }
                // Falls back to the default color when the stored hex value is missing or invalid
                val color = remember(colorHex.value) {
                    // Default used when colorHex is null or cannot be parsed; 0xFFFFE082 is a
                    // fully opaque ARGB value.
                    var parsed = ComposeColor(0xFFFFE082)
                    try {
                        val value = colorHex.value
                        if (value != null) {
                            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and
                            // throws IllegalArgumentException on anything else, so a bad stored
                            // value leaves the default in place.
                            parsed = ComposeColor(Color.parseColor(value))
                        }
                    } catch (e: Exception) { }
                    parsed
                }
                // Keyed on colorHex.value, so any color picked in the sheet but not saved is
                // dropped and reset to the stored color whenever the stored hex changes.
                val pickedColor = remember(colorHex.value) { mutableStateOf(color) }
                ListItem(
                    headlineContent = SettingsItemContent.colorHeadline,
                    modifier = Modifier.clickable { openSheet(hapticFeedback, showColorSheet) },
                    supportingContent = SettingsItemContent.colorSupporting,
                    leadingContent = SettingsItemContent.colorIcon,
                    trailingContent = { ColorPreview(color) }
                )
                if (showColorSheet.value) {
                    // Created only while the color sheet is shown, so each opening starts a fresh
                    // picker controller.
                    val pickerController = remember { PickerController() }
                    // With skipPartiallyExpanded the sheet opens fully expanded and never stops at
                    // half height.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    // Dismissing goes through hideSheet with the same sheet state, so closing runs
                    // on coroutineScope and clears showColorSheet.
                    AppBottomSheet(null, { hideSheet(coroutineScope, sheetState, showColorSheet) }, sheetState, null) {
                        ColorSheetContent(
                            pickerController,
                            pickedColor,
                            color,
                            scheduleState,
                            coroutineScope,
                            sheetState,
                            viewModel,
                            showColorSheet
                        )
                    }
                }
                ListItem(
                    headlineContent = SettingsItemContent.optionHeadline,
                    modifier = Modifier.clickable { openSheet(hapticFeedback, showOptionSheet) },
                    supportingContent = { OptionValueText(selectedOption) },
                    leadingContent = SettingsItemContent.optionIcon,
                    trailingContent = { OptionValueIcon(selectedOption) }
                )
                if (showOptionSheet.value) {
                    // Each opening of the option sheet gets a new sheet state, since this call
                    // leaves composition when showOptionSheet turns false.
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    AppBottomSheet(null, { hideSheet(coroutineScope, sheetState, showOptionSheet) }, sheetState, null) {
                        OptionSheetContent(
                            hapticFeedback,
                            viewModel,
                            coroutineScope,
                            sheetState,
                            selectedOption,
                            scheduleState,
                            showOptionSheet
                        )
                    }
                }
            }
            // The primary and secondary rows get the same haptics, view model, activity and result
            // launcher and differ only in the action they run.
            ListItem(
                headlineContent = SettingsItemContent.primaryActionHeadline,
                modifier = Modifier.clickable { runPrimaryAction(hapticFeedback, viewModel, activity, resultLauncher) },
                supportingContent = SettingsItemContent.primaryActionSupporting,
                leadingContent = SettingsItemContent.primaryActionIcon
            )
            ListItem(
                headlineContent = SettingsItemContent.secondaryActionHeadline,
                modifier = Modifier.clickable { runSecondaryAction(hapticFeedback, viewModel, activity, resultLauncher) },
                supportingContent = SettingsItemContent.secondaryActionSupporting,
                leadingContent = SettingsItemContent.secondaryActionIcon
            )
            ListItem(
                headlineContent = SettingsItemContent.footerHeadline,
                supportingContent = SettingsItemContent.footerSupporting,
                leadingContent = SettingsItemContent.footerIcon,
                trailingContent = { SettingSwitch(viewModel, footerToggleState) }
            )
        }
    }

    /**
     * Calls the composable lambda through its compiled shape of scope, composer and change flags,
     * so the unchecked cast only holds for that shape.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A composable lambda compiles to a function taking the composer and the change flags
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
