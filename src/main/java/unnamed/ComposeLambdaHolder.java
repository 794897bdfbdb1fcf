/*
 * Subclass built from a Function0. Its override of a wraps any value in a new ProvidedEntry,
 * passing this holder and a flag set only for null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComposeLambdaHolder extends androidx.compose.runtime.e {
   @Override
   public final ProvidedEntry a(Object value) {
      boolean isNull;
      if (value == null) {
         isNull = true;
      } else {
         isNull = false;
      }

      return new ProvidedEntry(this, value, isNull, null, false);
   }

   public ComposeLambdaHolder(Function0 function) {
      super(function);
   }
}
