/*
 * Thin subclass that passes a platform MeasurementManager unchanged to MeasurementManagerWrapper.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementApi extends MeasurementManagerWrapper {
   public MeasurementApi(MeasurementManager manager) {
      super(manager);
   }
}
