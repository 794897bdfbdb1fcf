/*
 * Renders a full-screen, scrollable notice for a banned account. It blocks back navigation, shows
 * a fixed title and message, can show when the ban ends, shows today's step count, and offers two
 * actions. The caller supplies every value and both callbacks, so the screen keeps no state except
 * remembered formatting results. The expiry badge appears only while the expiry time is still in
 * the future, and step counts of 1000 or more are shortened to a "k" form.
 */
package com.quavenia.steprize.ui.banned

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.theme.DividerBorder
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeutralWhite
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * A null expiresAt hides the expiry badge. It is read as epoch milliseconds. Both callbacks go
 * straight to the button onClick handlers, so the caller decides what contacting support and
 * signing out do.
 */
@Composable
fun BannedScreen(
    stepCount: Int,
    expiresAt: Long?,
    onContactSupport: () -> Unit,
    onSignOut: () -> Unit
) {
    // Consume back presses while this screen is shown
    BackHandler(enabled = true) { }

    // The background is applied before the status and navigation bar paddings, so the color fills
    // behind the system bars while the content stays clear of them. The horizontal padding comes
    // after verticalScroll, so it insets the scrolled content itself.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MainBackground)
            .statusBarsPadding()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A large top gap pushes the emoji and title down from the status bar.
        Spacer(Modifier.height(80.dp))

        Text(
            text = "🚫",
            fontSize = 64.sp
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.ban_title),
            fontFamily = NunitoFontFamily,
            fontWeight = FontWeight.ExtraBold,
            fontSize = 28.sp,
            color = PrimaryText,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.ban_message),
            fontFamily = NunitoFontFamily,
            fontSize = 14.sp,
            color = SecondaryText,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        // The current time is read only during composition. A badge already on screen therefore
        // stays until something triggers a recomposition, even after the ban time has passed.
        if (expiresAt != null && expiresAt > System.currentTimeMillis()) {
            Spacer(Modifier.height(16.dp))
            // The formatter is built once for this composition and then reused. It prints a
            // two-digit day, a short month name in the default locale, a four-digit year and
            // 24-hour time.
            val formatter = remember {
                DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.getDefault())
            }
            // This value is recomputed only when expiresAt changes. It is converted in the
            // device's default time zone. If any exception occurs, the text becomes empty instead
            // of ending composition.
            val expiryText = remember(expiresAt) {
                try {
                    Instant.ofEpochMilli(expiresAt)
                        .atZone(ZoneId.systemDefault())
                        .format(formatter)
                } catch (e: Exception) { "" }
            }
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = PrimaryBlue.copy(alpha = 0.08f)
            ) {
                // The ban_expires resource gets the formatted time as its format argument.
                Text(
                    text = stringResource(R.string.ban_expires, expiryText),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    fontFamily = NunitoFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 13.sp,
                    color = PrimaryBlue
                )
            }
        }

        Spacer(Modifier.height(40.dp))

        // A 60 by 1 dp filled box serves as a short centered divider between the ban notice and
        // the step section.
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(1.dp)
                .background(DividerBorder)
        )

        Spacer(Modifier.height(24.dp))

        // Step count display
        Text(
            text = stringResource(R.string.steps_today),
            fontFamily = NunitoFontFamily,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = SecondaryText,
            letterSpacing = 1.sp
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = remember(stepCount) {
                // The count is cut down to one decimal, not rounded. For 12345, 12345 / 1000 gives
                // 12 and 345 / 100 gives 3, so the text is "12.3k". 1999 shows as "1.9k", and 999
                // or any negative value is shown in full.
                if (stepCount >= 1000) "${stepCount / 1000}.${(stepCount % 1000) / 100}k" else stepCount.toString()
            },
            fontFamily = NunitoFontFamily,
            fontWeight = FontWeight.ExtraBold,
            fontSize = 48.sp,
            color = PrimaryText
        )

        Spacer(Modifier.height(48.dp))

        // Contact support button
        Button(
            onClick = onContactSupport,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrimaryBlue,
                contentColor = NeutralWhite
            )
        ) {
            // The primary action sits first and is filled blue, and sign out below it is outlined.
            // This order sets which action stands out.
            Text(
                text = stringResource(R.string.ban_contact_support),
                fontFamily = NunitoFontFamily,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(Modifier.height(12.dp))

        // Sign out button
        OutlinedButton(
            onClick = onSignOut,
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = SecondaryText
            )
        ) {
            Text(
                text = stringResource(R.string.sign_out),
                fontFamily = NunitoFontFamily,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Bottom padding keeps the sign-out button clear of the screen edge when the column is
        // scrolled to its end.
        Spacer(Modifier.height(40.dp))
    }
}
