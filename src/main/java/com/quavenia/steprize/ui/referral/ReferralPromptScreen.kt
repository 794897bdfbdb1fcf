/*
 * Shows a referral prompt where the user types a friend's code, submits it to ReferralViewModel,
 * and then moves on. The screen reads uiState from the view model and keeps the typed code in its
 * own remembered state. The codeApplied flag chooses the branch. When it is false, the screen
 * shows an entry card and a skip link. When it is true, it shows a thanks message and a continue
 * button. Both the skip link and the continue button call onContinue, so the caller decides where
 * to navigate.
 */
package com.quavenia.steprize.ui.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quavenia.steprize.R
import com.quavenia.steprize.core.designsystem.component.SteprizeButton
import com.quavenia.steprize.core.designsystem.component.SteprizeTextField
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import java.util.Locale

@Composable
fun ReferralPromptScreen(
    viewModel: ReferralViewModel = viewModel(),
    onContinue: () -> Unit,
) {
    // collectAsState recomposes the screen on every new state, and the codeApplied and
    // applyCodeResult reads below come from this value.
    val uiState by viewModel.uiState.collectAsState()
    // The typed code lives only in composition through remember, not in the view model, so a
    // configuration change clears it.
    var codeInput by remember { mutableStateOf("") }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MainBackground),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // This spacer and the equal-weight one at the bottom split all leftover height, which
            // keeps the content vertically centered.
            Spacer(modifier = Modifier.weight(1f))

            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.Filled.CardGiftcard,
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                tint = PrimaryBlue,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.referral_prompt_title),
                color = PrimaryText,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = NunitoFontFamily,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.referral_prompt_desc),
                color = SecondaryText,
                fontSize = 15.sp,
                fontFamily = NunitoFontFamily,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 16.dp),
            )

            Spacer(modifier = Modifier.height(32.dp))

            // The view model drives this switch. Once it sets codeApplied, the entry card and skip
            // link disappear and the thanks branch takes over.
            if (!uiState.codeApplied) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(24.dp),
                    color = CardBackground,
                    shadowElevation = 4.dp,
                ) {
                    Column(
                        modifier = Modifier.padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.referral_enter_code_title),
                            color = PrimaryText,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = NunitoFontFamily,
                        )

                        Spacer(Modifier.height(16.dp))

                        // Codes are upper-cased and limited to 8 characters
                        SteprizeTextField(
                            value = codeInput,
                            onValueChange = { codeInput = it.uppercase(Locale.ROOT).take(8) },
                            label = stringResource(R.string.referral_enter_code_placeholder),
                        )

                        Spacer(Modifier.height(16.dp))

                        // The button is enabled only at exactly 8 characters. Input is already cut
                        // to 8, so only shorter codes keep it disabled; for example, typing ab12
                        // becomes AB12 with length 4 and stays disabled.
                        SteprizeButton(
                            onClick = { viewModel.applyReferralCode(codeInput) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = codeInput.length == 8,
                        ) {
                            Text(stringResource(R.string.referral_apply))
                        }

                        // Copying into a local val gives a stable value that the null check
                        // smart-casts to String for the Text and the prefix checks.
                        val applyCodeResult = uiState.applyCodeResult
                        if (applyCodeResult != null) {
                            Spacer(Modifier.height(12.dp))
                            // The message color depends on the text's case-sensitive prefix. For
                            // example, "Invalid code" or "Error: timeout" is drawn in NeonPink,
                            // while any other message, such as "Code applied", gets the fixed
                            // color.
                            Text(
                                text = applyCodeResult,
                                color = if (!applyCodeResult.startsWith("Invalid") &&
                                    !applyCodeResult.startsWith("Error")
                                ) {
                                    Color(0xFF065F46)
                                } else {
                                    NeonPink
                                },
                                fontSize = 13.sp,
                                fontFamily = NunitoFontFamily,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Skipping calls onContinue without applying any code. Because clickable comes
                // before padding, the 12dp padding is part of the tap area.
                Text(
                    text = stringResource(R.string.referral_prompt_skip),
                    color = SecondaryText,
                    fontSize = 14.sp,
                    fontFamily = NunitoFontFamily,
                    modifier = Modifier
                        .clickable { onContinue() }
                        .padding(12.dp),
                )
            } else {
                Text(
                    text = stringResource(R.string.referral_prompt_thanks),
                    color = PrimaryText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = NunitoFontFamily,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // Here onContinue is passed straight through, so a tap leaves the screen with no
                // further call to the view model.
                SteprizeButton(
                    onClick = onContinue,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.referral_continue))
                }
            }

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
