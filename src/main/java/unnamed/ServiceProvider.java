/*
 * Dependency-injection Provider whose kind picks the supplier. Kind 0 returns the empty immutable
 * set, kinds 1 to 4 call ExecutorsRegistrar static methods, and kind 5 and every other kind call
 * FirebaseMessaging static methods. Each get call invokes the supplier again; nothing is cached
 * here.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;

public final class ServiceProvider implements Provider {
    public final int kind;

    public ServiceProvider(final int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                return Collections.EMPTY_SET;
            }
            case 1: {
                return ExecutorsRegistrar.f();
            }
            case 2: {
                return ExecutorsRegistrar.c();
            }
            case 3: {
                return ExecutorsRegistrar.h();
            }
            case 4: {
                return ExecutorsRegistrar.b();
            }
            case 5: {
                return FirebaseMessaging.k();
            }
            default: {
                return FirebaseMessaging.h();
            }
        }
    }
}
