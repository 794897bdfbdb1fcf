// Part of the local stand-in for the app's Supabase backend (tests and the start only).
package com.quavenia.steprize.stubs.backend

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

class ApiError(val status: HttpStatusCode, val body: JsonObject) : Exception(body.toString())

fun pgError(status: HttpStatusCode, code: String, message: String, details: String? = null) = ApiError(
    status,
    buildJsonObject {
        put("code", code); put("message", message); put("details", details); put("hint", null as String?)
    },
)

fun nowIso(): String = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString()
fun newId(): String = UUID.randomUUID().toString()

private const val UUID_DEFAULT = "\u0000uuid"
private const val NOW_DEFAULT = "\u0000now"
private const val NOW_MS_DEFAULT = "\u0000now_ms"

/** One table: primary key, unique keys, columns with their defaults (null when none). */
class TableDef(
    val name: String,
    val pk: List<String>,
    val uniques: List<List<String>> = emptyList(),
    val userColumn: String? = null,
    val columns: Map<String, Any?>,
)

private fun cols(vararg pairs: Pair<String, Any?>) = linkedMapOf(*pairs)

val TABLES: List<TableDef> = listOf(
    TableDef(
        "profiles", listOf("id"), listOf(listOf("username")), null, cols(
            "id" to null, "username" to null, "first_name" to null, "last_name" to null, "gender" to null,
            "birth_date" to null, "total_steps" to 0, "coin_balance" to 0.0, "level" to 1, "is_pro" to false,
            "avatar_url" to null, "ad_views_watched" to 0, "daily_steps" to 0, "daily_earnings" to 0.0,
            "daily_nitro_count" to 0, "last_nitro_day" to 0, "last_reset_day" to 0, "last_free_spin_day" to 0,
            "language" to null, "is_admin" to false, "is_banned" to false, "banned_until" to null,
            "last_modified" to null, "fcm_token" to null, "app_version" to null, "latitude" to null,
            "longitude" to null, "location_updated_at" to null, "referral_code" to null, "referred_by" to null,
            "created_at" to NOW_DEFAULT, "updated_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "user_gift_boxes", listOf("id"), userColumn = "user_id", columns = cols(
            "id" to UUID_DEFAULT, "user_id" to null, "status" to "pending", "purchased_at" to NOW_MS_DEFAULT,
            "claimed_at" to null, "is_synced" to true, "last_modified" to null,
        ),
    ),
    TableDef(
        "user_inventory", listOf("id"), userColumn = "user_id", columns = cols(
            "id" to UUID_DEFAULT, "user_id" to null, "shoe_id" to null, "current_durability" to 100,
            "acquired_at" to NOW_DEFAULT, "expires_at" to null, "is_activated" to false, "is_active" to false,
            "activated_at" to null, "daily_uses_count" to 0, "last_use_day" to 0, "total_uses_count" to 0,
            "last_modified" to null,
        ),
    ),
    TableDef(
        "transactions", listOf("id"), userColumn = "user_id", columns = cols(
            "id" to UUID_DEFAULT, "user_id" to null, "amount" to 0.0, "type" to null, "description" to null,
            "created_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "daily_logs", listOf("id"), listOf(listOf("user_id", "epoch_day")), "user_id", cols(
            "id" to UUID_DEFAULT, "user_id" to null, "epoch_day" to 0, "steps" to 0, "earnings" to 0.0,
            "is_synced" to true, "last_modified" to null, "created_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "user_quests", listOf("user_id", "quest_id"), userColumn = "user_id", columns = cols(
            "user_id" to null, "quest_id" to null, "completed_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "wheel_rewards", listOf("id"), columns = cols(
            "id" to null, "name" to null, "type" to null, "amount" to 0.0, "probability" to 0.0,
            "color" to null, "shoe_config_id" to null,
        ),
    ),
    TableDef(
        "user_spins", listOf("user_id"), userColumn = "user_id", columns = cols(
            "user_id" to null, "spins_available" to 1, "last_ad_watched" to null, "total_spins_used" to 0,
            "last_spin_date" to null, "daily_free_spin_used" to false, "daily_ad_spins_count" to 0,
            "last_ad_watch_time" to null, "last_free_spin_timestamp" to null,
        ),
    ),
    TableDef(
        "messages", listOf("id"), columns = cols(
            "id" to UUID_DEFAULT, "chat_id" to null, "sender_id" to null, "user_id" to null,
            "receiver_id" to null, "text" to null, "image_urls" to JsonArray(emptyList()),
            "images" to JsonArray(emptyList()), "is_read" to false, "created_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "chats", listOf("id"), columns = cols(
            "id" to UUID_DEFAULT, "user1_id" to null, "user2_id" to null, "last_message" to null,
            "created_at" to NOW_DEFAULT, "updated_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "redemptions", listOf("id"), userColumn = "user_id", columns = cols(
            "id" to UUID_DEFAULT, "user_id" to null, "item_id" to null, "item_name" to null,
            "coin_cost" to null, "coins_spent" to null, "status" to "pending", "voucher_code" to null,
            "created_at" to NOW_DEFAULT, "updated_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "support_messages", listOf("id"), userColumn = "user_id", columns = cols(
            "id" to UUID_DEFAULT, "thread_id" to null, "user_id" to null, "text" to "", "images" to null,
            "is_from_agent" to false, "is_resolved" to false, "is_read" to false, "created_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "notifications", listOf("id"), columns = cols(
            "id" to UUID_DEFAULT, "title" to null, "body" to null, "type" to null, "action" to null,
            "target_user_id" to null, "is_active" to true, "reference_id" to null, "sender_name" to null,
            "created_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "notification_states", listOf("notification_id", "user_id"), userColumn = "user_id", columns = cols(
            "notification_id" to null, "user_id" to null, "is_read" to false, "is_deleted" to false,
        ),
    ),
    TableDef(
        "pending_deliveries", listOf("id"), userColumn = "user_id", columns = cols(
            "id" to UUID_DEFAULT, "user_id" to null, "item_type" to null, "status" to "pending",
            "created_at" to NOW_DEFAULT, "delivered_at" to null,
        ),
    ),
    TableDef("admin_config", listOf("key"), columns = cols("key" to null, "value" to null, "updated_at" to NOW_DEFAULT)),
    TableDef(
        "referral_rewards", listOf("id"), columns = cols(
            "id" to UUID_DEFAULT, "referrer_id" to null, "referred_id" to null, "milestone" to null,
            "reward_coins" to 0.0, "rewarded_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "referral_events", listOf("id"), userColumn = "user_id", columns = cols(
            "id" to UUID_DEFAULT, "user_id" to null, "event_type" to null, "metadata" to null,
            "created_at" to NOW_DEFAULT,
        ),
    ),
    TableDef(
        "referral_devices", listOf("device_fingerprint"), columns = cols(
            "device_fingerprint" to null, "user_id" to null, "created_at" to NOW_DEFAULT,
        ),
    ),
)

