/*
 * Stores edited timetable settings and then refreshes widgets in the background, and also defines
 * a helper that runs a block while holding a MutatorMutex. The settings function copies the
 * current MutableState values into a new Timetable, saves it through the repository and only then
 * launches the refresh.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNUSED")

package app.widget2

import android.content.Context
import android.util.Log
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import app.prefs.PreferenceKeys
import app.db.ScheduleRepository
import app.db.Timetable

/**
 * 使用锁机制执行任务
 * 保证同一时间只有一个任务在执行
 */
private suspend fun <T, R> runWithRefreshLock(
    repository: MutatePriority,
    refreshLock: MutatorMutex,
    receiver: T,
    block: suspend T.() -> R,
): R = coroutineScope {

    // coroutineScope always puts a Job in its context, so the non-null assertion holds here.
    val job = coroutineContext[Job]!!
    // The token pairs the given priority with this scope's job, so the mutex can tell which caller
    // currently owns it.
    val token = MutatorMutex.Mutator(
        priority = repository,
        job = job,
    )

    // 写入锁来源
    refreshLock.tryMutateOrCancel(token)

    // 获取互斥锁
    refreshLock.mutex.withLock {
        try {
            // The block runs with the receiver as `this` while the mutex is held, and its result
            // becomes the helper's return value.
            receiver.block()
        } finally {
            // 只有锁还属于这个 token 才释放
            refreshLock.currentMutator.compareAndSet(token, null)
        }
    }
}
/** 在课表设置变化时刷新小组件 */
internal suspend fun refreshWidgetsAfterSettingsChange(
    repo: ScheduleRepository,
    timetable: Timetable,
    context: Context,
    selectedTimetableId: MutableState<String>,
    startDate: MutableState<String>,
    showSaturday: MutableState<Boolean>,
    showSunday: MutableState<Boolean>,
    nodesPerDay: MutableState<Float>,
    maxWeek: MutableState<Float>,
) {
    // Fields are filled from the states as written, so the float states are truncated toward zero,
    // e.g. nodesPerDay 11.7 becomes rowHeight 11.
    val updatedTimetable =
        Timetable(
            id = timetable.id,
            name = selectedTimetableId.value,
            showWeekend = showSaturday.value,
            startDate = startDate.value,
            showFuture = showSunday.value,
            rowHeight = nodesPerDay.value.toInt(),
            reminderTime = maxWeek.value.toInt(),
            autoUpdateJson = timetable.autoUpdateJson,
        )

    // This write is awaited, so the refresh below starts only after the update call returns.
    repo.updateTimetable(updatedTimetable)

    // 立即刷新小组件
    Log.d("WidgetRefreshManager", "检测到课表设置修改，立即刷新小组件")
    try {
        Log.d("WidgetRefreshManager", "开始立即刷新小组件")
        val widgetManager = PreferenceKeys(context)
        // The launch is not awaited, so this function returns before the refresh finishes; a
        // failure inside the refresh is caught and logged within the launched coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                widgetManager.update()
            } catch (e: Exception) {
                Log.e("WidgetRefreshManager", "刷新小组件失败", e)
            }
        }
    } catch (e: Exception) {
        // This catch covers only creating PreferenceKeys and starting the launch, not the refresh
        // itself.
        Log.e("WidgetRefreshManager", "刷新小组件失败", e)
    }
}
