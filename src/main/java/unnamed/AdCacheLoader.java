/*
 * Loads a single ad markup entry and reports the outcome to an AdEvents listener. load() claims
 * the loading flag, drops the held entry when any of its asset files is missing from the cache
 * directory, and creates a new AdMarkup when none is held. When online, it reports a cache-start
 * event and then either submits a fetch through startCaching or reports success at once if a
 * payload is already present. onCacheFinished and onCacheFailed notify the listener and clear the
 * flag so that a later load() can run, while registerRequest and removeFromRegistry add and remove
 * keys in the shared AdRegistry.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdCacheLoader {
    /**
     * Its config is encoded into the location string used both for pending-request keys and for
     * cache-start events.
     */
    public final ConfigState context;
    /**
     * Entry reused across load() calls; set to null when any of its cached asset files can no
     * longer be found.
     */
    public AdMarkup currentEntry;
    /**
     * Assigned only when load() creates a new entry, so a reused entry keeps reporting to the
     * listener given with it.
     */
    public AdEvents listener;
    /**
     * Supplies the width and height passed to AdMarkupProvider; while null, both dimensions are
     * passed as null.
     */
    public BannerSize options;
    /**
     * True while a load is in flight. load() claims it with getAndSet, and the finish, failure and
     * offline paths reset it.
     */
    public final AtomicBoolean loading;
    public final StorageSettings settings;
    public final NetworkInfo networkInfo;
    public final LocalStore storage;
    public final FileUtility fileManager;
    public final AdRepository repository;
    public final RequestExecutor dispatcher;
    public final Location2 eventBus;

    public AdCacheLoader(
            ConfigState context,
            StorageSettings settings,
            NetworkInfo networkInfo,
            LocalStore storage,
            FileUtility fileManager,
            AdRepository repository,
            RequestExecutor dispatcher,
            Location2 eventBus) {
        this.context = context;
        this.settings = settings;
        this.networkInfo = networkInfo;
        this.storage = storage;
        this.fileManager = fileManager;
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.eventBus = eventBus;
        // Starts false so the first load() call is allowed through.
        this.loading = new AtomicBoolean(false);
    }

    public final void startCaching(AdMarkup markup) {
        Integer width = null;
        Integer height = null;

        if (options != null) {
            width = options.width;
            height = options.height;
        }
        // With no options set, the provider gets null width and height.
        AdMarkupProvider provider = new AdMarkupProvider(markup, width, height);
        // Markups with a placement id go to the dispatcher and all others go to the repository;
        // the two CacheCallback constructors differ only in argument order.
        if (markup.placementId != null) {
            CacheCallback callback = new CacheCallback(markup, this);
            dispatcher.submit(provider, callback);
        } else {
            CacheCallback callback = new CacheCallback(this, markup);
            repository.submit(provider, callback);
        }
    }

    public final void onCacheFinished(final AdMarkup markup) {
        AdEvents events = listener;
        if (events != null) {
            AdPayload payload = markup.payload;
            // The markup id is null when no payload has arrived yet.
            final String markupId = payload != null ? payload.markupId : null;
            events.track("cache_finish_success", "");
            UiDispatcher uiDispatcher = events.uiDispatcher;
            LoadListener loadListener = events.loadListener;
            LoadRequest request = events.request;
            // The listener's load callback runs on the UI handler, not on the calling thread.
            uiDispatcher.handler().post(new CallbackTask(loadListener, request, markupId, null, uiDispatcher, 23));
        }
        // The flag is reset even when no listener is set, so the next load() is not blocked.
        loading.set(false);
    }

    public final void onCacheFailed(final AdMarkup markup, final int status) {
        // The flag is cleared before the listener runs, so a load() started from inside onFailed
        // is not rejected.
        loading.set(false);
        AdEvents events = listener;
        if (events != null) {
            AdPayload payload = markup.payload;
            final String markupId = payload != null ? payload.markupId : null;
            events.onFailed(markupId, status);
        }
    }

    /**
     * Stores a key under adId concatenated with the encoded location, and the next registration
     * for the same pair replaces it; for example, adId "a1" with location "L" is stored under
     * "a1L". A null payload, or null fields in it, become empty strings.
     */
    public final void registerRequest(String adId, AdPayload payload) {
        final String location = Encoder2.encode(context.config);
        final String markupId = payload != null && payload.markupId != null ? payload.markupId : "";
        final String token = payload != null && payload.token != null ? payload.token : "";
        final String callbackId = payload != null && payload.callbackId != null ? payload.callbackId : "";
        PendingKey key = new PendingKey(adId, location, markupId, token, callbackId);
        AdRegistry cache = null;
        try {
            cache = AdRegistry.instance;
        } catch (Exception e) {
            // ignore
        }

        if (cache != null) {
            cache.pendingKeys.put(key.adId + key.location, key);
        }
    }

    public final void load(
            String adId,
            AdEvents events,
            String placementId,
            BannerSize adSize) {
        // getAndSet returns the previous value, so while a load runs, a second call does nothing
        // at all and its listener gets no callback.
        if (!loading.getAndSet(true)) {
            // Remove from the registry when a cached file is missing
            if ((currentEntry != null) && (currentEntry.payload != null)) {
                boolean missingCache = false;
                // An empty asset map leaves missingCache false, so the entry is kept.
                LinkedHashMap maps = currentEntry.payload.assets;

                CacheLocation cacheRoot = settings.cacheLocation;
                // With no cache location configured, the entry is treated as missing.
                if (cacheRoot != null) {
                    File cacheDir = (File) cacheRoot.directory;
                    for (Object map : maps.values()) {
                        File uri = ((CachedAsset) map).resolveFile(cacheDir);
                        // The first asset that cannot be resolved or does not exist is enough to
                        // drop the entry.
                        if (uri == null || !uri.exists()) {
                            missingCache = true;
                            break; // for
                        }
                    }
                } else {
                    missingCache = true;
                }
                if (missingCache) {
                    removeFromRegistry(currentEntry);
                    currentEntry = null;
                }
            }

            AdMarkup entry = currentEntry;
            // A surviving entry only has its placement id updated; its listener and size stay as
            // first set.
            if (entry != null) {
                entry.placementId = placementId;
            }

            if (entry == null) {
                // The millisecond clock is cast to int, so only its low 32 bits are kept and the
                // value can be negative.
                final int timestamp = (int) System.currentTimeMillis();
                entry = new AdMarkup(timestamp, adId, placementId);
                listener = events;
                options = adSize;
                entry.size = adSize;
                currentEntry = entry;
            }

            if (NetworkChecks.isOnline(networkInfo.source)) {
                // Set only when online; the offline branch leaves it unchanged.
                entry.cacheStarted = true;

                final String location = Encoder2.encode(context.config);
                CacheEvent cacheStart = new CacheEvent("cache_start", "", location, entry.adId, eventBus, 2);
                AdRegistry.report(cacheStart);
                // A payload that is already present is reported as a success right away, with no
                // new fetch.
                if (entry.payload == null) {
                    try {
                        startCaching(entry);
                    } catch (Exception ex) {
                        ex.toString();
                        int statusCode;
                        // The status code comes from mapping[0]: values 1 to 3 give 1, 4 gives 2,
                        // 5 gives 7, 6 gives 16, and anything else gives 6; for example, a value
                        // of 4 reports status 2.
                        int i = FailureSwitchMap.mapping[0];
                        switch (FailureSwitchMap.mapping[0]) {
                            case 1:
                            case 2:
                            case 3:
                                statusCode = 1;
                                break;
                            case 4:
                                statusCode = 2;
                                break;
                            case 5:
                                statusCode = 7;
                                break;
                            case 6:
                                statusCode = 16;
                                break;
                            default:
                                statusCode = 6;
                        }
                        onCacheFailed(entry, statusCode);
                        // After the listener is told, the entry's registry key is removed and its
                        // payload is cleared, so the next load() starts a fresh fetch.
                        removeFromRegistry(entry);
                        entry.payload = null;
                        loading.set(false);
                    }
                } else {
                    onCacheFinished(entry);
                }
            } else {
                // Offline: the flag is cleared and the listener receives status 33, with a null
                // markup id when the entry has no payload.
                loading.set(false);
                AdEvents currentListener = listener;
                if (currentListener != null) {
                    AdPayload payload = entry.payload;
                    currentListener.onFailed(payload != null ? payload.markupId : null, 33);
                }
            }
        }
    }

    /**
     * Picks the key set from the payload's ad type, matched case-sensitively; a missing payload, a
     * null type or an unknown type falls back to otherKeys.
     */
    public static void removeFromRegistry(final AdMarkup markup) {
        String type = "";

        if (markup.payload != null && markup.payload.adType != null) {
            type = markup.payload.adType;
        }

        AdRegistry cache = null;
        try {
            cache = AdRegistry.instance;
        } catch (Exception e) {
            // ignore
        }

        // The instance is only checked as a guard; the removal itself works on static key sets.
        if (cache != null) {
            if ("Interstitial".equals(type)) {
                AdRegistry.interstitialKeys.remove(markup.adId);
            } else if ("Rewarded".equals(type)) {
                AdRegistry.rewardedKeys.remove(markup.adId);
            } else if ("Banner".equals(type)) {
                AdRegistry.bannerKeys.remove(markup.adId);
            } else {
                AdRegistry.otherKeys.remove(markup.adId);
            }
        }
    }
}
