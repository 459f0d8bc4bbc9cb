/*
 * Passes Glance's Row, Column and LazyColumn through with only a modifier and content, so each
 * keeps its default alignments. The two file annotations put these functions into the one Java
 * class ComposeBridgesKt, which the package's other bridge files share.
 */
@file:JvmName("ComposeBridgesKt")
@file:JvmMultifileClass

package app.ui2

// Java callers can't name library composables whose JVM names hold '-' (value-class parameters such as
// Color, Dp, TextUnit). Each function here takes plain values (Long for a Color or a TextUnit, Float for a
// Dp) and hands on to the library composable; the Java classes the callers name call these with a Composer.

// Glance Row, Column and LazyColumn with their default alignments (by widget).
@androidx.compose.runtime.Composable
fun glanceRow(modifier: androidx.glance.GlanceModifier, content: @androidx.compose.runtime.Composable androidx.glance.layout.RowScope.() -> Unit) =
    androidx.glance.layout.Row(modifier, content = content)

@androidx.compose.runtime.Composable
fun glanceColumn(modifier: androidx.glance.GlanceModifier, content: @androidx.compose.runtime.Composable androidx.glance.layout.ColumnScope.() -> Unit) =
    androidx.glance.layout.Column(modifier, content = content)

/**
 * Unlike the other two, content here is not composable. It is a builder that declares the list's
 * items on LazyListScope.
 */
@androidx.compose.runtime.Composable
fun glanceLazyColumn(modifier: androidx.glance.GlanceModifier, content: androidx.glance.appwidget.lazy.LazyListScope.() -> Unit) =
    androidx.glance.appwidget.lazy.LazyColumn(modifier, content = content)
