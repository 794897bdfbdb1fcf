// Part of the local stand-in for the app's Supabase backend (tests and the start only).
package com.quavenia.steprize.stubs.backend

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun authError(status: HttpStatusCode, errorCode: String, msg: String) = ApiError(
    status,
    buildJsonObject { put("code", status.value); put("error_code", errorCode); put("msg", msg) },
)

/** HS256 tokens signed with a secret made at start. */
class Jwt {
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val enc = Base64.getUrlEncoder().withoutPadding()

    private fun sign(data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret, "HmacSHA256"))
        return enc.encodeToString(mac.doFinal(data.toByteArray()))
    }

    /** The payload is padded with a filler claim so that its base64 needs neither `-`, `_` nor `=`. */
    fun issue(claims: JsonObject): String {
        val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        var payload = ""
        for (i in 0..100_000) {
            val body = JsonObject(claims + ("n" to JsonPrimitive("x".repeat(i % 3) + (i / 3)))).toString().toByteArray()
            payload = enc.encodeToString(body)
            if (body.size % 3 == 0 && '-' !in payload && '_' !in payload) break
        }
        val data = "$header.$payload"
        return "$data.${sign(data)}"
    }

    fun verify(token: String): JsonObject? {
        val parts = token.split('.')
        if (parts.size != 3) return null
        if (sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        val claims = runCatching {
            Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
        }.getOrNull() ?: return null
        val exp = claims["exp"].num()?.toLong() ?: return null
        if (exp < System.currentTimeMillis() / 1000) throw pgError(HttpStatusCode.Unauthorized, "PGRST303", "JWT expired")
        return claims
    }
}

class AuthUser(
    val id: String,
    var email: String,
    var password: String,
    var metadata: JsonObject,
    val createdAt: String = nowIso(),
    var confirmedAt: String? = null,
    var updatedAt: String = createdAt,
)

/** GoTrue's accounts, codes and refresh tokens. */
class AuthStore(private val jwt: Jwt, private val autoConfirm: Boolean) {
    private val users = LinkedHashMap<String, AuthUser>()
    private val codes = HashMap<String, String>()
    private val recoveryCodes = HashMap<String, String>()
    private val refreshTokens = HashMap<String, String>()
    private val random = SecureRandom()
    val lastCodes = HashMap<String, String>()
    @Volatile var lastPasswordResetEmail: String? = null

    @Synchronized fun byEmail(email: String): AuthUser? = users.values.firstOrNull { it.email.equals(email.trim(), true) }
    @Synchronized fun byId(id: String): AuthUser? = users.values.firstOrNull { it.id == id }

    private fun newCode(): String = (100000 + random.nextInt(900000)).toString()

    @Synchronized fun sendConfirmation(user: AuthUser): String {
        val code = newCode()
        codes[user.email.lowercase()] = code
        lastCodes[user.email.lowercase()] = code
        println("[BackendStandIn] confirmation code for ${user.email}: $code")
        return code
    }

    @Synchronized fun signUp(email: String, password: String, metadata: JsonObject): AuthUser {
        if (email.isBlank() || !email.contains('@')) throw authError(HttpStatusCode.BadRequest, "validation_failed", "Unable to validate email address: invalid format")
        if (password.length < 6) throw authError(HttpStatusCode.UnprocessableEntity, "weak_password", "Password should be at least 6 characters.")
        val existing = byEmail(email)
        if (existing != null) {
            if (existing.confirmedAt != null) throw authError(HttpStatusCode.UnprocessableEntity, "user_already_exists", "User already registered")
            sendConfirmation(existing)
            return existing
        }
        val user = AuthUser(newId(), email.trim(), password, metadata)
        users[user.id] = user
        if (autoConfirm) user.confirmedAt = nowIso() else sendConfirmation(user)
        return user
    }

    @Synchronized fun signIn(email: String, password: String): AuthUser {
        val user = byEmail(email)
        if (user == null || user.password != password) throw authError(HttpStatusCode.BadRequest, "invalid_credentials", "Invalid login credentials")
        if (user.confirmedAt == null) throw authError(HttpStatusCode.BadRequest, "email_not_confirmed", "Email not confirmed")
        return user
    }

    @Synchronized fun verify(type: String, email: String, token: String): AuthUser {
        val user = byEmail(email)
        val key = email.trim().lowercase()
        val expected = if (type == "recovery") recoveryCodes[key] else codes[key]
        if (user == null || expected == null || expected != token.trim()) {
            throw authError(HttpStatusCode.Forbidden, "otp_expired", "Token has expired or is invalid")
        }
        if (type == "recovery") recoveryCodes.remove(key) else codes.remove(key)
        if (user.confirmedAt == null) user.confirmedAt = nowIso()
        return user
    }

    @Synchronized fun recover(email: String) {
        lastPasswordResetEmail = email.trim()
        val user = byEmail(email) ?: return
        val code = newCode()
        recoveryCodes[user.email.lowercase()] = code
        println("[BackendStandIn] password reset e-mail to ${user.email}: code $code")
    }

    @Synchronized fun refresh(token: String): AuthUser {
        val uid = refreshTokens.remove(token)
            ?: throw authError(HttpStatusCode.BadRequest, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
        return byId(uid) ?: throw authError(HttpStatusCode.BadRequest, "user_not_found", "User not found")
    }

    @Synchronized fun logout(uid: String) {
        refreshTokens.values.removeAll { it == uid }
    }

    fun userJson(u: AuthUser): JsonObject = buildJsonObject {
        put("id", u.id); put("aud", "authenticated"); put("role", "authenticated"); put("email", u.email)
        put("email_confirmed_at", u.confirmedAt); put("confirmed_at", u.confirmedAt)
        put("confirmation_sent_at", u.createdAt)
        put("created_at", u.createdAt); put("updated_at", u.updatedAt)
        put("user_metadata", u.metadata)
        put("app_metadata", buildJsonObject { put("provider", "email"); put("providers", buildJsonArray { add(JsonPrimitive("email")) }) })
        put("identities", buildJsonArray { })
    }

    @Synchronized fun session(u: AuthUser): JsonObject {
        val now = System.currentTimeMillis() / 1000
        val access = jwt.issue(buildJsonObject {
            put("sub", u.id); put("email", u.email); put("role", "authenticated"); put("aud", "authenticated")
            put("iat", now); put("exp", now + 3600); put("session_id", newId())
        })
        val refresh = newId().replace("-", "")
        refreshTokens[refresh] = u.id
        return buildJsonObject {
            put("access_token", access); put("token_type", "bearer"); put("expires_in", 3600)
            put("expires_at", now + 3600); put("refresh_token", refresh); put("user", userJson(u))
        }
    }

    @Synchronized fun updateUser(u: AuthUser, body: JsonObject): AuthUser {
        body["email"].str()?.let { u.email = it }
        body["password"].str()?.let { u.password = it }
        (body["data"] as? JsonObject)?.let { u.metadata = JsonObject(u.metadata + it) }
        u.updatedAt = nowIso()
        return u
    }

    fun anonKey(): String {
        val now = System.currentTimeMillis() / 1000
        return jwt.issue(buildJsonObject { put("iss", "supabase"); put("role", "anon"); put("iat", now); put("exp", now + 10L * 365 * 86400) })
    }
}

val JsonElement?.obj: JsonObject get() = this as? JsonObject ?: JsonObject(emptyMap())
val JsonElement?.isNullish: Boolean get() = this == null || this is JsonNull
