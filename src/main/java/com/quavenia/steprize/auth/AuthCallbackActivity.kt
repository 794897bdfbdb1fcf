/*
 * Receives an OAuth redirect link and, if its scheme and host match the Supabase Auth config,
 * imports a session from it: from the URL fragment in the implicit flow, or by exchanging the
 * `code` query parameter on a background coroutine in the PKCE flow. The activity finishes right
 * away in every case.
 */
package com.quavenia.steprize.auth

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.auth.FlowType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.parseFragmentAndImportSession
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/**
 * Supabase OAuth 콜백을 처리하는 Activity
 */
@AndroidEntryPoint
class AuthCallbackActivity : Hilt_AuthCallbackActivity() {

    @Inject
    lateinit var supabaseClient: SupabaseClient

    @OptIn(SupabaseInternal::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because Hilt injects supabaseClient during this call and the next line
        // reads it.
        super.onCreate(savedInstanceState)
        val auth = supabaseClient.auth
        val data = intent.data
        // Only the app's own callback link (the scheme and host its Auth config names) is handled.
        if (data != null && data.scheme == auth.config.scheme && data.host == auth.config.host) {
            when (auth.config.flowType) {
                // URL fragment를 파싱하여 session 가져오기
                FlowType.IMPLICIT -> data.fragment?.let { fragment ->
                    auth.parseFragmentAndImportSession(fragment) { Timber.d("Session imported from the callback link") }
                }
                // 인증 코드를 session으로 교환
                FlowType.PKCE -> data.getQueryParameter("code")?.let { code ->
                    CoroutineScope(Dispatchers.IO).launch {
                        // The scope belongs to no lifecycle, so the exchange keeps running after
                        // finish(). A failure is only logged, and no session is stored.
                        runCatching { auth.exchangeCodeForSession(code) }
                            .onFailure { Timber.e(it, "Code exchange failed") }
                    }
                }
            }
        }
        // Runs without waiting for the PKCE exchange, so the activity closes before the session
        // exists.
        finish()
    }
}
