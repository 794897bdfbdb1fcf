/*
 * A three-argument lambda whose kind picks where the stored boolean goes. Kinds 0, 1, 3 and 4, and
 * every value above 4, call label composables with the flag, a ModifierWeights scope, the composer
 * and an unboxed int. Kind 2 is the exception: it passes the flag, a retry context, a request
 * builder and a Throwable to a static method of Ktor's HttpRequestRetryConfig. Because of this,
 * the argument types the caller must supply depend entirely on kind, and a mismatch throws
 * ClassCastException.
 */
package unnamed;

import com.quavenia.steprize.feature.chat.ChatRoomScreenKt;
import com.quavenia.steprize.feature.inventory.InventoryScreenKt;
import com.quavenia.steprize.feature.support.SupportChatScreenKt;
import com.quavenia.steprize.ui.games.GamesScreenKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function3;

public final class ScreenFunction3 implements Function3 {
    public final int kind;
    public final boolean visible;

    public ScreenFunction3(boolean z, int i) {
        this.kind = i;
        this.visible = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ChatRoomScreenKt.TranslateLabel(this.visible, (ModifierWeights) obj, (ComposerScope) obj2, ((Integer) obj3).intValue());
            case 1:
                return GamesScreenKt.spinResultButtonLabel(this.visible, (ModifierWeights) obj, (ComposerScope) obj2, ((Integer) obj3).intValue());
            case 2:
                return HttpRequestRetryConfig.e(this.visible, (HttpRetryShouldRetryContext) obj, (HttpRequestBuilder) obj2, (Throwable) obj3);
            case 3:
                return InventoryScreenKt.useButtonLabel(this.visible, (ModifierWeights) obj, (ComposerScope) obj2, ((Integer) obj3).intValue());
            case 4:
                return InventoryScreenKt.useButtonLabelChrono(this.visible, (ModifierWeights) obj, (ComposerScope) obj2, ((Integer) obj3).intValue());
            default:
                return SupportChatScreenKt.translateLabelContent(this.visible, (ModifierWeights) obj, (ComposerScope) obj2, ((Integer) obj3).intValue());
        }
    }
}
