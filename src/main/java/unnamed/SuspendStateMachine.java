/*
 * A continuation for a suspending call on nv that keeps the call's locals across suspension. On
 * resumption it stores the outcome, marks label, and re-enters nv.r with itself.
 */
package unnamed;

public final class SuspendStateMachine extends ho0 {
    public oh5 result;
    public fl4 pendingState;
    public boolean isLocked;
    public boolean isStarted;
    public Object value;
    public int label;
    public final nv this$0;

    public SuspendStateMachine(nv owner, ho0 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        // Setting the sign bit lets r tell this resumed continuation apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.r(null, false, null, false, this);
    }
}
