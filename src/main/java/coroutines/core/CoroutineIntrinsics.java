/*
 * Exposes Kotlin's suspension marker as a static constant, so returned values can be compared
 * against it.
 */
package coroutines.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineIntrinsics {

    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
