package v0

import androidx.compose.ui.unit.dp

/** The period toggle's outline width (material3 time picker tokens), horizontal (a) and vertical (b). */
object b_2 {
    val a = 1.dp
    val b = 1.dp
}
