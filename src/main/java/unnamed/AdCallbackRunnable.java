/*
 * Defers one ad callback to a listener. When run, it wraps the ad data together with an event
 * object and calls either the loaded callback or the shown callback. The id fixed at construction
 * chooses which.
 */
package unnamed;

import java.util.Objects;

public final class AdCallbackRunnable implements Runnable {

    public final int id;
    public final com.yandex.mobile.ads.mediation.chartboost.j listener;
    public final AdData adData;

    public AdCallbackRunnable(com.yandex.mobile.ads.mediation.chartboost.j listener, AdData adData, int id) {
        this.id = id;
        this.listener = listener;
        this.adData = adData;
    }

    @Override
    public void run() {
        int id = this.id;
        AdData adData = this.adData;
        ChartboostInterstitialListener listener = this.listener;
        switch(id) {
            case 0:
                // Id 0 reports a load with event code 5. Id 1 and every other id report a shown ad
                // and differ only in the event code, 2 or 6.
                LoadedAdWrapper loadedAd = new LoadedAdWrapper(adData);
                LoadedEvent loadedEvent = new LoadedEvent(5);
                listener.onAdLoaded(loadedAd, loadedEvent);
                return;
            case 1: {
                // The shown branches fail with NullPointerException when adData is null, before
                // any wrapper is built.
                Objects.requireNonNull(adData);
                ShownAdWrapper shownAd = new ShownAdWrapper(adData);
                ShownEvent shownEvent = new ShownEvent(2);
                listener.onAdShown(shownAd, shownEvent);
                return;
            }
            default: {
                Objects.requireNonNull(adData);
                ShownAdWrapper shownAd = new ShownAdWrapper(adData);
                ShownEvent shownEvent = new ShownEvent(6);
                listener.onAdShown(shownAd, shownEvent);
            }
        }
    }
}
