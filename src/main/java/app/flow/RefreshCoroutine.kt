/*
 * Runs one of several coroutine bodies chosen by variant, and each casts payload, first and second
 * to the types it needs, so mismatched arguments fail with ClassCastException. Variant 0 forwards
 * one source flow into a channel as index-tagged values, 1 stores a reminder and 2 scrolls a list
 * to a month page. Any other value waits, then launches two click callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.animation.ClickCallback
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.CalendarMonth
import app.db.Course
import app.db.DatabaseHolder
import app.db.LessonTime
import app.db.Reminder
import app.db.ScheduleRepository
import com.star.schedule.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger

// Several small coroutine bodies share this class; [variant] selects which one runs.
internal class RefreshCoroutine(
    private val variant: Int,
    private val index: Int,
    private val payload: Any?,
    private val first: Any?,
    private val second: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val sources = payload as Array<Flow<Any?>>
                val activeCount = first as AtomicInteger
                val collector = second as Channel<IndexedValue<Any?>>
                try {
                    // send suspends while the channel buffer is full, which paces the source to
                    // the consumer.
                    sources[index].collect { value -> collector.send(IndexedValue(index, value)) }
                } finally {
                    // This runs even on failure or cancellation, so the last forwarder to finish
                    // still closes the channel and the combining loop can end.
                    if (activeCount.decrementAndGet() == 0) collector.close()
                }
            }
            1 -> {
                val database: AppDatabase = DatabaseHolder.db
                val repository: ScheduleRepository = database.scheduleDao()
                val course = payload as Course
                val day = first as LocalDate
                val lessonTime = second as LessonTime
                // The request code is taken from index, not from the course or lesson.
                repository.insertReminder(
                    Reminder(
                        requestCode = index,
                        period = lessonTime.period,
                        courseId = course.id,
                        date = day.toString(),
                    )
                )
            }
            2 -> {
                val controller = payload as LazyListState
                val yearRange = first as IntRange
                // With yearRange 2000..2100, index 2001 and month 3, pageOffset is 1 and target is
                // 14.
                val pageOffset = index - yearRange.first
                // Twelve pages per year, months are 1-based.
                val target = pageOffset * 12 + (second as CalendarMonth).month - 1
                controller.scrollToItem(target)
            }
            else -> {
                // Staggers the start by 50 ms per index, so index 3 waits 150 ms.
                delay(index * 50L)
                val primary = first as ClickCallback
                // Both callbacks are launched in scope, and this body returns without waiting for
                // them.
                scope.launch { primary.run() }
                val secondary = second as ClickCallback
                scope.launch { secondary.run() }
            }
        }
    }
}
