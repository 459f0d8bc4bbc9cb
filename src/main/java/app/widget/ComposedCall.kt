package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Lets lowered code run a composable it can't call directly (a library function private to its
 * module): the body goes in as a composable lambda, invoked with the caller's composer.
 */
@Suppress("UNCHECKED_CAST")
internal fun composed(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** As [composed], for a composable that returns a value. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composedValue(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T).invoke(composer, 0)
