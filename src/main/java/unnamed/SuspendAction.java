/*
 * Declares one action that takes a value and a continuation and returns an Object.
 */
package unnamed;

public interface SuspendAction extends BaseAction {
   Object handleSuspend(Object value, SuspendContinuation continuation);
}
