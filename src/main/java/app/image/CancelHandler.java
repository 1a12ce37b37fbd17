/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key, so a coroutine
 * context that holds it sends uncaught failures here instead of to the default handler.
 */
package app.image;

public final class CancelHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final IndexLambda owner;

    public CancelHandler(IndexLambda owner) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable cause) {
        // Exceptions are ignored.
    }
}
