package com.quavenia.steprize.feature.auth

/**
 * 작업의 성공 또는 실패를 나타내는 결과 홀더 클래스.
 * 성공 시 데이터를 포함하고, 실패 시 오류 메시지를 포함합니다.
 *
 * @param T 작업 성공 시 반환될 데이터 타입.
 */
sealed class AuthResult<out T> {
    /** 작업 성공을 나타내며 반환된 데이터를 포함합니다. */
    data class Success<out T>(val data: T) : AuthResult<T>()
    
    /** 작업 실패를 나타내며 오류 메시지를 포함합니다. */
    data class Error(val message: String) : AuthResult<Nothing>()
}
