/*
 * Defers a call that passes a view and a long value to one of two static methods. An action of 0
 * selects c, and any other value selects d.
 */
package unnamed;

public final class ViewLongActionRunnable implements Runnable {
   public final int action;
   public final long value;
   public final com.applovin.impl.adview.l view;

   public ViewLongActionRunnable(com.applovin.impl.adview.l view, long value, int action) {
      this.action = action;
      this.view = view;
      this.value = value;
   }

   @Override
   public void run() {
      int action = this.action;
      long value = this.value;
      com.applovin.impl.adview.l view = this.view;
      switch(action) {
      case 0:
         com.applovin.impl.b2.c(view, value);
         return;
      default:
         com.applovin.impl.b2.d(view, value);
      }
   }
}
