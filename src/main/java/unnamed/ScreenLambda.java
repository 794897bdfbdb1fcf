/*
 * One Function3 class stands for several composable screen bodies. A constructor stores a kind
 * code, a callback and up to three captured objects. invoke casts the captures back and forwards
 * them, with the scope, composer and changed flags, to the screen function chosen by kind. The
 * constructor used fixes the meaning of first, second and third, so kind must match the branch
 * that reads them.
 */
package unnamed;

import android.content.Context;

import com.quavenia.steprize.core.model.UserInventoryItem;
import com.quavenia.steprize.feature.inventory.InventoryScreenKt;
import com.quavenia.steprize.feature.inventory.InventoryViewModel;
import com.quavenia.steprize.feature.marketplace.MarketplaceScreenKt;
import com.quavenia.steprize.feature.marketplace.MarketplaceViewModel;
import com.quavenia.steprize.ui.games.GamesScreenKt;
import com.quavenia.steprize.ui.games.GamesViewModel;
import com.quavenia.steprize.ui.referral.ReferralScreenKt;
import com.quavenia.steprize.ui.referral.ReferralViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScreenLambda implements Function3 {
    /**
     * 0 is games, 1 the inventory screen, 2 an inventory item and 3 the marketplace; any other
     * value means referral.
     */
    public final int kind;
    public final ot4 onAction;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes kind from the caller, so nothing here ties it to the types of the captures; onAction
     * and third arrive as u23.
     */
    public ScreenLambda(int kind, u23 onAction, u23 third, Object first, Object second) {
        this.kind = kind;
        this.onAction = onAction;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ScreenLambda(UserInventoryItem userInventoryItem, InventoryViewModel inventoryViewModel, ot4 onAction, ot4 third) {
        // Kind fixed at 2: first is the item and second its view model, as case 2 casts them.
        this.kind = 2;
        this.first = userInventoryItem;
        this.second = inventoryViewModel;
        this.onAction = onAction;
        this.third = third;
    }

    public ScreenLambda(GamesViewModel gamesViewModel, Function0 function, dj third, ot4 onAction) {
        // Kind fixed at 0: second is a Function0 and third a dj, matching case 0's casts.
        this.kind = 0;
        this.first = gamesViewModel;
        this.second = function;
        this.third = third;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        int i = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        ot4 onAction = this.onAction;
        switch (i) {
            case 0:
                // changed must be an Integer. A kind that doesn't match how the fields were filled
                // fails here with ClassCastException.
                return GamesScreenKt.gamesScreenBody((GamesViewModel) first, (Function0) second, (dj) third, onAction, (qf2) scope, (ti0) composer, ((Integer) changed).intValue());
            case 1:
                // Cases 1, 3 and default pass onAction as the first argument, while 0 and 2 pass
                // it after the captures.
                return InventoryScreenKt.inventoryScreenBody(onAction, (InventoryViewModel) first, (ot4) second, (ot4) third, (jg3) scope, (ti0) composer, ((Integer) changed).intValue());
            case 2:
                return InventoryScreenKt.inventoryItemBody((UserInventoryItem) first, (InventoryViewModel) second, onAction, (ot4) third, (qf2) scope, (ti0) composer, ((Integer) changed).intValue());
            case 3:
                return MarketplaceScreenKt.marketplaceScreenBody(onAction, (MarketplaceViewModel) first, (u23) second, (u23) third, (jg3) scope, (ti0) composer, ((Integer) changed).intValue());
            // Any kind outside 0 to 3 reaches the referral body, with first cast to Context.
            default:
                return ReferralScreenKt.referralScreenBody(onAction, (Context) first, (ReferralViewModel) second, (u23) third, (jg3) scope, (ti0) composer, ((Integer) changed).intValue());
        }
    }
}
