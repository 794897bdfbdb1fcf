/*
 * Acts as a three-argument callback that renders one screen section chosen by index. It passes the
 * stored state along with its arguments cast to a scope, a ComposerScope and an Integer.
 */
package unnamed;

import com.quavenia.steprize.feature.auth.LoginScreenKt;
import com.quavenia.steprize.feature.auth.PasswordResetScreenKt;
import com.quavenia.steprize.feature.auth.RegisterScreenKt;
import com.quavenia.steprize.ui.games.GamesScreenKt;
import com.quavenia.steprize.ui.quests.QuestsScreenKt;

import kotlin.jvm.functions.Function3;

public final class ScreenLambda2 implements Function3 {
    /**
     * Values 0 to 8 each select one content function. Every other value, including negatives and
     * anything above 8, falls to registerFooterContent.
     */
    public final int index;
    public final State state;

    public ScreenLambda2(State state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.index) {
            case 0:
                // Only index 0 expects ModifierWeights as the first argument; every other index
                // expects a ContentScope. A first argument of the wrong type throws
                // ClassCastException before any content runs.
                return GamesScreenKt.gamesRowContent(this.state, (ModifierWeights) obj, (ComposerScope) obj2, (Integer) obj3);
            case 1:
                // The gamesSection, login, password-reset and quests branches differ only in the
                // function they call. Each receives the same state and the same three casted
                // arguments in the same order.
                return GamesScreenKt.gamesSectionContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
            case 2:
                return LoginScreenKt.loginContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
            case 3:
                return PasswordResetScreenKt.passwordResetContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
            case 4:
                return QuestsScreenKt.questsSectionContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
            case 5:
                // Indexes 5 to 8 and the default all reach RegisterScreenKt, one function per part
                // of the register screen, so up to five register sections can share one state.
                return RegisterScreenKt.registerHeaderContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
            case 6:
                return RegisterScreenKt.registerFormContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
            case 7:
                return RegisterScreenKt.registerAgreementContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
            case 8:
                return RegisterScreenKt.registerActionContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
            default:
                return RegisterScreenKt.registerFooterContent(this.state, (ContentScope) obj, (ComposerScope) obj2, (Integer) obj3);
        }
    }
}
