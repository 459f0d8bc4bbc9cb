/*
 * A continuation that records its outcome instead of passing it on: resumeWith stores the
 * delivered object in result and clears the continuation field, and its context is always the
 * empty coroutine context.
 */
package coroutines.core;

import kotlin.DeepRecursiveScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContinuationHolder implements Continuation {

    public Continuation continuation;

    public DeepRecursiveScope scope;

    public Object result;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation = null;
        this.result = obj;
    }
}