/** Tables that the app reaches over /rest/v1; the others are the functions' own. */
val REST_TABLES = setOf(
    "profiles", "leaderboard", "user_gift_boxes", "user_inventory", "transactions", "daily_logs", "user_quests",
    "wheel_rewards", "user_spins", "messages", "redemptions", "support_messages", "notifications",
    "pending_deliveries", "admin_config", "referral_rewards",
)

enum class Change { INSERT, UPDATE, DELETE }

fun JsonElement?.str(): String? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
fun JsonElement?.num(): Double? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.let { it.doubleOrNull ?: it.content.toDoubleOrNull() }
fun JsonElement?.bool(): Boolean? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.let { it.booleanOrNull ?: it.content.toBooleanStrictOrNull() }

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(v.map { json(it) })
    else -> JsonPrimitive(v.toString())
}

fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(this + pairs.associate { it.first to json(it.second) })

/** One filter of a PostgREST query string: column, operator (with `not.` folded in) and value. */
data class Filter(val column: String, val op: String, val value: String, val negate: Boolean = false)

data class Order(val column: String, val desc: Boolean, val nullsFirst: Boolean)

private fun asInstant(s: String): Instant? = runCatching { OffsetDateTime.parse(s).toInstant() }.getOrNull()
    ?: runCatching { Instant.parse(s) }.getOrNull()

