/*
 * Renders the email confirmation form and connects it to AuthViewModel. The code field, the
 * confirm button and the resend button each call into the view model. The collected uiState
 * supplies the field's value, its error text and the loading lock on both buttons. A one-time
 * effect watches the view model's event stream and calls onNavigateToDashboard when confirmation
 * succeeds. The layout is a scrollable column that holds a rounded, shadowed white card.
 */
package com.quavenia.steprize.feature.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun EmailConfirmationScreen(
    viewModel: AuthViewModel,
    onNavigateToDashboard: () -> Unit
) {
    // Delegated state: every read of uiState below sees the latest emitted value, and each new
    // emission recomposes the screen.
    val uiState by viewModel.uiState.collectAsState()

    // Navigate once the email has been confirmed
    LaunchedEffect(Unit) {
        // Keyed on Unit, this collector starts once when the screen enters composition and is
        // cancelled when it leaves. It is not restarted if a different viewModel or
        // onNavigateToDashboard is passed later.
        viewModel.events.collect { event ->
            if (event is AuthEvent.EmailConfirmed) {
                // Collection continues after this call until the effect is cancelled.
                onNavigateToDashboard()
            }
        }
    }

    // verticalScroll keeps the card and both buttons reachable on screens too short for the 120dp
    // top spacer plus the card.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F6FA))
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(120.dp))

        // Modifier order matters here. The 24dp padding acts as an outer margin. The shadow and
        // clip both follow the 12dp rounded shape. The white background fills only the clipped
        // area, and the 28dp and 40dp padding then insets the content. Moving background before
        // clip would paint square white corners.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .shadow(8.dp, RoundedCornerShape(12.dp), spotColor = Color(0x12152232))
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(horizontal = 28.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.confirm_email_title),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF131523),
                modifier = Modifier.padding(bottom = 8.dp)
            )
            Text(
                text = stringResource(R.string.confirm_email_desc),
                fontSize = 16.sp,
                color = Color(0xFF5A607F),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(bottom = 40.dp)
            )

            // The field is controlled: its text comes from uiState.confirmationCode. Each
            // keystroke goes to onConfirmationCodeChanged and appears only after the view model
            // updates the state. The label reuses the title string.
            SteprizeAuthField(
                label = stringResource(R.string.confirm_email_title),
                value = uiState.confirmationCode,
                onValueChange = { viewModel.onConfirmationCodeChanged(it) },
                placeholder = stringResource(R.string.enter_code_placeholder),
                errorMessage = uiState.errorMessage
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Clicks are disabled while isLoading is true, so confirmOtp cannot be fired again
            // during that time. The label then switches to the loading text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF1E2753))
                    .clickable(enabled = !uiState.isLoading) { viewModel.confirmOtp() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (uiState.isLoading) stringResource(R.string.loading_ellipsis) else stringResource(R.string.confirm_email_title),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFD6DAEC))
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.did_not_receive_code),
                fontSize = 14.sp,
                color = Color(0xFF5A607F),
                modifier = Modifier.padding(bottom = 24.dp)
            )

            // The border is applied before clip and uses the same 8dp shape, so the outline
            // follows the rounded corners. The clickable uses the same isLoading lock as the
            // confirm button, so neither button works while loading.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .border(1.dp, Color(0xFFD6DAEC), RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .clickable(enabled = !uiState.isLoading) { viewModel.resendOtp() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.resend_code),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF1E5EFF)
                )
            }
        }

        // Adds bottom space so the card does not sit flush against the end of the scroll area.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
