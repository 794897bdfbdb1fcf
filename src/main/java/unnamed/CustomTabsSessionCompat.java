/*
 * Binds a service handle, a session id and a component name into one session object and forwards
 * each call to the service with that session id. Each call first builds a fresh Bundle for its
 * extras. warmup and registerCallback turn a SecurityException from the service into
 * UnsupportedOperationException with the cause kept. notifyMessage instead holds the lock and
 * drops a RemoteException.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class CustomTabsSessionCompat {
    /**
     * Serializes notifyMessage calls; warmup and registerCallback do not take it.
     */
    public final Object lock = new Object();
    public final r12 service;
    public final pr0 sessionId;
    public final ComponentName componentName;

    public CustomTabsSessionCompat(r12 service, pr0 sessionId, ComponentName componentName) {
        this.service = service;
        this.sessionId = sessionId;
        this.componentName = componentName;
    }

    /**
     * Returns a new Bundle holding every entry of the argument, or an empty one for null, so the
     * shared Bundle.EMPTY itself is never passed on.
     */
    public final Bundle copyBundle(Bundle bundle) {
        Bundle copy = new Bundle();
        if (bundle != null) {
            copy.putAll(bundle);
        }
        return copy;
    }

    public final boolean warmup() throws RemoteException {
        Bundle copyBundle = copyBundle(Bundle.EMPTY);
        try {
            return this.service.g(this.sessionId, copyBundle);
        } catch (SecurityException e) {
            // The service may refuse the call with a SecurityException; callers see it as an
            // unsupported operation instead.
            throw new UnsupportedOperationException("This method isn't supported by the Custom Tabs implementation.", e);
        }
    }

    public final void notifyMessage(String message) {
        Bundle copyBundle = copyBundle(null);
        synchronized (lock) {
            try {
                this.service.c(this.sessionId, message, copyBundle);
            } catch (RemoteException ignored) {
                // a dead service is not reported to the caller
            }
        }
    }

    /**
     * The service receives a zr0 wrapper around the callback, not the callback object itself.
     */
    public final void registerCallback(com.inmobi.media.d3 callback) throws RemoteException {
        Bundle copyBundle = copyBundle(Bundle.EMPTY);
        zr0 wrapper = new zr0(callback);
        try {
            this.service.d(this.sessionId, wrapper, copyBundle);
        } catch (SecurityException e) {
            throw new UnsupportedOperationException("This method isn't supported by the Custom Tabs implementation.", e);
        }
    }
}
