package com.quavenia.steprize.feature.auth

/**
 * 인증(Auth) 화면(로그인, 회원가입, 비밀번호 재설정 등)의 UI 상태를 담는 데이터 클래스.
 */
data class AuthUiState(
    /** 사용자 이메일 입력 값 */
    val email: String = "",
    /** 사용자 비밀번호 입력 값 */
    val password: String = "",
    /** 회원가입 시 비밀번호 확인을 위한 입력 값 */
    val confirmPassword: String = "",
    /** 회원가입 시 사용할 사용자명 입력 값 */
    val username: String = "",
    /** 이메일 확인을 위한 확인 코드 (OTP) 입력 값 */
    val confirmationCode: String = "",
    
    /** 이메일 입력 관련 오류 메시지 */
    val emailError: String? = null,
    /** 비밀번호 입력 관련 오류 메시지 */
    val passwordError: String? = null,
    /** 비밀번호 확인 입력 관련 오류 메시지 */
    val confirmPasswordError: String? = null,
    /** 사용자명 입력 관련 오류 메시지 */
    val usernameError: String? = null,
    
    /** 인증 처리 중 로딩 상태 여부 */
    val isLoading: Boolean = false,
    /** 일반적인 인증 실패 메시지 */
    val errorMessage: String? = null,
    /** 비밀번호 보이기/숨기기 상태 */
    val isPasswordVisible: Boolean = false,
    /** 비밀번호 확인 보이기/숨기기 상태 */
    val isConfirmPasswordVisible: Boolean = false,
    /** 로그인 상태 유지 여부 */
    val keepMeSignedIn: Boolean = false
)