fun compareValues(a: JsonElement?, b: String): Int? {
    val av = a.str() ?: return null
    val an = a.num()
    val bn = b.toDoubleOrNull()
    if (an != null && bn != null && (a as JsonPrimitive).isString.not()) return an.compareTo(bn)
    if (av.length >= 10 && b.length >= 10 && av[4] == '-' && b[4] == '-') {
        val ai = asInstant(av); val bi = asInstant(b)
        if (ai != null && bi != null) return ai.compareTo(bi)
    }
    if (an != null && bn != null) return an.compareTo(bn)
    return av.compareTo(b)
}

private fun likeRegex(pattern: String, ignoreCase: Boolean): Regex {
    val sb = StringBuilder()
    for (c in pattern) sb.append(
        when (c) {
            '%', '*' -> ".*"
            '_' -> "."
            else -> Regex.escape(c.toString())
        },
    )
    return if (ignoreCase) Regex(sb.toString(), RegexOption.IGNORE_CASE) else Regex(sb.toString())
}

private fun splitList(v: String): List<String> =
    v.removePrefix("(").removeSuffix(")").split(',').map { it.trim().removeSurrounding("\"") }

fun Filter.matches(row: JsonObject): Boolean {
    val cell = row[column]
    val r = when (op) {
        "eq" -> if (cell.str() == null) false else compareValues(cell, value) == 0 || cell.str() == value
        "neq" -> cell.str() != null && compareValues(cell, value) != 0
        "gt" -> (compareValues(cell, value) ?: return negate) > 0
        "gte" -> (compareValues(cell, value) ?: return negate) >= 0
        "lt" -> (compareValues(cell, value) ?: return negate) < 0
        "lte" -> (compareValues(cell, value) ?: return negate) <= 0
        "like" -> cell.str()?.let { likeRegex(value, false).matches(it) } ?: false
        "ilike" -> cell.str()?.let { likeRegex(value, true).matches(it) } ?: false
        "in" -> cell.str()?.let { c -> splitList(value).any { compareValues(cell, it) == 0 || it == c } } ?: false
        "is" -> when (value.lowercase()) {
            "null" -> cell == null || cell is JsonNull
            "true" -> cell.bool() == true
            "false" -> cell.bool() == false
            else -> false
        }
        else -> throw pgError(HttpStatusCode.BadRequest, "PGRST100", "unknown operator $op")
    }
    return r != negate
}

fun parseFilter(column: String, raw: String): Filter {
    var s = raw
    var negate = false
    if (s.startsWith("not.")) { negate = true; s = s.removePrefix("not.") }
    val dot = s.indexOf('.')
    if (dot < 0) throw pgError(HttpStatusCode.BadRequest, "PGRST100", "failed to parse filter ($raw)")
    return Filter(column, s.substring(0, dot), s.substring(dot + 1), negate)
}

fun parseOrder(raw: String): List<Order> = raw.split(',').filter { it.isNotBlank() }.map { part ->
    val bits = part.split('.')
    val desc = bits.contains("desc")
    val nullsFirst = when {
        bits.contains("nullsfirst") -> true
        bits.contains("nullslast") -> false
        else -> desc
    }
    Order(bits[0], desc, nullsFirst)
}

private fun compareCells(a: JsonElement?, b: JsonElement?): Int {
    val bs = b.str() ?: return 0
    return compareValues(a, bs) ?: 0
}

fun sortRows(rows: List<JsonObject>, orders: List<Order>): List<JsonObject> {
    if (orders.isEmpty()) return rows
    return rows.sortedWith { x, y ->
        for (o in orders) {
            val a = x[o.column]?.takeIf { it !is JsonNull }
            val b = y[o.column]?.takeIf { it !is JsonNull }
            val c = when {
                a == null && b == null -> 0
                a == null -> if (o.nullsFirst) -1 else 1
                b == null -> if (o.nullsFirst) 1 else -1
                else -> compareCells(a, b).let { if (o.desc) -it else it }
            }
            if (c != 0) return@sortedWith c
        }
        0
    }
}

