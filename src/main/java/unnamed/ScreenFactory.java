/*
 * Acts as a no-argument callback whose mode picks the action. Mode 0 calls
 * ProfileScreenKt.openUpdateApk and any other mode calls ReferralScreenKt.copyReferralCode. Both
 * receive the stored context and state, and invoke returns that call's result.
 */
package unnamed;

import android.content.Context;

import com.quavenia.steprize.ui.profile.ProfileScreenKt;
import com.quavenia.steprize.ui.referral.ReferralScreenKt;

import kotlin.jvm.functions.Function0;

public final class ScreenFactory implements Function0 {
    public final int mode;
    public final Context context;
    public final State state;

    public ScreenFactory(Context context, State state, int mode) {
        this.mode = mode;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {

            case 0: {
                return ProfileScreenKt.openUpdateApk(this.context, this.state);
            }
            default: {
                return ReferralScreenKt.copyReferralCode(this.context, this.state);
            }
        }
    }
}
