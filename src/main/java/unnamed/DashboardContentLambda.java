/*
 * Adapts a ready dashboard state into a two-argument composable function. Variant 0 renders the
 * dashboard content and any other variant renders the line-chart range selector.
 */
package unnamed;

import com.quavenia.steprize.ui.dashboard.StepsDashboardScreenKt;
import com.quavenia.steprize.ui.dashboard.StepsDashboardUiState;

import kotlin.jvm.functions.Function2;

public final class DashboardContentLambda implements Function2 {
   public final int variant;
   public final StepsDashboardUiState.Ready state;

   public DashboardContentLambda(StepsDashboardUiState.Ready state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int variant = this.variant;
      StepsDashboardUiState.Ready state = this.state;
      UiComposer uiComposer = (UiComposer)composer;
      // The second argument must be a boxed Integer of change flags, or the cast throws
      // ClassCastException.
      int flags = (Integer)changed;
      switch (variant) {
         case 0:
            return StepsDashboardScreenKt.dashboardContent(state, uiComposer, flags);
         default:
            return StepsDashboardScreenKt.lineChartRangeSelector(state, uiComposer, flags);
      }
   }
}
