@file:JvmName("PaddingCalls")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Modifier.padding for the app's Java callers (its JVM names hold '-').

/** padding(horizontal, vertical). */
fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
