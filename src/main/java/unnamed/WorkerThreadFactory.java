/*
 * Thread factory that wraps every submitted task in a new WorkerThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable target) {
        return new WorkerThread(target);
    }
}
