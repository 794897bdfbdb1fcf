/*
 * Turns one integer-tagged callable into 30 behaviours. On each call, invoke picks a branch by
 * kind, casts the captured source and extra and the call argument p1 to the types that branch
 * expects, and then either forwards them to a screen, DAO or library helper or runs a short step
 * inline. The creator must pair each kind with values of the matching types; any mismatch fails at
 * the cast with a ClassCastException. Branch 13 is the largest. It picks a font from a list family
 * by style and weight, loads it through a cache shared under a lock, and otherwise falls back to a
 * platform typeface. The other inline branches combine request configuration, forward filtered
 * events to a channel, notify a sink and listener, or shut a runner down under its lock.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface

import com.quavenia.steprize.core.database.dao.BinaryDataDao_Impl
import com.quavenia.steprize.core.database.dao.DailyLogDao_Impl
import com.quavenia.steprize.core.database.dao.LeaderboardDao_Impl
import com.quavenia.steprize.core.database.dao.PendingMutationDao_Impl
import com.quavenia.steprize.core.database.dao.ProfileDao_Impl
import com.quavenia.steprize.core.database.dao.QuestDao_Impl
import com.quavenia.steprize.core.database.entity.BinaryDataEntity
import com.quavenia.steprize.core.database.entity.DailyLogEntity
import com.quavenia.steprize.core.database.entity.PendingMutationEntity
import com.quavenia.steprize.core.database.entity.ProfileEntity
import com.quavenia.steprize.feature.chat.ChatRoomScreenKt
import com.quavenia.steprize.feature.chat.ChatViewModel
import com.quavenia.steprize.feature.inventory.RedemptionHistoryScreenKt
import com.quavenia.steprize.ui.admin.AdminDashboardScreenKt
import com.quavenia.steprize.ui.admin.AdminDashboardUiState
import com.quavenia.steprize.ui.admin.AdminDashboardViewModel
import com.quavenia.steprize.ui.games.GamesScreenKt
import com.quavenia.steprize.ui.profile.AdminPanelViewModel
import com.quavenia.steprize.ui.profile.AdminUiState
import com.quavenia.steprize.ui.profile.ProfileScreenKt
import com.quavenia.steprize.ui.profile.ProfileViewModel
import com.quavenia.steprize.ui.quests.QuestsScreenKt
import com.quavenia.steprize.ui.quests.QuestsViewModel

import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.util.BufferViewJvmKt
import io.ktor.util.ByteChannelsKt
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.future.FutureKt
import kotlinx.coroutines.launch

/**
 * The three fields are fixed at construction and read again on every invoke, so one instance
 * always repeats the same branch with the same captured pair and varies only p1.
 */
class LambdaDispatcher(val kind: Int, val source: Any?, val extra: Any?) : (Any?) -> Any?  {

    /**
     * Takes the screen state first but stores it as extra. Branches 0, 25 and the else branch
     * therefore read the state from extra, while source keeps the view model or editable state.
     */
    constructor(state: ScreenState, source: Any?, kind: Int) : this(kind, source, state)

