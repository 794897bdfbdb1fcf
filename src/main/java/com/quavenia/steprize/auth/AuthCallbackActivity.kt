package com.quavenia.steprize.auth

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.a9
import unnamed.ah5
import unnamed.ao2
import unnamed.bh5
import unnamed.f0
import unnamed.hg
import unnamed.hu
import unnamed.ig
import unnamed.jx4
import unnamed.kx4
import unnamed.lv5
import unnamed.nv
import unnamed.ph5
import unnamed.re
import unnamed.tc5
import unnamed.u20
import unnamed.zg5

/**
 * Supabase OAuth 콜백을 처리하는 Activity
 */
@AndroidEntryPoint
class AuthCallbackActivity : Hilt_AuthCallbackActivity() {

    @Inject
    lateinit var supabaseClient: kx4

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        val debugLevel = ao2.DEBUG
        // Hilt injects supabaseClient during super.onCreate, so the client must not be read before
        // this call.
        super.onCreate(savedInstanceState)
        val client = supabaseClient
        val onSessionSuccess = a9(13)
        val onError = a9(14)
        val data = intent.data
        if (data != null) {
            val scheme = data.scheme
            if (scheme != null) {
                val host = data.host
                if (host != null) {
                    // scheme과 host는 null과 비교됨
                    if (scheme.equals(null)) {
                        if (host.equals(null)) {
                            // Ordinal 0 reads the session from the URL fragment and 1 exchanges a
                            // query code. Any other value returns without reaching finish().
                            when ((u20.x(client) as nv).b.s.ordinal) {
                                0 -> {
                                    // URL fragment를 파싱하여 session 가져오기
                                    val fragment = data.fragment
                                    if (fragment != null) {
                                        val auth = u20.x(client)
                                        val onFragmentParsed = hg(onSessionSuccess, 0)
                                        val logger = hu.e
                                        // The fragment is only logged when debugLevel is at least
                                        // jx4.b.
                                        if (debugLevel.compareTo(jx4.b) >= 0) {
                                            logger.m(debugLevel, null, "Parsing fragment/hash $fragment")
                                        }
                                        val params = re.K(fragment)
                                        // The result is zg5.a when the lv5.F check passes, bh5.a
                                        // for an invalid fragment, and otherwise an ah5 holding
                                        // the parsed session.
                                        val result: Any = run parse@{
                                            if (lv5.F(auth, f0(params, 18))) {
                                                return@parse zg5.a
                                            }
                                            // Only IllegalArgumentException is logged and ignored;
                                            // other exceptions from re.b0 propagate out of
                                            // onCreate.
                                            val session = try {
                                                re.b0(auth, fragment)
                                            } catch (e: IllegalArgumentException) {
                                                val errorLogger = hu.e
                                                if (debugLevel.compareTo(jx4.b) >= 0) {
                                                    errorLogger.m(debugLevel, e, "Received invalid session fragment. Ignoring.")
                                                }
                                                return@parse bh5.a
                                            }
                                            ah5(session)
                                        }
                                        // Any result other than a parsed session reports null to
                                        // the callback, with no coroutine launched.
                                        if (result !is ah5) {
                                            onFragmentParsed.invoke(null)
                                        } else {
                                            val session = result.a
                                            (auth as nv).g.launch(
                                                block = tc5(auth, session, onFragmentParsed, null, 1)
                                                    as suspend CoroutineScope.() -> Unit
                                            )
                                        }
                                    }
                                }
                                1 -> {
                                    // 인증 코드를 session으로 교환
                                    if (!lv5.F(u20.x(client), f0(data, 2))) {
                                        val code = data.getQueryParameter("code")
                                        // Without a code query parameter nothing is launched, but
                                        // the activity still finishes.
                                        if (code != null) {
                                            (u20.x(client) as nv).g.launch(
                                                block = ig(client, code, onSessionSuccess, onError, null, 0)
                                                    as suspend CoroutineScope.() -> Unit
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    ph5.c()
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // finish() is not delayed for launched coroutines, and is also reached when the intent has
        // no data, scheme or host.
        finish()
    }
}
