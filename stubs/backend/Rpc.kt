// Part of the local stand-in for the app's Supabase backend (tests and the start only).
package com.quavenia.steprize.stubs.backend

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private val REFERRAL_MILESTONES = listOf(
    Triple("signup", 0L, 200.0),
    Triple("first_1k_steps", 1_000L, 100.0),
    Triple("first_10k_steps", 10_000L, 500.0),
    Triple("first_100k_steps", 100_000L, 2_000.0),
)

private fun raise(message: String, code: String = "P0001", status: HttpStatusCode = HttpStatusCode.BadRequest) =
    pgError(status, code, message)

/** The database functions of POST /rest/v1/rpc/<name>; a null result is answered with 204. */
class Rpc(private val db: Db) {

    fun call(name: String, uid: String?, a: JsonObject): JsonElement? = db.tx {
        val f = functions[name] ?: throw pgError(
            HttpStatusCode.NotFound, "PGRST202", "Could not find the function public.$name in the schema cache",
        )
        f(Ctx(uid), a)
    }

    private inner class Ctx(val uid: String?) {
        val me: String get() = uid ?: throw raise("permission denied: not signed in", "42501", HttpStatusCode.Unauthorized)
        fun profile(id: String = me): JsonObject = db.one("profiles", "id" to id) ?: throw raise("profile not found: $id")
        fun isAdmin(): Boolean = uid != null && db.one("profiles", "id" to uid)?.get("is_admin").bool() == true
        fun admin() { if (!isAdmin()) throw raise("permission denied: admin only", "42501", HttpStatusCode.Forbidden) }
        fun selfOrAdmin(target: String?): String {
            val t = target ?: me
            if (t != me && !isAdmin()) throw raise("permission denied for user $t", "42501", HttpStatusCode.Forbidden)
            return t
        }
        fun notBanned(id: String = me) {
            val p = profile(id)
            if (p["is_banned"].bool() != true) return
            val until = p["banned_until"].str()?.let { runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull() }
            if (until == null || until.isAfter(Instant.now())) throw raise("User is banned")
        }
    }

    private fun JsonObject.s(k: String): String? = this[k].str()
    private fun JsonObject.d(k: String): Double = this[k].num() ?: 0.0
    private fun JsonObject.l(k: String): Long = this[k].num()?.toLong() ?: 0L
    private fun eq(col: String, v: Any?) = Filter(col, "eq", v.toString())

    private fun addToProfile(id: String, field: String, delta: Double) {
        val p = db.one("profiles", "id" to id) ?: throw raise("profile not found: $id")
        val cur = p[field].num() ?: 0.0
        val isInt = field in setOf("total_steps", "daily_steps", "level", "ad_views_watched", "daily_nitro_count")
        val v: Any = if (isInt) (cur + delta).toLong() else cur + delta
        db.update("profiles", "id" to id, patch = buildJsonObject { put(field, json(v)) })
    }

