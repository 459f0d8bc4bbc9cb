package coroutines.handlers;

import jobs.ExceptionHandler;
import jobs.HandlerKey;

import contexts.BaseContextElement;
import contexts.CoroutineContext;

/**
 * Exception handler context element that ignores every exception passed to it.
 */
public final class CoroutineExceptionHandlerImpl extends BaseContextElement implements ExceptionHandler {

    private volatile Object _preHandler;

    public CoroutineExceptionHandlerImpl() {
        super(HandlerKey.INSTANCE);
        this._preHandler = this;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
