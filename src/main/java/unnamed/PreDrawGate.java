/*
 * A pre-draw listener whose boolean result comes from a static call; on Android, returning false
 * cancels the pending draw.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawGate implements ViewTreeObserver.OnPreDrawListener {
    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        return yads.tr0.a();
    }
}
