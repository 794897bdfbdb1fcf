/*
 * ThreadFactory whose kind picks how each thread is built from the stored name and daemon flag.
 * Kinds 0 and 1 delegate to two shaded okhttp3 internal Util classes in different packages. Every
 * other kind builds a plain Thread.
 */
package unnamed;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(final int kind, final String name, final boolean daemon) {
        this.kind = kind;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final int kind = this.kind;
        final boolean daemon = this.daemon;
        final String name = this.name;
        switch (kind) {
            case 0: {
                return Util.b(name, daemon, runnable);
            }
            case 1: {
                return maticoo.okhttp3.internal.Util.a(name, daemon, runnable);
            }
            default: {
                final Thread thread = new Thread(runnable, name);
                // The daemon flag is applied before the thread is returned, while it is still
                // unstarted, which is when setDaemon is allowed.
                thread.setDaemon(daemon);
                return thread;
            }
        }
    }
}
