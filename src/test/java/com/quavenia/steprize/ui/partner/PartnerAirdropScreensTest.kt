package com.quavenia.steprize.ui.partner

import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.quavenia.steprize.testing.RunningApp
import com.quavenia.steprize.testing.await
import com.quavenia.steprize.testing.tap
import com.quavenia.steprize.testing.signInAs
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerAirdropScreensTest {
    companion object {
        @JvmStatic @BeforeClass fun start() = RunningApp.startBackend()
        @JvmStatic @AfterClass fun stop() = RunningApp.stopBackend()
    }

    private val name = TestName()

    private val app = RunningApp {
        if (backend.lastConfirmationCode("walker@example.com") == null) account("walker@example.com", "walker")
        if (name.methodName.startsWith("thePartner")) {
            val telephony = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            shadowOf(telephony).setNetworkCountryIso("az")
        }
    }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(name).around(app)

    @Test
    fun theAirdropPageOpensFromTheBottomBar() {
        app.signInAs("walker@example.com")
        app.tap("Airdrop")
        app.await("The airdrop is coming soon. Keep walking to collect coins!")
    }

    @Test
    fun thePartnerPageOpensFromTheBottomBarInAzerbaijan() {
        app.signInAs("walker@example.com")
        app.tap("Partner")
        app.await("Partners")
        app.await("Perfumer")
    }
}
