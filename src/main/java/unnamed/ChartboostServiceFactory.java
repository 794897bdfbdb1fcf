/*
 * Builds one SDK component per instance, picked by the integer kind fixed at construction, so one
 * class can back several providers. Each branch gets its dependencies from the owning
 * ChartboostComponents, through its accessor methods or by forcing its lazy fields with getValue,
 * so invoking one kind may in turn create others. Every branch except kind 0 starts from
 * owner.appContext().
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import kotlin.jvm.functions.Function0;

public final class ChartboostServiceFactory extends LambdaBase implements Function0 {

    public final int kind;
    public final ChartboostComponents owner;

    public ChartboostServiceFactory(ChartboostComponents owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // kind selects which component is created
        switch (kind) {
            case 0: {
                // The exception is thrown and caught at once only so its message is logged;
                // execution then goes on to the null check below.
                if (owner.application == null) {
                    try {
                        throw new ChartboostNotInitializedException("Chartboost SDK is not initialized, call Chartboost.initWithAppId first");
                    } catch (Exception e) {
                        Log.e("Chartboost", "Missing application. Cannot start Chartboost SDK: " + e);
                    }
                }
                Application application = owner.application;
                if (application != null) {
                    return new AppContext(application);
                }
                // If owner.application is still null here, the failure goes to
                // RuntimeChecks.throwUninitialized; the throw null after it ensures this branch
                // never falls through.
                RuntimeChecks.throwUninitialized("unsafeApplication");
                throw null;
            }
            case 1: {
                // Forcing the config and session stores here creates them on first use if they
                // were not yet built.
                AppContext context = owner.appContext();
                ConfigStore configStore = (ConfigStore) owner.configStore.getValue();
                SessionStore sessionStore = (SessionStore) owner.sessionStore.getValue();
                return new ImpressionTracker(context, configStore, sessionStore);
            }
            case 2: {
                AppContext context2 = owner.appContext();
                ImpressionTracker impressionTracker = owner.impressionTracker();
                return new AdCache(context2, impressionTracker);
            }
            case 3: {
                AppContext context3 = owner.appContext();
                return new SessionStore(context3);
            }
            case 4: {
                AppContext context4 = owner.appContext();
                ImpressionTracker impressionTracker = owner.impressionTracker();
                return new ViewCache(context4, impressionTracker);
            }
            case 5: {
                AppContext context5 = owner.appContext();
                ConfigStore configStore = (ConfigStore) owner.configStore.getValue();
                ImpressionTracker impressionTracker = owner.impressionTracker();
                AdCache adCache = (AdCache) owner.adCache.getValue();
                return new ReportSender(context5, configStore, impressionTracker, adCache);
            }
            // Any kind other than 0 to 5 lands here; the service binding is reached by forcing the
            // session store first, then its own lazy binding.
            default: {
                AppContext context6 = owner.appContext();
                ImpressionTracker impressionTracker = owner.impressionTracker();
                ConfigStore configStore = (ConfigStore) owner.configStore.getValue();
                ServiceBinding serviceBinding = (ServiceBinding) ((SessionStore) owner.sessionStore.getValue()).serviceBinding.getValue();
                return new BannerController(context6, impressionTracker, configStore, serviceBinding);
            }
        }
    }
}
