/*
 * Consent states, each carrying the string that getValue returns, such as "opted_in" for OPT_IN.
 */
package unnamed;

public enum ConsentStatus {
   UNKNOWN("unknown"),
   OPT_IN("opted_in"),
   OPT_OUT("opted_out");

   private final String value;

   private ConsentStatus(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
