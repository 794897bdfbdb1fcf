package com.quavenia.steprize.core.network

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Supabase Edge Function 기반 텍스트 번역 서비스.
 *
 * HttpURLConnection을 사용한 동기 HTTP 호출 (Ktor engine 의존성 없이 동작).
 * Supabase 자격 증명은 호출자에서 전달 (BuildConfig — local.properties에서 주입).
 */
class TranslationService(
    private val supabaseUrl: String,
    private val supabaseKey: String,
) {

    companion object {
        /**
         * BuildConfig에서 Supabase 자격 증명을 읽어 TranslationService 생성.
         * local.properties에 SUPABASE_URL/SUPABASE_ANON_KEY 필요.
         *
         * @return 자격 증명이 없으면 null
         */
        fun fromContext(context: Context): TranslationService? {
            return try {
                // BuildConfig is looked up by reflection under the app's package name. A missing
                // class or field, or a value that is not a String, ends in the catch and returns
                // null.
                val buildConfigClass = Class.forName("${context.packageName}.BuildConfig")
                val url = buildConfigClass.getField("SUPABASE_URL").get(null) as String
                val key = buildConfigClass.getField("SUPABASE_ANON_KEY").get(null) as String
                TranslationService(supabaseUrl = url, supabaseKey = key)
            } catch (e: Exception) {
                Timber.w(e, "BuildConfig not found — SUPABASE_URL and SUPABASE_ANON_KEY must be provided via local.properties")
                null
            }
        }
    }

    private val json = Json {
        // The response may carry fields besides translated_text without failing decoding.
        ignoreUnknownKeys = true
    }

    /** 중복 API 호출 방지 캐시 */
    private val cache = LinkedHashMap<String, String>(200, 0.75f, true)

    /**
     * 텍스트를 목표 언어로 번역합니다.
     *
     * @param text 번역할 원문
     * @param targetLanguage 대상 언어 코드 (e.g. "ko", "en")
     * @return 번역된 텍스트, 빈 문자열이거나 번역에 실패하면 원문 반환
     */
    suspend fun translate(text: String, targetLanguage: String): String {
        // Blank input skips the request entirely and is returned unchanged, without being cached.
        if (text.isBlank() || targetLanguage.isBlank()) return text

        // Text and language are joined with '|' as the key, so "hi" to "ko" becomes "hi|ko".
        val cacheKey = "$text|$targetLanguage"
        cache[cacheKey]?.let { return it }

        // The blocking HttpURLConnection calls run on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                val url = URL("$supabaseUrl/functions/v1/translate")
                connection = url.openConnection() as HttpURLConnection
                connection.apply {
                    requestMethod = "POST"
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("Authorization", "Bearer $supabaseKey")
                    doOutput = true
                    connectTimeout = 10_000
                    // Each limit is 10 seconds, so a stalled connect or read ends in the
                    // original-text fallback.
                    readTimeout = 10_000
                }

                val body = json.encodeToString(
                    TranslateRequest.serializer(),
                    TranslateRequest(text, targetLanguage),
                )
                connection.outputStream.write(body.toByteArray(Charsets.UTF_8))
                connection.outputStream.flush()

                // For HTTP error statuses, inputStream throws, so those responses also return the
                // original text.
                val reader = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8))
                val responseText = reader.readText()
                val translated = json.decodeFromString(TranslateResponse.serializer(), responseText)
                translated.translated_text
            } catch (e: Throwable) {
                null
            } finally {
                // Runs on both success and failure, so the connection is always released.
                connection?.disconnect()
            }
        }?.also {
            cache[cacheKey] = it
        } ?: text
    }
}
