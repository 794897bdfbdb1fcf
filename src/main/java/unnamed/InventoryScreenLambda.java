/*
 * Wraps three inventory-screen composable functions as one Kotlin Function2, with the type chosen
 * at construction deciding which one runs.
 */
package unnamed;

import com.quavenia.steprize.feature.inventory.InventoryScreenKt;
import com.quavenia.steprize.feature.inventory.InventoryViewModel;

import kotlin.jvm.functions.Function2;

public final class InventoryScreenLambda implements Function2 {
    public final int type;
    public final InventoryViewModel model;

    public InventoryScreenLambda(InventoryViewModel inventoryViewModel, int dummyType) {
        this.type = dummyType;
        this.model = inventoryViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.type;
        InventoryViewModel inventoryViewModel = this.model;
        ComposerScope composerScope = (ComposerScope) p1;
        // The second argument must be a Number, or the cast throws ClassCastException.
        int intValue = ((Number) p2).intValue();
        // Type 0 shows giftBoxSuccessDialog, 1 shows refreshButton, and any other value shows
        // adFallbackDialogButton; each call gets the same view model captured at construction.
        switch (i) {
            case 0:
                return InventoryScreenKt.giftBoxSuccessDialog(inventoryViewModel, composerScope, intValue);
            case 1:
                return InventoryScreenKt.refreshButton(inventoryViewModel, composerScope, intValue);
            default:
                return InventoryScreenKt.adFallbackDialogButton(inventoryViewModel, composerScope, intValue);
        }
    }
}
