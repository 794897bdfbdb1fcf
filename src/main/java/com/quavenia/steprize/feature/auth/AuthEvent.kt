package com.quavenia.steprize.feature.auth

/**
 * 인증(Auth) 관련 일회성 이벤트.
 */
sealed interface AuthEvent {
    /** 회원가입 성공 이벤트 */
    object RegistrationSuccess : AuthEvent

    /** 이메일 확인 성공 이벤트 */
    object EmailConfirmed : AuthEvent

    /** 비밀번호 재설정을 위한 이메일 전송 성공 이벤트 */
    object PasswordResetEmailSent : AuthEvent

    /** OTP 재전송 성공 이벤트 */
    object ResendOtpSuccess : AuthEvent

    /** 대시보드 화면으로 이동해야 함을 알리는 이벤트 */
    object NavigateToDashboard : AuthEvent

    /** 사용자에게 추천인 입력을 권유하는 이벤트 */
    object NavigateToReferralPrompt : AuthEvent

    /** 로그아웃 완료 이벤트 */
    object SignedOut : AuthEvent
}
