/*
 * A continuation that, when resumed, stores the value in result, marks label, and hands itself
 * back to stateMachine.process. The StateMachine passed in at construction is the one it
 * re-enters.
 */
package unnamed;

public final class SuspendingStateMachine extends BaseContinuation {
    public StateMachine owner;
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public SuspendingStateMachine(StateMachine stateMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.stateMachine = stateMachine;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks a resumed call
        this.label |= 0x80000000;
        return this.stateMachine.process(null, null, null, this);
    }
}
