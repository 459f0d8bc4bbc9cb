package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

internal object EmitFunctionReference : Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> {
    /**
     * Lets non-suspend code call the suspend emit by passing the continuation directly.
     */
    override fun invoke(collector: FlowCollector<Any?>, value: Any?, c: Continuation<Unit>): Any? {
        // A suspend function reference takes its continuation as the last argument.
        @Suppress("UNCHECKED_CAST")
        val emit = collector::emit as Function2<Any?, Continuation<Unit>, Any?>
        // May return the suspension marker instead of Unit when emit suspends.
        return emit(value, c)
    }
}
