/*
 * Continuation that runs its block once, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class SuspendBlockCoroutine extends BaseContinuation {
    public final Function1 block;
    public int state;

    public SuspendBlockCoroutine(Continuation continuation, CoroutineContext coroutineContext, Function1 function1) {
        super(continuation, coroutineContext);
        this.block = function1;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        // State 0 runs the block after setting state to 1. State 1 is the resume after the block
        // suspended, so it returns the result and moves to 2. Any later resume throws "This
        // coroutine had already completed".
        int i = this.state;
        if (i != 0) {
            if (i == 1) {
                this.state = 2;
                LazyFactory.throwOnFailure(result);
                return result;
            }
            VariantDispatcher.throwIllegalStateMessage("This coroutine had already completed");
            return null;
        }
        this.state = 1;
        LazyFactory.throwOnFailure(result);
        Function1 function1 = this.block;
        CoreHelpers.checkFunctionArity(1, function1);
        return function1.invoke(this);
    }
}
