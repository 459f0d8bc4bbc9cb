/*
 * A single suspending action with no arguments or result.
 */
package app.animation

/** A callback that app.flow.RefreshCoroutine (variant 3) runs in a coroutine of its own, after a staggered delay. */
fun interface ClickCallback {
    suspend fun run()
}
