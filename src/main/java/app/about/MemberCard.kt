/*
 * A composable called with an explicit composer: invoke builds a card lambda and runs it with the
 * caller's composer and changed flags.
 */
package app.about

import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A team member's card on the about screen: the member's id and position. Called from lowered code. */
object MemberCard {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(id: String, position: String, composer: Composer, changed: Int) {
        // The lambda captures id and position and is cast to ComposableLambda so it can be called
        // with a composer directly; the cast throws if the lambda is of any other class.
        val content: @Composable () -> Unit = {
            OutlinedCard {
                ListItem(headlineContent = { Text(id) }, supportingContent = { Text(position) })
            }
        }
        (content as ComposableLambda).invoke(composer, changed)
    }
}
