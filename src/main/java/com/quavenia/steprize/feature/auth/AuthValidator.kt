/*
 * Checks sign-up form fields, with one function each for email, password, password confirmation
 * and username, and each returns a ValidationResult. Every check runs its rules in a fixed order
 * and returns at the first failure, so a caller gets a single ValidationError naming the earliest
 * broken rule. The functions share no state and can be called in any order.
 */
package com.quavenia.steprize.feature.auth

import java.util.regex.Pattern

object AuthValidator {

    /**
     * Requires allowed characters before and after the @, then a dot and a final part of at least
     * two letters; the anchors make the whole string match.
     */
    private val EMAIL_REGEX = """^[a-zA-Z0-9._%+\-]+@[a-zA-Z0-9.\-]+\.[a-zA-Z]{2,}$""".toRegex()

    /**
     * Valid results carry no error, while every invalid result built here sets one.
     */
    data class ValidationResult(
        val isValid: Boolean,
        val error: ValidationError? = null
    )

    sealed class ValidationError {
        // Email errors
        data object EmailEmpty : ValidationError()
        data object EmailInvalid : ValidationError()

        // Password errors
        data object PasswordEmpty : ValidationError()
        data object PasswordTooShort : ValidationError()
        data object PasswordNoUppercase : ValidationError()
        data object PasswordNoNumber : ValidationError()

        // Password confirmation errors
        data object ConfirmPasswordEmpty : ValidationError()
        data object PasswordsNotMatch : ValidationError()

        // Username errors
        data object UsernameEmpty : ValidationError()
        data object UsernameTooShort : ValidationError()
        data object UsernameTooLong : ValidationError()
        data object UsernameInvalidChars : ValidationError()
    }

    /**
     * 이메일 유효성 검사
     * 형식: example@domain.com
     */
    fun validateEmail(email: String): ValidationResult {
        if (email.isBlank()) {
            return ValidationResult(false, ValidationError.EmailEmpty)
        }

        if (!EMAIL_REGEX.matches(email.trim())) {
            return ValidationResult(false, ValidationError.EmailInvalid)
        }

        return ValidationResult(true)
    }

    /**
     * 비밀번호 유효성 검사
     * - 최소 8자
     * - 최소 1개 대문자
     * - 최소 1개 숫자
     */
    fun validatePassword(password: String): ValidationResult {
        // Blank is checked first, so ten spaces report PasswordEmpty rather than a missing
        // uppercase letter, while "abcdefgh" passes the length check and fails at uppercase.
        if (password.isBlank()) {
            return ValidationResult(false, ValidationError.PasswordEmpty)
        }

        if (password.length < 8) {
            return ValidationResult(false, ValidationError.PasswordTooShort)
        }

        if (!password.any { it.isUpperCase() }) {
            return ValidationResult(false, ValidationError.PasswordNoUppercase)
        }

        if (!password.any { it.isDigit() }) {
            return ValidationResult(false, ValidationError.PasswordNoNumber)
        }

        return ValidationResult(true)
    }

    /**
     * 비밀번호 확인 검사
     */
    fun validatePasswordConfirmation(password: String, confirmation: String): ValidationResult {
        // The password itself is not rechecked here; only an exact match with the confirmation
        // matters.
        if (confirmation.isBlank()) {
            return ValidationResult(false, ValidationError.ConfirmPasswordEmpty)
        }

        if (password != confirmation) {
            return ValidationResult(false, ValidationError.PasswordsNotMatch)
        }

        return ValidationResult(true)
    }

    /**
     * 사용자명 유효성 검사
     * - 최소 3자
     * - 최대 20자
     * - 영문, 숫자, 언더스코어만 허용
     */
    fun validateUsername(username: String): ValidationResult {
        if (username.isBlank()) {
            return ValidationResult(false, ValidationError.UsernameEmpty)
        }

        // Length counts the untrimmed text, so " ab" passes both bounds and fails only at the
        // character pattern.
        if (username.length < 3) {
            return ValidationResult(false, ValidationError.UsernameTooShort)
        }

        if (username.length > 20) {
            return ValidationResult(false, ValidationError.UsernameTooLong)
        }

        val usernameRegex = Pattern.compile("^[a-zA-Z0-9_]+$")
        if (!usernameRegex.matcher(username).matches()) {
            return ValidationResult(false, ValidationError.UsernameInvalidChars)
        }

        return ValidationResult(true)
    }
}
