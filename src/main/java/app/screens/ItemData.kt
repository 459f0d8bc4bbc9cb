/*
 * Pairs a display name with the vector icon shown for it.
 */
package app.screens

data class ItemData(
    val name: String,
    val icon: androidx.compose.ui.graphics.vector.ImageVector
)
