package com.quavenia.steprize.feature.auth

import io.github.jan.supabase.auth.user.UserInfo

/**
 * 사용자의 현재 인증 세션 정보를 담는 데이터 클래스.
 * 액세스 토큰과 연관된 사용자 정보를 포함합니다.
 */
data class AuthSession(
    val user: UserInfo?,
    val accessToken: String
)
