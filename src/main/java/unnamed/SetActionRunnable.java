/*
 * Runs one of ten static yads.h71 operations on a captured set and listener, selected by a kind
 * fixed at construction. Every run repeats the same call on the same set. Kinds 0 to 8 each have
 * their own case, and any other value uses h.
 */
package unnamed;

import java.util.HashSet;

public final class SetActionRunnable implements Runnable {
    public final int kind;
    public final HashSet set;
    public final yads.h91 listener;

    public SetActionRunnable(HashSet set, yads.h91 listener, int kind) {
        this.kind = kind;
        this.set = set;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:  yads.h71.d(set, listener); break;
            case 1:  yads.h71.g(set, listener); break;
            case 2:  yads.h71.e(set, listener); break;
            case 3:  yads.h71.j(set, listener); break;
            case 4:  yads.h71.f(set, listener); break;
            case 5:  yads.h71.b(set, listener); break;
            case 6:  yads.h71.a(set, listener); break;
            case 7:  yads.h71.i(set, listener); break;
            case 8:  yads.h71.c(set, listener); break;
            default: yads.h71.h(set, listener); break;
        }
    }
}
