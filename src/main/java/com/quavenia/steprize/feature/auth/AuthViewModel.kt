/*
 * Drives the sign-in, sign-up, email-confirmation, code-resend and password-reset screens, and
 * tracks whether the Supabase client holds a usable session. Form input lives in one AuthUiState
 * inside _uiState. Each action reads a snapshot of it, checks the input (with AuthValidator for
 * most actions), calls AuthRepository in viewModelScope, then writes isLoading and errors back and
 * emits a one-shot AuthEvent. Separately, the session status flow observed from init, together
 * with checkSessionOnStart, writes isAuthenticated, isCheckingAuth and isBanned. signOut and the
 * RefreshFailure branch share one AtomicBoolean, so only one of them runs the sign-out sequence at
 * a time.
 */
package com.quavenia.steprize.feature.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavenia.steprize.core.common.PreferenceManager
import com.quavenia.steprize.core.model.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.status.SessionStatus
import dagger.Lazy

/**
 * The repositories and the Supabase client come in as dagger Lazy, so each is built on its first
 * get(); for the client, that first call happens in the IO coroutine started by init.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: Lazy<AuthRepository>,
    private val preferenceManager: PreferenceManager,
    private val supabaseClient: Lazy<SupabaseClient>,
    private val profileRepository: Lazy<ProfileRepository>,
) : ViewModel() {

    /**
     * Only keepMeSignedIn is set here, read synchronously from preferences when the object is
     * built; every other field takes the AuthUiState constructor defaults.
     */
    private val _uiState = MutableStateFlow(
        AuthUiState(
            keepMeSignedIn = preferenceManager.isKeepMeSignedIn()
        )
    )
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current collector has the event, and
     * an event emitted while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<AuthEvent>()
    val events: SharedFlow<AuthEvent> = _events.asSharedFlow()

    /**
     * Starts true so the UI waits for a first result. It is cleared by SessionStatus.NotAuthenticated, SessionStatus.RefreshFailure, a failed flow, or
     * checkSessionOnStart.
     */
    private val _isCheckingAuth = MutableStateFlow(true)
    val isCheckingAuth: StateFlow<Boolean> = _isCheckingAuth.asStateFlow()

    /**
     * Set true by an Authenticated status, a checkSession that finds a session, or a successful
     * signIn or signUp; every failing or sign-out path sets it false.
     */
    private val _isAuthenticated = MutableStateFlow(false)
    val isAuthenticated: StateFlow<Boolean> = _isAuthenticated.asStateFlow()

    private val _isBanned = MutableStateFlow(false)
    val isBanned: StateFlow<Boolean> = _isBanned.asStateFlow()

    // Shared signOut guard — ensures only one sign-out path fires at a time
    private val _signingOut = AtomicBoolean(false)

    init {
        // Session observer for auth state
        viewModelScope.launch(Dispatchers.IO) {
            // Only the client lookup and flow setup run on IO. launchIn hands collection to
            // viewModelScope, so the status handlers run on that scope's dispatcher and this call
            // returns at once.
            observeSessionStatus()
        }
    }

    /**
     * Reacts to session status changes and updates the authentication flags.
     */
    private suspend fun observeSessionStatus() {
        supabaseClient.get().auth.sessionStatus
            .onEach { status ->
                when (status) {
                    is SessionStatus.Authenticated -> {
                        _isAuthenticated.value = true
                        preferenceManager.setLastSuccessfulSync(System.currentTimeMillis())
                    }

                    is SessionStatus.NotAuthenticated -> {
                        _isAuthenticated.value = false
                        _isCheckingAuth.value = false
                    }

                    is SessionStatus.Initializing -> {
                        // A later SessionStatus.Initializing puts the UI back into the checking state.
                        _isCheckingAuth.value = true
                    }

                    is SessionStatus.RefreshFailure -> {
                        // getAndSet returns the previous value. If signOut or an earlier
                        // RefreshFailure still holds the flag, this status is ignored entirely and
                        // no flag changes.
                        if (_signingOut.getAndSet(true)) {
                            return@onEach
                        }
                        _isAuthenticated.value = false
                        _isCheckingAuth.value = false

                        // Emitting in a separate coroutine keeps the status collector from waiting
                        // on event subscribers. The flag is released only after emit returns, so a
                        // second RefreshFailure that arrives in between is ignored.
                        viewModelScope.launch {
                            _events.emit(AuthEvent.SignedOut)
                            _signingOut.set(false)
                        }
                    }
                }
            }
            .catch {
                // Session flow crash — treat as signed out
                Timber.e("Session status flow crashed")
                // catch sees exceptions from the upstream flow and from onEach. After it runs,
                // collection ends and later status changes are no longer observed.
                _isAuthenticated.value = false
                _isCheckingAuth.value = false
            }
            .launchIn(viewModelScope)
    }

    /**
     * Turns a raw repository message into user text. Checks are case-insensitive substring tests,
     * tried in order, and the first match wins. For example, "Registration failed: http 500"
     * contains "http", so it shows invalid_credentials_error rather than auth_registration_failed.
     * A message containing a brace is also shown as invalid credentials. Anything unmatched is
     * returned unchanged.
     */
    private fun sanitizeErrorMessage(message: String): String {
        return when {
            message.contains("23505", ignoreCase = true) ||
                    message.contains("duplicate key", ignoreCase = true) ||
                    message.contains("already taken", ignoreCase = true) ->
                context.getString(R.string.auth_error_username_taken)

            message.contains("Invalid login credentials", ignoreCase = true) ||
                    message.contains("network", ignoreCase = true) ||
                    message.contains("http", ignoreCase = true) ||
                    message.contains("{", ignoreCase = true) -> context.getString(R.string.invalid_credentials_error)

            message.contains("Registration submitted", ignoreCase = true) ->
                context.getString(R.string.auth_registration_submitted)

            message.contains("Registration failed", ignoreCase = true) ->
                context.getString(R.string.auth_registration_failed)

            message.contains("Please confirm your email before signing in", ignoreCase = true) ->
                context.getString(R.string.auth_email_not_confirmed)

            message.contains("Failed to send password reset email", ignoreCase = true) ->
                context.getString(R.string.auth_password_reset_failed)

            message.contains("OTP verification failed", ignoreCase = true) ->
                context.getString(R.string.auth_otp_verification_failed)

            message.contains("Failed to resend OTP", ignoreCase = true) ->
                context.getString(R.string.auth_otp_resend_failed)

            else -> message
        }
    }

    /**
     * This is a member extension because it needs context. The when has no else and is used as a
     * value, so every ValidationError case must have a branch here for the code to compile.
     */
    private fun AuthValidator.ValidationError.toLocalizedString(): String {
        return when (this) {
            AuthValidator.ValidationError.EmailEmpty -> context.getString(R.string.auth_error_email_empty)
            AuthValidator.ValidationError.EmailInvalid -> context.getString(R.string.auth_error_email_invalid)
            AuthValidator.ValidationError.PasswordEmpty -> context.getString(R.string.auth_error_password_empty)
            AuthValidator.ValidationError.PasswordTooShort -> context.getString(R.string.auth_error_password_too_short)
            AuthValidator.ValidationError.PasswordNoUppercase -> context.getString(R.string.auth_error_password_no_uppercase)
            AuthValidator.ValidationError.PasswordNoNumber -> context.getString(R.string.auth_error_password_no_number)
            AuthValidator.ValidationError.ConfirmPasswordEmpty -> context.getString(R.string.auth_error_confirm_password_empty)
            AuthValidator.ValidationError.PasswordsNotMatch -> context.getString(R.string.auth_error_passwords_not_match)
            AuthValidator.ValidationError.UsernameEmpty -> context.getString(R.string.auth_error_username_empty)
            AuthValidator.ValidationError.UsernameTooShort -> context.getString(R.string.auth_error_username_too_short)
            AuthValidator.ValidationError.UsernameTooLong -> context.getString(R.string.auth_error_username_too_long)
            AuthValidator.ValidationError.UsernameInvalidChars -> context.getString(R.string.auth_error_username_invalid_chars)
        }
    }

    /**
     * Each call launches its own coroutine, so overlapping calls run independent checks that write
     * the same flags. checkSession also returns early on several paths; finally clears
     * isCheckingAuth on all of them.
     */
    fun checkSessionOnStart() {
        viewModelScope.launch {
            _isCheckingAuth.value = true
            try {
                // This bounds the whole check, including the wait for a non-SessionStatus.Initializing status, to 5
                // seconds. On timeout the user is reported signed out, and the finally block still
                // clears isCheckingAuth.
                withTimeout(5_000) {
                    checkSession()
                }
            } catch (e: TimeoutCancellationException) {
                // Only the timeout is caught here. Any other exception thrown by checkSession is
                // not caught here, and finally still clears isCheckingAuth.
                _isAuthenticated.value = false
                _events.emit(AuthEvent.SignedOut)
            } finally {
                _isCheckingAuth.value = false
            }
        }
    }

    /**
     * Three checks run in order: the status has settled, the repository reports a login, and the
     * client holds a session with a non-blank access token. Each failing check marks the user
     * unauthenticated and emits SignedOut. Only when all three pass is the user marked
     * authenticated and the ban check run.
     */
    private suspend fun checkSession() {
        // Wait until the session status is no longer initializing
        supabaseClient.get().auth.sessionStatus
            .first { it !is SessionStatus.Initializing }

        // This runs only after the wait above, so the repository is asked once the session status
        // is past Initializing.
        val loggedIn = authRepository.get().isLoggedIn()
        if (!loggedIn) {
            _isAuthenticated.value = false
            _events.emit(AuthEvent.SignedOut)
            return
        }

        // The session is read after isLoggedIn, so both checks must agree before the user counts
        // as authenticated.
        val session = supabaseClient.get().auth.currentSessionOrNull()

        // A blank access token is treated the same as a missing session.
        if (session == null || session.accessToken.isBlank()) {
            // No usable session — report signed out
            supabaseClient.get().auth.clearSession()
            _isAuthenticated.value = false
            _events.emit(AuthEvent.SignedOut)
            return
        }

        // Session exists — mark authenticated
        _isAuthenticated.value = true

        // Ban status check
        try {
            // If the user or its id is null, the ban check is skipped and isAuthenticated stays true.
            val userId = session.user?.id ?: return
            // Takes only the first value the profile flow emits and stops collecting, so a ban
            // that changes later is not seen by this check.
            val cachedProfile = profileRepository.get().getProfileFlow(userId).first()
            if (cachedProfile != null && cachedProfile.isBanned) {
                val bannedUntil = cachedProfile.bannedUntil
                // A null bannedUntil means the ban has no end. Otherwise it must be later than
                // System.currentTimeMillis(). Example: with bannedUntil at now plus 60000 the user
                // is banned. With bannedUntil at now minus 1, isBanned stays false even though the
                // profile's isBanned is true.
                if (bannedUntil == null || bannedUntil > System.currentTimeMillis()) {
                    // This is the only place isBanned is set; signOut() sets it back to false.
                    _isBanned.value = true
                }
            }
        } catch (e: Throwable) {
            // Failures leave the banned state unchanged
        }
    }

    /**
     * Clears only the general message; field errors such as emailError stay until their own field
     * changes.
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * Typing clears this field's error and the general message, so a stale server error disappears
     * as the user edits.
     */
    fun onEmailChanged(email: String) {
        _uiState.update { it.copy(email = email, emailError = null, errorMessage = null) }
    }

    fun onPasswordChanged(password: String) {
        _uiState.update { it.copy(password = password, passwordError = null, errorMessage = null) }
    }

    /**
     * Persisted right away, so signOut's state reset, which reads the preference, keeps the user's
     * latest choice.
     */
    fun onKeepMeSignedInChanged(checked: Boolean) {
        _uiState.update { it.copy(keepMeSignedIn = checked) }
        preferenceManager.setKeepMeSignedIn(checked)
    }

    fun togglePasswordVisibility() {
        _uiState.update { it.copy(isPasswordVisible = !it.isPasswordVisible) }
    }

    /**
     * Both fields are validated before anything is sent. Both error fields are written together,
     * so a field that now passes has its old error cleared to null.
     */
    fun signIn() {
        val state = _uiState.value

        val emailValidation = AuthValidator.validateEmail(state.email)
        val passwordValidation = AuthValidator.validatePassword(state.password)

        if (!emailValidation.isValid || !passwordValidation.isValid) {
            _uiState.update {
                it.copy(
                    emailError = emailValidation.error?.toLocalizedString(),
                    passwordError = passwordValidation.error?.toLocalizedString(),
                )
            }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // Uses the snapshot taken before launch, so edits made while loading don't change the
            // request. The email is trimmed, but the password is sent exactly as typed.
            when (val result = authRepository.get().signIn(state.email.trim(), state.password)) {
                is AuthResult.Success -> {
                    _isAuthenticated.value = true
                    _uiState.update { it.copy(isLoading = false) }
                    // isLoading is cleared before the emit, because emit suspends until collectors
                    // receive the event.
                    _events.emit(AuthEvent.NavigateToDashboard)
                }

                is AuthResult.Error -> {
                    _isAuthenticated.value = false
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = sanitizeErrorMessage(result.message)
                        )
                    }
                }
            }
        }
    }

    /**
     * The flag is claimed before anything else, so a second call, or a RefreshFailure, during the
     * network call returns without effect. isAuthenticated drops synchronously, before the
     * repository is reached.
     */
    fun signOut() {
        if (_signingOut.getAndSet(true)) {
            return
        }
        _isAuthenticated.value = false

        viewModelScope.launch {
            try {
                authRepository.get().signOut()
            } catch (e: Exception) {
                // Sign-out failures still reset the local state below
            } finally {
                // In finally, so state resets and the flag is released even when signOut throws;
                // otherwise every later sign-out would return early. As in the initial state,
                // keepMeSignedIn is read from preferenceManager here.
                _uiState.value = AuthUiState(
                    keepMeSignedIn = preferenceManager.isKeepMeSignedIn()
                )
                _isBanned.value = false
                // SignedOut is emitted before the flag is released, so a RefreshFailure during
                // this emit is ignored rather than sending a second SignedOut.
                _events.emit(AuthEvent.SignedOut)
                _signingOut.set(false)
            }
        }
    }

    /**
     * Unlike the email and password handlers, this clears only usernameError and leaves
     * errorMessage in place; onConfirmPasswordChanged does the same.
     */
    fun onUsernameChanged(username: String) {
        _uiState.update { it.copy(username = username, usernameError = null) }
    }

    fun onConfirmPasswordChanged(password: String) {
        _uiState.update { it.copy(confirmPassword = password, confirmPasswordError = null) }
    }

    fun toggleConfirmPasswordVisibility() {
        _uiState.update { it.copy(isConfirmPasswordVisible = !it.isConfirmPasswordVisible) }
    }

    fun onConfirmationCodeChanged(code: String) {
        _uiState.update { it.copy(confirmationCode = code, errorMessage = null) }
    }

    /**
     * All four checks run even when an earlier one fails, so the user sees every field error at
     * once. For example, an empty username and a mismatched confirmation both show. The
     * confirmation check takes both passwords.
     */
    fun signUp() {
        val state = _uiState.value

        val usernameValidation = AuthValidator.validateUsername(state.username)
        val emailValidation = AuthValidator.validateEmail(state.email)
        val passwordValidation = AuthValidator.validatePassword(state.password)
        val confirmPasswordValidation = AuthValidator.validatePasswordConfirmation(
            state.password,
            state.confirmPassword,
        )

        if (!usernameValidation.isValid ||
            !emailValidation.isValid ||
            !passwordValidation.isValid ||
            !confirmPasswordValidation.isValid
        ) {
            _uiState.update {
                it.copy(
                    usernameError = usernameValidation.error?.toLocalizedString(),
                    emailError = emailValidation.error?.toLocalizedString(),
                    passwordError = passwordValidation.error?.toLocalizedString(),
                    confirmPasswordError = confirmPasswordValidation.error?.toLocalizedString(),
                )
            }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // Check username uniqueness before signup
            val isTaken = profileRepository.get().isUsernameTaken(state.username.trim())
            // A taken name sets only usernameError and ends the attempt without calling signUp.
            if (isTaken) {
                _uiState.update {
                    it.copy(
                        usernameError = context.getString(R.string.auth_error_username_taken),
                        isLoading = false,
                    )
                }
                return@launch
            }

            when (val result = authRepository.get().signUp(
                email = state.email.trim(),
                password = state.password,
                username = state.username.trim(),
            )) {
                is AuthResult.Success -> {
                    _isAuthenticated.value = true
                    _uiState.update { it.copy(isLoading = false) }
                    // A new account goes to the referral prompt instead of the dashboard that
                    // signIn leads to.
                    _events.emit(AuthEvent.NavigateToReferralPrompt)
                }

                is AuthResult.Error -> {
                    _isAuthenticated.value = false
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = sanitizeErrorMessage(result.message),
                        )
                    }
                    // An error asking for email confirmation still reports a registration
                    if (result.message.contains("confirm", ignoreCase = true)) {
                        // Example: "Please confirm your email before signing in" shows
                        // auth_email_not_confirmed and also emits RegistrationSuccess, while
                        // isAuthenticated stays false.
                        _events.emit(AuthEvent.RegistrationSuccess)
                    }
                }
            }
        }
    }

    /**
     * The only check is that the code is not blank. The email comes from the same uiState, so
     * confirmation depends on the email still being held from sign-up. Success does not change
     * isAuthenticated here.
     */
    fun confirmOtp() {
        val state = _uiState.value

        if (state.confirmationCode.isBlank()) {
            _uiState.update {
                it.copy(errorMessage = context.getString(R.string.confirmation_code_error))
            }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            when (val result = authRepository.get().confirmOtp(
                email = state.email.trim(),
                token = state.confirmationCode.trim(),
            )) {
                is AuthResult.Success -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _events.emit(AuthEvent.EmailConfirmed)
                }

                is AuthResult.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = sanitizeErrorMessage(result.message),
                        )
                    }
                }
            }
        }
    }

    /**
     * No validation runs here; the held email is trimmed and sent as is.
     */
    fun resendOtp() {
        val state = _uiState.value

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            when (val result = authRepository.get().resendOtp(email = state.email.trim())) {
                is AuthResult.Success -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _events.emit(AuthEvent.ResendOtpSuccess)
                }

                is AuthResult.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = sanitizeErrorMessage(result.message),
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the email is validated. On failure only emailError is set, and any earlier errorMessage
     * stays until the request starts.
     */
    fun sendPasswordResetEmail() {
        val state = _uiState.value

        val emailValidation = AuthValidator.validateEmail(state.email)
        if (!emailValidation.isValid) {
            _uiState.update { it.copy(emailError = emailValidation.error?.toLocalizedString()) }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            when (val result = authRepository.get().sendPasswordResetEmail(
                email = state.email.trim(),
            )) {
                is AuthResult.Success -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _events.emit(AuthEvent.PasswordResetEmailSent)
                }

                is AuthResult.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = sanitizeErrorMessage(result.message),
                        )
                    }
                }
            }
        }
    }
}
