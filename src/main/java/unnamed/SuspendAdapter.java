/*
 * Resume state for SuspendOwner.suspendOn: invokeSuspend stores the result, sets label's top bit
 * to mark a resumption, and re-enters suspendOn with nulls, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendAdapter extends ContinuationImpl {
    public Mutex2 lock;
    public final SuspendOwner owner;
    public Object result;
    public int label;

    public SuspendAdapter(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.suspendOn(null, null, null, this);
    }
}
