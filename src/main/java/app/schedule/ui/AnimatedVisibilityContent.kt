package app.schedule.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.screens.SettingsLambda
import app.settings.sync.SettingsSyncCoroutine
import app.ui2.performHapticFeedback
import com.github.skydoves.colorpicker.compose.ColorPickerController
import kotlinx.coroutines.launch
import live.LiveTemplate
import app.settings.sync.ScheduleViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Implements Function3 over an AnimatedVisibilityScope, the Composer and the change flags, so an
 * instance can be passed wherever a composable AnimatedVisibility content lambda is expected. Most
 * state holders arrive with wildcard types and are cast to concrete types where they are used, so
 * each one must hold the type its use site expects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class AnimatedVisibilityContent(
    val hapticFeedback: HapticFeedback,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val showAdvanced: Boolean,
    val coroutineScope: CoroutineScope,
    val activity: Activity,
    val resultLauncher: ManagedActivityResultLauncher<*, *>,
    val viewModel: ScheduleViewModel,
    val toggleState: State<*>,
    val fileName: State<*>,
    val scheduleState: MutableState<*>,
    val colorHex: State<String?>,
    val selectedOption: State<*>,
    val footerToggleState: State<*>
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * The rows appear top to bottom in this order: toggle, icon file, the color and option rows
     * that show only when showAdvanced is true, two action rows, then the footer toggle.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column {
            // DialogContent is also used by the footer row below, which passes footerToggleState
            // and 1 where this row passes toggleState and 0.
            ListItem(
                headlineContent = SettingsItemContent.toggleHeadline,
                supportingContent = SettingsItemContent.toggleSupporting,
                leadingContent = SettingsItemContent.toggleIcon,
                trailingContent = { (DialogContent(viewModel, toggleState, 0) as @Composable () -> Unit)() }
            )
            // Clicking anywhere on the row opens the image picker. FileActions shows its clear
            // button only while fileName holds a non-empty string.
            ListItem(
                headlineContent = SettingsItemContent.fileHeadline,
                modifier = Modifier.clickable { launchPicker(hapticFeedback, launcher) },
                supportingContent = { (SettingsLambda(fileName as MutableState<Any?>, 10) as @Composable () -> Unit)() },
                leadingContent = SettingsItemContent.fileIcon,
                trailingContent = { FileActions(hapticFeedback, fileName, viewModel, scheduleState) }
            )
            // Every remember below sits inside this branch, so Compose drops those values when
            // showAdvanced turns false. When the rows come back, both sheet flags start at false
            // again and the picker state is rebuilt.
            if (showAdvanced) {
                // Each flag decides whether its ModalBottomSheet is in composition at all.
                // openSheet sets the flag and hideSheet clears it.
                val showColorSheet = remember { mutableStateOf(false) }
                val showOptionSheet = remember { mutableStateOf(false) }
                // Falls back to the default color when the stored hex value is missing or invalid
                val color = remember(colorHex.value) {
                    // This fallback is kept when the stored value is null or Color.parseColor
                    // throws. For example, "#FF0000" replaces it, while "not-a-color" throws and
                    // leaves it. Because the block is keyed on colorHex.value, it runs again only
                    // when the stored string changes.
                    var parsed = ComposeColor(0xFFFFE082)
                    try {
                        val value = colorHex.value
                        if (value != null) {
                            parsed = ComposeColor(Color.parseColor(value))
                        }
                    } catch (e: Exception) { }
                    parsed
                }
                // Holds the color being chosen inside the sheet, separate from the stored color.
                // It resets to the stored color whenever colorHex.value changes.
                val pickedColor = remember(colorHex.value) { mutableStateOf(color) }
                // The trailing swatch receives the Compose color's packed ULong bits converted to
                // a Long.
                ListItem(
                    headlineContent = SettingsItemContent.colorHeadline,
                    modifier = Modifier.clickable { openSheet(hapticFeedback, showColorSheet) },
                    supportingContent = SettingsItemContent.colorSupporting,
                    leadingContent = SettingsItemContent.colorIcon,
                    trailingContent = { (BorderedBoxContent(color.value.toLong()) as @Composable () -> Unit)() }
                )
                // pickerController is remembered inside this branch, so a new controller is
                // created each time the sheet opens. skipPartiallyExpanded makes the sheet open
                // fully rather than stopping at half height.
                if (showColorSheet.value) {
                    val pickerController = remember { ColorPickerController() }
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    // Dismissal goes through hideSheet, so the hide animation plays out before the
                    // flag removes the sheet from composition.
                    ModalBottomSheet(onDismissRequest = { hideSheet(coroutineScope, sheetState, showColorSheet) }, sheetState = sheetState) {
                        ColorPickerSheetContent(
                            pickerController,
                            pickedColor,
                            color,
                            scheduleState,
                            coroutineScope,
                            sheetState,
                            viewModel,
                            showColorSheet
                        ).Content()
                    }
                }
                // Both the supporting and trailing slots cast selectedOption to a non-null
                // LiveTemplate. Any other value, null included, fails the cast while this row
                // composes.
                ListItem(
                    headlineContent = SettingsItemContent.optionHeadline,
                    modifier = Modifier.clickable { openSheet(hapticFeedback, showOptionSheet) },
                    supportingContent = { OptionValueText(selectedOption) },
                    leadingContent = SettingsItemContent.optionIcon,
                    trailingContent = { OptionValueIcon(selectedOption) }
                )
                if (showOptionSheet.value) {
                    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                    // Mirrors the color sheet: the option sheet also opens fully expanded and is
                    // dismissed through hideSheet.
                    ModalBottomSheet(onDismissRequest = { hideSheet(coroutineScope, sheetState, showOptionSheet) }, sheetState = sheetState) {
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
            // This row and the next share RequestAction and differ only in the last argument, 0
            // here and 1 below. The instance is cast to a plain () -> Unit so it can serve as the
            // click handler.
            ListItem(
                headlineContent = SettingsItemContent.primaryActionHeadline,
                modifier = Modifier.clickable(onClick = RequestAction(hapticFeedback, viewModel, activity, resultLauncher, 0) as () -> Unit),
                supportingContent = SettingsItemContent.primaryActionSupporting,
                leadingContent = SettingsItemContent.primaryActionIcon
            )
            ListItem(
                headlineContent = SettingsItemContent.secondaryActionHeadline,
                modifier = Modifier.clickable(onClick = RequestAction(hapticFeedback, viewModel, activity, resultLauncher, 1) as () -> Unit),
                supportingContent = SettingsItemContent.secondaryActionSupporting,
                leadingContent = SettingsItemContent.secondaryActionIcon
            )
            // Built like the first row, but with footerToggleState and 1.
            ListItem(
                headlineContent = SettingsItemContent.footerHeadline,
                supportingContent = SettingsItemContent.footerSupporting,
                leadingContent = SettingsItemContent.footerIcon,
                trailingContent = { (DialogContent(viewModel, footerToggleState, 1) as @Composable () -> Unit)() }
            )
        }
    }

    /**
     * AnimatedVisibility calls this with its scope, composer and change flags. They are passed
     * unchanged to the stored lambda, so this object composes exactly as that lambda would.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // A composable lambda compiles to a function taking the composer and the change flags
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}

/**
 * The rows' fixed headline, supporting and icon slots (SettingsSectionLambda and
 * SupportScreenContent variants).
 */
@Suppress("UNCHECKED_CAST")
private object SettingsItemContent {
    /**
     * The slots are built once, when the object is first accessed, and every composition of every
     * row reuses them. The casts let them go straight into ListItem slots.
     */
    val toggleHeadline = SettingsSectionLambda(24) as @Composable () -> Unit
    val toggleSupporting = SettingsSectionLambda(25) as @Composable () -> Unit
    val toggleIcon = SettingsSectionLambda(26) as @Composable () -> Unit
    val fileHeadline = SettingsSectionLambda(27) as @Composable () -> Unit
    val fileIcon = SettingsSectionLambda(28) as @Composable () -> Unit
    /**
     * The color, option and primary action slots come from SupportScreenContent, while the rest
     * come from SettingsSectionLambda.
     */
    val colorHeadline = SupportScreenContent(0) as @Composable () -> Unit
    val colorSupporting = SettingsSectionLambda(23) as @Composable () -> Unit
    val colorIcon = SupportScreenContent(1) as @Composable () -> Unit
    val optionHeadline = SupportScreenContent(2) as @Composable () -> Unit
    val optionIcon = SupportScreenContent(3) as @Composable () -> Unit
    val primaryActionHeadline = SupportScreenContent(4) as @Composable () -> Unit
    val primaryActionSupporting = SupportScreenContent(5) as @Composable () -> Unit
    val primaryActionIcon = SupportScreenContent(6) as @Composable () -> Unit
    val secondaryActionHeadline = SettingsSectionLambda(14) as @Composable () -> Unit
    val secondaryActionSupporting = SettingsSectionLambda(16) as @Composable () -> Unit
    val secondaryActionIcon = SettingsSectionLambda(17) as @Composable () -> Unit
    val footerHeadline = SettingsSectionLambda(18) as @Composable () -> Unit
    val footerSupporting = SettingsSectionLambda(19) as @Composable () -> Unit
    val footerIcon = SettingsSectionLambda(20) as @Composable () -> Unit
}

/** Haptic, then the image picker for the capsule icon. */
@Suppress("UNCHECKED_CAST")
private fun launchPicker(haptic: HapticFeedback, launcher: ManagedActivityResultLauncher<*, *>) {
    // The launcher is cast to take a String input. That input is the MIME pattern that matches any
    // image type.
    performHapticFeedback(haptic, 6)
    (launcher as ManagedActivityResultLauncher<String, *>).launch("image/*")
}

/** Haptic, then the sheet's flag on. */
private fun openSheet(haptic: HapticFeedback, flag: MutableState<Boolean>) {
    performHapticFeedback(haptic, 6)
    // Changing this state triggers recomposition, which brings the matching ModalBottomSheet into
    // the content.
    flag.value = true
}

/** Hides the sheet, then clears its flag once it is really hidden. */
@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheet(scope: CoroutineScope, sheetState: SheetState, flag: MutableState<Boolean>) {
    // hide() suspends until the animation ends, and it can be cancelled partway through.
    // invokeOnCompletion runs whether the hide finished or was cancelled. The flag is cleared only
    // if the sheet really is no longer visible, so an interrupted hide keeps the sheet composed.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) flag.value = false
    }
}

/** While an icon file is set: a button that clears it (the setting and the preview bitmap). */
@Composable
private fun FileActions(haptic: HapticFeedback, fileName: State<*>, viewModel: ScheduleViewModel, bitmapState: MutableState<*>) {
    // The cast requires fileName to hold a String or null. Both null and "" hide the button.
    if (!(fileName.value as String?).isNullOrEmpty()) {
        // The settings update runs in viewModelScope, so it outlives this composition. The preview
        // bitmap is cleared at once, without waiting for that coroutine.
        IconButton(onClick = {
            performHapticFeedback(haptic, 6)
            viewModel.viewModelScope.launch { SettingsSyncCoroutine(1, viewModel).run() }
            (bitmapState as MutableState<Any?>).value = null
        }, content = SettingsSectionLambda(29) as @Composable () -> Unit)
    }
}

/** The chosen live template's name. */
@Composable
private fun OptionValueText(selectedOption: State<*>) {
    // title is a string resource id, and the text is resolved during composition.
    Text(stringResource((selectedOption.value as LiveTemplate).title))
}

/** The chosen live template's description. */
@Composable
private fun OptionValueIcon(selectedOption: State<*>) {
    // Looks up the description resource the same way, shown in the row's trailing slot.
    Text(stringResource((selectedOption.value as LiveTemplate).description))
}

/** One preview card per live template; choosing one stores it and hides the sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OptionSheetContent(
    haptic: HapticFeedback,
    viewModel: ScheduleViewModel,
    scope: CoroutineScope,
    sheetState: SheetState,
    selectedOption: State<*>,
    bitmapState: MutableState<*>,
    showSheet: MutableState<Boolean>
) {
    // Cards follow the declaration order of LiveTemplate.entries, with one card per enum constant.
    Column {
        for (template in LiveTemplate.entries) {
            // A card is marked selected when it equals the current option. Every card gets the
            // same bitmap, which must be a Bitmap or null.
            TemplatePreviewCard(template, selectedOption.value == template, bitmapState.value as Bitmap?) {
                performHapticFeedback(haptic, 6)
                // The enum constant's name is what gets stored, so renaming a constant changes the
                // stored value.
                viewModel.viewModelScope.launch { viewModel.repository.setSetting("flyme_live_template", template.name) }
                // The sheet starts hiding right away, running alongside the settings write rather
                // than waiting for it.
                hideSheet(scope, sheetState, showSheet)
            }
        }
    }
}
