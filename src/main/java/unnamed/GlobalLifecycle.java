/*
 * A single lifecycle instance that always reports RESUMED. Adding an observer drives it at once
 * through two callbacks with one shared owner, and removing one does nothing.
 */
package unnamed;

public final class GlobalLifecycle extends ni2 {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final zt1 lifecycleObserver = new zt1();

    @Override // unnamed.ni2
    public final void addObserver(si2 observer) {
        // Only kx0 observers are driven: m and then e are called with the shared owner. Any other
        // observer is handed to yt1.e with a message saying what it must implement.
        if (observer instanceof kx0) {
            kx0 defaultObserver = (kx0) observer;
            zt1 owner = lifecycleObserver;
            owner.getClass();
            defaultObserver.m(owner);
            defaultObserver.e(owner);
            return;
        }
        yt1.e(observer, " must implement androidx.lifecycle.DefaultLifecycleObserver.");
    }

    @Override // unnamed.ni2
    public final mi2 getCurrentState() {
        return mi2.RESUMED;
    }

    @Override // unnamed.ni2
    public final void removeObserver(si2 observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
