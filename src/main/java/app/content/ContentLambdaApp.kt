/*
 * Draws one course card's text column in the week grid against the Composer directly, not through
 * the Column composable. invoke takes the column scope, composer and changed flags as untyped
 * arguments and builds the column node. It then shows the course name, prefixed when the course is
 * not on in the current week, and the course location. first holds the CourseBlock and second the
 * current week, which may be null; other kinds draw nothing.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.schedule.ui.CourseBlock
import app.ui2.TextCall

/**
 * A course card's text in the week grid (kind 5) of the merged ContentLambda, moved here because
 * that class's library kinds need library code that is private (the startup-hint card is
 * ContentLambdaHint). first and second are captured values whose types depend on kind.
 */
class ContentLambdaApp(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            5 -> {
                val block = first as CourseBlock
                val currentWeek = second as Int?
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // hasChanges is false only when, of the bits 1 and 16, exactly 16 is set: changed
                // 16 gives false, 17 or 0 gives true.
                val hasChanges = (changed and 17) != 16
                val forceFlag = changed and 1
                val impl = composer
                // shouldExecute decides from these two flags whether the body runs; otherwise the
                // whole group is skipped below.
                if (impl.shouldExecute(hasChanges, forceFlag)) {
                    val padded = Modifier.padding(4.dp)
                    // The column stacks its children from the top, aligned to the start.
                    val columnPolicy = v.ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val hashCode = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val modifier = k1.ModifierMaterializer.materializeModifier(padded, impl)
                    val constructor = i2.ComposeUiNodeCompanion.nodeConstructor
                    // Start, create-or-reuse, property setters and the endGroup(true) at the end
                    // must stay paired, or the composer's slot table goes out of step.
                    impl.startReusableNode()
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused.
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(columnPolicy, i2.ComposeUiNodeCompanion.setMeasurePolicy, impl)
                    y0.ComposeRuntimeCalls.setIfChanged(locals, i2.ComposeUiNodeCompanion.setResolvedCompositionLocals, impl)
                    val keySetter = i2.ComposeUiNodeCompanion.setCompositeKeyHash
                    // The compound key is written only when the node is new or the remembered key
                    // differs, which avoids a redundant update on recomposition.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        a1.CompositeKeyHashWrite.rememberAndSet(hashCode, impl, hashCode, keySetter)
                    }
                    y0.ComposeRuntimeCalls.setIfChanged(modifier, i2.ComposeUiNodeCompanion.setModifier, impl)
                    val course = block.course
                    val weeks = course.weeks
                    // Weeks of the course that come after the current one.
                    val laterWeeks = ArrayList<Any?>()
                    // List order is kept, so nextWeek is the first later week listed, not the
                    // smallest: weeks [9, 3] with current week 2 give 9.
                    for (week in weeks) {
                        // A null current week counts as 0, so then every positive week counts as
                        // later.
                        if ((week as Number).toInt() > (currentWeek ?: 0)) {
                            laterWeeks.add(week)
                        }
                    }
                    // With no later week, nextWeek is null and the last branch is chosen.
                    val nextWeek = laterWeeks.firstOrNull() as Int?
                    var text = course.name
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between branches replaces the subtree instead of reusing the wrong slots.
                    if ((weeks as List<Int?>).contains(currentWeek)) {
                        // The current week is listed, e.g. weeks [1, 2, 3] at week 2, so the name
                        // stays unprefixed.
                        impl.startReplaceGroup(594144937)
                        impl.endReplaceGroup()
                    } else if (nextWeek != null) {
                        impl.startReplaceGroup(594251050)
                        // A later week exists, e.g. weeks [5, 6] at week 3, so 5 and the name
                        // become the two format arguments.
                        text = a.StringResourceAndColumn.stringResourceWithArgs(
                            com.star.schedule.R.string.course_name_with_week_prefix,
                            arrayOf<Any?>(nextWeek, text),
                            impl
                        )
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(594517712)
                        // No listed week comes after the current one, e.g. weeks [1, 2] at week 4,
                        // so only the name is formatted.
                        text = a.StringResourceAndColumn.stringResourceWithArgs(
                            com.star.schedule.R.string.course_name_not_this_week_prefix,
                            arrayOf<Any?>(text),
                            impl
                        )
                        impl.endReplaceGroup()
                    }
                    val typographyKey = app.ui2.TypographyLocal.LocalTypography
                    val nameStyle = (impl.consume(typographyKey) as Typography).bodySmall
                    // Only the text, TextAlign.Start and the bodySmall style carry values here.
                    TextCall.text(text, null, 0L, 0L, null, 0L, TextAlign.Start, 0L, 0, false, 0, 0, nameStyle, impl, 0, 0, 130046)
                    val detail = course.location
                    val detailStyle = (impl.consume(typographyKey) as Typography).bodySmall
                    TextCall.text(detail, null, 0L, 0L, null, 0L, TextAlign.Start, 0L, 0, false, 0, 0, detailStyle, impl, 0, 0, 130046)
                    // Closes the column node opened by startReusableNode above.
                    impl.endNode()
                } else {
                    // Skipping keeps everything this group emitted last time.
                    impl.skipToGroupEnd()
                }
            }
        }
        // Unit is returned for every kind, including those with no branch.
        return Unit
    }
}
