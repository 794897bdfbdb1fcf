/*
 * Renders the sign-up form, taking every field value, per-field error, password-visibility flag,
 * general message and loading flag from AuthViewModel's uiState. Each edit, visibility toggle and
 * the submit go straight back to the view model, so the screen keeps no form state of its own.
 * Moving to the dashboard is not done by the button: a LaunchedEffect collects the view model's
 * event stream and calls onNavigateToDashboard when a NavigateToDashboard event arrives. The
 * layout is a scrolling column with the logo and app name above a rounded, shadowed card that
 * holds the fields, a message banner, the sign-up button and the terms text.
 */
package com.quavenia.steprize.feature.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavenia.steprize.core.designsystem.component.SteprizeButton
import com.quavenia.steprize.core.designsystem.theme.CardBackground
import com.quavenia.steprize.core.designsystem.theme.MainBackground
import com.quavenia.steprize.core.designsystem.theme.NeonPink
import com.quavenia.steprize.core.designsystem.theme.NunitoFontFamily
import com.quavenia.steprize.core.designsystem.theme.PrimaryBlue
import com.quavenia.steprize.core.designsystem.theme.PrimaryText
import com.quavenia.steprize.core.designsystem.theme.QuietText
import com.quavenia.steprize.core.designsystem.theme.SecondaryText
import com.quavenia.steprize.core.designsystem.theme.ShadowBlack

/**
 * Callers supply only the two navigation callbacks; apart from the remembered scroll position,
 * everything shown is derived from viewModel, so two screens sharing one view model would show the
 * same form contents.
 */
