// Part of the local stand-in for the app's Supabase backend (tests and the start only).
package com.quavenia.steprize.stubs.backend

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Phoenix channels as Supabase Realtime speaks them to supabase-kt: the 1.0.0 frames (JSON
 * objects) and the 2.0.0 frames (`[join_ref, ref, topic, event, payload]`), answered in the form
 * each client frame came in. Only postgres_changes is served; broadcast and presence joins are
 * accepted and stay silent.
 */
class RealtimeHub {
    private class Sub(val id: Int, val event: String, val schema: String, val table: String?, val filter: Filter?, val joinRef: String?)
    private class Conn(val out: Channel<String>) {
        @Volatile var arrays = false
        val topics = java.util.concurrent.ConcurrentHashMap<String, List<Sub>>()
    }

    private val conns = CopyOnWriteArrayList<Conn>()
    private val ids = AtomicInteger(1000)

    suspend fun serve(session: DefaultWebSocketServerSession) {
        val conn = Conn(Channel(Channel.UNLIMITED))
        conn.arrays = session.call.request.queryParameters["vsn"]?.startsWith("2") == true
        conns += conn
        val writer = session.launch { for (text in conn.out) session.outgoing.send(Frame.Text(text)) }
        try {
            for (frame in session.incoming) {
                if (frame !is Frame.Text) continue
                runCatching { handle(conn, frame.readText()) }.onFailure { println("[BackendStandIn] realtime: bad frame: ${it.message}") }
            }
        } finally {
            conns -= conn
            conn.out.close()
            writer.cancel()
        }
    }

    private fun send(conn: Conn, joinRef: String?, ref: String?, topic: String, event: String, payload: JsonObject) {
        val text = if (conn.arrays) {
            buildJsonArray {
                add(joinRef?.let { JsonPrimitive(it) } ?: JsonNull); add(ref?.let { JsonPrimitive(it) } ?: JsonNull)
                add(JsonPrimitive(topic)); add(JsonPrimitive(event)); add(payload)
            }.toString()
        } else {
            buildJsonObject {
                put("topic", topic); put("event", event); put("payload", payload); put("ref", ref)
                if (joinRef != null) put("join_ref", joinRef)
            }.toString()
        }
        conn.out.trySend(text)
    }

    private fun ok(response: JsonObject = JsonObject(emptyMap())) = buildJsonObject { put("status", "ok"); put("response", response) }

    private fun handle(conn: Conn, text: String) {
        val el = Json.parseToJsonElement(text)
        val joinRef: String?; val ref: String?; val topic: String; val event: String; val payload: JsonObject
        if (el is JsonArray) {
            conn.arrays = true
            joinRef = el[0].str(); ref = el[1].str(); topic = el[2].str()!!; event = el[3].str()!!; payload = el.getOrNull(4).obj
        } else {
            val o = el.obj
            conn.arrays = false
            joinRef = o["join_ref"].str(); ref = o["ref"].str(); topic = o["topic"].str()!!; event = o["event"].str()!!; payload = o["payload"].obj
        }
        when (event) {
            "heartbeat" -> send(conn, null, ref, topic, "phx_reply", ok())
            "phx_join" -> {
                val changes = (payload["config"].obj["postgres_changes"] as? JsonArray).orEmpty().map { it.obj }
                val subs = changes.map { c ->
                    val filter = c["filter"].str()?.takeIf { it.isNotBlank() }?.let { f ->
                        val eqAt = f.indexOf('=')
                        parseFilter(f.substring(0, eqAt), f.substring(eqAt + 1))
                    }
                    Sub(ids.incrementAndGet(), c["event"].str() ?: "*", c["schema"].str() ?: "public", c["table"].str(), filter, joinRef)
                }
                conn.topics[topic] = subs
                val echoed = JsonArray(changes.zip(subs).map { (c, s) -> JsonObject(c + ("id" to JsonPrimitive(s.id))) })
                send(conn, joinRef, ref, topic, "phx_reply", ok(buildJsonObject { put("postgres_changes", echoed) }))
                if (changes.isNotEmpty()) {
                    send(conn, joinRef, null, topic, "system", buildJsonObject {
                        put("channel", topic.removePrefix("realtime:")); put("extension", "postgres_changes")
                        put("message", "Subscribed to PostgreSQL"); put("status", "ok")
                    })
                }
            }
            "phx_leave" -> {
                conn.topics.remove(topic)
                send(conn, joinRef, ref, topic, "phx_reply", ok())
                send(conn, joinRef, ref, topic, "phx_close", JsonObject(emptyMap()))
            }
            else -> if (ref != null && event != "access_token") send(conn, joinRef, ref, topic, "phx_reply", ok())
        }
    }

    private fun columnType(v: JsonElement?): String = when {
        v is JsonArray -> "jsonb"
        v is JsonObject -> "jsonb"
        v is JsonPrimitive && v.isString -> "text"
        v is JsonPrimitive && v.bool() != null -> "bool"
        v is JsonPrimitive && v.content.contains('.') -> "float8"
        v is JsonPrimitive && v !is JsonNull -> "int8"
        else -> "text"
    }

    fun publish(table: String, type: Change, record: JsonObject?, old: JsonObject?) {
        if (conns.isEmpty()) return
        val row = record ?: old ?: return
        val columns = JsonArray(row.map { (k, v) -> buildJsonObject { put("name", k); put("type", columnType(v)) } })
        for (conn in conns) for ((topic, subs) in conn.topics) {
            val hits = subs.filter { s ->
                s.schema == "public" && (s.table == null || s.table == "*" || s.table == table) &&
                    (s.event == "*" || s.event.equals(type.name, true)) && (s.filter == null || s.filter.matches(row))
            }
            if (hits.isEmpty()) continue
            val data = buildJsonObject {
                put("type", type.name); put("schema", "public"); put("table", table)
                put("commit_timestamp", nowIso()); put("columns", columns)
                put("record", record ?: JsonObject(emptyMap()))
                put("old_record", old ?: JsonObject(emptyMap()))
                put("errors", JsonNull)
            }
            send(conn, hits.first().joinRef, null, topic, "postgres_changes", buildJsonObject {
                put("ids", JsonArray(hits.map { JsonPrimitive(it.id) })); put("data", data)
            })
        }
    }
}
