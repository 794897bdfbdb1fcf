/*
 * Holds a list and hands it to callbacks of several listener interfaces, with variant choosing
 * what invoke does. Variant 0 only checks the listener for null with getClass, variant 2 passes
 * the list to onCues, and any other variant hands the list to a helper.
 */
package unnamed;

import com.maticoo.sdk.video.exo.A0;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import java.util.List;

public final class TabsInvoker implements ListenerEvent, BaseDivTabbedCardUi.Input, yads.of1, com.maticoo.sdk.video.exo.util.q {
   public final int variant;
   public final List tabs;

   public TabsInvoker(PlaybackEventTime eventTime, List tabs) {
      this.variant = 0;
      this.tabs = tabs;
   }

   public TabsInvoker(List tabs, int variant) {
      this.variant = variant;
      this.tabs = tabs;
   }

   @Override
   public void a(Object listener) {
      com.maticoo.sdk.video.exo.x.a(this.tabs, (A0)listener);
   }

   @Override
   public List getTabs() {
      return DivTabsBinder.b(this.tabs);
   }

   @Override
   public void invoke(Object listener) {
      switch(this.variant) {
         case 0:
            ((PlaybackAnalyticsListener)listener).getClass();
            break;
         default:
            yads.un0.a(this.tabs, (yads.we2)listener);
            break;
         // The default label comes before case 2, but variant 2 still lands here; only values
         // other than 0 and 2 run the default.
         case 2:
            ((CueListener)listener).onCues(this.tabs);
      }
   }
}
