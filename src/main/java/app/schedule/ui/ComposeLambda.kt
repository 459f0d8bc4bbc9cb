/*
 * Bundles small Compose callbacks into one two-argument function type selected by kind. They cover
 * two text labels, id selectors for templates and timetables, a fixed grid span, and savers for
 * lazy list, lazy grid, text field and saveable registry state. Each branch casts its own
 * arguments and ignores any it does not use, so callers must pair each kind with matching argument
 * types.
 */
package app.schedule.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue
import app.db.LessonTimeTemplate
import app.db.Timetable
import a.StringResourceAndColumn
import app.ui2.TextCall
import com.star.schedule.R

class ComposeLambda(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Composition is needed unless the low two bits equal 2. For example, changed = 2
            // gives dirty false, so with skipFlag 0 the composer may skip, while changed = 0 or 3
            // gives dirty true.
            val dirty = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer
            if (impl.shouldExecute(dirty, skipFlag)) {
                TextCall.text(StringResourceAndColumn.stringResource(impl, R.string.label_password), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, impl, 0, 0, 262142)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val dirty = (changed and 3) != 2
            val skipFlag = changed and 1
            val impl = composer
            if (impl.shouldExecute(dirty, skipFlag)) {
                TextCall.text(StringResourceAndColumn.stringResource(impl, R.string.support_teacher_hint), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, impl, 0, 0, 262142)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            p1 as Int
            val item = p2 as LessonTimeTemplate
            // Returns the template id whatever the index, so two templates with equal ids yield
            // the same value.
            item.id
        }

        3 -> {
            p1 as Int
            val timetable = p2 as Timetable
            timetable.id
        }

        4 -> {
            p1 as SaverScope
            val state = p2 as LazyListState
            // Saves the scroll position as a two-element list, index first and offset second, and
            // a restore must read them in that order.
            listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
        }

        5 -> {
            p1 as LazyGridItemSpanScope
            p2 as Int
            // Every item takes a single cell, whatever its index.
            GridItemSpan(1)
        }

        6 -> {
            p1 as SaverScope
            val state = p2 as LazyGridState
            listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
        }

        7 -> {
            val scope = p1 as SaverScope
            val value = p2 as TextFieldValue
            // Delegates to the Saver that TextFieldValue provides, so the saved shape is whatever
            // that Saver produces.
            with(TextFieldValue.Saver) { scope.save(value) }
        }

        else -> {
            p1 as SaverScope
            val saved = (p2 as SaveableStateRegistry).performSave()
            // An empty map becomes null, so nothing is kept when the registry has no entries.
            if (saved.isEmpty()) null else saved
        }
    }
}
