/*
 * A no-argument callback that finishes the captured activity for kind 4 and does nothing for any
 * other kind.
 */
package n8

import android.app.Activity

/** No-argument lambdas over one captured value; [kind] selects the body: 4 finishes the activity (the web screen's back). */
class FinishActivityLambda(private val kind: Int, private val captured: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            4 -> (captured as Activity).finish()
        }
        return Unit
    }
}
