/*
 * Queued store message holding a transform, its answer channel and context.
 */
package app.schedule.task

class TransformUpdate(
    val transform: Function2<Any?, Any?, Any?>,
    val channel: c8.q_2,
    val store: RefreshState?,
    val callerContext: h7.h_2,
) : StoreMessage()
