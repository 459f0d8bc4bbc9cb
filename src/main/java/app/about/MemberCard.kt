package app.about

import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A team member's card on the about screen: the member's id and position. Called from lowered code. */
object MemberCard {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(id: String, position: String, composer: Composer, changed: Int) =
        (Content(id, position) as (Composer, Int) -> Unit).invoke(composer, changed)

    private class Content(private val id: String, private val position: String) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            OutlinedCard {
                ListItem(headlineContent = { Text(id) }, supportingContent = { Text(position) })
            }
        }
    }
}
