/*
 * Resume state for SuspendFunctions.receiveOrTimeout: invokeSuspend stores the result, sets
 * label's top bit to mark a resumption, and re-enters it with nulls and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SuspendingCallState extends ContinuationImpl {
    public Function1 block;
    public iz4 channelRef;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendFunctions.receiveOrTimeout(null, 0L, null, this);
    }

    public SuspendingCallState(Continuation continuation) {
        super(continuation);
    }
}
