/*
 * Exposes the emit adapter object as a typed three-argument function value.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

internal val EmitReference: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
    EmitFunctionReference
