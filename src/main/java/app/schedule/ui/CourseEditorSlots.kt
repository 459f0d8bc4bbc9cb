/*
 * Collects the course editor's fixed composable slots as static fields, so the editor passes the
 * same instances on every composition. Most are SupportScreenContent variants cast to a
 * no-argument composable. The two button labels wrap ComposeSlot for a RowScope receiver.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The course editor's fixed composable slots: the fields' supporting texts (SupportScreenContent
 * variants 18 to 26, ComposeLambda 1 for the teacher hint) and the two button labels (ComposeSlot).
 */
@Suppress("UNCHECKED_CAST")
object CourseEditorSlots {
    @JvmField val courseNameErrorText = SupportScreenContent(18) as @Composable () -> Unit
    /**
     * This hint comes from ComposeLambda 1, not from a SupportScreenContent variant.
     */
    @JvmField val extraFieldHint = ComposeLambda(1) as @Composable () -> Unit
    @JvmField val locationErrorText = SupportScreenContent(20) as @Composable () -> Unit
    @JvmField val dayOfWeekErrorText = SupportScreenContent(21) as @Composable () -> Unit
    @JvmField val periodsErrorText = SupportScreenContent(23) as @Composable () -> Unit
    @JvmField val periodsHint = SupportScreenContent(24) as @Composable () -> Unit
    @JvmField val weeksErrorText = SupportScreenContent(25) as @Composable () -> Unit
    @JvmField val weeksHint = SupportScreenContent(26) as @Composable () -> Unit
    /**
     * The slot is invoked with the row scope as its receiver.
     */
    @JvmField val dismissButtonContent: @Composable RowScope.() -> Unit = { ComposeSlot(2)(this) }
    /**
     * Like the dismiss label, this wraps a slot, ComposeSlot 3 here.
     */
    @JvmField val saveButtonContent: @Composable RowScope.() -> Unit = { ComposeSlot(3)(this) }
}
