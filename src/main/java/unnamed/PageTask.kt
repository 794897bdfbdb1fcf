/*
 * Defers one of twenty-nine numbered calls, or a default session start-up, until `run` is invoked.
 * The task type chosen at construction selects a branch in `run`, which casts the four stored
 * payload references to the types that branch needs and passes them on in a branch-specific order.
 * The secondary constructors each fix how their parameters map onto payload slots, so a task must
 * be built by a constructor whose slot order matches what its branch unpacks. Casts happen only in
 * `run`, so a payload of the wrong type fails there with ClassCastException rather than at
 * construction.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAdListener
import com.google.android.ump.FormError
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.maticoo.sdk.ad.utils.GpUtil
import com.maticoo.sdk.bean.AdBean
import com.my.target.internal.api.internalnativead.InternalNativeAdController
import com.my.target.internal.api.internalnativead.medialoader.MediaLoaderListener
import com.my.target.internal.api.internalnativead.models.InternalImageData
import com.my.target.internal.api.internalnativead.models.InternalNativeBanner
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.yandex.div.histogram.DivParsingHistogramReporterImpl
import com.yandex.div.state.DivStateCacheImpl
import io.appmetrica.analytics.impl.H0
import io.appmetrica.analytics.impl.N0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** A small Runnable carrying a task type and up to four opaque payload references. */
class PageTask private constructor(
    @JvmField val taskType: Int,
    @JvmField val payloadC: Any?,
    @JvmField val payloadD: Any?,
    @JvmField val payloadE: Any?,
    @JvmField val payloadF: Any?
) : Runnable {

  /**
   * Fixes task type 16 and stores the key in payloadC, the client in payloadD, the listener in
   * payloadE and the request in payloadF, which is the layout branch 16 unpacks.
   */
  constructor(
      client: PersonalizeApiClient?,
      listener: PersonalizeApiClient.OnCompleteListener?,
      request: PersonalizeRequest?,
      key: String?
  ) : this(16, key, client, listener, request)

  /**
   * Runs no result back to the caller; every effect happens through the called methods, and any
   * exception they throw propagates out of `run` except in the default branch.
   */
  override fun run() {
    // Any type outside 0 to 28, including negative values, falls through to the default branch.
    when (taskType) {
      // The four-argument constructor taking a survey listener stores the values list in payloadE
      // and the label in payloadD, so reading C, E, D, F restores that constructor's parameter
      // order.
      0 ->
        com.my.target.o7.c(
            payloadC as String,
            payloadE as List<*>,
            payloadD as String,
            payloadF as InternalNativeAdController.OnSurveySentListener
        )
      1 ->
        com.my.target.q7.b(
            payloadC as com.my.target.c7,
            payloadD as MediaLoaderListener,
            payloadE as InternalNativeBanner,
            payloadF as InternalImageData
        )
      // Branches 2 and 3 take the same three file, loader and request objects but from different
      // slots, so each needs its own constructor ordering.
      2 ->
        AssetRequest.Loader.readFile(
            payloadC as File,
            payloadD as AssetRequest.Loader,
            payloadE as FileSource,
            payloadF as AssetRequest
        )
      3 ->
        AssetRequest.Loader.deliverResult(
            payloadC as FileSource,
            payloadD as AssetRequest,
            payloadE as AssetRequest.Loader,
            payloadF as ResultHolder
        )
      // Matches the JSONObject constructor, which puts name in payloadC, value in payloadD, json
      // in payloadE and reporter in payloadF.
      4 ->
        DivParsingHistogramReporterImpl.a(
            payloadE as JSONObject,
            payloadF as DivParsingHistogramReporterImpl,
            payloadC as String,
            payloadD as String
        )
      5 ->
        DivStateCacheImpl.c(
            payloadE as DivStateCacheImpl,
            payloadC as String,
            payloadD as String,
            payloadF as String
        )
      6 ->
        EventServiceImpl.b(
            payloadD as EventServiceImpl,
            payloadC as String,
            payloadE as Map<*, *>,
            payloadF as Map<*, *>
        )
      7 ->
        GpUtil.c(
            payloadD as Context,
            payloadC as String,
            payloadE as DispatchingAdapter,
            payloadF as AdBean
        )
      8 ->
        H0.a(
            payloadE as H0,
            payloadC as String,
            payloadD as String,
            payloadF as String
        )
      9 ->
        ImageViewUtils.d(
            payloadC as String,
            payloadD as com.applovin.impl.sdk.k,
            payloadE as ImageView,
            payloadF as Uri
        )
      10 ->
        InMobiSdk.a(
            payloadD as Context,
            payloadE as SdkInitializationListener,
            payloadC as String,
            payloadF as JSONObject
        )
      11 ->
        MaxFullscreenAdImpl.p(
            payloadC as MaxFullscreenAdImpl,
            payloadD as Activity,
            payloadE as Context,
            payloadF as com.applovin.impl.i
        )
      12 ->
        MaxFullscreenAdImpl.d(
            payloadE as MaxFullscreenAdImpl,
            payloadC as String,
            payloadD as String,
            payloadF as Activity
        )
      // The ConfigState's state is read here at run time, not when the task was built.
      13 ->
        (payloadD as StateStore).dispatch(
            (payloadC as ConfigState).state,
            payloadE as StateKey,
            payloadF as StateListener
        )
      14 ->
        MediationServiceImpl.b(
            payloadC as MediationServiceImpl,
            payloadD as com.applovin.impl.c3,
            payloadE as Long,
            payloadF as MaxAdListener
        )
      15 ->
        N0.a(
            payloadE as N0,
            payloadC as String,
            payloadD as String,
            payloadF as PluginErrorDetails
        )
      // Pairs with the type-16 constructor, which moves the key from last parameter into payloadC.
      16 ->
        PersonalizeApiClient.a(
            payloadD as PersonalizeApiClient,
            payloadE as PersonalizeApiClient.OnCompleteListener,
            payloadF as PersonalizeRequest,
            payloadC as String
        )
      // Unlike type 16, the client is read from payloadC, so a type-17 task is built with the
      // generic constructor that stores its arguments in C, D, E, F order.
      17 ->
        PersonalizeApiClient.c(
            payloadC as PersonalizeApiClient,
            payloadD as PersonalizeApiClient.OnCompleteListener,
            payloadE as PersonalizeRequest,
            payloadF as PersonalizeResponse
        )
      // Every task is handled with the context id before the whole list is handed to the
      // scheduler, so scheduling sees tasks that have already been handled.
      18 -> {
        val tasks = payloadE as List<TaskItem>
        val context = payloadC as TaskContext
        for (task in tasks) {
          task.handle(context.id)
        }
        TaskScheduler.schedule(
            payloadD as WorkRunner,
            payloadF as WorkDatabase,
            tasks
        )
      }
      19 ->
        LazyInitializer.initialize(
            payloadD as LazyInitializer,
            payloadE as Context,
            payloadC as String,
            payloadF as Lazy<*>
        )
      // A null host fails the BannerType check and takes the branch that loads without a banner
      // size.
      20 -> {
        val host = payloadD as AdHost?
        val events = payloadE as AdEvents
        val slot = payloadC as String
        // The marker is read from the reference when the task runs, so a value assigned after
        // construction is the one passed to the loader; a null element is allowed by the nullable
        // cast.
        val nRef = payloadF as Ref.ObjectRef<*>
        val loader = events.loader
        val marker = nRef.element
        // A BannerType host must also be a ViewGroup, otherwise the cast in the size construction
        // throws.
        if (host is BannerType) {
          loader.load(
              slot,
              events,
              marker as String?,
              BannerSize(host as ViewGroup, host.bannerWidth, host.bannerHeight)
          )
        } else {
          loader.load(slot, events, marker as String?, null as BannerSize?)
        }
      }
      21 ->
        com.applovin.impl.privacy.cmp.a.d(
            payloadE as com.applovin.impl.k0,
            payloadF as com.applovin.impl.privacy.cmp.a.a,
            payloadC as com.applovin.impl.privacy.cmp.a,
            payloadD as FormError
        )
      // The event is cast before the null checks, so a wrongly typed event throws even when the
      // host is null.
      22 -> {
        val host = payloadC as AdHost?
        val adListener = payloadD as AdListener?
        val be = payloadE as BEvent
        // Branches 22 to 24 share one rule: a null host does nothing, a present host with no
        // listener goes to the missing-listener handler, and only host plus listener reaches the
        // callback.
        if (host != null) {
          if (adListener != null) {
            adListener.onAdShown(ShownAdWrapper(host), be)
          } else {
            Handler2.onListenerMissing(host)
          }
        }
      }
      23 -> {
        val host = payloadC as AdHost?
        val adListener = payloadD as AdListener?
        val be = payloadE as LoadedEvent
        if (host != null) {
          if (adListener != null) {
            adListener.onAdLoaded(LoadedAdWrapper(host), be)
          } else {
            Handler2.onListenerMissing(host)
          }
        }
      }
      24 -> {
        val host = payloadC as AdHost?
        val adListener = payloadD as AdListener?
        val be = payloadE as ClickedEvent
        if (host != null) {
          if (adListener != null) {
            adListener.onAdClicked(ClickAdWrapper(host), be)
          } else {
            Handler2.onListenerMissing(host)
          }
        }
      }
      25 ->
        com.applovin.impl.sdk.c.b(
            payloadC as com.applovin.impl.sdk.c,
            payloadD as File,
            payloadE as com.applovin.impl.sdk.c.c,
            payloadF as com.applovin.impl.sdk.c.a
        )
      26 ->
        com.applovin.impl.e2.b(
            payloadD as com.applovin.impl.e2,
            payloadC as String,
            payloadE as com.applovin.impl.d2,
            payloadF as JSONObject
        )
      27 ->
        com.applovin.impl.f1.c(
            payloadC as com.applovin.impl.f1,
            payloadD as com.applovin.impl.adview.a,
            payloadE as Activity,
            payloadF as Uri
        )
      28 ->
        com.applovin.impl.f1.d(
            payloadC as com.applovin.impl.f1,
            payloadD as AppLovinNativeAdImpl,
            payloadE as Activity,
            payloadF as Uri
        )
      else -> {
        val params = payloadE as CallbackData
        val appId = payloadC as String
        val appSig = payloadD as String
        val callback = payloadF as Callback
        val adIds = params.adIds
        val session = params.session
        // Runs before the lock and outside the try, so anything it throws escapes `run` instead of
        // being turned into an error result.
        StateChecks.verify(adIds)
        // Holding the session lock makes the started check and the setup that follows atomic, so
        // two concurrent tasks cannot both perform setup.
        synchronized(session) {
          try {
            // The callback is queued on every run, including when the session has already started.
            session.startCallbacks.add(AtomicReference(callback))
            if (session.started) {
              LogConfig.TAG
            } else {
              // Example: an initOptions count of 2 clears isFresh, while 0 or 1 leaves it as it
              // was.
              if (session.initOptions.count > 1) {
                session.isFresh = false
              }
              // Set before prepare, so if prepare or start throws, the session stays marked
              // started and later runs only queue their callbacks.
              session.started = true
              session.prepare()
              // When prepare leaves the session ready, it completes with no error and signals
              // readiness without calling start with the app id and signature.
              if (session.ready) {
                session.complete(null)
                session.ready = true
                session.onReady()
              } else {
                session.start(appId, appSig)
              }
              // The warning is logged only when no coppa entry is stored and the session is not
              // ready as read after start returns; the ready path never logs it.
              if (session.privacyStore.find("coppa") == null && !session.ready) {
                Log.w(
                    LogConfig.TAG,
                    "COPPA is not set. If this app is child directed, please use ´addDataUseConsent(android.content.Context, com.chartboost.sdk.Privacy.model.COPPA)´ to set the correct value."
                )
              }
            }
          } catch (e: Exception) {
            LogConfig.TAG
            e.toString()
            // Any exception from setup completes the session with an error result wrapping it, and
            // the lock is released on leaving the block.
            session.complete(ErrorResult(4, e))
          }
        }
      }
    }
  }

  /** The third argument is accepted but not stored. */
  constructor(
      host: AdHost?,
      adListener: AdListener?,
      tag: String?,
      event: Any?,
      handler: Handler2?,
      taskType: Int
  ) : this(taskType, host, adListener, event, handler)

  /**
   * Stores its first four arguments in C, D, E, F order, with the task type last.
   */
  constructor(
      payloadC: Any?,
      payloadD: Any?,
      payloadE: Any?,
      payloadF: Any?,
      taskType: Int
  ) : this(taskType, payloadC, payloadD, payloadE, payloadF)

  /**
   * Stores its first argument in payloadE and its second and third in payloadC and payloadD.
   */
  constructor(
      payloadE: Any?,
      payloadC: Any?,
      payloadD: Any?,
      payloadF: Any?,
      taskType: Int,
      flag: Boolean
  ) : this(taskType, payloadC, payloadD, payloadE, payloadF)

  /**
   * Maps its arguments in D, E, C, F order, putting the string third into payloadC.
   */
  constructor(
      payloadD: Any?,
      payloadE: Any?,
      payloadC: String?,
      payloadF: Any?,
      taskType: Int
  ) : this(taskType, payloadC, payloadD, payloadE, payloadF)

  /**
   * Maps its arguments in D, C, E, F order, with the string second going into payloadC.
   */
  constructor(
      payloadD: Any?,
      payloadC: String?,
      payloadE: Any?,
      payloadF: Any?,
      taskType: Int
  ) : this(taskType, payloadC, payloadD, payloadE, payloadF)

  /**
   * Fixes task type 0 and places the values list in payloadE and the label in payloadD.
   */
  constructor(
      text: String?,
      values: List<*>?,
      label: String?,
      listener: InternalNativeAdController.OnSurveySentListener?
  ) : this(0, text, label, values, listener)

  /**
   * Fixes task type 4 with name and value in payloadC and payloadD.
   */
  constructor(
      json: JSONObject?,
      reporter: DivParsingHistogramReporterImpl?,
      name: String?,
      value: String?
  ) : this(4, name, value, json, reporter)
}