    /**
     * The result depends on the branch. Inline branches 3, 12 and 26 to 28 return Unit, branch 4
     * returns a String, branch 13 returns a font result or null, and forwarding branches return
     * whatever their target returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AdminDashboardScreenKt.onAdminInputChanged(source as AdminDashboardViewModel, extra as ScreenState, p1 as String)
        // The list-building branches, 1, 2, 23, 25 and the else branch, take the list scope as the
        // call argument and the data and handlers from the captured pair.
        1 -> AdminDashboardScreenKt.buildAdminList(source as AdminUiState, extra as AdminPanelViewModel, p1 as ListBuilderScope)
        2 -> AdminDashboardScreenKt.buildDashboardList(source as AdminDashboardUiState, extra as Function1<String, Unit>, p1 as ListBuilderScope)
        // The holder's default request block runs before the call-site block on the same builder.
        // Any field both of them set therefore ends with the call-site value. When no default
        // block is configured, only the call-site block runs.
        3 -> { val raw = source as HttpConfigHolder; val block = extra as HttpRequestBuilder.() -> Unit; val builder = p1 as HttpRequestBuilder; val pluginBlock = raw.config.defaults.requestBlock; if (pluginBlock != null) { pluginBlock(builder) }; block(builder); Unit }
        // A slash is always inserted and neither side is trimmed. For example, prefix "a/" with
        // path "b" reaches the transform as "a//b", and prefix "a" with path "b" as "a/b". The
        // transform's result must be a String or the cast fails.
        4 -> { val raw: PathTransformer = source as HttpConfigHolder; val prefix = extra as String; val path = p1 as String; raw.transform.invoke(prefix + "/" + path) as String }
        // Branches 5, 11, 18, 20, 21 and 24 take the DAO and its entity or list from the captured
        // pair and the connection from the call argument. Branch 19 instead captures two strings.
        5 -> BinaryDataDao_Impl.executeInsert(source as BinaryDataDao_Impl, extra as BinaryDataEntity, p1 as DatabaseConnection)
        // Branches 6 to 9, 14, 16 and 17 pass source, extra and p1 in that order and return the
        // callee's result unchanged.
        6 -> BufferViewJvmKt.a(source as WriteProgress, extra as WritableByteChannel, p1 as ByteBuffer)
        7 -> BuildersKt.r(source as Int?, extra as HttpRequestBuilder.() -> Unit, p1 as HttpRequestBuilder)
        8 -> ByteChannelsKt.a(source as ByteWriteChannel, extra as ByteWriteChannel, p1 as Throwable?)
        9 -> ByteChannelsKt.b(source as ByteChannel, extra as ByteChannel, p1 as Throwable?)
        10 -> ChatRoomScreenKt.bindLanguageRefresh(source as ScreenLifecycle, extra as ChatViewModel, p1 as EffectScope)
        11 -> DailyLogDao_Impl.executeUpsertDailyLog(source as DailyLogDao_Impl, extra as DailyLogEntity, p1 as DatabaseConnection)
        // The IOException is only cast, which checks the argument's type, and is not passed on.
        // handleFailure runs while holding the owner's monitor, so it cannot interleave with other
        // code that synchronizes on the same owner.
        12 -> { val owner = source as StreamOwner; val pending = extra as PendingWrite; p1 as IOException; synchronized(owner) { pending.handleFailure() }; Unit }
        13 -> {
            // The holder supplies the list-family resolver, the loader that provides the Android
            // context, and a fallback that maps the whole request to a typeface. The callback p1
            // is only handed to the asynchronous handler.
            val holder = source as FontLoadHost
            val request = extra as FontRequest
            val callback = p1 as (Any?) -> Unit
            val resolver = holder.listLoader
            val typefaceLoader = holder.platformLoader
            val fallbackLoader = holder.fallback
            val fontFamily = request.family
            // Any family that is not a FontListFamily leaves the result null here and is handled
            // by the platform path further down.
            var fontResult: Any? = if (fontFamily !is FontListFamily) {
                null
            } else {
                val fonts = fontFamily.fonts
                val weight = request.weight
                val style = request.style
                var candidates = ArrayList<Any?>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i]
                    // The first pass keeps fonts whose weight equals the request. It only keeps
                    // them when their style also equals the requested style.
                    if ((font as ResourceFontSource).weight == weight && font.style == style) {
                        candidates.add(font)
                    }
                }
                // No font matched both weight and style, so the search narrows to the fonts with
                // the requested style. If none share the style, it uses the whole list.
                if (candidates.isEmpty()) {
                    val styleFiltered = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as ResourceFontSource).style == style) {
                            styleFiltered.add(font)
                        }
                    }
                    val selected = if (styleFiltered.isNotEmpty()) styleFiltered else fonts
                    val target = weight.value
                    // Example: for a request of 300 below the bound, with fonts at 200 and 500,
                    // lower ends as 200 and is picked. With only 500 present, lower stays null and
                    // takes higher, 500.
                    if (weight.compareTo(TextWeight.LowerMatchBound) < 0) {
                        // Light weights: take the closest lighter weight, else the closest heavier one
                        var lower: TextWeight? = null
                        var higher: TextWeight? = null
                        for (i in 0 until selected.size) {
                            val candidateWeight = (selected[i] as ResourceFontSource).weight
                            val value = candidateWeight.value
                            if (value < target) {
                                if (lower == null || value > lower.value) {
                                    lower = candidateWeight
                                }
                            } else {
                                // An equal weight can only show up when no font shares the style
                                // and the full list is being searched, because the first pass
                                // already took every font with the same weight and style.
                                if (value <= target) {
                                    lower = candidateWeight
                                    higher = lower
                                    break
                                }
                                if (higher == null || value < higher.value) {
                                    higher = candidateWeight
                                }
                            }
                        }
                        if (lower == null) {
                            lower = higher
                        }
                        // Every font of the chosen weight is kept. If the searched list is empty,
                        // lower stays null and no candidate is added.
                        candidates = ArrayList(selected.size)
                        for (i in 0 until selected.size) {
                            val font = selected[i]
                            if ((font as ResourceFontSource).weight == lower) {
                                candidates.add(font)
                            }
                        }
                    } else {
                        val upperBound = TextWeight.UpperMatchBound
                        // Example: for a request of 800 above the bound, with fonts at 600 and
                        // 900, higher is 900 and replaces lower. With only 600 present, higher
                        // stays null and 600 is kept.
                        if (weight.compareTo(upperBound) > 0) {
                            // Heavy weights: take the closest heavier weight, else the closest lighter one
                            var lower: TextWeight? = null
                            var higher: TextWeight? = null
                            for (i in 0 until selected.size) {
                                val candidateWeight = (selected[i] as ResourceFontSource).weight
                                val value = candidateWeight.value
                                if (value < target) {
                                    if (lower == null || value > lower.value) {
                                        lower = candidateWeight
                                    }
                                } else {
                                    if (value <= target) {
                                        lower = candidateWeight
                                        higher = lower
                                        break
                                    }
                                    if (higher == null || value < higher.value) {
                                        higher = candidateWeight
                                    }
                                }
                            }
                            if (higher != null) {
                                lower = higher
                            }
                            candidates = ArrayList(selected.size)
                            for (i in 0 until selected.size) {
                                val font = selected[i]
                                if ((font as ResourceFontSource).weight == lower) {
                                    candidates.add(font)
                                }
                            }
                        } else {
                            // Middle weights: search up to the upper bound first, then from it upwards
                            var lower: TextWeight? = null
                            var higher: TextWeight? = null
                            for (i in 0 until selected.size) {
                                val candidateWeight = (selected[i] as ResourceFontSource).weight
                                // Only weights at or below UpperMatchBound are considered here.
                                // The closest weight at or above the request wins, and otherwise
                                // the closest weight below it.
                                if (candidateWeight.value.compareTo(upperBound.value) <= 0) {
                                    val value = candidateWeight.value
                                    if (value < target) {
                                        if (lower == null || value > lower.value) {
                                            lower = candidateWeight
                                        }
                                    } else {
                                        if (value <= target) {
                                            lower = candidateWeight
                                            higher = lower
                                            break
                                        }
                                        if (higher == null || value < higher.value) {
                                            higher = candidateWeight
                                        }
                                    }
                                }
                            }
                            if (higher != null) {
                                lower = higher
                            }
                            candidates = ArrayList(selected.size)
                            for (i in 0 until selected.size) {
                                val font = selected[i]
                                if ((font as ResourceFontSource).weight == lower) {
                                    candidates.add(font)
                                }
                            }
                            // If no font lies at or below the bound, the same search is repeated
                            // over the weights at or above it. A font exactly at the bound is
                            // eligible in both searches.
                            if (candidates.isEmpty()) {
                                val minimumWeight: TextWeight? = TextWeight.UpperMatchBound
                                var lowerAbove: TextWeight? = null
                                var higherAbove: TextWeight? = null
                                for (i in 0 until selected.size) {
                                    val candidateWeight = (selected[i] as ResourceFontSource).weight
                                    if (minimumWeight == null || candidateWeight.value.compareTo(minimumWeight.value) >= 0) {
                                        val value = candidateWeight.value
                                        if (value < target) {
                                            if (lowerAbove == null || value > lowerAbove.value) {
                                                lowerAbove = candidateWeight
                                            }
                                        } else {
                                            if (value <= target) {
                                                lowerAbove = candidateWeight
                                                higherAbove = lowerAbove
                                                break
                                            }
                                            if (higherAbove == null || value < higherAbove.value) {
                                                higherAbove = candidateWeight
                                            }
                                        }
                                    }
                                }
                                if (higherAbove != null) {
                                    lowerAbove = higherAbove
                                }
                                candidates = ArrayList(selected.size)
                                for (i in 0 until selected.size) {
                                    val font = selected[i]
                                    if ((font as ResourceFontSource).weight == lowerAbove) {
                                        candidates.add(font)
                                    }
                                }
                            }
                        }
                    }
                }
                val cache = resolver.cache
                val loadResult: Pair<List<*>?, Any?>
                // Only the first candidate is ever loaded. Any others of the same weight and style
                // are ignored.
                if (candidates.size > 0) {
                    val font = candidates[0] as FontSource
                    var typeface: Any?
                    val cachedEntry = synchronized(cache.lock as CacheLock) {
                        val key = FontCacheKey(font)
                        (cache.resultCache as LruMap).get(key) as CacheEntry? ?: (cache.permanentCache as EntryMap).find(key) as CacheEntry?
                    }
                    // A hit holding null, meaning a remembered failure, still counts as a hit. It
                    // skips loading and reaches the fallback below.
                    if (cachedEntry != null) {
                        typeface = cachedEntry.value
                    } else {
                        typeface = try {
                            val context: Context = typefaceLoader.context
                            // Sources that are not resource fonts yield null, so they are stored
                            // as failed entries and resolved through the fallback.
                            if (font is ResourceFontSource) {
                                val loaded = ResourceFontLoader.load(font.resId, context)
                                FontVariations.applyVariationSettings(loaded, font.variationSettings, context)
                            } else {
                                null
                            }
                        } catch (e: Exception) {
                            fallbackLoader.invoke(request)
                        }
                        val key = FontCacheKey(font)
                        // Failed loads are remembered as empty entries
                        synchronized(cache.lock as CacheLock) {
                            // Successful typefaces go into the result cache and null results into
                            // the permanent map. The fallback's result after an exception is
                            // stored under the font's key like a normal load.
                            if (typeface == null) {
                                (cache.permanentCache as EntryMap).store(key, CacheEntry(null))
                            } else {
                                (cache.resultCache as LruMap).put(key, CacheEntry(typeface))
                            }
                        }
                    }
                    // Synthesis receives the requested weight and style together with the chosen
                    // font, so it can make up the difference when the selected font's weight or
                    // style differs from the request.
                    val resolved = typeface ?: fallbackLoader.invoke(request)
                    loadResult = Pair(null, TypefaceSynthesizer.synthesize(request.synthesis, resolved, font, weight, style))
                } else {
                    loadResult = Pair(null, fallbackLoader.invoke(request))
                }
                val pending = loadResult.first
                val initial = loadResult.second
                if (pending == null) {
                    FontResult(initial, true)
                } else {
                    val handler = FontLoadHandler(pending, initial, request, resolver.cache, callback, typefaceLoader)
                    resolver.scope.launch(start = CoroutineStart.UNDISPATCHED, block = SuspendBlock(handler, null, 4))
                    PendingResult(handler)
                }
            }
            if (fontResult == null) {
                val factory = holder.platformResolver.typefaceFactory as AbstractTypefaceFactory
                val modifier = request.family
                val style1 = request.style
                val weight1 = request.weight
                // Only a null family, a DefaultFamily or a SystemFamily produce a platform
                // typeface. Every other family type gives null and reaches the error report below.
                val platformResult: FontResult? = when (modifier) {
                    null, is DefaultFamily -> {
                        // A factory variant of 24 builds by weight, and every other variant builds
                        // by family name.
                        val selectedTypeface = when (factory.variant) {
                            24 -> AbstractTypefaceFactory.createFromWeight(null, weight1, style1)
                            else -> AbstractTypefaceFactory.createFromFamily(null, weight1, style1)
                        }
                        FontResult(selectedTypeface, true)
                    }
                    is SystemFamily -> {
                        val selectedTypeface = when (factory.variant) {
                            24 -> AbstractTypefaceFactory.createFromWeight("sans-serif", weight1, style1)
                            else -> {
                                // The weight is bucketed by hundreds. For example, 350 maps to
                                // bucket 3 and "sans-serif-light", 500 to "sans-serif-medium", and
                                // 700 to bucket 7 and plain "sans-serif". Values of 1100 and above
                                // fall to "sans-serif".
                                val preferredFamilyName = when (weight1.value / 100) {
                                    in 0..1 -> "sans-serif-thin"
                                    in 2..3 -> "sans-serif-light"
                                    4 -> "sans-serif"
                                    5 -> "sans-serif-medium"
                                    in 6..7 -> "sans-serif"
                                    in 8..10 -> "sans-serif-black"
                                    else -> "sans-serif"
                                }
                                // The named family is kept only when it differs from both the
                                // default typeface for this style and the unnamed-family result.
                                // Otherwise it counts as unavailable and plain "sans-serif" is
                                // used.
                                val loadedCandidate = AbstractTypefaceFactory.createFromFamily(preferredFamilyName, weight1, style1).takeIf { preferredFamilyName.isNotEmpty() && it != Typeface.create(Typeface.DEFAULT, FontStyleUtil.toTypefaceStyle(style1, weight1)) && it != AbstractTypefaceFactory.createFromFamily(null, weight1, style1) }
                                loadedCandidate ?: AbstractTypefaceFactory.createFromFamily("sans-serif", weight1, style1)
                            }
                        }
                        FontResult(selectedTypeface, true)
                    }
                    else -> null
                }
                if (platformResult != null) {
                    fontResult = platformResult
                } else {
                    // The message "Could not load font" is reported. If that call returns, the
                    // branch yields null.
                    Checks.throwIllegalStateMessage("Could not load font")
                    fontResult = null
                }
            }
            fontResult
        }
        14 -> FutureKt.b(source as CompletableFuture<*>, extra as Deferred<*>, p1 as Throwable?)
        15 -> GamesScreenKt.drawSegments(source as List<*>, extra as List<*>, p1 as DrawingScope)
        16 -> HandlerContext.q(source as HandlerContext, extra as PendingContinuation, p1 as Throwable?)
        17 -> HttpAuthHeader.Parameterized.a(source as HttpAuthHeader.Parameterized, extra as HeaderValueEncoding, p1 as HeaderValueParam)
        18 -> LeaderboardDao_Impl.executeInsertLeaderboard(source as LeaderboardDao_Impl, extra as List<*>, p1 as DatabaseConnection)
        19 -> PendingMutationDao_Impl.executeByKey(source as String, extra as String, p1 as DatabaseConnection)
        20 -> PendingMutationDao_Impl.runInsert(source as PendingMutationDao_Impl, extra as PendingMutationEntity, p1 as DatabaseConnection)
        21 -> ProfileDao_Impl.insertProfileSql(source as ProfileDao_Impl, extra as ProfileEntity, p1 as DatabaseConnection)
        22 -> ProfileScreenKt.onLanguageSelected(source as ProfileViewModel, extra as EditableState, p1 as String)
        23 -> ProfileScreenKt.populateLanguageItems(source as List<*>, extra as Function1<String, Unit>, p1 as ListBuilderScope)
        24 -> QuestDao_Impl.insertQuestsInTransaction(source as QuestDao_Impl, extra as List<*>, p1 as DatabaseConnection)
        // Branch 25 and the else branch pass extra before source, because their screen state is
        // held in extra.
        25 -> QuestsScreenKt.buildQuestList(extra as ScreenState, source as QuestsViewModel, p1 as ListBuilderScope)
        // A null event fails isInstance and is never forwarded. trySend does not suspend, so when
        // the channel cannot accept the event it is not delivered and the call still returns Unit.
        26 -> { val eventClass = source as KClass<*>; val outFlow: SendChannel<Any?> = extra as ProducerScope<Any?>; val event = p1 as AppEvent?; if (eventClass.isInstance(event)) { outFlow.trySend(event) }; Unit }
        // The sink always receives the value first. The listener is notified second, and only when
        // one was captured.
        27 -> { val sink = source as ResultSink; val listener = extra as ResultListener?; sink.deliver(p1); if (listener != null) { listener.onResult(p1) }; Unit }
        28 -> {
            // closeCause and the ShutDown state are written together under stateLock, so code
            // holding the same lock never sees one without the other.
            val core = source as RecompositionRunner
            val throwable = extra as Throwable?
            var section = p1 as Throwable?
            synchronized(core.stateLock) {
                // With no captured throwable, p1 is discarded and closeCause becomes null.
                // Example: a captured IOException and a p1 IllegalStateException leave the
                // IllegalStateException suppressed inside the IOException, which becomes the close
                // cause.
                if (throwable != null) {
                    if (section != null) {
                        // Cancellation is not recorded as a suppressed cause
                        if (section is CancellationException) {
                            section = null
                        }
                        if (section != null) {
                            Throwables.addSuppressed(throwable, section)
                        }
                    }
                }
                core.closeCause = throwable
                core.state.value = RunnerState.ShutDown
            }
            Unit
        }
        else -> RedemptionHistoryScreenKt.buildHistoryList(extra as ScreenState, source as EditableState, p1 as ListBuilderScope)
    }
}
