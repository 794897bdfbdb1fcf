/*
 * Keeps the saved fields, result and label of a suspended SuspendingService.execute call so the
 * call can resume.
 */
package unnamed;

public final class QContinuation extends BaseContinuation {
    public boolean flag;
    public Object result;
    public int label;
    public ServiceItem item;
    public String key;
    public final SuspendingService service;


    public QContinuation(SuspendingService service, BaseContinuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) throws ServiceCallException {
        this.result = obj;
        // The top bit of label is set before execute is re-entered with this object, null and
        // false.
        this.label |= Integer.MIN_VALUE;
        return this.service.execute(null, false, this);
    }
}
