package app.widget2

import android.content.Context
import android.util.Log
import h8.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import preferences.PreferenceKeys
import app.db.ScheduleRepository
import app.db.Timetable
import y0.a1_2

/**
 * 使用锁机制执行任务
 * 保证同一时间只有一个任务在执行
 */
private suspend fun <T, R> runWithRefreshLock(
    repository: TimetableRepository,
    refreshLock: RefreshLock,
    receiver: T,
    block: suspend T.() -> R,
): R = coroutineScope {

    val job = coroutineContext[Job]!!
    // The token pairs the repository with this scope's Job; the non-null assertion holds because
    // coroutineScope always provides a Job.
    val token = RefreshToken(
        source = repository,
        job = job,
    )

    // 写入锁来源
    refreshLock.setToken(token)

    // 获取互斥锁
    refreshLock.mutex.withLock {
        try {
            receiver.block()
        } finally {
            // 只有锁还属于这个 token 才释放
            refreshLock.currentToken.compareAndSet(token, null)
        }
    }
}
/** 在课表设置变化时刷新小组件 */
private suspend fun refreshWidgetsAfterSettingsChange(
    repo: ScheduleRepository,
    timetable: Timetable,
    context: Context,
    selectedTimetableId: a1_2<String>,
    startDate: a1_2<String>,
    showSaturday: a1_2<Boolean>,
    showSunday: a1_2<Boolean>,
    nodesPerDay: a1_2<Float>,
    maxWeek: a1_2<Float>,
) {
    val updatedTimetable =
        Timetable(
            id = timetable.id,
            name = selectedTimetableId.value,
            showSaturday = showSaturday.value,
            startDate = startDate.value,
            showSunday = showSunday.value,
            nodesPerDay = nodesPerDay.value.toInt(),
            maxWeek = maxWeek.value.toInt(),
            termStartDate = timetable.termStartDate,
        )

    repo.updateTimetable(updatedTimetable)

    // 立即刷新小组件
    Log.d("WidgetRefreshManager", "检测到课表设置修改，立即刷新小组件")
    try {
        Log.d("WidgetRefreshManager", "开始立即刷新小组件")
        val widgetManager = PreferenceKeys(context)
        // The launch is not awaited, so this function returns before the refresh finishes, and a
        // failure inside refreshAllWidgets is not caught here.
        CoroutineScope(o_2.a).launch {
            widgetManager.refreshAllWidgets(context)
        }
    } catch (e: Exception) {
        Log.e("WidgetRefreshManager", "刷新小组件失败", e)
    }
}
