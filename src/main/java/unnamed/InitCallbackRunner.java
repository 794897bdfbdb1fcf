/*
 * Runnable that delivers an initialization callback to a Unity Ads listener on whichever thread
 * runs it. Kind 0 calls onInitializationComplete directly; any other kind passes the listener to
 * UnityAdsImplementation.d instead.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;

public final class InitCallbackRunner implements Runnable {
    public final int kind;
    public final IUnityAdsInitializationListener listener;

    public InitCallbackRunner(final IUnityAdsInitializationListener listener, final int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final IUnityAdsInitializationListener listener = this.listener;
        switch (kind) {
            case 0: {
                listener.onInitializationComplete();
                return;
            }
            default: {
                UnityAdsImplementation.d(listener);
                return;
            }
        }
    }
}
