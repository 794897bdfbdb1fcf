/*
 * Races connection attempts across the client's route plans and returns the first connection that
 * succeeds. find loops while plans remain or attempts are pending. It starts a new attempt through
 * connectOrEnqueue at most every 250 ms while others run, and otherwise waits on readyQueue for a
 * finished attempt. A success cancels the other pending attempts, whose retry plans go back to the
 * client. IOException failures are collected, the first as the primary and later ones suppressed
 * into it.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class ParallelConnectFinder implements ConnectFinder {
    public final RoutePlanSource client;
    public final TaskScheduler taskRunner;
    /**
     * Before this nanoTime, no new attempt starts while others are pending. It starts at
     * Long.MIN_VALUE, but the first pass has no pending calls, so an attempt starts at once.
     */
    public long idleDeadline;
    /**
     * Plans with a scheduled connect task whose outcome has not been collected. An entry leaves
     * when its outcome is polled, and cancelPendingCalls empties the list.
     */
    public final CopyOnWriteArrayList pendingCalls;
    /**
     * Finished outcomes, which find polls with a timeout.
     */
    public final LinkedBlockingDeque readyQueue;

    public ParallelConnectFinder(final RoutePlanSource client, final TaskScheduler taskRunner) {
        this.client = client;
        this.taskRunner = taskRunner;
        this.idleDeadline = Long.MIN_VALUE;
        this.pendingCalls = new CopyOnWriteArrayList();
        this.readyQueue = new LinkedBlockingDeque();
    }

    /**
     * Cancels every in-flight plan and queues any retry plan at the back of the client's
     * deferredPlans, so it is tried after the plans already waiting; the list is then cleared.
     * This runs on success before the winner is finished, and again in find's finally block.
     */
    public final void cancelPendingCalls() {
        final CopyOnWriteArrayList calls = this.pendingCalls;
        final Iterator iterator = calls.iterator();
        while (iterator.hasNext()) {
            RoutePlan plan = (RoutePlan) iterator.next();
            plan.cancel();
            RoutePlan retry = plan.retry();
            if (retry == null) {
                continue;
            }
            this.client.deferredPlans.addLast(retry);
        }
        calls.clear();
    }

    @Override
    public final PooledConnection find() {
        try {
            IOException firstFailure = null;
            try {
                while (!this.pendingCalls.isEmpty() || this.client.hasNext(null)) {
                    // Cancellation is checked on every pass, including after each timed wait on
                    // the queue.
                    if (this.client.call.canceled) {
                        throw new IOException("Canceled");
                    }
                    ScheduledQueue primaryQueue = this.taskRunner.primaryQueue;
                    long nanoTime = System.nanoTime();
                    // Example: an attempt started at time t sets the deadline to t + 250 ms. A
                    // pass at t + 100 ms with a pending call gets a waitNanos of 150 ms and waits
                    // on the queue only that long.
                    long waitNanos = this.idleDeadline - nanoTime;
                    ConnectOutcome outcome;
                    // a new attempt starts at most every 250 ms while others are still running
                    if (!this.pendingCalls.isEmpty() && waitNanos > 0L) {
                        outcome = null;
                    } else {
                        // connectOrEnqueue either returns an outcome directly or returns null
                        // after scheduling a task; either way the next window is a full 250 ms.
                        outcome = connectOrEnqueue();
                        waitNanos = 250000000L;
                        this.idleDeadline = nanoTime + 250000000L;
                    }
                    if (outcome == null) {
                        TimeUnit unit = TimeUnit.NANOSECONDS;
                        CopyOnWriteArrayList calls = this.pendingCalls;
                        // The queue is polled only while calls are pending, and the polled
                        // outcome's plan leaves pendingCalls. A timeout or an empty list sends the
                        // loop back to re-check cancellation and perhaps start another attempt.
                        if (!calls.isEmpty() && (outcome = (ConnectOutcome) this.readyQueue.poll(waitNanos, unit)) != null) {
                            calls.remove(outcome.plan);
                        } else {
                            outcome = null;
                        }
                        if (outcome == null) {
                            continue;
                        }
                    }
                    // No next plan and no failure means success. The other attempts are cancelled
                    // first. A plan that is not yet ready is finished with finishConnect and its
                    // new outcome is checked again, so a failure there falls through to the
                    // handling below.
                    if (outcome.nextPlan == null && outcome.failure == null) {
                        cancelPendingCalls();
                        if (!outcome.plan.isReady()) {
                            outcome = outcome.plan.finishConnect();
                        }
                        if (outcome.nextPlan == null && outcome.failure == null) {
                            return outcome.plan.handleSuccess();
                        }
                    }
                    Throwable failure = outcome.failure;
                    if (failure != null) {
                        // Anything other than an IOException escapes at once, after the finally
                        // block cancels the pending calls.
                        if (!(failure instanceof IOException)) {
                            throw failure;
                        }
                        if (firstFailure == null) {
                            firstFailure = (IOException) failure;
                        } else {
                            ThrowableUtils.addSuppressed(firstFailure, failure);
                        }
                    }
                    RoutePlan nextPlan = outcome.nextPlan;
                    if (nextPlan != null) {
                        // A follow-up plan goes to the front of deferredPlans, so it is tried
                        // next.
                        this.client.deferredPlans.addFirst(nextPlan);
                    }
                }
            } finally {
                cancelPendingCalls();
            }
            throw firstFailure;
        } catch (Throwable thrown) {
            // Rethrows the throwable as is, so an IOException reaches the caller unwrapped even
            // though find declares no checked exception.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final RoutePlanSource getClient() {
        return this.client;
    }

    public final ConnectOutcome connectOrEnqueue() {
        final RoutePlanSource client = this.client;
        if (client.hasNext(null)) {
            RoutePlan plan;
            try {
                // A planning error becomes a FailedRoutePlan, and its stored result is returned as
                // the outcome.
                plan = client.plan();
            } catch (Throwable t) {
                plan = new FailedRoutePlan(t);
            }
            if (plan.isReady()) {
                return new ConnectOutcome(plan, null, 6);
            }
            if (plan instanceof FailedRoutePlan) {
                return ((FailedRoutePlan) plan).result;
            }
            // Any other plan is tracked and connected on a new task queue with no delay. The null
            // returned below tells find to wait on readyQueue.
            this.pendingCalls.add(plan);
            final String name = HttpConstants.clientName + " connect " + client.address.url.displayName();
            this.taskRunner.newQueue().schedule(new ConnectTask(name, plan, this), 0L);
        }
        return null;
    }

    // throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
