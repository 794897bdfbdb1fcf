/*
 * Sends each global-layout callback to one of four targets, chosen by an integer kind fixed at
 * construction. The untyped target is cast to whatever class that kind expects, so pairing a kind
 * with the wrong target throws ClassCastException on the first layout pass.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.div.core.view2.AccessibilityListDelegate;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(Object target, int kind) { this.kind = kind; this.target = target; }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: AccessibilityListDelegate.a((AccessibilityListDelegate) target); break;
            case 1: LayoutWatcher.handleLayout((LayoutWatcher) target); break;
            case 2: ((LayoutTracker) target).onLayoutChanged(); break;
            // Every kind other than 0, 1 or 2 lands here, so the target must then be a
            // CustomizableMediaView.
            default: CustomizableMediaView.b((CustomizableMediaView) target); break;
        }
    }
}