/**
 * The in-memory database: rows of each table as JSON objects. Every access holds the one lock,
 * and every write is reported to [listener] (the realtime hub) after it is done.
 */
class Db {
    val defs: Map<String, TableDef> = TABLES.associateBy { it.name }
    private val data: Map<String, MutableList<JsonObject>> = TABLES.associate { it.name to mutableListOf() }
    var listener: (table: String, type: Change, record: JsonObject?, old: JsonObject?) -> Unit = { _, _, _, _ -> }
    private val pendingEvents = ThreadLocal<MutableList<() -> Unit>?>()

    fun def(table: String): TableDef = defs[table]
        ?: throw pgError(HttpStatusCode.NotFound, "PGRST205", "Could not find the table 'public.$table' in the schema cache")

    /**
     * Runs [block] under the lock as one transaction: a throw undoes its writes, and change
     * events are sent once the outermost call has returned.
     */
    fun <T> tx(block: () -> T): T {
        if (pendingEvents.get() != null) return synchronized(this) { block() }
        pendingEvents.set(mutableListOf())
        try {
            val result = synchronized(this) {
                val snapshot = data.mapValues { it.value.toList() }
                try {
                    block()
                } catch (e: Throwable) {
                    for ((t, rows) in snapshot) data.getValue(t).apply { clear(); addAll(rows) }
                    pendingEvents.get()!!.clear()
                    throw e
                }
            }
            pendingEvents.get()!!.forEach { runCatching { it() } }
            return result
        } finally {
            pendingEvents.set(null)
        }
    }

    private fun emit(table: String, type: Change, record: JsonObject?, old: JsonObject?) {
        val l = listener
        pendingEvents.get()?.add { l(table, type, record, old) } ?: l(table, type, record, old)
    }

    fun all(table: String): List<JsonObject> = tx {
        if (table == "leaderboard") leaderboard() else data.getValue(def(table).name).toList()
    }

    private fun leaderboard(): List<JsonObject> = data.getValue("profiles").map { p ->
        buildJsonObject {
            for (k in listOf("id", "username", "avatar_url", "total_steps", "level", "is_pro")) put(k, p[k] ?: JsonNull)
        }
    }

    fun select(table: String, filters: List<Filter> = emptyList()): List<JsonObject> =
        all(table).filter { row -> filters.all { it.matches(row) } }

    fun find(table: String, vararg eq: Pair<String, Any?>): List<JsonObject> = tx {
        data.getValue(def(table).name).filter { row -> eq.all { (k, v) -> row[k].str() == v?.toString() } }
    }

    fun one(table: String, vararg eq: Pair<String, Any?>): JsonObject? = find(table, *eq).firstOrNull()

    private fun withDefaults(d: TableDef, row: JsonObject, uid: String?): JsonObject {
        val out = LinkedHashMap<String, JsonElement>()
        for ((k, dv) in d.columns) {
            out[k] = row[k] ?: when {
                k == d.userColumn && uid != null -> JsonPrimitive(uid)
                dv == UUID_DEFAULT -> JsonPrimitive(newId())
                dv == NOW_DEFAULT -> JsonPrimitive(nowIso())
                dv == NOW_MS_DEFAULT -> JsonPrimitive(System.currentTimeMillis())
                else -> json(dv)
            }
        }
        for ((k, v) in row) if (k !in out) out[k] = v
        return JsonObject(out)
    }

    private fun keyOf(row: JsonObject, cols: List<String>): List<String?> = cols.map { row[it].str() }

    private fun conflict(d: TableDef, rows: List<JsonObject>, row: JsonObject, skip: JsonObject?): Pair<List<String>, JsonObject>? {
        for (key in listOf(d.pk) + d.uniques) {
            val k = keyOf(row, key)
            if (k.any { it == null }) continue
            val hit = rows.firstOrNull { it !== skip && keyOf(it, key) == k } ?: continue
            return key to hit
        }
        return null
    }

