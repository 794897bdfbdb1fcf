package com.quavenia.steprize.feature.marketplace.leaderboard

import androidx.compose.foundation.layout.a
import com.quavenia.steprize.core.designsystem.theme.nunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.primaryBlue
import com.quavenia.steprize.feature.marketplace.R
import unnamed.aj0
import unnamed.do1
import unnamed.e94
import unnamed.o55
import unnamed.ti0
import unnamed.uz2
import unnamed.vr5
import unnamed.ze0
import unnamed.zg0

// Composable label lambdas shared by the leaderboard screen's tabs and refresh buttons.
internal object LeaderboardScreenSingletons {
    /**
     * The three tab labels differ only in their string resource and key, so a style change must be
     * made in all three to keep the tabs matching.
     */
    internal val globalTabLabel: Function3<*, *, *, *> = zg0(-950467152, { _: ze0, composer: ti0, changed: Int ->
        val shouldCompose = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as aj0
        // Text is looked up and drawn only when this returns true. Otherwise the else branch calls
        // R() and emits no text.
        if (composerImpl.O(forceFlag, shouldCompose)) {
            val text = vr5.n(R.string.leaderboard_tab_global, composerImpl)
            val fontWeight = do1.i
            o55.b(text, a.j(uz2.Companion, 0.0f, 12.0f, 1), 0L, 0L, fontWeight, nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196656, 0, 130972)
        } else {
            com.quavenia.steprize.feature.marketplace.R()
        }
        Unit
    }, false)

    internal val nearbyTabLabel: Function3<*, *, *, *> = zg0(910499943, { _: ze0, composer: ti0, changed: Int ->
        val shouldCompose = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as aj0
        if (composerImpl.O(forceFlag, shouldCompose)) {
            val text = vr5.n(R.string.leaderboard_tab_nearby, composerImpl)
            val fontWeight = do1.i
            o55.b(text, a.j(uz2.Companion, 0.0f, 12.0f, 1), 0L, 0L, fontWeight, nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196656, 0, 130972)
        } else {
            com.quavenia.steprize.feature.marketplace.R()
        }
        Unit
    }, false)

    internal val streaksTabLabel: Function3<*, *, *, *> = zg0(-1568979864, { _: ze0, composer: ti0, changed: Int ->
        val shouldCompose = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as aj0
        if (composerImpl.O(forceFlag, shouldCompose)) {
            val text = vr5.n(R.string.leaderboard_tab_streaks, composerImpl)
            val fontWeight = do1.i
            o55.b(text, a.j(uz2.Companion, 0.0f, 12.0f, 1), 0L, 0L, fontWeight, nunitoFontFamily, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196656, 0, 130972)
        } else {
            com.quavenia.steprize.feature.marketplace.R()
        }
        Unit
    }, false)

    /**
     * Same text and primaryBlue color as alternateRefreshLabel below. Edits to one should be
     * copied to the other, or the two refresh buttons will differ.
     */
    internal val refreshLabel: Function3<*, *, *, *> = zg0(1836557466, { _: e94, composer: ti0, changed: Int ->
        val shouldCompose = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as aj0
        if (composerImpl.O(forceFlag, shouldCompose)) {
            o55.b(vr5.n(R.string.leaderboard_refresh, composerImpl), null, primaryBlue, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066)
        } else {
            com.quavenia.steprize.feature.marketplace.R()
        }
        Unit
    }, false)

    internal val alternateRefreshLabel: Function3<*, *, *, *> = zg0(1599939641, { _: e94, composer: ti0, changed: Int ->
        val shouldCompose = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val composerImpl = composer as aj0
        if (composerImpl.O(forceFlag, shouldCompose)) {
            o55.b(vr5.n(R.string.leaderboard_refresh, composerImpl), null, primaryBlue, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 131066)
        } else {
            com.quavenia.steprize.feature.marketplace.R()
        }
        Unit
    }, false)
}
