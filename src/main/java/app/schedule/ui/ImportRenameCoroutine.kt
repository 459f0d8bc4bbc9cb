/*
 * Imports exported lesson-time templates into the repository one entry at a time, under a
 * caller-chosen conflict policy. Each entry's name, timestamps and periods are normalized first.
 * The policy then decides whether to overwrite, save under a free name found by resolveUniqueName,
 * or leave an existing template alone. Each save runs in its own transaction, and the result is
 * the created, updated and skipped counts.
 */
package app.schedule.ui

import android.content.Context
import androidx.room.withTransaction
import app.db.ScheduleRepository
import app.norvalio.LessonTimeTemplateExport
import app.settings.sync.ConflictPolicy
import com.star.schedule.R

suspend fun importRename(
    entries: List<LessonTimeTemplateExport>,
    conflictPolicy: ConflictPolicy,
    repository: ScheduleRepository,
    context: Context,
): Triple<Int, Int, Int> {
    // These counters make up the returned Triple in this order; overwriting an existing template
    // raises both createdCount and updatedCount.
    var createdCount = 0
    var updatedCount = 0
    var skippedCount = 0
    val defaultTime = System.currentTimeMillis()

    entries.forEach { entry ->
        val originalName = entry.templateName.trim()
        // Names are checked after trimming, so a name made only of spaces is counted as skipped
        // and nothing is saved.
        if (originalName.isBlank()) {
            skippedCount++
            return@forEach
        }

        // A value of zero or less means unset: createdAt falls back to the import time and
        // updatedAt to createdAt, so two zeros both become the import time.
        val createdAt = entry.createdAt.takeIf { it > 0L } ?: defaultTime
        val updatedAt = entry.updatedAt.takeIf { it > 0L } ?: createdAt
        // Drops rows without a start or end time, keeps the first row for each period and sorts by
        // period, so periods 3, 1, 3 become 1, 3.
        val lessonTimes = entry.lessonTimes
            .asSequence()
            .filter { lessonTime -> lessonTime.startTime.isNotBlank() }
            .filter { lessonTime -> lessonTime.endTime.isNotBlank() }
            .map { lessonTime -> lessonTime.toLessonTimeEntity() }
            .distinctBy { lessonTime -> lessonTime.period }
            .sortedBy { lessonTime -> lessonTime.period }
            .toList()

        when (conflictPolicy) {
            ConflictPolicy.Overwrite -> {
                val existing = repository.getTemplateByName(originalName)
                repository.database.withTransaction {
                    repository.saveTemplate(
                        name = originalName,
                        periods = lessonTimes,
                        overwriteIfExists = true,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                    )
                }
                createdCount++
                if (existing != null) {
                    updatedCount++
                }
            }

            ConflictPolicy.Rename -> {
                val uniqueName = resolveUniqueName(repository, context, originalName)
                repository.database.withTransaction {
                    repository.saveTemplate(
                        name = uniqueName,
                        periods = lessonTimes,
                        overwriteIfExists = false,
                        createdAt = createdAt,
                        updatedAt = updatedAt,
                    )
                }
                createdCount++
            }

            ConflictPolicy.Skip -> {
                // An existing template with the trimmed name is left unchanged and counted as
                // skipped.
                val existing = repository.getTemplateByName(originalName)
                if (existing != null) {
                    skippedCount++
                } else {
                    repository.database.withTransaction {
                        repository.saveTemplate(
                            name = originalName,
                            periods = lessonTimes,
                            overwriteIfExists = false,
                            createdAt = createdAt,
                            updatedAt = updatedAt,
                        )
                    }
                    createdCount++
                }
            }
        }
    }
    return Triple(createdCount, updatedCount, skippedCount)
}

// Appends a numbered suffix to the name until no template with that name exists.
private suspend fun resolveUniqueName(
    repository: ScheduleRepository,
    context: Context,
    baseName: String,
): String {
    if (repository.getTemplateByName(baseName) == null) {
        return baseName
    }
    // Suffix 1 uses the plain rename format, and from 2 upward the indexed format gets the number,
    // so candidates run format(base), indexed(base, 2), indexed(base, 3) until a lookup returns
    // null.
    var suffix = 1
    while (true) {
        val suffixName = if (suffix == 1) {
            context.getString(R.string.template_import_rename_format, baseName)
        } else {
            context.getString(R.string.template_import_rename_format_indexed, baseName, suffix)
        }
        if (repository.getTemplateByName(suffixName) == null) {
            return suffixName
        }
        suffix++
    }
}

// A template row as the DAO stores it; the timetable id is not used for template items.
private fun app.norvalio.LessonTime.toLessonTimeEntity(): app.db.LessonTime =
    app.db.LessonTime(timetableId = 0L, period = period, startTime = startTime, endTime = endTime)
