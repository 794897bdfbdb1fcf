/*
 * An adapter that passes the stored source and a LocationManager argument to one of two static
 * functions of the source's class. Mode 0 selects one of them, and every other mode selects the
 * other. The argument is cast to LocationManager, so any other type throws ClassCastException.
 */
package unnamed;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

public final class LocationManagerFunction implements FunctionWithThrowable {
    public final int mode;
    public final io.appmetrica.analytics.location.impl.r source;

    public LocationManagerFunction(io.appmetrica.analytics.location.impl.r rVar, int i) {
        this.mode = i;
        this.source = rVar;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return io.appmetrica.analytics.location.impl.r.b(this.source, (LocationManager) obj);
            default:
                return io.appmetrica.analytics.location.impl.r.a(this.source, (LocationManager) obj);
        }
    }
}
