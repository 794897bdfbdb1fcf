/*
 * Renders a sign-up form that keeps no state of its own. Every value comes from the view model's
 * uiState, and every edit or tap is sent back to the view model. When the user types, an
 * onXChanged call updates the state, and collectAsState recomposes the form with the new text and
 * any field errors. A separate event stream is collected once and moves the user to the dashboard.
 * Sign-up starts either from the Done key on the last field or from the button, and both call
 * signUp.
 */
package com.quavenia.steprize.feature.auth

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.core.designsystem.component.SteprizeButton
import com.quavenia.steprize.core.designsystem.component.SteprizeTextField
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.SecondaryText

import java.util.Locale

/**
 * The caller owns both navigation callbacks. The dashboard callback runs only when the view model
 * emits an event, and the login callback runs only from the sign-in link while no request is
 * loading.
 */
@Composable
fun RegisterScreen(
  viewModel: AuthViewModel,
  onNavigateToLogin: () -> Unit,
  onNavigateToDashboard: () -> Unit,
) {
  // Because collectAsState is called with no initial value, uiState must be a StateFlow. Each read
  // of uiState below sees the latest value, and any change to it recomposes this function.
  val uiState by viewModel.uiState.collectAsState()
  // The focus manager is used only by the Done action, to drop focus and close the keyboard before
  // sign-up starts.
  val focusManager = LocalFocusManager.current

  // Keying the effect on Unit starts the collection once, when the screen enters composition, and
  // cancels it when the screen leaves. Recomposition does not subscribe again, so one event causes
  // one navigation. Any event type other than NavigateToDashboard is ignored here.
  LaunchedEffect(Unit) {
    viewModel.events.collect { event ->
      if (event is AuthEvent.NavigateToDashboard) {
        // This runs inside the effect's coroutine each time a NavigateToDashboard event arrives.
        onNavigateToDashboard()
      }
    }
  }

  // statusBarsPadding comes before verticalScroll, so the status-bar inset stays fixed outside the
  // scrolled content. The horizontal padding comes after it and applies to the scrolled content,
  // and scrolling keeps the lower fields reachable on short screens.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(MainBackground)
      .statusBarsPadding()
      .verticalScroll(rememberScrollState())
      .padding(horizontal = 24.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // These spacers only set the vertical rhythm of the layout and carry no logic.
    Spacer(modifier = Modifier.height(48.dp))

    Text(
      text = stringResource(R.string.join_steprize),
      color = PrimaryBlue,
      fontSize = 22.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = NunitoFontFamily,
    )

    Spacer(modifier = Modifier.height(4.dp))

    Text(
      text = stringResource(R.string.join_steprize_desc),
      color = SecondaryText,
      fontSize = 13.sp,
      fontFamily = NunitoFontFamily,
    )

    Spacer(modifier = Modifier.height(32.dp))

    // Username Field
    SteprizeTextField(
      value = uiState.username,
      onValueChange = viewModel::onUsernameChanged,
      placeholder = stringResource(R.string.username),
      isError = uiState.usernameError != null,
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next,
      ),
    )

    // An error message appears when usernameError is not null. During the exit animation the
    // content keeps composing after the error has already become null, so the empty-string
    // fallback lets the text fade out instead of failing.
    AnimatedVisibility(visible = uiState.usernameError != null) {
      Text(
        text = uiState.usernameError ?: "",
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 4.dp, top = 4.dp),
        color = NeonPink,
        fontSize = 12.sp,
        fontFamily = NunitoFontFamily,
      )
    }

    Spacer(modifier = Modifier.height(12.dp))

    // Email Field
    SteprizeTextField(
      value = uiState.email,
      onValueChange = viewModel::onEmailChanged,
      placeholder = stringResource(R.string.email_address),
      isError = uiState.emailError != null,
      keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next,
      ),
    )

    // This uses the same appear-and-fade pattern as the username error, driven by emailError.
    AnimatedVisibility(visible = uiState.emailError != null) {
      Text(
        text = uiState.emailError ?: "",
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 4.dp, top = 4.dp),
        color = NeonPink,
        fontSize = 12.sp,
        fontFamily = NunitoFontFamily,
      )
    }

    Spacer(modifier = Modifier.height(12.dp))

    // Password Field
    Box(modifier = Modifier.fillMaxWidth()) {
      // The Box stacks the field and the show/hide button, so the button sits over the field's
      // trailing edge rather than beside it.
      SteprizeTextField(
        value = uiState.password,
        onValueChange = viewModel::onPasswordChanged,
        placeholder = stringResource(R.string.password),
        isError = uiState.passwordError != null,
        visualTransformation = if (uiState.isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
          keyboardType = KeyboardType.Password,
          imeAction = ImeAction.Next,
        ),
      )

      // The button flips isPasswordVisible in the view model. On the next state, the field
      // switches between masked and plain text, and the label switches between hide and show.
      IconButton(
        onClick = viewModel::togglePasswordVisibility,
        modifier = Modifier
          .align(Alignment.CenterEnd)
          .padding(end = 8.dp)
          .size(24.dp),
      ) {
        Text(
          text = stringResource(if (uiState.isPasswordVisible) R.string.hide else R.string.show),
          color = PrimaryBlue,
          fontSize = 11.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = NunitoFontFamily,
        )
      }
    }

    // The password error is placed outside the Box, so its height pushes the following fields down
    // and never overlaps the toggle.
    AnimatedVisibility(visible = uiState.passwordError != null) {
      Text(
        text = uiState.passwordError ?: "",
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 4.dp, top = 4.dp),
        color = NeonPink,
        fontSize = 12.sp,
        fontFamily = NunitoFontFamily,
      )
    }

    Spacer(modifier = Modifier.height(12.dp))

    // Confirm Password Field
    Box(modifier = Modifier.fillMaxWidth()) {
      // This field's Done action first clears focus and then calls signUp. That makes the keyboard
      // a second way to submit, alongside the button.
      SteprizeTextField(
        value = uiState.confirmPassword,
        onValueChange = viewModel::onConfirmPasswordChanged,
        placeholder = stringResource(R.string.confirm_password),
        isError = uiState.confirmPasswordError != null,
        visualTransformation = if (uiState.isConfirmPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
          keyboardType = KeyboardType.Password,
          imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
          onDone = {
            focusManager.clearFocus()
            viewModel.signUp()
          },
        ),
      )

      // The confirm field has its own visibility flag, so revealing one password does not reveal
      // the other.
      IconButton(
        onClick = viewModel::toggleConfirmPasswordVisibility,
        modifier = Modifier
          .align(Alignment.CenterEnd)
          .padding(end = 8.dp)
          .size(24.dp),
      ) {
        Text(
          text = stringResource(if (uiState.isConfirmPasswordVisible) R.string.hide else R.string.show),
          color = PrimaryBlue,
          fontSize = 11.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = NunitoFontFamily,
        )
      }
    }

    // This follows the same fallback pattern as the other field errors, driven by
    // confirmPasswordError.
    AnimatedVisibility(visible = uiState.confirmPasswordError != null) {
      Text(
        text = uiState.confirmPasswordError ?: "",
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 4.dp, top = 4.dp),
        color = NeonPink,
        fontSize = 12.sp,
        fontFamily = NunitoFontFamily,
      )
    }

    Spacer(modifier = Modifier.height(24.dp))

    // Unlike the field errors, this block uses let. When errorMessage turns null, the content
    // composes to nothing, so the banner vanishes at once rather than fading its old text.
    AnimatedVisibility(visible = uiState.errorMessage != null) {
      uiState.errorMessage?.let { error ->
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
            .background(NeonPink.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
            .border(1.dp, NeonPink.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
            .padding(16.dp),
        ) {
          Text(
            text = error,
            modifier = Modifier.fillMaxWidth(),
            color = NeonPink,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = NunitoFontFamily,
            textAlign = TextAlign.Center,
          )
        }
      }
    }

    // Sign Up Button
    SteprizeButton(
      onClick = { viewModel.signUp() },
      modifier = Modifier.fillMaxWidth(),
      enabled = !uiState.isLoading,
      loading = uiState.isLoading,
    ) {
      // The button above is disabled and shows its loading state whenever isLoading is true, so a
      // tap can't start a second sign-up from the button while one is running.
      Text(text = stringResource(R.string.sign_up))
    }

    // This spacing separates the sign-up action from the prompt for existing users.
    Spacer(modifier = Modifier.height(32.dp))

    Text(
      text = stringResource(R.string.already_have_account),
      color = SecondaryText,
      fontSize = 13.sp,
      fontFamily = NunitoFontFamily,
    )

    Spacer(modifier = Modifier.height(8.dp))

    // Locale.ROOT keeps the uppercasing independent of the device language; for example, Turkish
    // rules would change the letter i. clickable comes before padding, so the tap area includes
    // the padding. Like the button, the link is disabled while loading.
    Text(
      text = stringResource(R.string.sign_in).uppercase(Locale.ROOT),
      modifier = Modifier
        .clickable(enabled = !uiState.isLoading) { onNavigateToLogin() }
        .padding(horizontal = 16.dp, vertical = 8.dp),
      color = PrimaryBlue,
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
      fontFamily = NunitoFontFamily,
    )

    // The trailing spacer keeps the sign-in link clear of the bottom edge when the form is
    // scrolled to the end.
    Spacer(modifier = Modifier.height(32.dp))
  }
}