@Composable
fun CreateAccountScreen(
    viewModel: AuthViewModel,
    onNavigateToLogin: () -> Unit,
    onNavigateToDashboard: () -> Unit,
) {
    // The delegated State makes each read of a uiState field subscribe this composable, so any new
    // emission from the view model triggers recomposition with the latest values.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on Unit, the effect starts once when the screen enters composition and is cancelled
    // when it leaves; recompositions caused by typing do not restart the collection.
    LaunchedEffect(Unit) {
        // collect suspends for as long as the effect lives and handles events one at a time, in
        // the order they were sent.
        viewModel.events.collect { event ->
            if (event is AuthEvent.NavigateToDashboard) {
                // Any other AuthEvent type reaching this collector is ignored here.
                onNavigateToDashboard()
            }
        }
    }

    // The background is painted on this outer Box rather than on the padded column, so it also
    // extends under the system bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MainBackground),
    ) {
        // systemBarsPadding comes before verticalScroll, so the scroll viewport itself is inset
        // and content cannot scroll beneath the bars. Scrolling lets the whole form be reached
        // when the keyboard or a short screen leaves less height than the content needs.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed top gap before the logo; the spacers in this column set all vertical spacing,
            // since the column has no arrangement.
            Spacer(modifier = Modifier.height(60.dp))

            // Logo and app name
            Icon(
                painter = painterResource(com.quavenia.steprize.core.designsystem.R.drawable.ic_coin_logo),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                tint = Color.Unspecified,
            )

            Spacer(modifier = Modifier.height(10.dp))

            // Unqualified R here resolves to this feature package's resources, whereas the logo
            // above names the design-system R explicitly.
            Text(
                text = stringResource(R.string.app_name),
                color = PrimaryText,
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = NunitoFontFamily,
            )

            // Gap between the app name and the form card.
            Spacer(modifier = Modifier.height(32.dp))

            // Form card
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .shadow(
                        elevation = 12.dp,
                        shape = RoundedCornerShape(28.dp),
                        spotColor = ShadowBlack,
                    )
                    .clip(RoundedCornerShape(28.dp))
                    .background(CardBackground)
                    .padding(horizontal = 24.dp, vertical = 36.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Title
                Text(
                    text = stringResource(R.string.create_account),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = PrimaryText,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NunitoFontFamily,
                )

                // Link to the sign-in screen
                Row(
                    modifier = Modifier.padding(bottom = 32.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Grey lead-in text; only the following "sign in" text is clickable.
                    Text(
                        text = stringResource(R.string.already_have_account),
                        color = SecondaryText,
                        fontSize = 14.sp,
                        fontFamily = NunitoFontFamily,
                    )
                    // Small fixed gap so the two texts read as one sentence.
                    Spacer(modifier = Modifier.width(4.dp))
                    // Navigates to login through the callback without touching the view model, so
                    // any values already typed stay in its state.
                    Text(
                        text = stringResource(R.string.sign_in),
                        modifier = Modifier.clickable { onNavigateToLogin() },
                        color = PrimaryBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = NunitoFontFamily,
                    )
                }

                // Form fields
                SteprizeAuthField(
                    stringResource(R.string.username),
                    uiState.username,
                    viewModel::onUsernameChanged,
                    stringResource(R.string.username_placeholder),
                    leadingIcon = {
                        Icon(
                            Icons.Default.Person,
                            contentDescription = stringResource(R.string.username),
                            tint = QuietText,
                            modifier = Modifier.size(20.dp),
                        )
                    },
                    error = uiState.usernameError,
                )

                // Each field is separated from the next by the same 20dp gap.
                Spacer(modifier = Modifier.height(20.dp))

                // The arguments are positional: label, current value, change callback,
                // placeholder. The Email keyboard type only changes the soft keyboard layout;
                // whether the address is accepted shows up through uiState.emailError.
                SteprizeAuthField(
                    stringResource(R.string.email_address),
                    uiState.email,
                    viewModel::onEmailChanged,
                    stringResource(R.string.email_placeholder),
                    leadingIcon = {
                        Icon(
                            Icons.Default.Email,
                            contentDescription = stringResource(R.string.email_address),
                            tint = QuietText,
                            modifier = Modifier.size(20.dp),
                        )
                    },
                    error = uiState.emailError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )

                // Gap before the password field.
                Spacer(modifier = Modifier.height(20.dp))

                // Visibility is read from uiState and flipped through the view model, so it
                // survives recomposition, and this field's flag is separate from the confirm
                // field's flag.
                SteprizeAuthField(
                    stringResource(R.string.password),
                    uiState.password,
                    viewModel::onPasswordChanged,
                    stringResource(R.string.create_password_placeholder),
                    leadingIcon = {
                        Icon(
                            Icons.Default.Lock,
                            contentDescription = stringResource(R.string.password),
                            tint = QuietText,
                            modifier = Modifier.size(20.dp),
                        )
                    },
                    error = uiState.passwordError,
                    isPassword = true,
                    passwordVisible = uiState.isPasswordVisible,
                    onPasswordVisibilityChange = { viewModel.togglePasswordVisibility() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )

                // Gap before the confirmation field.
                Spacer(modifier = Modifier.height(20.dp))

                // Uses the same lock icon as the password field but has its own visibility flag,
                // toggle and error, so the two fields can be revealed independently.
                SteprizeAuthField(
                    stringResource(R.string.confirm_password),
                    uiState.confirmPassword,
                    viewModel::onConfirmPasswordChanged,
                    stringResource(R.string.confirm_password_placeholder),
                    leadingIcon = {
                        Icon(
                            Icons.Default.Lock,
                            contentDescription = stringResource(R.string.confirm_password),
                            tint = QuietText,
                            modifier = Modifier.size(20.dp),
                        )
                    },
                    error = uiState.confirmPasswordError,
                    isPassword = true,
                    passwordVisible = uiState.isConfirmPasswordVisible,
                    onPasswordVisibilityChange = { viewModel.toggleConfirmPasswordVisibility() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )

                // Error message; messages mentioning "confirm" are shown as a blue hint instead of a pink error
                if (uiState.errorMessage != null) {
                    // This spacer sits inside the null check, so no gap is added when there is no
                    // message.
                    Spacer(modifier = Modifier.height(20.dp))
                    // The style is chosen from the message text: "Please confirm your password"
                    // (or "CONFIRM", because case is ignored) gives true and the blue hint style,
                    // while "Email already in use" gives false and pink. The comparison with true
                    // turns the nullable result into a plain Boolean.
                    val isConfirmHint = uiState.errorMessage?.contains("confirm", ignoreCase = true) == true
                    // Background and border use the same colour at 8% and 30% alpha, with matching
                    // 12dp corners so the border follows the clip.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(
                                if (isConfirmHint) PrimaryBlue.copy(alpha = 0.08f) else NeonPink.copy(alpha = 0.08f),
                            )
                            .border(
                                1.dp,
                                if (isConfirmHint) PrimaryBlue.copy(alpha = 0.3f) else NeonPink.copy(alpha = 0.3f),
                                RoundedCornerShape(12.dp),
                            )
                            .padding(14.dp),
                    ) {
                        // The non-null assertion holds because this block runs only when
                        // errorMessage was non-null in the check above.
                        Text(
                            text = uiState.errorMessage!!,
                            modifier = Modifier.fillMaxWidth(),
                            color = if (isConfirmHint) PrimaryBlue else NeonPink,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = NunitoFontFamily,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

                // The button below calls signUp with no arguments, and form values reach the view
                // model only through the change callbacks above. The outcome returns through
                // uiState (loading flag, errors, message) and, on success, through the
                // NavigateToDashboard event collected at the top.
                Spacer(modifier = Modifier.height(28.dp))

                // Sign Up button
                SteprizeButton(
                    onClick = { viewModel.signUp() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 52.dp),
                    loading = uiState.isLoading,
                ) {
                    // The label passes no colour or size, so it uses whatever text style the
                    // button provides.
                    Text(
                        text = stringResource(R.string.sign_up),
                        fontWeight = FontWeight.Bold,
                        fontFamily = NunitoFontFamily,
                    )
                }

                // Gap between the button and the terms text.
                Spacer(modifier = Modifier.height(24.dp))

                // Terms of Service text
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The agreement sentence and the terms text are stacked and centred, with a
                    // 2dp gap between them.
                    Text(
                        text = stringResource(R.string.terms_agreement),
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = SecondaryText,
                        fontSize = 13.sp,
                        fontFamily = NunitoFontFamily,
                    )
                    Text(
                        text = stringResource(R.string.terms_of_service),
                        modifier = Modifier.clickable { },
                        color = PrimaryBlue,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = NunitoFontFamily,
                    )
                }
            }

            // Bottom space so the end of the card can scroll clear of the screen's lower edge.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