    private fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)

    private fun dateOf(ts: String?): String? = ts?.let {
        runCatching { OffsetDateTime.parse(it).toLocalDate().toString() }.getOrNull() ?: it.take(10)
    }

    private fun streaks(uid: String): Triple<Int, Int, Long> {
        val days = db.find("daily_logs", "user_id" to uid).filter { (it["steps"].num() ?: 0.0) > 0 }
            .mapNotNull { it["epoch_day"].num()?.toLong() }.toSortedSet()
        if (days.isEmpty()) return Triple(0, 0, 0)
        var longest = 0; var run = 0; var prev = Long.MIN_VALUE
        for (d in days) { run = if (d == prev + 1) run + 1 else 1; longest = maxOf(longest, run); prev = d }
        val last = days.last()
        var current = 0
        if (last >= today().toEpochDay() - 1) { var d = last; while (d in days) { current++; d-- } }
        return Triple(current, longest, last)
    }

    private fun referralCode(uid: String): String {
        db.one("profiles", "id" to uid)?.get("referral_code").str()?.let { return it }
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        var code: String
        do { code = (1..8).map { alphabet.random() }.joinToString("") } while (db.one("profiles", "referral_code" to code) != null)
        db.update("profiles", "id" to uid, patch = buildJsonObject { put("referral_code", code) })
        return code
    }

    private fun rewardReferrer(friendId: String) {
        val friend = db.one("profiles", "id" to friendId) ?: return
        val referrer = friend["referred_by"].str() ?: return
        val steps = friend["total_steps"].num()?.toLong() ?: 0
        for ((milestone, need, coins) in REFERRAL_MILESTONES) {
            if (steps < need) continue
            if (db.one("referral_rewards", "referrer_id" to referrer, "referred_id" to friendId, "milestone" to milestone) != null) continue
            db.insertOne("referral_rewards", json(mapOf("referrer_id" to referrer, "referred_id" to friendId, "milestone" to milestone, "reward_coins" to coins)) as JsonObject)
            addToProfile(referrer, "coin_balance", coins)
            db.insertOne("transactions", json(mapOf("user_id" to referrer, "amount" to coins, "type" to "REFERRAL", "description" to "Referral: $milestone")) as JsonObject)
        }
    }

    private fun spinsRow(uid: String, today: String): JsonObject {
        val row = db.one("user_spins", "user_id" to uid)
            ?: return db.insertOne("user_spins", json(mapOf("user_id" to uid, "last_spin_date" to today)) as JsonObject)
        if (row["last_spin_date"].str() == today) return row
        return db.update("user_spins", "user_id" to uid, patch = json(mapOf(
            "spins_available" to 1, "daily_free_spin_used" to false, "daily_ad_spins_count" to 0, "last_spin_date" to today,
        )) as JsonObject).first()
    }

    private fun visibleNotifications(uid: String): List<Pair<JsonObject, JsonObject?>> =
        sortRows(db.all("notifications"), parseOrder("created_at.desc")).filter {
            it["is_active"].bool() != false && (it["target_user_id"].isNullish || it["target_user_id"].str() == uid)
        }.map { it to db.one("notification_states", "notification_id" to it["id"].str(), "user_id" to uid) }
            .filter { it.second?.get("is_deleted").bool() != true }

    private fun setNotificationState(uid: String, id: String, field: String) {
        db.insert("notification_states", listOf(json(mapOf("notification_id" to id, "user_id" to uid, field to true)) as JsonObject), upsert = true)
    }

    private fun redemption(id: String?): JsonObject = db.one("redemptions", "id" to id) ?: throw raise("redemption not found")

    private fun refund(r: JsonObject) {
        val cost = r["coin_cost"].num() ?: r["coins_spent"].num() ?: 0.0
        val uid = r["user_id"].str() ?: return
        if (cost > 0) addToProfile(uid, "coin_balance", cost)
    }

    private fun setStatus(r: JsonObject, status: String, extra: Map<String, Any?> = emptyMap()) {
        if (r["status"].str() != "pending") throw raise("redemption is not pending")
        db.update("redemptions", "id" to r["id"].str(), patch = json(mapOf("status" to status) + extra) as JsonObject)
    }

    private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.toRadians(1.0)
        val h = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }

    private fun arr(list: List<JsonElement>) = JsonArray(list)

    private val functions: Map<String, Ctx.(JsonObject) -> JsonElement?> = mapOf(
        "increment_field" to { a ->
            val table = a.s("target_table") ?: "profiles"
            val field = a.s("field_name") ?: throw raise("field_name required")
            val id = selfOrAdmin(a.s("row_id"))
            if (table != "profiles") throw raise("increment_field: table $table not allowed", "42501", HttpStatusCode.Forbidden)
            if (field !in setOf("coin_balance", "total_steps", "daily_steps", "daily_earnings", "ad_views_watched", "daily_nitro_count", "level")) {
                throw raise("increment_field: field $field not allowed", "42501", HttpStatusCode.Forbidden)
            }
            addToProfile(id, field, a.d("delta"))
            null
        },
        "increment_daily_log_steps" to { a ->
            val user = selfOrAdmin(a.s("p_user_id"))
            val day = a.l("p_epoch_day")
            val steps = a.l("p_steps")
            val existing = db.one("daily_logs", "user_id" to user, "epoch_day" to day)
            val log = if (existing == null) {
                db.insertOne("daily_logs", json(mapOf("id" to (a.s("p_id") ?: newId()), "user_id" to user, "epoch_day" to day, "steps" to steps, "last_modified" to System.currentTimeMillis())) as JsonObject)
            } else {
                db.update("daily_logs", "id" to existing["id"].str(), patch = json(mapOf("steps" to (existing["steps"].num()?.toLong() ?: 0) + steps, "last_modified" to System.currentTimeMillis())) as JsonObject).first()
            }
            addToProfile(user, "total_steps", steps.toDouble())
            val latest = db.find("daily_logs", "user_id" to user).maxOf { it["epoch_day"].num()?.toLong() ?: 0 }
            if (day >= latest) db.update("profiles", "id" to user, patch = buildJsonObject { put("daily_steps", log["steps"]!!) })
            rewardReferrer(user)
            null
        },
        "update_user_location" to { a ->
            db.update("profiles", "id" to me, patch = json(mapOf("latitude" to a.d("p_lat"), "longitude" to a.d("p_lng"), "location_updated_at" to nowIso())) as JsonObject)
            null
        },
        "apply_referral_code" to { a ->
            notBanned()
            val code = (a.s("p_referral_code") ?: a.s("p_code"))?.trim()?.uppercase()
            val device = a.s("p_device_fingerprint")
            val owner = code?.let { c -> db.all("profiles").firstOrNull { it["referral_code"].str()?.uppercase() == c } }
            val mine = profile()
            when {
                owner == null || owner["id"].str() == me -> JsonPrimitive(false)
                !mine["referred_by"].isNullish -> JsonPrimitive(false)
                device != null && db.one("referral_devices", "device_fingerprint" to device) != null -> JsonPrimitive(false)
                else -> {
                    db.update("profiles", "id" to me, patch = buildJsonObject { put("referred_by", owner["id"]!!) })
                    if (device != null) db.insertOne("referral_devices", json(mapOf("device_fingerprint" to device, "user_id" to me)) as JsonObject)
                    rewardReferrer(me)
                    JsonPrimitive(true)
                }
            }
        },
        "get_referral_dashboard" to { a ->
            val user = selfOrAdmin(a.s("p_user_id"))
            val code = referralCode(user)
            val rewards = db.find("referral_rewards", "referrer_id" to user)
            val friends = db.find("profiles", "referred_by" to user).map { f ->
                val fid = f["id"].str()
                val achieved = rewards.filter { it["referred_id"].str() == fid }
                val steps = f["total_steps"].num()?.toLong() ?: 0
                val next = REFERRAL_MILESTONES.firstOrNull { m -> achieved.none { it["milestone"].str() == m.first } }
                json(mapOf(
                    "id" to fid, "username" to f["username"], "total_steps" to steps, "level" to f["level"],
                    "avatar_url" to f["avatar_url"],
                    "achieved_milestones" to achieved.map { mapOf("milestone" to it["milestone"], "reward_coins" to it["reward_coins"], "rewarded_at" to it["rewarded_at"]) },
                    "next_milestone" to next?.first,
                    "next_milestone_progress" to (next?.let { (steps.toDouble() / it.second.coerceAtLeast(1)).coerceAtMost(1.0) } ?: 1.0),
                ))
            }
            json(mapOf(
                "referral_code" to code, "referral_count" to friends.size,
                "total_earned" to rewards.sumOf { it["reward_coins"].num() ?: 0.0 }, "friends" to friends,
            ))
        },
        "log_referral_event" to { a ->
            val row = db.insertOne("referral_events", json(mapOf("user_id" to me, "event_type" to a.s("p_event_type"), "metadata" to (a["p_metadata"] ?: JsonNull))) as JsonObject)
            row["id"]
        },
        "create_chat" to { a ->
            notBanned()
            val target = a.s("p_target_user_id") ?: throw raise("p_target_user_id required")
            if (target == me) throw raise("cannot chat with yourself")
            profile(target)
            val chat = db.all("chats").firstOrNull {
                setOf(it["user1_id"].str(), it["user2_id"].str()) == setOf(me, target)
            } ?: db.insertOne("chats", json(mapOf("user1_id" to me, "user2_id" to target)) as JsonObject)
            chat["id"]
        },
        "get_my_chats" to {
            val mine = db.all("chats").filter { it["user1_id"].str() == me || it["user2_id"].str() == me }
            arr(sortRows(mine, parseOrder("updated_at.desc")).map { c ->
                val partner = if (c["user1_id"].str() == me) c["user2_id"].str() else c["user1_id"].str()
                val p = partner?.let { db.one("profiles", "id" to it) }
                val unread = db.find("messages", "chat_id" to c["id"].str(), "receiver_id" to me).count { it["is_read"].bool() != true }
                json(mapOf(
                    "chat_id" to c["id"], "id" to c["id"], "last_message" to c["last_message"], "updated_at" to c["updated_at"],
                    "partner_user_id" to partner, "partner_username" to p?.get("username"),
                    "partner_avatar_url" to p?.get("avatar_url"), "unread_count" to unread,
                ))
            })
        },
        "send_chat_message" to { a ->
            notBanned()
            val chatId = a.s("p_chat_id")
            val chat = db.one("chats", "id" to chatId) ?: throw raise("chat not found")
            if (chat["user1_id"].str() != me && chat["user2_id"].str() != me) throw raise("not a member of this chat", "42501", HttpStatusCode.Forbidden)
            val receiver = if (chat["user1_id"].str() == me) chat["user2_id"] else chat["user1_id"]
            val images = a["p_image_urls"] as? JsonArray ?: JsonArray(emptyList())
            val text = a.s("p_text") ?: ""
            val msg = db.insertOne("messages", json(mapOf(
                "chat_id" to chatId, "sender_id" to me, "user_id" to me, "receiver_id" to receiver, "text" to text,
                "image_urls" to images, "images" to images,
            )) as JsonObject)
            db.update("chats", "id" to chatId, patch = json(mapOf("last_message" to text.ifEmpty { if (images.isEmpty()) "" else "\uD83D\uDCF7" }, "updated_at" to msg["created_at"])) as JsonObject)
            msg["id"]
        },
        "mark_chat_read" to { a ->
            db.update("messages", listOf(eq("chat_id", a.s("p_chat_id")), eq("receiver_id", me), Filter("is_read", "is", "false")), buildJsonObject { put("is_read", true) })
            null
        },
        "deduct_coins" to { a ->
            val user = selfOrAdmin(a.s("p_user_id"))
            notBanned(user)
            val amount = a.d("p_amount")
            if ((profile(user)["coin_balance"].num() ?: 0.0) < amount) throw raise("Insufficient coins")
            addToProfile(user, "coin_balance", -amount)
            null
        },
        "cancel_redemption" to { a ->
            val r = redemption(a.s("redemption_id"))
            selfOrAdmin(r["user_id"].str())
            setStatus(r, "cancelled")
            refund(r)
            null
        },
        "approve_redemption" to { a ->
            admin()
            val r = redemption(a.s("redemption_id"))
            setStatus(r, "approved", mapOf("voucher_code" to newId().take(8).uppercase()))
            null
        },
        "reject_redemption" to { a ->
            admin()
            val r = redemption(a.s("redemption_id"))
            setStatus(r, "rejected")
            refund(r)
            null
        },
        "get_all_users" to {
            admin()
            arr(sortRows(db.all("profiles"), parseOrder("created_at.desc")).map { p ->
                buildJsonObject { for (k in listOf("id", "username", "coin_balance", "total_steps", "level", "is_admin", "is_banned", "banned_until", "app_version", "avatar_url", "created_at")) put(k, p[k] ?: JsonNull) }
            })
        },
        "ban_user" to { a ->
            admin()
            val user = profile(a.s("p_user_id") ?: throw raise("p_user_id required"))
            val hours = a.l("p_duration_hours")
            val until = if (hours > 0) Instant.now().plus(hours, ChronoUnit.HOURS).truncatedTo(ChronoUnit.MILLIS).toString() else null
            db.update("profiles", "id" to user["id"].str(), patch = json(mapOf("is_banned" to true, "banned_until" to until)) as JsonObject)
            null
        },
        "unban_user" to { a ->
            admin()
            db.update("profiles", "id" to a.s("p_user_id"), patch = json(mapOf("is_banned" to false, "banned_until" to null)) as JsonObject)
            null
        },
        "adjust_coins" to { a ->
            admin()
            val user = profile(a.s("p_user_id") ?: throw raise("p_user_id required"))["id"].str()!!
            addToProfile(user, "coin_balance", a.d("p_amount"))
            db.insertOne("transactions", json(mapOf("user_id" to user, "amount" to a.d("p_amount"), "type" to "ADMIN_ADJUSTMENT", "description" to (a.s("p_reason") ?: "Admin"))) as JsonObject)
            null
        },
        "adjust_steps" to { a ->
            admin()
            val user = profile(a.s("p_user_id") ?: throw raise("p_user_id required"))["id"].str()!!
            addToProfile(user, "total_steps", a.d("p_amount"))
            null
        },
        "get_analytics" to {
            admin()
            val profiles = db.all("profiles")
            val day = today().toEpochDay()
            arr(listOf(json(mapOf(
                "r_total_users" to profiles.size,
                "r_total_steps" to profiles.sumOf { it["total_steps"].num()?.toLong() ?: 0 },
                "r_total_coins" to profiles.sumOf { it["coin_balance"].num() ?: 0.0 },
                "r_active_today" to db.all("daily_logs").filter { it["epoch_day"].num()?.toLong() == day && (it["steps"].num() ?: 0.0) > 0 }.mapNotNull { it["user_id"].str() }.toSet().size,
                "r_pending_redemptions" to db.find("redemptions", "status" to "pending").size,
                "r_total_transactions" to db.all("transactions").size,
            ))))
        },
        "toggle_notifications_pause" to { a ->
            admin()
            val paused = a["p_paused"].bool() ?: false
            db.insert("admin_config", listOf(json(mapOf("key" to "notifications_paused", "value" to paused.toString())) as JsonObject), upsert = true)
            null
        },
        "admin_cleanup_data" to { a ->
            admin()
            val type = a.s("cleanup_type") ?: ""
            val monthAgo = Instant.now().minus(30, ChronoUnit.DAYS).toString()
            val jobs: Map<String, () -> Unit> = mapOf(
                "notifications" to { db.delete("notifications", emptyList()); db.delete("notification_states", emptyList()) },
                "messages" to { db.delete("messages", emptyList()); db.delete("chats", emptyList()) },
                "support" to { db.delete("support_messages", emptyList()) },
                "transactions" to { db.delete("transactions", emptyList()) },
                "quests" to { db.delete("user_quests", emptyList()) },
                "redemptions" to { db.delete("redemptions", listOf(Filter("status", "neq", "pending"))) },
                "deliveries" to { db.delete("pending_deliveries", listOf(Filter("status", "eq", "delivered"))) },
                "daily_logs" to { db.delete("daily_logs", listOf(Filter("epoch_day", "lt", (today().toEpochDay() - 30).toString()))) },
                "referral_events" to { db.delete("referral_events", listOf(Filter("created_at", "lt", monthAgo))) },
            )
            val aliases = mapOf("chats" to "messages", "support_messages" to "support", "pending_deliveries" to "deliveries", "old_logs" to "daily_logs")
            when (val key = aliases[type] ?: type) {
                "all" -> jobs.values.forEach { it() }
                in jobs -> jobs.getValue(key)()
                else -> throw raise("Unknown cleanup type: $type")
            }
            null
        },
        "admin_deliver_gift_box" to { a ->
            admin()
            val user = profile(a.s("p_user_id") ?: throw raise("p_user_id required"))["id"].str()
            db.insertOne("user_gift_boxes", json(mapOf("user_id" to user, "status" to "pending", "last_modified" to System.currentTimeMillis())) as JsonObject)
            null
        },
        "admin_deliver_chrono_glass" to { a ->
            admin()
            val user = profile(a.s("p_user_id") ?: throw raise("p_user_id required"))["id"].str()
            val now = Instant.now().truncatedTo(ChronoUnit.MILLIS)
            db.insertOne("user_inventory", json(mapOf(
                "user_id" to user, "shoe_id" to "chrono_glass", "current_durability" to 100, "acquired_at" to now.toString(),
                "expires_at" to now.plus(28, ChronoUnit.DAYS).toString(), "last_modified" to now.toEpochMilli(),
            )) as JsonObject)
            null
        },
        "get_admin_support_threads" to {
            admin()
            val byThread = db.all("support_messages").groupBy { it["thread_id"].str() ?: "unknown" }
            val threads = byThread.map { (tid, msgs) ->
                val sorted = sortRows(msgs, parseOrder("created_at.asc"))
                val last = sorted.last()
                val userId = sorted.firstOrNull { it["is_from_agent"].bool() != true }?.get("user_id").str() ?: sorted.first()["user_id"].str()
                val name = userId?.let { db.one("profiles", "id" to it) }?.get("username").str() ?: userId?.take(8)
                json(mapOf(
                    "thread_id" to tid, "user_id" to userId, "user_name" to name, "username" to name,
                    "last_message" to last["text"], "last_message_at" to last["created_at"],
                    "unread_count" to msgs.count { it["is_from_agent"].bool() != true && it["is_read"].bool() != true },
                    "is_resolved" to (last["is_resolved"].bool() == true),
                )) as JsonObject
            }
            arr(sortRows(threads, parseOrder("last_message_at.desc")))
        },
        "admin_mark_support_read" to { a ->
            admin()
            db.update("support_messages", listOf(eq("thread_id", a.s("p_thread_id")), Filter("is_from_agent", "is", "true", negate = true), Filter("is_read", "is", "true", negate = true)), buildJsonObject { put("is_read", true) })
            null
        },
        "get_user_streak" to {
            val (cur, longest, last) = streaks(me)
            arr(listOf(json(mapOf("current_streak" to cur, "longest_streak" to longest, "last_active_epoch_day" to last))))
        },
        "get_streak_leaderboard" to { a ->
            val limit = a["p_limit"].num()?.toInt() ?: 50
            val rows = db.all("profiles").map { it to streaks(it["id"].str()!!) }.filter { it.second.first > 0 }
                .sortedWith(compareByDescending<Pair<JsonObject, Triple<Int, Int, Long>>> { it.second.first }.thenByDescending { it.second.second })
                .take(limit)
            arr(rows.mapIndexed { i, (p, s) ->
                json(mapOf("id" to p["id"], "username" to p["username"], "avatar_url" to p["avatar_url"], "current_streak" to s.first, "longest_streak" to s.second, "rank" to i + 1))
            })
        },
        "get_location_leaderboard" to { a ->
            val lat = a["p_ref_lat"].num() ?: 40.4093
            val lng = a["p_ref_lng"].num() ?: 49.8671
            val radius = a["p_radius_km"].num() ?: 10.0
            val limit = a["p_limit"].num()?.toInt() ?: 50
            val rows = db.all("profiles").mapNotNull { p ->
                val plat = p["latitude"].num() ?: return@mapNotNull null
                val plng = p["longitude"].num() ?: return@mapNotNull null
                val dist = distanceKm(lat, lng, plat, plng)
                if (dist <= radius) p to dist else null
            }.sortedByDescending { it.first["total_steps"].num() ?: 0.0 }.take(limit)
            arr(rows.mapIndexed { i, (p, dist) ->
                json(mapOf(
                    "id" to p["id"], "username" to p["username"], "avatar_url" to p["avatar_url"],
                    "total_steps" to (p["total_steps"].num()?.toLong() ?: 0), "level" to (p["level"].num()?.toInt() ?: 1),
                    "distance_km" to Math.round(dist * 100) / 100.0, "rank" to i + 1,
                ))
            })
        },
        "get_notifications" to {
            arr(visibleNotifications(me).map { (n, st) ->
                json(mapOf(
                    "r_id" to n["id"], "r_title" to (n["title"].str() ?: ""), "r_body" to (n["body"].str() ?: ""),
                    "r_created_at" to n["created_at"], "r_type" to n["type"], "r_reference_id" to n["reference_id"],
                    "r_action" to n["action"], "r_sender_name" to n["sender_name"], "r_is_read" to (st?.get("is_read").bool() == true),
                ))
            })
        },
        "get_notification_count" to {
            JsonPrimitive(visibleNotifications(me).count { it.second?.get("is_read").bool() != true })
        },
        "mark_notification_read" to { a ->
            setNotificationState(me, a.s("p_notification_id") ?: throw raise("p_notification_id required"), "is_read"); null
        },
        "mark_all_notifications_read" to {
            visibleNotifications(me).forEach { setNotificationState(me, it.first["id"].str()!!, "is_read") }; null
        },
        "delete_single_notification" to { a ->
            setNotificationState(me, a.s("p_notification_id") ?: throw raise("p_notification_id required"), "is_deleted"); null
        },
        "clear_all_notifications" to {
            visibleNotifications(me).forEach { setNotificationState(me, it.first["id"].str()!!, "is_deleted") }; null
        },
        "perform_wheel_spin" to { a ->
            val user = selfOrAdmin(a.s("p_user_id"))
            notBanned(user)
            val row = spinsRow(user, today().toString())
            val now = nowIso()
            val patch = mutableMapOf<String, Any?>("total_spins_used" to (row["total_spins_used"].num()?.toInt() ?: 0) + 1)
            when (a.s("p_spin_type")?.uppercase()) {
                "FREE" -> { patch["daily_free_spin_used"] = true; patch["last_free_spin_timestamp"] = now; patch["spins_available"] = 0 }
                "AD" -> { patch["daily_ad_spins_count"] = (row["daily_ad_spins_count"].num()?.toInt() ?: 0) + 1; patch["last_ad_watch_time"] = now; patch["last_ad_watched"] = now }
            }
            db.update("user_spins", "user_id" to user, patch = json(patch) as JsonObject)
            null
        },
        "use_daily_free_spin" to { a ->
            val user = selfOrAdmin(a.s("p_user_id"))
            notBanned(user)
            val day = a["p_epoch_day"].num()?.toLong() ?: today().toEpochDay()
            if ((profile(user)["last_free_spin_day"].num()?.toLong() ?: 0) >= day) JsonPrimitive(false) else {
                db.update("profiles", "id" to user, patch = buildJsonObject { put("last_free_spin_day", day) })
                JsonPrimitive(true)
            }
        },
        "get_completed_quest_ids_today" to { a ->
            val user = selfOrAdmin(a.s("p_user_id"))
            val day = a.s("p_today") ?: today().toString()
            arr(db.find("user_quests", "user_id" to user).filter { dateOf(it["completed_at"].str()) == day }
                .map { buildJsonObject { put("quest_id", it["quest_id"] ?: JsonNull) } })
        },
        "get_or_reset_user_spins" to { a ->
            val user = selfOrAdmin(a.s("p_user_id"))
            arr(listOf(spinsRow(user, a.s("p_today") ?: today().toString())))
        },
    )

    val names: Set<String> get() = functions.keys
}
