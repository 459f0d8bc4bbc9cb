/*
 * A coroutine exception handler registered under the standard handler key; handleException has an
 * empty body, so every exception passed to it is dropped. Its _preHandler field starts out
 * pointing at the handler itself.
 */
package coroutines.handlers;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionHandlerImpl extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private volatile Object _preHandler;

    public CoroutineExceptionHandlerImpl() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
