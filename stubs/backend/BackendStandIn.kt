// A local stand-in for the app's Supabase backend (GoTrue auth, PostgREST tables and RPC
// functions, storage, realtime and the two edge functions), keeping its data in memory.
// It is used by the tests and by the start only; the app itself never ships it.
package com.quavenia.steprize.stubs.backend

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.header
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receive
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.head
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

class BackendStandIn(
    val adminEmails: Set<String> = emptySet(),
    val autoConfirm: Boolean = false,
) {
    private val jwt = Jwt()
    private val auth = AuthStore(jwt, autoConfirm)
    private val db = Db().also { it.seed() }
    private val rpc = Rpc(db)
    private val hub = RealtimeHub()
    private val objects = ConcurrentHashMap<String, Pair<ByteArray, String>>()
    private var server: EmbeddedServer<*, *>? = null

    val anonKey: String = auth.anonKey()
    var url: String = ""
        private set

    init {
        db.listener = hub::publish
    }

    fun start(): BackendStandIn {
        val s = embeddedServer(CIO, host = "127.0.0.1", port = 0) {
            install(WebSockets)
            routing {
                authRoutes()
                restRoutes()
                storageRoutes()
                functionRoutes()
                webSocket("/realtime/v1/websocket") { hub.serve(this) }
            }
        }
        s.start(wait = false)
        val port = runBlocking { s.engine.resolvedConnectors().first().port }
        server = s
        url = "http://127.0.0.1:$port"
        println("[BackendStandIn] listening on $url")
        return this
    }

    fun stop() {
        server?.stop(100, 1000)
        server = null
    }

    /** The last sign-up / e-mail code the stand-in "e-mailed" to [email]. */
    fun lastConfirmationCode(email: String): String? = synchronized(auth) { auth.lastCodes[email.trim().lowercase()] }

    /** The address of the last password-reset request. */
    val lastPasswordResetEmail: String? get() = auth.lastPasswordResetEmail

    /** A copy of the rows of [table] (any table of the contract, plus chats, notification_states, referral_events). */
    fun rows(table: String): List<JsonObject> = db.all(table)

    /** Inserts [row] as the backend itself would (defaults filled, realtime notified). */
    fun insert(table: String, row: JsonObject): JsonObject = db.insertOne(table, row)

    /** Updates the rows of [table] whose [column] equals [value]. */
    fun update(table: String, column: String, value: String, patch: JsonObject): List<JsonObject> =
        db.update(table, listOf(Filter(column, "eq", value)), patch)

    private val lenient = Json { ignoreUnknownKeys = true }

    private suspend fun ApplicationCall.bodyJson(): JsonElement {
        val text = receiveText()
        if (text.isBlank()) return JsonObject(emptyMap())
        return runCatching { lenient.parseToJsonElement(text) }.getOrElse {
            throw pgError(HttpStatusCode.BadRequest, "PGRST102", "Empty or invalid json")
        }
    }

    private suspend fun ApplicationCall.reply(status: HttpStatusCode, body: JsonElement?) {
        if (body == null) respond(HttpStatusCode.NoContent) else respondText(body.toString(), ContentType.Application.Json, status)
    }

    private suspend fun ApplicationCall.guard(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: ApiError) {
            reply(e.status, e.body)
        }
    }

    private fun ApplicationCall.bearer(): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.removePrefix("bearer ")?.trim()?.takeIf { it.isNotEmpty() }

    /** auth.uid() of the request: null for the anon key or no token. */
    private fun ApplicationCall.uid(): String? {
        val token = bearer() ?: return null
        if (token == anonKey) return null
        val claims = jwt.verify(token) ?: throw pgError(HttpStatusCode.Unauthorized, "PGRST301", "JWT could not be decoded")
        if (claims["role"].str() != "authenticated") return null
        return claims["sub"].str()
    }

    private fun ApplicationCall.authUser(): AuthUser {
        val token = bearer() ?: throw authError(HttpStatusCode.Unauthorized, "no_authorization", "This endpoint requires a Bearer token")
        val claims = runCatching { jwt.verify(token) }.getOrNull()
            ?: throw authError(HttpStatusCode.Forbidden, "bad_jwt", "invalid JWT: unable to parse or verify signature")
        return claims["sub"].str()?.let { auth.byId(it) }
            ?: throw authError(HttpStatusCode.Forbidden, "user_not_found", "User from sub claim in JWT does not exist")
    }

    private fun prefer(call: ApplicationCall): Map<String, String> =
        call.request.headers.getAll("Prefer").orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }
            .associate { p -> p.substringBefore('=') to p.substringAfter('=', "") }

    // ---------------------------------------------------------------- auth

    private fun createProfile(user: AuthUser) {
        val wanted = user.metadata["username"].str()?.takeIf { it.isNotBlank() }
        val username = wanted?.takeIf { db.one("profiles", "username" to it) == null }
        val admin = adminEmails.any { it.equals(user.email, true) }
        db.insertOne("profiles", buildJsonObject {
            put("id", user.id); put("username", username); put("is_admin", admin)
            put("last_modified", System.currentTimeMillis())
        })
    }

    private fun Route.authRoutes() = route("/auth/v1") {
        post("/signup") {
            call.guard {
                val b = call.bodyJson().obj
                val existed = auth.byEmail(b["email"].str() ?: "") != null
                val user = auth.signUp(b["email"].str() ?: "", b["password"].str() ?: "", b["data"].obj)
                if (!existed) createProfile(user)
                call.reply(HttpStatusCode.OK, if (user.confirmedAt != null) auth.session(user) else auth.userJson(user))
            }
        }
        post("/token") {
            call.guard {
                val b = call.bodyJson().obj
                val user = when (val grant = call.request.queryParameters["grant_type"]) {
                    "password" -> auth.signIn(b["email"].str() ?: "", b["password"].str() ?: "")
                    "refresh_token" -> auth.refresh(b["refresh_token"].str() ?: "")
                    else -> throw authError(HttpStatusCode.BadRequest, "validation_failed", "unsupported grant_type: $grant")
                }
                call.reply(HttpStatusCode.OK, auth.session(user))
            }
        }
        post("/verify") {
            call.guard {
                val b = call.bodyJson().obj
                val user = auth.verify(b["type"].str() ?: "email", b["email"].str() ?: "", b["token"].str() ?: "")
                call.reply(HttpStatusCode.OK, auth.session(user))
            }
        }
        post("/resend") {
            call.guard {
                val b = call.bodyJson().obj
                auth.byEmail(b["email"].str() ?: "")?.takeIf { it.confirmedAt == null }?.let { auth.sendConfirmation(it) }
                call.reply(HttpStatusCode.OK, JsonObject(emptyMap()))
            }
        }
        post("/otp") {
            call.guard {
                val b = call.bodyJson().obj
                auth.byEmail(b["email"].str() ?: "")?.let { auth.sendConfirmation(it) }
                call.reply(HttpStatusCode.OK, JsonObject(emptyMap()))
            }
        }
        post("/recover") {
            call.guard {
                auth.recover(call.bodyJson().obj["email"].str() ?: "")
                call.reply(HttpStatusCode.OK, JsonObject(emptyMap()))
            }
        }
        post("/logout") {
            call.guard {
                auth.logout(call.authUser().id)
                call.respond(HttpStatusCode.NoContent)
            }
        }
        get("/user") { call.guard { call.reply(HttpStatusCode.OK, auth.userJson(call.authUser())) } }
        put("/user") {
            call.guard {
                val user = call.authUser()
                call.reply(HttpStatusCode.OK, auth.userJson(auth.updateUser(user, call.bodyJson().obj)))
            }
        }
        get("/settings") {
            call.reply(HttpStatusCode.OK, buildJsonObject {
                put("external", buildJsonObject { put("email", true) }); put("disable_signup", false); put("mailer_autoconfirm", autoConfirm)
            })
        }
    }

    // ---------------------------------------------------------------- PostgREST

    private val reserved = setOf("select", "order", "limit", "offset", "columns", "on_conflict")

    private fun filtersOf(call: ApplicationCall): List<Filter> = call.request.queryParameters.entries()
        .filter { it.key !in reserved }
        .flatMap { (k, vs) ->
            if (k == "or" || k == "and") throw pgError(HttpStatusCode.BadRequest, "PGRST100", "logic trees are not supported by the stand-in")
            vs.map { parseFilter(k, it) }
        }

    private fun project(rows: List<JsonObject>, select: String?): List<JsonObject> {
        if (select == null || select.split(',').any { it.trim() == "*" }) return rows
        val cols = select.split(',').map { it.trim() }.filter { it.isNotEmpty() && '(' !in it }
        return rows.map { r ->
            JsonObject(cols.associate { c ->
                val (alias, name) = if (':' in c) c.substringBefore(':') to c.substringAfter(':') else c to c
                alias to (r[name] ?: JsonNull)
            })
        }
    }

    private fun restTable(call: ApplicationCall): String {
        val t = call.parameters["table"]!!
        if (t !in REST_TABLES) throw pgError(HttpStatusCode.NotFound, "PGRST205", "Could not find the table 'public.$t' in the schema cache")
        return t
    }

    private fun isAdmin(uid: String?) = uid != null && db.one("profiles", "id" to uid)?.get("is_admin").bool() == true

    private fun writeFilters(table: String, uid: String?, filters: List<Filter>): List<Filter> {
        if (uid == null) throw pgError(HttpStatusCode.Unauthorized, "42501", "permission denied for table $table")
        if (isAdmin(uid)) return filters
        if (table in setOf("wheel_rewards", "admin_config", "leaderboard", "referral_rewards")) {
            throw pgError(HttpStatusCode.Forbidden, "42501", "permission denied for table $table")
        }
        val own = if (table == "profiles") "id" else db.def(table).userColumn
        return if (own == null) filters else filters + Filter(own, "eq", uid)
    }

    private fun checkRows(table: String, uid: String?, rows: List<JsonObject>): List<JsonObject> {
        writeFilters(table, uid, emptyList())
        if (isAdmin(uid)) return rows
        val own = if (table == "profiles") "id" else db.def(table).userColumn
        return rows.map { r ->
            if (own != null && r.containsKey(own) && r[own].str() != uid) {
                throw pgError(HttpStatusCode.Forbidden, "42501", "new row violates row-level security policy for table \"$table\"")
            }
            if (table == "profiles") JsonObject(r - setOf("is_admin", "is_banned", "banned_until", "referral_code", "referred_by")) else r
        }
    }

    private suspend fun respondRows(call: ApplicationCall, rows: List<JsonObject>, status: HttpStatusCode, total: Int? = null) {
        val single = call.request.header("Accept")?.contains("vnd.pgrst.object") == true
        if (total != null) {
            val off = call.request.queryParameters["offset"]?.toIntOrNull() ?: 0
            call.response.header("Content-Range", if (rows.isEmpty()) "*/$total" else "$off-${off + rows.size - 1}/$total")
        }
        if (call.request.httpMethod.value == "HEAD") return call.respond(status)
        if (single) {
            if (rows.size != 1) throw pgError(
                HttpStatusCode.NotAcceptable, "PGRST116", "JSON object requested, multiple (or no) rows returned",
                "The result contains ${rows.size} rows",
            )
            return call.reply(status, rows[0])
        }
        call.reply(status, JsonArray(rows))
    }

    private suspend fun restGet(call: ApplicationCall) = call.guard {
        val table = restTable(call)
        call.uid()
        val q = call.request.queryParameters
        var rows = sortRows(db.select(table, filtersOf(call)), q["order"]?.let { parseOrder(it) } ?: emptyList())
        val total = rows.size
        q["offset"]?.toIntOrNull()?.let { rows = rows.drop(it) }
        q["limit"]?.toIntOrNull()?.let { rows = rows.take(it) }
        val countExact = prefer(call)["count"] != null
        respondRows(call, project(rows, q["select"]), if (countExact && q["limit"] != null && rows.size < total) HttpStatusCode.PartialContent else HttpStatusCode.OK, total.takeIf { countExact })
    }

    private fun Route.restRoutes() = route("/rest/v1") {
        post("/rpc/{fn}") {
            call.guard {
                val uid = call.uid()
                val args = call.bodyJson() as? JsonObject ?: throw pgError(HttpStatusCode.BadRequest, "PGRST102", "RPC arguments must be a JSON object")
                call.reply(HttpStatusCode.OK, rpc.call(call.parameters["fn"]!!, uid, args))
            }
        }
        get("/{table}") { restGet(call) }
        head("/{table}") { restGet(call) }
        post("/{table}") {
            call.guard {
                val table = restTable(call)
                val uid = call.uid()
                val p = prefer(call)
                val q = call.request.queryParameters
                val body = call.bodyJson()
                var input = when (body) {
                    is JsonArray -> body.map { it.obj }
                    is JsonObject -> listOf(body)
                    else -> throw pgError(HttpStatusCode.BadRequest, "PGRST102", "Empty or invalid json")
                }
                q["columns"]?.split(',')?.map { it.trim().removeSurrounding("\"") }?.toSet()?.let { cols ->
                    input = input.map { r -> JsonObject(r.filterKeys { it in cols }) }
                }
                input = checkRows(table, uid, input)
                val resolution = p["resolution"]
                val rows = db.insert(
                    table, input, uid, upsert = resolution != null,
                    onConflict = q["on_conflict"]?.split(',')?.map { it.trim() },
                    ignoreDuplicates = resolution == "ignore-duplicates",
                )
                if (p["return"] == "representation") respondRows(call, project(rows, q["select"]), HttpStatusCode.Created)
                else call.respondText("", status = HttpStatusCode.Created)
            }
        }
        patch("/{table}") {
            call.guard {
                val table = restTable(call)
                val uid = call.uid()
                var patch = call.bodyJson().obj
                if (table == "profiles" && !isAdmin(uid)) patch = JsonObject(patch - setOf("is_admin", "is_banned", "banned_until", "referral_code", "referred_by"))
                val rows = db.update(table, writeFilters(table, uid, filtersOf(call)), patch)
                if (prefer(call)["return"] == "representation") respondRows(call, project(rows, call.request.queryParameters["select"]), HttpStatusCode.OK)
                else call.respond(HttpStatusCode.NoContent)
            }
        }
        delete("/{table}") {
            call.guard {
                val table = restTable(call)
                val uid = call.uid()
                val rows = db.delete(table, writeFilters(table, uid, filtersOf(call)))
                if (prefer(call)["return"] == "representation") respondRows(call, project(rows, call.request.queryParameters["select"]), HttpStatusCode.OK)
                else call.respond(HttpStatusCode.NoContent)
            }
        }
    }

    // ---------------------------------------------------------------- storage

    private val buckets = setOf("avatars", "receipts")

    private fun storageError(status: HttpStatusCode, error: String, message: String) = ApiError(
        HttpStatusCode.BadRequest.takeIf { status.value == 409 } ?: status,
        buildJsonObject { put("statusCode", status.value.toString()); put("error", error); put("message", message) },
    )

    private suspend fun upload(call: ApplicationCall, upsertDefault: Boolean) = call.guard {
        val uid = call.uid() ?: throw storageError(HttpStatusCode.Forbidden, "Unauthorized", "new row violates row-level security policy")
        val bucket = call.parameters["bucket"]!!
        if (bucket !in buckets) throw storageError(HttpStatusCode.NotFound, "Bucket not found", "Bucket not found")
        val path = call.parameters.getAll("path").orEmpty().joinToString("/")
        val upsert = call.request.header("x-upsert")?.toBooleanStrictOrNull() ?: upsertDefault
        val key = "$bucket/$path"
        if (!upsert && objects.containsKey(key)) throw storageError(HttpStatusCode.Conflict, "Duplicate", "The resource already exists")
        val bytes = call.receive<ByteArray>()
        val type = call.request.header("Content-Type")?.takeUnless { it.startsWith("multipart") } ?: ContentType.Application.OctetStream.toString()
        objects[key] = bytes to type
        println("[BackendStandIn] stored $key (${bytes.size} bytes, $type) for $uid")
        call.reply(HttpStatusCode.OK, buildJsonObject { put("Key", key); put("Id", newId()) })
    }

    private suspend fun download(call: ApplicationCall) = call.guard {
        val key = call.parameters["bucket"]!! + "/" + call.parameters.getAll("path").orEmpty().joinToString("/")
        val (bytes, type) = objects[key] ?: throw storageError(HttpStatusCode.NotFound, "not_found", "Object not found")
        call.respondBytes(bytes, ContentType.parse(type))
    }

    private fun Route.storageRoutes() = route("/storage/v1/object") {
        get("/public/{bucket}/{path...}") { download(call) }
        get("/authenticated/{bucket}/{path...}") { download(call) }
        post("/{bucket}/{path...}") { upload(call, false) }
        put("/{bucket}/{path...}") { upload(call, true) }
        get("/{bucket}/{path...}") { download(call) }
    }

    // ---------------------------------------------------------------- edge functions

    private fun Route.functionRoutes() = route("/functions/v1") {
        post("/translate") {
            call.guard {
                val b = call.bodyJson().obj
                val lang = b["target_language"].str() ?: "en"
                val text = b["text"].str() ?: ""
                call.reply(HttpStatusCode.OK, buildJsonObject {
                    put("translated_text", "[$lang] $text"); put("target_language", lang)
                })
            }
        }
        post("/send-push") {
            call.guard {
                if (!isAdmin(call.uid())) throw pgError(HttpStatusCode.Forbidden, "42501", "permission denied: admin only")
                val b = call.bodyJson().obj
                val title = b["notification_title"].str() ?: ""
                val text = b["notification_body"].str() ?: ""
                val paused = db.one("admin_config", "key" to "notifications_paused")?.get("value").str()?.toBoolean() == true
                val targets: List<String?> = when {
                    paused -> emptyList()
                    b["broadcast"].bool() == true -> listOf(null)
                    else -> (b["receiver_ids"] as? JsonArray).orEmpty().mapNotNull { it.str() }
                }
                for (t in targets) {
                    db.insertOne("notifications", buildJsonObject {
                        put("title", title); put("body", text); put("type", b["type"].str() ?: "admin_message")
                        put("action", b["action"].str()); put("target_user_id", t); put("is_active", true)
                    })
                }
                call.reply(HttpStatusCode.OK, buildJsonObject {
                    put("success", true); put("sent", targets.size); put("paused", paused)
                })
            }
        }
    }
}
