/*
 * Draws the app's main screens by calling the Compose Composer API directly: a tabbed main screen
 * with an update check, two update dialogs, a web screen with an options sheet, an embedded
 * Android web view and a week picker sheet. Each function opens a restart group and builds a dirty
 * mask from its parameters. It then either runs its body or skips to the group end, and finally
 * registers a restart lambda carrying the same arguments. State lives in remembered slots that are
 * read and written in a fixed order, so the order of those reads must not change. MainScreen owns
 * the pending-release and download states and passes them into UpdateDialog, which also uses the
 * static updateDialogIcon lambda.
 */
@file:JvmName("MainScreens")

package app.screens

import android.app.Activity
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExitAlwaysFloatingToolbarScrollBehavior
import androidx.compose.material3.FloatingToolbarExitDirection
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dispatch.CoroutineTask
import app.norvalio.LatestRelease
import app.update.DownloadIdle
import app.update.DownloadState
import com.star.schedule.R
import com.star.schedule.WebActivity
import com.star.schedule.db.AppDatabase
import app.ui.ContentLambdaWeb
import common.ViewFactoryLambda
import db.callbacks.ReminderManager
import kotlinx.coroutines.CoroutineScope
import app.widget.DispatchLambda
import shared.SingletonLambda
import app.db.DatabaseHolder
import app.db.ScheduleRepository
import app.ui2.ScaffoldCall
import app.ui2.Material3Calls
import app.ui2.ModalBottomSheetStateCall
import app.ui2.FloatingToolbarStateSaver
import app.ui2.TextCall
import y0.LaunchedEffectObserver

/**
 * Each of these fields wraps its block in a composable lambda once, when the file class loads, so
 * every composition reuses the same instance. The int is the lambda's group key, and false turns
 * off recomposition tracking for it.
 */
@JvmField
val mainScreenLambda0 = composableLambdaInstance(-1073196912, false, ComposableSlot(0))

@JvmField
val mainScreenLambda1 = composableLambdaInstance(2114661768, false, ComposableSlot(1))

@JvmField
val mainScreenLambda2 = composableLambdaInstance(896892116, false, ComposableSlot(2))

@JvmField
val mainScreenLambda3 = composableLambdaInstance(217475403, false, ComposableSlot(3))

@JvmField
val mainScreenLambda4 = composableLambdaInstance(1738179499, false, ComposableSlot(4))

@JvmField
val mainScreenLambda5 = composableLambdaInstance(1273251535, false, ComposableSlot(5))

/**
 * Passed as the icon slot to the alertDialog calls in both UpdateDialog and UpdateContent.
 */
@JvmField
val updateDialogIcon = composableLambdaInstance(464032229, false, SingletonLambda(27, 0.toByte()))

@JvmField
val sharedLambda28 = composableLambdaInstance(409725110, false, SingletonLambda(28, 0.toByte()))

@JvmField
val sharedLambda29 = composableLambdaInstance(-1834682717, false, SingletonLambda(29, 0.toByte()))

@JvmField
val mainScreenLambda6 = composableLambdaInstance(1631043847, false, ComposableSlot(6))

// The About page's update dialog buttons: Download, Retry, Close, Later.
@JvmField
val aboutDownloadLabel = composableLambdaInstance(1631043848, false, ComposableSlot(15))

@JvmField
val aboutRetryLabel = composableLambdaInstance(1631043849, false, ComposableSlot(16))

@JvmField
val aboutCloseLabel = composableLambdaInstance(1631043850, false, ComposableSlot(17))

@JvmField
val aboutLaterLabel = composableLambdaInstance(1631043851, false, ComposableSlot(18))

/**
 * Lays out the main screen for activity. It remembers the update-check, download, tab, list and
 * sheet state, starts two effects keyed on Unit, and builds a Scaffold whose two lambdas share
 * that state. While pendingUpdateState holds a release, it also shows UpdateDialog.
 */