    private fun duplicate(d: TableDef, key: List<String>, row: JsonObject): ApiError = pgError(
        HttpStatusCode.Conflict, "23505",
        "duplicate key value violates unique constraint \"${d.name}_${key.joinToString("_")}_key\"",
        "Key (${key.joinToString(", ")})=(${keyOf(row, key).joinToString(", ")}) already exists.",
    )

    /**
     * Inserts rows; with [upsert] a row whose [onConflict] key (or primary key) exists is merged
     * with the keys the row carries, or left alone when [ignoreDuplicates].
     */
    fun insert(
        table: String, input: List<JsonObject>, uid: String? = null, upsert: Boolean = false,
        onConflict: List<String>? = null, ignoreDuplicates: Boolean = false,
    ): List<JsonObject> = tx {
        val d = def(table)
        val rows = data.getValue(d.name)
        val out = mutableListOf<JsonObject>()
        for (raw in input) {
            if (upsert) {
                val key = onConflict ?: d.pk
                val k = keyOf(raw, key)
                val idx = if (k.any { it == null }) -1 else rows.indexOfFirst { keyOf(it, key) == k }
                if (idx >= 0) {
                    if (ignoreDuplicates) continue
                    val old = rows[idx]
                    var merged = JsonObject(old + raw)
                    if ("updated_at" in d.columns && "updated_at" !in raw) merged = merged.with("updated_at" to nowIso())
                    conflict(d, rows, merged, old)?.let { throw duplicate(d, it.first, merged) }
                    rows[idx] = merged
                    emit(d.name, Change.UPDATE, merged, old)
                    out += merged
                    continue
                }
            }
            val row = withDefaults(d, raw, uid)
            conflict(d, rows, row, null)?.let { throw duplicate(d, it.first, row) }
            rows += row
            emit(d.name, Change.INSERT, row, null)
            out += row
        }
        out
    }

    fun insertOne(table: String, row: JsonObject, uid: String? = null): JsonObject = insert(table, listOf(row), uid).first()

    fun update(table: String, filters: List<Filter>, patch: JsonObject): List<JsonObject> = tx {
        val d = def(table)
        val rows = data.getValue(d.name)
        val out = mutableListOf<JsonObject>()
        for (i in rows.indices) {
            val old = rows[i]
            if (!filters.all { it.matches(old) }) continue
            var row = JsonObject(old + patch)
            if ("updated_at" in d.columns && "updated_at" !in patch) row = row.with("updated_at" to nowIso())
            conflict(d, rows, row, old)?.let { throw duplicate(d, it.first, row) }
            rows[i] = row
            emit(d.name, Change.UPDATE, row, old)
            out += row
        }
        out
    }

    fun update(table: String, vararg eq: Pair<String, Any?>, patch: JsonObject): List<JsonObject> =
        update(table, eq.map { Filter(it.first, "eq", it.second.toString()) }, patch)

    fun delete(table: String, filters: List<Filter>): List<JsonObject> = tx {
        val d = def(table)
        val rows = data.getValue(d.name)
        val gone = rows.filter { row -> filters.all { it.matches(row) } }
        rows.removeAll { r -> gone.any { it === r } }
        gone.forEach { emit(d.name, Change.DELETE, null, it) }
        gone
    }

    fun seed() {
        val wheel = listOf(
            listOf("r1", "500 Coins", "COIN", 500.0, 6.0, "#F0F5FA", null),
            listOf("r2", "Nitro Starter", "SHOE", 0.0, 10.0, "#FFF4E5", "nitro_starter"),
            listOf("r3", "50 Coins", "COIN", 50.0, 27.0, "#EBFDF5", null),
            listOf("r4", "100 Coins", "COIN", 100.0, 22.0, "#FAF5FF", null),
            listOf("r5", "\uD83D\uDE14", "EMPTY", 0.0, 35.0, "#FDF2F2", null),
        )
        insert("wheel_rewards", wheel.map { r ->
            JsonObject(listOf("id", "name", "type", "amount", "probability", "color", "shoe_config_id").zip(r).associate { it.first to json(it.second) })
        })
        insertOne("admin_config", buildJsonObject { put("key", "notifications_paused"); put("value", "false") })
    }
}
