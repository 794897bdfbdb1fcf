package com.quavenia.steprize.core.network.repository

import com.quavenia.steprize.core.model.SupportMessage
import com.quavenia.steprize.core.model.repository.SupportRepository
import com.quavenia.steprize.core.network.dto.SupportMessageDto
import io.ktor.http.HeadersBuilder
import java.time.Instant
import java.util.UUID
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ab0
import unnamed.as2
import unnamed.cc2
import unnamed.cs3
import unnamed.d92
import unnamed.fr2
import unnamed.i04
import unnamed.kx4
import unnamed.mq3
import unnamed.od2
import unnamed.qp3
import unnamed.qs3
import unnamed.rp3
import unnamed.rq3
import unnamed.s83
import unnamed.t54
import unnamed.tp3
import unnamed.tz3
import unnamed.u20
import unnamed.up3
import unnamed.uw1
import unnamed.vi1
import unnamed.wi1
import unnamed.xi1
import unnamed.xs
import unnamed.y62
import unnamed.yp3
import unnamed.yz3
import unnamed.z30
import unnamed.zh5
import unnamed.zi4

class SupabaseSupportRepository(private val supabaseClient: kx4) : SupportRepository {

    override suspend fun createThread(): Result<String> = runCatching {
        // With no signed-in user this throws, and runCatching turns it into a failed Result.
        val userId = u20.x(supabaseClient).e()?.i
            ?: throw Exception("Not authenticated")

        // 기존 스레드 조회 (스레드 단위로 보듯 최신 1개만)
        val queryBuilder = as2.A(supabaseClient).get("support_messages")
        val postgrest = queryBuilder.a
        val params = LinkedHashMap<String, List<String>>()
        val headers = HeadersBuilder()
        val userFilter = vi1("user_id", xi1.EQ, userId)
        // On a fresh map this is empty, so the only user_id value is "eq." plus the encoded user
        // id.
        val previousUserFilters = (fr2.e0(params)["user_id"] as List<String>?) ?: emptyList()
        params["user_id"] = listOf("eq." + wi1.b(userFilter)) + previousUserFilters
        val previousOrder = params["order"]?.firstOrNull()
        // params was just created, so previousOrder is null and the value is
        // "created_at.desc.nullslast". Rows without created_at sort after dated ones.
        params["order"] = listOf((if (previousOrder == null) "" else "$previousOrder,") + "created_at.desc.nullslast")
        // Paired with the descending order, this limit yields only the newest message of this
        // user.
        params["limit"] = listOf(1L.toString())
        params["select"] = listOf("*")
        val request = zi4(zh5.a(params), queryBuilder.c, headers.build())
        val response = t54.a.a(postgrest, queryBuilder.b, request) as rq3
        val serializer = (response.c as mq3).c as od2
        val rows: List<SupportMessageDto> = serializer.a(typeOf<List<SupportMessageDto>>(), response.a)
        val existing = rows.firstOrNull()

        // No row is written here, so a fresh UUID becomes a real thread only once sendMessage
        // stores a message with it. Repeated calls before that each return a different id.
        existing?.threadId ?: UUID.randomUUID().toString()
    }