fun MainScreen(activity: Activity, composer: Composer, changed: Int) {
    val composerImpl = composer
    // The group key must pair with endRestartGroup below on every path, including the skip branch.
    composerImpl.startRestartGroup(1990943305)
    // activity's two bits are 4 when a different instance arrives and 2 when it is the same, ORed
    // with the caller's bits. For example, changed 0 with the same activity gives 2, and a new
    // activity gives 6.
    val dirty = (if (composerImpl.changedInstance(activity)) 4 else 2) or changed
    // The body is skipped only when activity's bits equal 2 (unchanged) and the force bit 1 is
    // clear. Skipping keeps the previous output and all slots.
    if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        // Every remembered value is read with rememberedValue() and, only on the empty marker, built
        // and stored with updateRememberedValue(). The order of these reads is the slot layout, so adding, removing or moving a
        // step shifts every later slot.
        var scopeValue = composerImpl.rememberedValue()
        // Composer.Empty marks a slot that has never been written, which happens only on the first
        // composition of this group.
        val empty: Any = Composer.Empty
        if (scopeValue === empty) {
            // The scope is stored once, so coroutines launched by the dialog callbacks share one
            // scope across recompositions.
            scopeValue = y0.ComposeRuntimeCalls.compositionCoroutineScope(composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        var pendingUpdateValue = composerImpl.rememberedValue()
        if (pendingUpdateValue === empty) {
            // Starts as null. The dialog branch below renders only while this holds a
            // LatestRelease. The update check and the dismiss action both receive this state.
            pendingUpdateValue = mutableStateOf<Any?>(null)
            composerImpl.updateRememberedValue(pendingUpdateValue)
        }
        val pendingUpdateState = pendingUpdateValue as MutableState<Any?>
        var downloadValue = composerImpl.rememberedValue()
        if (downloadValue === empty) {
            // Starts at DownloadIdle and is cast to DownloadState when the dialog reads it. The
            // check, the dismiss, start and retry actions all hold this same state.
            downloadValue = mutableStateOf<Any?>(DownloadIdle)
            composerImpl.updateRememberedValue(downloadValue)
        }
        val downloadState = downloadValue as MutableState<Any?>
        var versionValue = composerImpl.rememberedValue()
        if (versionValue === empty) {
            versionValue = ""
            try {
                // Runs only on the first composition. Later passes reuse the stored string, which
                // also stays empty if the lookup throws or versionName is null.
                val versionName = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
                if (versionName != null) {
                    versionValue = versionName
                }
            } catch (e: Exception) {
                // an unknown version stays empty
            }
            composerImpl.updateRememberedValue(versionValue)
        }
        val versionName = versionValue as String
        var checkValue = composerImpl.rememberedValue()
        if (checkValue === empty) {
            // Built once from the version and both states, then handed to launchedEffect as its
            // two-argument suspend block. It is never rebuilt, because none of its inputs are
            // change-checked.
            val check = CoroutineTask(versionName, pendingUpdateState, downloadState, null, 14)
            composerImpl.updateRememberedValue(check)
            checkValue = check
        }
        val updateCheck = checkValue as Function2<*, *, *>
        val unit = Unit
        // Keyed on Unit, so recomposition does not restart it. It runs from the first composition
        // of MainScreen.
        y0.ComposeRuntimeCalls.launchedEffect(unit, updateCheck, composerImpl)
        // The next three int states all start at 0. selectedTab goes to both Scaffold lambdas,
        // secondaryIndex only to PagerScaffoldContent, and pendingIndex to both, plus the setter
        // below.
        var selectedTabValue = composerImpl.rememberedValue()
        if (selectedTabValue === empty) {
            selectedTabValue = mutableIntStateOf(0)
            composerImpl.updateRememberedValue(selectedTabValue)
        }
        val selectedTab = selectedTabValue as MutableIntState
        var secondaryIndexValue = composerImpl.rememberedValue()
        if (secondaryIndexValue === empty) {
            secondaryIndexValue = mutableIntStateOf(0)
            composerImpl.updateRememberedValue(secondaryIndexValue)
        }
        val secondaryIndex = secondaryIndexValue as MutableIntState
        var pendingIndexValue = composerImpl.rememberedValue()
        if (pendingIndexValue === empty) {
            pendingIndexValue = mutableIntStateOf(0)
            composerImpl.updateRememberedValue(pendingIndexValue)
        }
        val pendingIndex = pendingIndexValue as MutableIntState
        var itemsValue = composerImpl.rememberedValue()
        if (itemsValue === empty) {
            // The item list starts empty. ScaffoldContent and PagerScaffoldContent read and share
            // the same state object.
            itemsValue = mutableStateOf<Any?>(emptyList<Int>())
            composerImpl.updateRememberedValue(itemsValue)
        }
        val itemsState = itemsValue as MutableState<Any?>
        var showSheetValue = composerImpl.rememberedValue()
        if (showSheetValue === empty) {
            // Starts as false. Both Scaffold lambdas get this state, so one can open the sheet and
            // the other can show it.
            showSheetValue = mutableStateOf<Any?>(java.lang.Boolean.FALSE)
            composerImpl.updateRememberedValue(showSheetValue)
        }
        val showSheet = showSheetValue as MutableState<Any?>
        // The sheet state keeps its own remembered slots between showSheet and barHeight in the
        // slot order.
        val sheetState: SheetState = ModalBottomSheetStateCall.rememberModalBottomSheetState(0, 3, composerImpl)
        var barHeightValue = composerImpl.rememberedValue()
        if (barHeightValue === empty) {
            // Starts at 0.dp. It goes to ScaffoldContent together with density, and also to
            // PagerScaffoldContent.
            barHeightValue = mutableStateOf<Any?>(Dp(0f))
            composerImpl.updateRememberedValue(barHeightValue)
        }
        val barHeight = barHeightValue as MutableState<Any?>
        // Density and haptics are read from composition locals on every pass rather than
        // remembered.
        val density = composerImpl.consume(LocalDensity) as Density
        val haptics = composerImpl.consume(LocalHapticFeedback) as HapticFeedback
        val database: AppDatabase = DatabaseHolder.db
        val scheduleDao: ScheduleRepository = database.scheduleDao()
        // A new ReminderManager is built on every pass and stored on the DAO before any effect
        // below runs.
        val activityHelper = ReminderManager(activity)
        scheduleDao.activityHelper = activityHelper
        // Because the helper is a new instance on each pass, this check reports a change and the
        // stored effect block is replaced on every recomposition.
        val helperChanged = composerImpl.changedInstance(activityHelper)
        var helperEffectValue = composerImpl.rememberedValue()
        if (helperChanged || helperEffectValue === empty) {
            helperEffectValue = ToastNotifyCoroutine(activityHelper, null, 0)
            composerImpl.updateRememberedValue(helperEffectValue)
        }
        // Keyed on Unit like the update check, so replacing the block does not restart the effect.
        y0.ComposeRuntimeCalls.launchedEffect(unit, helperEffectValue as Function2<*, *, *>, composerImpl)
        var indexSetterValue = composerImpl.rememberedValue()
        if (indexSetterValue === empty) {
            // Built once around pendingIndex, then passed to both Scaffold lambdas as
            // onIndexChange.
            indexSetterValue = IntValueCallback(pendingIndex, 0)
            composerImpl.updateRememberedValue(indexSetterValue)
        }
        val onIndexChange = indexSetterValue as (Int) -> Unit
        // tab labels and icons
        val scheduleLabel = a.StringResourceAndColumn.stringResource(composerImpl, R.string.tab_schedule)
        val scheduleIcon = Icons.Rounded.DateRange
        val scheduleTab = ItemData(scheduleLabel, scheduleIcon)
        val timetableLabel = a.StringResourceAndColumn.stringResource(composerImpl, R.string.tab_timetable_settings)
        // The icon is cached in a static field, so it is built at most once per process while the
        // field stays non-null. Later compositions reuse it.
        var editCalendarIcon: ImageVector? = s0.LazyRowAndIcons.editCalendarIcon
        if (editCalendarIcon == null) {
            // Uses a 24 by 24 viewport drawn at 24.dp square, with a single path filled with solid
            // black.
            val builder = ImageVector.Builder("Rounded.EditCalendar", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val defaultFillType = DefaultFillType
            val black = Color.Black
            val fill = SolidColor(black)
            val path = PathBuilder()
            path.moveTo(12.0f, 22.0f)
            path.horizontalLineTo(5.0f)
            path.curveToRelative(-1.11f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
            path.lineTo(3.01f, 6.0f)
            path.curveToRelative(0.0f, -1.1f, 0.88f, -2.0f, 1.99f, -2.0f)
            path.horizontalLineToRelative(1.0f)
            path.verticalLineTo(3.0f)
            path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
            path.verticalLineToRelative(1.0f)
            path.horizontalLineToRelative(8.0f)
            path.verticalLineTo(3.0f)
            path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
            path.verticalLineToRelative(1.0f)
            path.horizontalLineToRelative(1.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
            path.verticalLineToRelative(6.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(-2.0f)
            path.horizontalLineTo(5.0f)
            path.verticalLineToRelative(10.0f)
            path.horizontalLineToRelative(7.0f)
            path.verticalLineTo(22.0f)
            path.close()
            path.moveTo(22.13f, 16.99f)
            path.lineToRelative(0.71f, -0.71f)
            path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path.lineToRelative(-0.71f, -0.71f)
            path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            path.lineToRelative(-0.71f, 0.71f)
            path.lineTo(22.13f, 16.99f)
            path.close()
            path.moveTo(21.42f, 17.7f)
            path.lineToRelative(-5.01f, 5.01f)
            path.curveToRelative(-0.18f, 0.18f, -0.44f, 0.29f, -0.7f, 0.29f)
            path.horizontalLineTo(14.5f)
            path.curveToRelative(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f)
            path.verticalLineToRelative(-1.21f)
            path.curveToRelative(0.0f, -0.27f, 0.11f, -0.52f, 0.29f, -0.71f)
            path.lineToRelative(5.01f, -5.01f)
            path.lineTo(21.42f, 17.7f)
            path.close()
            // All the subpaths above go into one path with one fill.
            builder.addPath(path.nodes, fill = fill)
            editCalendarIcon = builder.build()
            s0.LazyRowAndIcons.editCalendarIcon = editCalendarIcon
        }
        // The non-null assertion holds, because the branch above assigns the icon whenever the
        // cache was null.
        val timetableTab = ItemData(timetableLabel, editCalendarIcon!!)
        val settingsLabel = a.StringResourceAndColumn.stringResource(composerImpl, R.string.settings_title)
        // Same caching as the calendar icon, but held in a separate static field.
        var settingsIcon: ImageVector? = s0.SettingsIconCache.settingsIcon
        if (settingsIcon == null) {
            val builder = ImageVector.Builder("Rounded.Settings", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = false)
            val defaultFillType = DefaultFillType
            val black = Color.Black
            val fill = SolidColor(black)
            val path = PathBuilder()
            path.moveTo(19.5f, 12.0f)
            path.curveToRelative(0.0f, -0.23f, -0.01f, -0.45f, -0.03f, -0.68f)
            path.lineToRelative(1.86f, -1.41f)
            path.curveToRelative(0.4f, -0.3f, 0.51f, -0.86f, 0.26f, -1.3f)
            path.lineToRelative(-1.87f, -3.23f)
            path.curveToRelative(-0.25f, -0.44f, -0.79f, -0.62f, -1.25f, -0.42f)
            path.lineToRelative(-2.15f, 0.91f)
            path.curveToRelative(-0.37f, -0.26f, -0.76f, -0.49f, -1.17f, -0.68f)
            path.lineToRelative(-0.29f, -2.31f)
            path.curveTo(14.8f, 2.38f, 14.37f, 2.0f, 13.87f, 2.0f)
            path.horizontalLineToRelative(-3.73f)
            path.curveTo(9.63f, 2.0f, 9.2f, 2.38f, 9.14f, 2.88f)
            path.lineTo(8.85f, 5.19f)
            path.curveToRelative(-0.41f, 0.19f, -0.8f, 0.42f, -1.17f, 0.68f)
            path.lineTo(5.53f, 4.96f)
            path.curveToRelative(-0.46f, -0.2f, -1.0f, -0.02f, -1.25f, 0.42f)
            path.lineTo(2.41f, 8.62f)
            path.curveToRelative(-0.25f, 0.44f, -0.14f, 0.99f, 0.26f, 1.3f)
            path.lineToRelative(1.86f, 1.41f)
            path.curveTo(4.51f, 11.55f, 4.5f, 11.77f, 4.5f, 12.0f)
            path.reflectiveCurveToRelative(0.01f, 0.45f, 0.03f, 0.68f)
            path.lineToRelative(-1.86f, 1.41f)
            path.curveToRelative(-0.4f, 0.3f, -0.51f, 0.86f, -0.26f, 1.3f)
            path.lineToRelative(1.87f, 3.23f)
            path.curveToRelative(0.25f, 0.44f, 0.79f, 0.62f, 1.25f, 0.42f)
            path.lineToRelative(2.15f, -0.91f)
            path.curveToRelative(0.37f, 0.26f, 0.76f, 0.49f, 1.17f, 0.68f)
            path.lineToRelative(0.29f, 2.31f)
            path.curveTo(9.2f, 21.62f, 9.63f, 22.0f, 10.13f, 22.0f)
            path.horizontalLineToRelative(3.73f)
            path.curveToRelative(0.5f, 0.0f, 0.93f, -0.38f, 0.99f, -0.88f)
            path.lineToRelative(0.29f, -2.31f)
            path.curveToRelative(0.41f, -0.19f, 0.8f, -0.42f, 1.17f, -0.68f)
            path.lineToRelative(2.15f, 0.91f)
            path.curveToRelative(0.46f, 0.2f, 1.0f, 0.02f, 1.25f, -0.42f)
            path.lineToRelative(1.87f, -3.23f)
            path.curveToRelative(0.25f, -0.44f, 0.14f, -0.99f, -0.26f, -1.3f)
            path.lineToRelative(-1.86f, -1.41f)
            path.curveTo(19.49f, 12.45f, 19.5f, 12.23f, 19.5f, 12.0f)
            path.close()
            path.moveTo(12.04f, 15.5f)
            path.curveToRelative(-1.93f, 0.0f, -3.5f, -1.57f, -3.5f, -3.5f)
            path.reflectiveCurveToRelative(1.57f, -3.5f, 3.5f, -3.5f)
            path.reflectiveCurveToRelative(3.5f, 1.57f, 3.5f, 3.5f)
            path.reflectiveCurveTo(13.97f, 15.5f, 12.04f, 15.5f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            settingsIcon = builder.build()
            s0.SettingsIconCache.settingsIcon = settingsIcon
        }
        // A new list is built on every pass in the order schedule, timetable settings, settings.
        // ScaffoldContent therefore receives a new instance each time.
        val tabs = listOf(scheduleTab, timetableTab, ItemData(settingsLabel, settingsIcon!!))
        val noInputs = arrayOf<Any>()
        val appBarSaver = FloatingToolbarStateSaver.Saver
        // All three inputs are constants, so this is false after the first pass and the stored
        // factory is kept.
        val appBarInputsChanged = composerImpl.changed(-3.4028235E38f) or composerImpl.changed(0.0f) or composerImpl.changed(0.0f)
        var appBarInitValue = composerImpl.rememberedValue()
        if (appBarInputsChanged || appBarInitValue === empty) {
            // Only used to create the toolbar state when the saveable slot has nothing to restore.
            appBarInitValue = q8.FloatingToolbarStateFactory(22)
            composerImpl.updateRememberedValue(appBarInitValue)
        }
        // No input keys and a dedicated Saver. The toolbar state is restored from saved instance
        // state when the activity is recreated, and otherwise created by the factory above.
        val appBarState = h1.SaveableRemember.rememberSaveable(noInputs, appBarSaver, appBarInitValue as () -> Any?, composerImpl, 0) as FloatingToolbarState
        // Motion and decay specs come from the theme's motion scheme and the current density. They
        // feed the scroll behavior below.
        val motionSpec = Material3Calls.motionSpec(x0.MotionSchemeKeys.DefaultEffects, composerImpl)
        val decaySpec = m.SplineDecayBridge.rememberSplineBasedDecay(composerImpl)
        // changed(0) is constant. The behavior is rebuilt only when the toolbar state, motion spec
        // or decay spec changes.
        val behaviorChanged = composerImpl.changed(0) or composerImpl.changed(appBarState) or composerImpl.changed(motionSpec) or
            composerImpl.changed(decaySpec)
        var behaviorValue = composerImpl.rememberedValue()
        if (behaviorChanged || behaviorValue === empty) {
            // The toolbar exits toward the bottom edge. It reads and moves appBarState, using the
            // spring spec for settling and the decay spec for flings.
            behaviorValue = ExitAlwaysFloatingToolbarScrollBehavior(FloatingToolbarExitDirection.Bottom, appBarState,
                motionSpec as AnimationSpec<Float>, decaySpec as androidx.compose.animation.core.DecayAnimationSpec<Float>)
            composerImpl.updateRememberedValue(behaviorValue)
        }
        val scrollBehavior = behaviorValue as ExitAlwaysFloatingToolbarScrollBehavior
        // nestedScroll routes scroll events from the Scaffold's content through the behavior.
        // ScaffoldContent gets density, the behavior, barHeight, the tabs and the list state,
        // while PagerScaffoldContent gets the scope, sheet state, DAO and helper. Both get the
        // shared tab and index states.
        ScaffoldCall.scaffold(
            Modifier.fillMaxSize().nestedScroll(scrollBehavior, null),
            null, null, null,
            g1.ComposableLambdaRemember.rememberComposableLambda(
                -259570864,
                ScaffoldContent(density, scrollBehavior, barHeight, tabs, haptics, selectedTab, itemsState, pendingIndex,
                    onIndexChange, showSheet),
                composerImpl
            ), 1, 0L, 0L,
            null,
            g1.ComposableLambdaRemember.rememberComposableLambda(
                1772611096,
                PagerScaffoldContent(coroutineScope, sheetState, showSheet, itemsState, pendingIndex, secondaryIndex, onIndexChange,
                    selectedTab, activity, scheduleDao, activityHelper, barHeight),
                composerImpl
            ), composerImpl, 805330944, 462
        )
        // Reading .value subscribes MainScreen, so a release stored by the update check triggers a
        // recomposition that reaches this branch.
        val pendingUpdate = pendingUpdateState.value as LatestRelease?
        if (pendingUpdate == null) {
            // Each branch has its own replace-group key. When the release goes back to null, the
            // dialog branch's remembered callbacks are discarded instead of being reused in
            // another position.
            composerImpl.startReplaceGroup(-1293186542)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-1293186541)
            val currentDownload = downloadState.value as DownloadState
            var dismissValue = composerImpl.rememberedValue()
            if (dismissValue === empty) {
                // Built once from both states, so it stays valid across releases.
                dismissValue = StateResetAction(downloadState, pendingUpdateState, 0)
                composerImpl.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as () -> Unit
            // The start action is rebuilt whenever the release, activity or scope changes, so
            // clicking never uses a stale release.
            val startChanged = composerImpl.changed(pendingUpdate) or composerImpl.changedInstance(activity) or composerImpl.changedInstance(coroutineScope)
            var startValue = composerImpl.rememberedValue()
            if (startChanged || startValue === empty) {
                val startDownload = n.FourValueClickLambda(pendingUpdate, activity, coroutineScope, downloadState, 1)
                composerImpl.updateRememberedValue(startDownload)
                startValue = startDownload
            }
            val onStartDownload = startValue as () -> Unit
            var retryValue = composerImpl.rememberedValue()
            if (retryValue === empty) {
                // Retry is built once and holds only downloadState.
                retryValue = app.ui.StateAction(downloadState, 4)
                composerImpl.updateRememberedValue(retryValue)
            }
            // The current download state is read above as state, so a change to it recomposes
            // MainScreen and passes the new value to the dialog.
            UpdateDialog(pendingUpdate, versionName, currentDownload, onDismiss, onStartDownload, retryValue as () -> Unit,
                composerImpl, 199728)
            composerImpl.endReplaceGroup()
        }
    } else {
        // Nothing in the body ran, so the previous layout and slots stay as they were.
        composerImpl.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when the body read state. The stored lambda gets the
    // activity and the caller's original changed bits, so the runtime can re-run this group alone.
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(VersionLabelAction(activity, changed) as (Composer, Int) -> Unit)
    }
}

/**
 * Shows an alert dialog for a release. The confirm and dismiss buttons are built in mode 0 and
 * depend on downloadState, and the text comes from UpdateDialogContent. onDismiss is passed both
 * as the dialog's first argument and into both button lambdas.
 */
fun UpdateDialog(
    updateInfo: LatestRelease,
    currentVersion: String,
    downloadState: DownloadState,
    onDismiss: () -> Unit,
    onStartDownload: () -> Unit,
    onRetry: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(1490820017)
    // Only updateInfo (bits 4/2), downloadState (256/128) and onStartDownload (16384/8192) are
    // compared here. currentVersion, onDismiss and onRetry rely on whatever bits the caller put in
    // changed.
    val dirty = changed or (if (composerImpl.changed(updateInfo)) 4 else 2) or
        (if (composerImpl.changed(downloadState)) 256 else 128) or (if (composerImpl.changedInstance(onStartDownload)) 16384 else 8192)
    // The mask keeps the force bit and the "same" bit of each of the six parameter groups, and
    // 74898 means all six report same with force clear. For example, a changed updateInfo sets 4
    // instead of 2, the masked value no longer matches, and the body runs.
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // rememberComposableLambda keeps one lambda instance per key and updates its block each
        // pass, so the captured arguments stay current.
        val confirmButton = g1.ComposableLambdaRemember.rememberComposableLambda(
            993327209,
            ContentStateRenderer(downloadState, updateInfo, onStartDownload, onRetry, onDismiss, 0),
            composerImpl
        )
        val dismissButton = g1.ComposableLambdaRemember.rememberComposableLambda(728679719, ConditionalContent(downloadState, onDismiss, 0), composerImpl)
        // A new wrapper lambda is created on every pass. The remembered lambda below picks it up
        // as its block.
        val dialogText: @Composable () -> Unit = { UpdateDialogContent(updateInfo, currentVersion, downloadState, 0)() }
        val dialogContent = g1.ComposableLambdaRemember.rememberComposableLambda(
            331708484,
            dialogText,
            composerImpl
        )
        // The same static icon lambda is used for every release.
        Material3Calls.alertDialog(onDismiss, confirmButton, null, dismissButton, updateDialogIcon, dialogContent, null, 0L, 0L, 0L, 0L, 0.0f,
            null, composerImpl, 1772598, 16276)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // SectionContent gets all six arguments, the caller's changed bits and mode 0.
        // UpdateContent passes mode 1 instead.
        scope.updateScope(SectionContent(updateInfo, currentVersion, downloadState, onDismiss, onStartDownload, onRetry,
            changed, 0) as (Composer, Int) -> Unit)
    }
}

/** The About page's update dialog: UpdateDialog with the About page's button labels (mode 1 of its buttons). */
fun UpdateContent(
    updateInfo: LatestRelease,
    currentVersion: String,
    downloadState: DownloadState,
    onDismiss: () -> Unit,
    onStartDownload: () -> Unit,
    onRetry: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    // The group key and the three lambda keys all differ from UpdateDialog's, so the two functions
    // never share slots at the same call position.
    composerImpl.startRestartGroup(1490820018)
    // Uses the same dirty bits and skip rule as UpdateDialog.
    val dirty = changed or (if (composerImpl.changed(updateInfo)) 4 else 2) or
        (if (composerImpl.changed(downloadState)) 256 else 128) or (if (composerImpl.changedInstance(onStartDownload)) 16384 else 8192)
    if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        // Only the button lambdas switch to mode 1. The dialog text below keeps mode 0, so its
        // text matches UpdateDialog.
        val confirmButton = g1.ComposableLambdaRemember.rememberComposableLambda(993327210, ContentStateRenderer(downloadState, updateInfo, onStartDownload, onRetry, onDismiss, 1), composerImpl)
        val dismissButton = g1.ComposableLambdaRemember.rememberComposableLambda(728679720, ConditionalContent(downloadState, onDismiss, 1), composerImpl)
        val dialogText: @Composable () -> Unit = { UpdateDialogContent(updateInfo, currentVersion, downloadState, 0)() }
        val dialogContent = g1.ComposableLambdaRemember.rememberComposableLambda(331708485, dialogText, composerImpl)
        Material3Calls.alertDialog(onDismiss, confirmButton, null, dismissButton, updateDialogIcon, dialogContent, null, 0L, 0L, 0L, 0L, 0.0f,
            null, composerImpl, 1772598, 16276)
    } else {
        composerImpl.skipToGroupEnd()
    }
    // This is the same null-checked restart registration as in UpdateDialog, written with a safe
    // call.
    composerImpl.endRestartGroup()?.updateScope(SectionContent(updateInfo, currentVersion, downloadState, onDismiss,
        onStartDownload, onRetry, changed, 1) as (Composer, Int) -> Unit)
}

/**
 * Shows a Scaffold for a web activity, with a title state and a second lambda built from activity,
 * onHtmlReceived and title. While showSheet is true, it adds a modal bottom sheet whose dismiss
 * action and content both hold showSheet.
 */
fun WebScreen(activity: WebActivity, onHtmlReceived: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-27086186)
    // Only activity is compared, and onHtmlReceived's bits come solely from the caller's changed.
    val dirty = changed or (if (composerImpl.changedInstance(activity)) 4 else 2)
    // The body is skipped only when the masked bits equal 146 and the force bit is clear.
    if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        var titleValue = composerImpl.rememberedValue()
        val empty: Any = Composer.Empty
        if (titleValue === empty) {
            // The initial title is read from resources only on the first composition, and later
            // passes keep whatever the state holds.
            titleValue = mutableStateOf(activity.getString(R.string.web_loading_title))
            composerImpl.updateRememberedValue(titleValue)
        }
        val title = titleValue as MutableState<Any?>
        var showSheetValue = composerImpl.rememberedValue()
        if (showSheetValue === empty) {
            showSheetValue = mutableStateOf(java.lang.Boolean.FALSE)
            composerImpl.updateRememberedValue(showSheetValue)
        }
        val showSheet = showSheetValue as MutableState<Any?>
        var scopeValue = composerImpl.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = y0.ComposeRuntimeCalls.compositionCoroutineScope(composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        // The sheet state is remembered outside the showSheet branch, so it persists while the
        // sheet is closed and between openings.
        val sheetState: SheetState = ModalBottomSheetStateCall.rememberModalBottomSheetState(0, 3, composerImpl)
        ScaffoldCall.scaffold(
            null,
            g1.ComposableLambdaRemember.rememberComposableLambda(-1814911662, ContentLambdaWeb(title, activity, showSheet, 1), composerImpl),
            null, null, null, 0, 0L, 0L,
            null,
            g1.ComposableLambdaRemember.rememberComposableLambda(609735975, OptionsSheetContent(activity, onHtmlReceived, title, 0), composerImpl),
            composerImpl, 805306416, 509
        )
        // Reading showSheet.value subscribes WebScreen, so toggling the flag recomposes it.
        if (showSheet.value as Boolean) {
            // Each branch opens its own replace group, and the single endReplaceGroup after the if
            // closes whichever one was started.
            composerImpl.startReplaceGroup(531008744)
            var hideValue = composerImpl.rememberedValue()
            if (hideValue === empty) {
                // Built once around showSheet and used as the sheet's dismiss action.
                hideValue = app.ui.StateAction(showSheet, 6)
                composerImpl.updateRememberedValue(hideValue)
            }
            // The content lambda gets the scope and sheet state along with showSheet.
            s0.BottomSheetAndIcons.modalBottomSheet(
                null, hideValue as () -> Unit, sheetState, null,
                g1.ComposableLambdaRemember.rememberComposableLambda(1439154221, OptionsSheetContent(coroutineScope, sheetState, showSheet, 1), composerImpl),
                composerImpl, 24624
            )
        } else {
            composerImpl.startReplaceGroup(526813452)
        }
        composerImpl.endReplaceGroup()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda carries the caller's changed bits, a selector of 12, the activity and
        // the callback.
        scope.updateScope(DispatchLambda(changed, 12, activity, onHtmlReceived) as (Composer, Int) -> Unit)
    }
}

/**
 * Hosts an Android view at full width. The view comes from a factory built from activity and both
 * callbacks, and is updated by a lambda that is built once.
 */
fun WebViewContent(
    activity: WebActivity,
    onTitleReceived: (Any?) -> Unit,
    onHtmlReceived: (Any?) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(-1708132540)
    // The second group's bits come from a changed check on a constant string, which reports same
    // after the first pass. onTitleReceived is not compared, so its group keeps the caller's bits.
    val dirty = (if (composerImpl.changedInstance(activity)) 4 else 2) or changed or
        (if (composerImpl.changed("http://portal.school.example/schedule/")) 32 else 16) or
        (if (composerImpl.changedInstance(onHtmlReceived)) 2048 else 1024) or (if (composerImpl.changed(modifier)) 16384 else 8192)
    // The body is skipped only when all five compared groups report same and the force bit is
    // clear.
    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        val fillModifier = modifier.fillMaxWidth()
        // The factory is rebuilt when onHtmlReceived's group reads changed (2048), when the
        // activity instance differs, or when the string group reads changed (32). A new
        // onTitleReceived alone does not rebuild it.
        val factoryChanged = ((dirty and 0x1c00) == 2048) or composerImpl.changedInstance(activity) or ((dirty and 0x70) == 32)
        var factoryValue = composerImpl.rememberedValue()
        val empty: Any = Composer.Empty
        if (factoryChanged || factoryValue === empty) {
            factoryValue = ViewFactoryLambda(activity, onTitleReceived, onHtmlReceived, 11)
            composerImpl.updateRememberedValue(factoryValue)
        }
        val factory = factoryValue as (Any?) -> Any?
        var updateValue = composerImpl.rememberedValue()
        if (updateValue === empty) {
            // Stored once and never rebuilt, because no keys are checked for it.
            updateValue = p.FadeTransitionOrNoOpLambda(7)
            composerImpl.updateRememberedValue(updateValue)
        }
        androidx.compose.ui.viewinterop.AndroidViewCalls.androidView(factory, fillModifier, updateValue as (Any?) -> Any?, composerImpl, 384)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda holds all four arguments and the caller's original changed bits.
        scope.updateScope(WebViewContentRestart(activity, onTitleReceived, onHtmlReceived, modifier, changed))
    }
}

/**
 * Builds a vertically scrolling column with a title and a horizontal lazy row of weeks. Whenever
 * the selected week, the list or the window width changes, it stores a new scroll effect built
 * from the same list state the row uses.
 */
fun WeekSelectorSheet(
    selectedWeek: Int,
    weeksWithCourses: List<*>,
    currentWeek: Int,
    onSelectWeek: (Any?) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer
    composerImpl.startRestartGroup(267854827)
    // selectedWeek (4/2), weeksWithCourses (32/16), currentWeek (256/128) and onDismiss
    // (16384/8192) are compared, while onSelectWeek's bits come only from the caller.
    val dirty = changed or (if (composerImpl.changed(selectedWeek)) 4 else 2) or
        (if (composerImpl.changedInstance(weeksWithCourses)) 32 else 16) or (if (composerImpl.changed(currentWeek)) 256 else 128) or
        (if (composerImpl.changedInstance(onDismiss)) 16384 else 8192)
    if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
        // The scope is stored once and passed to the row content, along with haptics and
        // onDismiss.
        var scopeValue = composerImpl.rememberedValue()
        val empty: Any = Composer.Empty
        if (scopeValue === empty) {
            scopeValue = y0.ComposeRuntimeCalls.compositionCoroutineScope(composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val haptics = composerImpl.consume(LocalHapticFeedback) as HapticFeedback
        val listState = x.LazyListStateRemember.rememberAtStart(0, 3, composerImpl)
        val densityLocal: CompositionLocal<Density> = LocalDensity
        val density = composerImpl.consume(densityLocal) as Density
        val windowInfo = composerImpl.consume(LocalWindowInfo) as WindowInfo
        // This reads the same density local as density above, so both values are equal.
        val windowDensity = composerImpl.consume(densityLocal) as Density
        val containerSize = windowInfo.containerSize
        // Converts the window width from pixels to dp. For example, 1080 px at density 2.75 gives
        // about 392.7 dp.
        val windowWidth = with(windowDensity) { containerSize.width.toDp() }.value
        val windowWidthDp = Dp(windowWidth)
        val weeksChanged = composerImpl.changedInstance(weeksWithCourses)
        // These are the three bits of selectedWeek's group, and a value of 4 means it changed on
        // this pass.
        val selectedBits = dirty and 0xe
        // The scroll block is rebuilt on a new list instance, a changed selected week, or a
        // changed density, width or list state.
        val scrollChanged = weeksChanged or (selectedBits == 4) or composerImpl.changed(density) or
            composerImpl.changed(windowWidth) or composerImpl.changed(listState)
        var scrollValue = composerImpl.rememberedValue()
        if (scrollChanged || scrollValue === empty) {
            scrollValue = ScrollToItemContinuation(weeksWithCourses as List<Int>, selectedWeek, density, listState, windowWidth)
            composerImpl.updateRememberedValue(scrollValue)
        }
        val scrollToSelected = scrollValue as Function2<*, *, *>
        val effectContext = composerImpl.applyCoroutineContext
        // These keys compare the list by equality, while the block above compares it by identity.
        // A new but equal list therefore rebuilds the block without replacing the stored observer.
        val effectKeysChanged = composerImpl.changed(selectedWeek as Any) or composerImpl.changed(weeksWithCourses) or
            composerImpl.changed(windowWidthDp)
        var effectValue = composerImpl.rememberedValue()
        if (effectKeysChanged || effectValue === empty) {
            effectValue = LaunchedEffectObserver(effectContext, scrollToSelected)
            composerImpl.updateRememberedValue(effectValue)
        }
        val fillMax: Modifier = Modifier.fillMaxWidth()
        // The padding is 20.dp horizontal and 24.dp vertical, with a remembered scroll state so
        // tall content can scroll.
        val columnModifier = fillMax.padding(20.dp, 24.dp).verticalScroll(
            e9.ScrollStateRemember.rememberScrollState(composerImpl)
        )
        // The column node is emitted directly. It is created on first insertion and reused
        // afterwards, and the measure policy, locals, key hash and modifier are written only when
        // they differ from the stored values.
        val columnMeasurePolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
        val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val columnLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val columnMaterialized = k1.ModifierMaterializer.materializeModifier(columnModifier, composerImpl)
        val nodeFactory = i2.ComposeUiNodeCompanion.nodeConstructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = i2.ComposeUiNodeCompanion.setMeasurePolicy
        y0.ComposeRuntimeCalls.setIfChanged(columnMeasurePolicy, setMeasurePolicy, composerImpl)
        val setLocals = i2.ComposeUiNodeCompanion.setResolvedCompositionLocals
        y0.ComposeRuntimeCalls.setIfChanged(columnLocals, setLocals, composerImpl)
        val setKeyHash = i2.ComposeUiNodeCompanion.setCompositeKeyHash
        // The key hash is written on insertion, or when the stored hash no longer matches the
        // current one.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            a1.CompositeKeyHashWrite.rememberAndSet(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = i2.ComposeUiNodeCompanion.setModifier
        y0.ComposeRuntimeCalls.setIfChanged(columnMaterialized, setModifier, composerImpl)
        val title = a.StringResourceAndColumn.stringResource(composerImpl, R.string.select_week_number_title)
        val titleStyle = (composerImpl.consume(app.ui2.TypographyLocal.LocalTypography) as Typography).headlineSmall
        // The onSurface color is converted from its packed value to a Long for the text call.
        val titleColor = (composerImpl.consume(app.ui2.ColorSchemeLocal.LocalColorScheme) as ColorScheme).onSurface.value.toLong()
        val titleModifier = Modifier.padding(bottom = 16f.dp)
        TextCall.text(title, titleModifier, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0,
            131064)
        // The box aligns to the top start and does not pass minimum constraints to its children.
        val boxMeasurePolicy = v.BoxMeasurePolicies.boxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val boxLocals: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        // Unlike the column, the box uses the plain full-width modifier, with no padding and no
        // scroll.
        val boxMaterialized = k1.ModifierMaterializer.materializeModifier(fillMax, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        y0.ComposeRuntimeCalls.setIfChanged(boxMeasurePolicy, setMeasurePolicy, composerImpl)
        y0.ComposeRuntimeCalls.setIfChanged(boxLocals, setLocals, composerImpl)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            a1.CompositeKeyHashWrite.rememberAndSet(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        y0.ComposeRuntimeCalls.setIfChanged(boxMaterialized, setModifier, composerImpl)
        // Items are spaced 6.dp apart inside a row with 8.dp horizontal padding.
        val itemSpacing = Arrangement.spacedBy(6f.dp)
        val listModifier = fillMax.padding(horizontal = 8f.dp)
        // The row content is rebuilt on a new list instance, a changed selectedWeek (4), a changed
        // currentWeek (256), new haptics or a new scope, or a changed onDismiss (16384). A new
        // onSelectWeek alone keeps the old content.
        val contentChanged = composerImpl.changedInstance(weeksWithCourses) or (selectedBits == 4) or ((dirty and 0x380) == 256) or
            composerImpl.changedInstance(haptics) or composerImpl.changedInstance(coroutineScope) or ((dirty and 0xe000) == 16384)
        var contentValue = composerImpl.rememberedValue()
        if (contentChanged || contentValue === empty) {
            val content = PageListContent(weeksWithCourses, selectedWeek, currentWeek, haptics, onSelectWeek,
                coroutineScope, onDismiss)
            composerImpl.updateRememberedValue(content)
            contentValue = content
        }
        // The same listState is handed to the scroll block, so that block acts on this row.
        s0.LazyRowAndIcons.lazyRow(listModifier, listState, null, itemSpacing, null, null, false, null, contentValue as (Any?) -> Any?,
            composerImpl, 24582, 492)
        // The nodes close in reverse order of opening: first the box, then the column.
        composerImpl.endNode()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda carries all five arguments and the caller's original changed bits.
        scope.updateScope(WeekSelectorRestart(selectedWeek, weeksWithCourses, currentWeek, onSelectWeek, onDismiss, changed) as (Composer, Int) -> Unit)
    }
}
