/*
 * Wraps a fixed float as a no-argument function that returns it boxed on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatValueSupplier extends FunctionBase implements Function0 {
   public final float value;

   public FloatValueSupplier(float value) {
      super(0);
      this.value = value;
   }

   @Override
   public final Object invoke() {
      return this.value;
   }
}