    override fun getMessages(threadId: String): Flow<List<SupportMessage>> {
        val queryBuilder = as2.A(supabaseClient).get("support_messages")
        val postgrest = queryBuilder.a
        val channelName = "support:$threadId"
        val primaryKeys = listOf(SupportMessageDto::id).map { property ->
            qs3((postgrest as mq3).b.o.b(property)) { value: SupportMessageDto ->
                property.get(value).toString()
            }
        }

        val realtime = d92.J((postgrest as mq3).a) as i04
        val topic = "realtime:$channelName"
        val channelConfig = z30()
        channelConfig.a = false
        channelConfig.b = false
        val presenceConfig = cs3()
        presenceConfig.a = ""
        presenceConfig.b = false
        // 같은 토픽의 채널이 이미 있으면 재사용
        val channel: tz3 = if (realtime.h.containsKey(topic)) {
            realtime.h.get(topic)!! as tz3
        } else {
            val created = yz3(realtime, topic, channelConfig, presenceConfig)
            realtime.g.put(topic, created)
            created
        }

        val dtoFlow = flow<List<SupportMessageDto>> {
            val schema = queryBuilder.c
            val table = queryBuilder.b
            val filter: vi1? = null
            val cache = xs<String, SupportMessageDto>()
            val channelImpl = channel as yz3
            val changeFlow = channelImpl.b(channelImpl, up3::class, schema) { changeConfig: yp3 ->
                changeConfig.a = table
                if (filter != null) {
                    changeConfig.a(filter)
                }
            }
            val dataFlow = channelFlow<List<SupportMessageDto>> {
                // 초기 목록을 불러와 기본 키로 캐시에 저장
                val initial = try {
                    val channelPostgrest = as2.A(channelImpl.j) as mq3
                    val params = LinkedHashMap<String, List<String>>()
                    val headers = HeadersBuilder()
                    if (filter != null) {
                        val column = filter.a
                        val previousFilters = (fr2.e0(params)[column] as List<String>?) ?: emptyList()
                        params[column] = listOf(filter.b.b + "." + wi1.b(filter)) + previousFilters
                    }
                    params["select"] = listOf("*")
                    val request = zi4(zh5.a(params), schema, headers.build())
                    val response = t54.a.a(channelPostgrest, table, request) as rq3
                    val serializer = (response.c as mq3).c as od2
                    val rows: List<SupportMessageDto> = serializer.a(typeOf<List<SupportMessageDto>>(), response.a)
                    for (row in rows) {
                        cache.put(ab0.I(row, primaryKeys), row)
                    }
                    rows
                } catch (e: s83) {
                    cc2.f("Table with name $table not found")
                }
                // trySend does not suspend; if the channel buffer is full, this list is dropped
                // instead of waiting.
                trySend(initial)
                // 변경 이벤트를 캐시에 반영한 뒤 전체 목록을 다시 보냄
                changeFlow.collect { action: up3 ->
                    when (action) {
                        is rp3 -> {
                            val record = action as uw1
                            val row: SupportMessageDto = (record.a() as od2).a(typeOf<SupportMessageDto>(), record.b().toString())
                            cache.put(ab0.I(row, primaryKeys), row)
                        }
                        is tp3 -> {
                            val record = action as uw1
                            val row: SupportMessageDto = (record.a() as od2).a(typeOf<SupportMessageDto>(), record.b().toString())
                            cache.put(ab0.I(row, primaryKeys), row)
                        }
                        is qp3 -> {
                            // A delete event carries only the old record, so the key is rebuilt
                            // from its primary-key columns. With the single key "id" the joined
                            // string is just that id's text.
                            val oldRecord = action.a as Map<*, *>
                            val key = primaryKeys.map { primaryKey ->
                                (oldRecord[primaryKey.a] as JsonElement?)?.jsonPrimitive?.content
                            }.joinToString("")
                            cache.remove(key)
                        }
                    }
                    // Each event re-sends the whole cache rather than a delta. The list follows
                    // the cache's iteration order, not created_at.
                    trySend(cache.values.toList())
                }
            }
            channelImpl.e()
            emitAll(dataFlow)
        }.onCompletion { realtime.r(channel) }

        // The change subscription and the initial fetch run with a null filter, so every row of
        // the table that arrives is narrowed to this thread here, on the client.
        return dtoFlow.map { dtos ->
            dtos.filter { it.threadId == threadId }.map { it.toDomain() }
        }
    }

    override suspend fun sendMessage(text: String, threadId: String, imageUrls: List<String>): Result<Unit> = runCatching {
        val userId = u20.x(supabaseClient).e()?.i
            ?: throw Exception("Not authenticated")

        val queryBuilder = as2.A(supabaseClient).get("support_messages")
        val postgrest = queryBuilder.a
        val rows = listOf(
            SupportMessageDto(
                id = UUID.randomUUID().toString(),
                threadId = threadId,
                userId = userId,
                text = text,
                imageUrls = imageUrls,
                isFromAdmin = false,
                isRead = false,
                createdAt = Instant.now().toString(),
            )
        )
        val serializer = (postgrest as mq3).c as od2
        val encoded = serializer.b(typeOf<List<SupportMessageDto>>(), rows)
        val body = Json.decodeFromString(JsonElement.serializer(), encoded).jsonArray
        val params = LinkedHashMap<String, List<String>>()
        val headers = HeadersBuilder()
        // 삽입할 행들의 키를 모아 columns 파라미터로 전달
        val columns = body.map { it.jsonObject.keys }.flatten().toSet().toList()
        if (columns.isNotEmpty()) {
            params["columns"] = listOf(columns.joinToString(","))
        }
        val request = y62(body, zh5.a(params), queryBuilder.c, headers.build())
        t54.a.a(postgrest, queryBuilder.b, request)
    }
}
