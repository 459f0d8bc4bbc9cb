/*
 * Suspends until the setting's flow emits once, takes that first value and converts it with
 * toBoolean, which is true only for "true" in any letter case, so any other stored text means off.
 */
package settings

import app.db.DatabaseHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The block MainActivity.onStop runs blocking: whether the setting hide_from_recents is on. */
@Suppress("UNUSED_PARAMETER")
class HideFromRecentsQuery(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        DatabaseHolder.db.scheduleDao().settingFlow("hide_from_recents").first().toBoolean()
}
