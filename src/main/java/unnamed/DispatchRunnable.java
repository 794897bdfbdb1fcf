/*
 * Runs one of three static Yl operations on a stored target, chosen by an int fixed at
 * construction, so the choice can be posted as a plain Runnable.
 */
package unnamed;

import com.inmobi.media.Yl;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Yl target;

    public DispatchRunnable(Yl target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Yl target = this.target;
        // kind 0 calls c and 1 calls a; every other value, negative ones included, falls to b.
        switch (kind) {
            case 0:
                Yl.c(target);
                return;
            case 1:
                Yl.a(target);
                return;
            default:
                Yl.b(target);
                return;
        }
    }
}
