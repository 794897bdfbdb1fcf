/*
 * Insets controller variant whose refresh passes the inherited insetsController, cast to the
 * platform WindowInsetsController, to InsetsControllerCalls.refresh.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends InsetsControllerImpl {
   @Override
   public final void refresh() {
      InsetsControllerCalls.refresh((WindowInsetsController)this.insetsController);
   }

   public InsetsControllerApi30(Window window, InsetsState state, int flags) {
      super(window, state, flags);
   }
}
