package com.quavenia.steprize.feature.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quavenia.steprize.core.designsystem.component.SteprizeButton
import com.quavenia.steprize.core.designsystem.component.SteprizeCard
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText

/**
 * Asks for the account e-mail and sends a password reset link to it.
 */
@Composable
fun PasswordResetScreen(
    viewModel: AuthViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsState()
    var sent by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            if (event is AuthEvent.PasswordResetEmailSent) sent = true
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MainBackground)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        SteprizeCard(modifier = Modifier.fillMaxWidth()) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(
                    text = stringResource(R.string.reset_password_title),
                    color = PrimaryText,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
                Text(stringResource(R.string.reset_password_desc), color = SecondaryText, fontSize = 14.sp)
                SteprizeAuthField(
                    stringResource(R.string.email_address),
                    uiState.email,
                    { sent = false; viewModel.onEmailChanged(it) },
                    stringResource(R.string.email_placeholder),
                    leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null, tint = SecondaryText) },
                    error = uiState.emailError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )
                Text(stringResource(R.string.reset_help_text), color = SecondaryText, fontSize = 12.sp)
                if (sent) Text(stringResource(R.string.reset_link_sent), color = PrimaryBlue, fontSize = 14.sp)
                uiState.errorMessage?.let { Text(it, color = NeonPink, fontSize = 14.sp) }
                SteprizeButton(
                    onClick = { viewModel.sendPasswordResetEmail() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 52.dp),
                    enabled = !uiState.isLoading,
                    loading = uiState.isLoading,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        ComposableSingletonsPasswordResetScreen.lambda1553683203(this)
                    }
                }
                TextButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterHorizontally)) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        ComposableSingletonsPasswordResetScreen.lambda1186508446(this)
                    }
                }
            }
        }
    }
}
