package com.quavenia.steprize.feature.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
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
 * Sign-in screen. An error saying the e-mail is not confirmed leads to the e-mail confirmation
 * screen instead of staying on the form.
 */
@Composable
fun LoginScreen(
    viewModel: AuthViewModel = hiltViewModel(),
    onNavigateToRegister: () -> Unit,
    onNavigateToPasswordReset: () -> Unit,
    onNavigateToEmailConfirmation: () -> Unit,
    onNavigateToDashboard: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsState()
    val emailNotConfirmed = stringResource(R.string.auth_email_not_confirmed)

    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            if (event is AuthEvent.NavigateToDashboard) onNavigateToDashboard()
        }
    }
    LaunchedEffect(uiState.errorMessage) {
        if (uiState.errorMessage == emailNotConfirmed) {
            viewModel.clearError()
            onNavigateToEmailConfirmation()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MainBackground)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(36.dp))
        Icon(
            painter = painterResource(com.quavenia.steprize.core.designsystem.R.drawable.ic_coin_logo),
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = Color.Unspecified,
        )
        Text(
            text = stringResource(R.string.app_name),
            color = PrimaryText,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = NunitoFontFamily,
        )
        Text(stringResource(R.string.move_to_earn_auth), color = SecondaryText, fontSize = 14.sp)
        Spacer(Modifier.height(24.dp))
        SteprizeCard(modifier = Modifier.fillMaxWidth()) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(
                    text = stringResource(R.string.sign_in),
                    color = PrimaryText,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )
                Text(
                    text = stringResource(R.string.new_user),
                    modifier = Modifier.clickable { onNavigateToRegister() },
                    color = PrimaryBlue,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                SteprizeAuthField(
                    stringResource(R.string.email_address),
                    uiState.email,
                    viewModel::onEmailChanged,
                    stringResource(R.string.email_placeholder),
                    leadingIcon = ComposableSingletonsLoginScreen.lambda1254430984,
                    error = uiState.emailError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )
                SteprizeAuthField(
                    stringResource(R.string.password),
                    uiState.password,
                    viewModel::onPasswordChanged,
                    stringResource(R.string.password_placeholder),
                    leadingIcon = ComposableSingletonsLoginScreen.lambda1428136367,
                    error = uiState.passwordError,
                    isPassword = true,
                    passwordVisible = uiState.isPasswordVisible,
                    onPasswordVisibilityChange = viewModel::togglePasswordVisibility,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = uiState.keepMeSignedIn, onCheckedChange = viewModel::onKeepMeSignedInChanged)
                    Text(
                        stringResource(R.string.keep_me_signed_in),
                        modifier = Modifier.weight(1f),
                        color = SecondaryText,
                        fontSize = 14.sp,
                    )
                    Text(
                        text = stringResource(R.string.forgot_password),
                        modifier = Modifier.clickable { onNavigateToPasswordReset() },
                        color = PrimaryBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                uiState.errorMessage?.let { Text(it, color = NeonPink, fontSize = 14.sp) }
                SteprizeButton(
                    onClick = { viewModel.signIn() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 52.dp),
                    enabled = !uiState.isLoading,
                    loading = uiState.isLoading,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        ComposableSingletonsLoginScreen.lambda957861536(this)
                    }
                }
            }
        }
    }
}
