/*
 * A two-argument composable lambda whose kind picks one of four screen title renderers. Each
 * renderer receives the stored title, the composer from the first argument and the unboxed int
 * from the second. Kinds 0, 1 and 2 select fixed renderers, and every other value falls to the
 * chat room title. A second argument that is not an Integer throws ClassCastException.
 */
package unnamed;

import com.quavenia.steprize.feature.chat.ChatListScreenKt;
import com.quavenia.steprize.feature.chat.ChatRoomScreenKt;
import com.quavenia.steprize.ui.airdrop.AirdropScreenKt;
import com.quavenia.steprize.ui.banned.BannedScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenFunction2 implements Function2 {
    public final int kind;
    public final String title;

    public ScreenFunction2(String str, int i) {
        this.kind = i;
        this.title = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return AirdropScreenKt.airdropText(this.title, (ComposerScope) obj, ((Integer) obj2).intValue());
            case 1:
                return BannedScreenKt.renderExpiryText(this.title, (ComposerScope) obj, ((Integer) obj2).intValue());
            case 2:
                return ChatListScreenKt.drawChatItemTitle(this.title, (ComposerScope) obj, ((Integer) obj2).intValue());
            default:
                return ChatRoomScreenKt.ChatTitle(this.title, (ComposerScope) obj, ((Integer) obj2).intValue());
        }
    }
}
