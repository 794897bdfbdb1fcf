/*
 * A continuation that keeps a collector's suspended emit state in its fields and, when resumed,
 * re-enters the owner's emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

public final class EmitContinuation extends BaseContinuation {
    public SwitchingCollector self;
    public Object value;
    public Job job;
    public Object result;
    public int label;
    public final SwitchingCollector owner;

    public EmitContinuation(final SwitchingCollector collector, final Continuation continuation) {
        super(continuation);
        owner = collector;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        result = obj;
        // The top bit of label is set before re-entering emit, and the resumed result is kept in
        // result.
        label |= Integer.MIN_VALUE;
        return owner.emit((Object) null, this);
    }
}
