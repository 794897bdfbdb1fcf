/*
 * Runs one bridge command, chosen by commandId, against the player and ad session held in a
 * BridgeContext, reading optional parameters from the context's JSON args. Each run executes
 * exactly one switch branch. The branches cover click handling with deep-link resolution, playback
 * and volume changes, duration and progress updates, event and error forwarding, show-finished
 * reporting with an HTTP show request, bounded reloads, and media release. Many branches catch and
 * drop exceptions, so malformed args end the command quietly instead of reaching the thread that
 * runs it.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeCommand implements Runnable {
    /**
     * Selects the switch branch; any value outside 0 to 25 falls through to the default release
     * branch.
     */
    public final int commandId;
    public final BridgeContext bridge;

    public BridgeCommand(BridgeContext bridgeContext, int commandId) {
        this.commandId = commandId;
        this.bridge = bridgeContext;
    }

    @Override
    public final void run() {
        Player player;
        BridgeContext bridgeContext = this.bridge;
        // Shared defaults for every branch: a null str or valueOf means the argument was not
        // supplied, i stays 0 when no host type matches, and d stays 0 when args is null.
        String str = null;
        Boolean valueOf = null;
        int i = 0;
        double d = 0.0d;
        switch (this.commandId) {
            case 0:
                player = bridgeContext.player;
                try {
                    // getBoolean throws JSONException when the key is missing or unreadable as a
                    // boolean; the catch swallows it, so valueOf stays null and the session keeps
                    // its existing shouldDismiss.
                    JSONObject c = bridgeContext.args;
                    if (c != null) {
                        valueOf = c.getBoolean("shouldDismiss");
                    }
                } catch (JSONException unused) {
                }
                AdSession adSession = player.session;
                if (valueOf != null) {
                    adSession.shouldDismiss = valueOf;
                }
                // Clicks are honoured only while the session state is 3 and clicks are not
                // blocked, yet the shouldDismiss override above has already been applied even when
                // the click is ignored.
                if (adSession.state == 3 && !adSession.clickBlocked) {
                    AdMarkup adMarkup = adSession.markup;
                    String str2 = adMarkup.clickUrl;
                    String str3 = adMarkup.deepLink;
                    // A non-empty deep link replaces the click URL only when some activity can
                    // handle it; with an empty deep link str2 stays clickUrl and deepLinkResolved
                    // is left untouched.
                    if (!str3.isEmpty()) {
                        try {
                            Intents intents = adSession.intents;
                            Context context = adSession.context;
                            intents.getClass();
                            boolean resolvable = false;
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                // Outside an activity the intent has to start its own task
                                if (!(context instanceof Activity)) {
                                    intent.addFlags(268435456);
                                }
                                intent.setData(Uri.parse(str3));
                                // Resolvable means queryIntentActivities returned at least one
                                // match; any exception during the query leaves it false, so the
                                // plain click URL is used.
                                resolvable = context.getPackageManager().queryIntentActivities(intent, 65536).size() > 0;
                            } catch (Exception unused1) {
                            }
                            if (resolvable) {
                                adSession.deepLinkResolved = Boolean.TRUE;
                                str2 = str3;
                            } else {
                                adSession.deepLinkResolved = Boolean.FALSE;
                            }
                        } catch (Exception e) {
                            e.toString();
                        }
                    }
                    // The clicked flag makes the click fire once per session; later id 0 commands
                    // return without clicking again.
                    if (!adSession.clicked) {
                        adSession.clicked = true;
                        adSession.click(str2, adSession.shouldDismiss);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                try {
                    Player player2 = bridgeContext.player;
                    // Only a NativePlayer can be started; other player types ignore this command.
                    if (player2 instanceof NativePlayer) {
                        ((NativePlayer) player2).start();
                    }
                } catch (Exception unused2) {
                }
                return;
            case 2:
                player = bridgeContext.player;
                // State 4 is stored before event 3 is dispatched, so anything reacting to the
                // event sees the new state.
                player.playbackState = 4;
                player.dispatchEvent(3);
                return;
            case 3:
                bridgeContext.player.onComplete();
                return;
            case 4:
                bridgeContext.player.dispatchEvent(10);
                return;
            case 5:
                try {
                    Player player3 = bridgeContext.player;
                    if (player3 instanceof NativePlayer) {
                        NativePlayer nativePlayer = (NativePlayer) player3;
                        // A NativePlayer mutes by zeroing the holder's stored volume and both
                        // MediaPlayer channels, and the tracker is told 0 even when no Volume
                        // exists; other players just store 0 and dispatch event 11.
                        Volume volume = nativePlayer.mediaVolume;
                        if (volume != null) {
                            MediaHolder mediaHolder = (MediaHolder) volume.holder;
                            mediaHolder.volume = 0.0f;
                            MediaPlayer mediaPlayer = mediaHolder.mediaPlayer;
                            if (mediaPlayer != null) {
                                mediaPlayer.setVolume(0.0f, 0.0f);
                            }
                        }
                        nativePlayer.tracker.volumeChange(0.0f);
                    } else {
                        player3.volume = 0.0f;
                        player3.dispatchEvent(11);
                    }
                } catch (Exception unused3) {
                }
                return;
            case 6:
                try {
                    Player player4 = bridgeContext.player;
                    if (player4 instanceof NativePlayer) {
                        NativePlayer nativePlayer2 = (NativePlayer) player4;
                        Volume volume2 = nativePlayer2.mediaVolume;
                        // Mirror of the mute branch with full volume 1.0 on every path.
                        if (volume2 != null) {
                            MediaHolder mediaHolder2 = (MediaHolder) volume2.holder;
                            mediaHolder2.volume = 1.0f;
                            MediaPlayer mediaPlayer2 = mediaHolder2.mediaPlayer;
                            if (mediaPlayer2 != null) {
                                mediaPlayer2.setVolume(1.0f, 1.0f);
                            }
                        }
                        nativePlayer2.tracker.volumeChange(1.0f);
                    } else {
                        player4.volume = 1.0f;
                        player4.dispatchEvent(11);
                    }
                    return;
                } catch (Exception e2) {
                    e2.toString();
                    return;
                }
            case 7:
                try {
                    JSONObject c2 = bridgeContext.args;
                    if (c2 != null) {
                        // A missing resources key makes getString throw into the outer catch, so
                        // no tracker session starts.
                        String string = c2.getString("resources");
                        if (string != null) {
                            // The resources string is parsed with JSONArray and converted by the
                            // mk4 helpers using Transform; an empty string is not parsed and
                            // yields cb1.b instead.
                            List q02 = !(string.length() == 0) ? mk4.q0(mk4.n0(mk4.b0(JsonArrays.asIterable(new JSONArray(string))), Transform.INSTANCE)) : cb1.b;
                            OmidVideoTracker omidVideoTracker = bridgeContext.player.tracker;
                            AdSession adSession2 = bridgeContext.player.session;
                            omidVideoTracker.getClass();
                            try {
                                omidVideoTracker.startSession(adSession2, q02);
                                return;
                            } catch (Exception e3) {
                                e3.toString();
                                return;
                            }
                        }
                        return;
                    }
                    return;
                } catch (Exception e22) {
                    e22.toString();
                    return;
                }
            case 8:
                try {
                    JSONObject c3 = bridgeContext.args;
                    if (c3 != null) {
                        // optDouble gives 0 when the key is absent or not numeric; the value is
                        // stored in totalDuration as is, whereas the id 17 branch multiplies by
                        // 1000.
                        d = c3.optDouble("duration", 0.0d);
                    }
                    Player player5 = bridgeContext.player;
                    player5.totalDuration = (float) d;
                    player5.dispatchEvent(1);
                    return;
                } catch (Exception e222) {
                    e222.toString();
                    return;
                }
            case 9:
                try {
                    bridgeContext.player.dispatchEvent(4);
                    return;
                } catch (Exception e22222) {
                    e22222.toString();
                    return;
                }
            case 10:
                try {
                    bridgeContext.player.dispatchEvent(5);
                    return;
                } catch (Exception e222222) {
                    e222222.toString();
                    return;
                }
            case 11:
                try {
                    bridgeContext.player.dispatchEvent(9);
                    return;
                } catch (Exception e2222222) {
                    e2222222.toString();
                    return;
                }
            case 12:
                player = bridgeContext.player;
                try {
                    JSONObject c4 = bridgeContext.args;
                    // A missing duration key makes getDouble throw into the catch; null args give
                    // 0.
                    float duration = c4 != null ? (float) c4.getDouble("duration") : 0.0f;
                    // Only positive values are stored, times 1000, so 2.5 becomes 2500 and is
                    // passed with the total to updateProgress; zero or negative leaves
                    // currentDuration unchanged.
                    if (duration > 0.0f) {
                        player.currentDuration = duration * 1000.0f;
                        player.updateProgress(player.totalDuration, duration * 1000.0f);
                        return;
                    }
                    return;
                } catch (Exception unused4) {
                    Telemetry.instance.getClass();
                    TextUtils.isEmpty("Parsing exception unknown field for current player duration");
                    return;
                }
            case 13:
                AdSession adSession3 = bridgeContext.player.session;
                try {
                    BridgeContext.messageOf(bridgeContext.args, "JS->Native Debug message: ");
                    String str4 = adSession3.markup.adId;
                    return;
                } catch (Exception unused5) {
                    String str5 = adSession3.markup.adId;
                    return;
                }
            case 14:
                player = bridgeContext.player;
                try {
                    // When the show has already completed for an ad whose config format is 2, the
                    // player is stopped before the error is reported.
                    if (player.showCompleted) {
                        AdSession adSession4 = player.session;
                        if (adSession4 != null && adSession4.adConfig.format == 2) {
                            player.stop();
                        }
                    }
                    player.onError(BridgeContext.messageOf(bridgeContext.args, "JS->Native Error message: "));
                    return;
                } catch (Exception unused6) {
                    // If building the message fails, onError still runs with an empty message, so
                    // an error report is still attempted.
                    player.onError("");
                    return;
                }
            case 15:
                try {
                    JSONObject c5 = bridgeContext.args;
                    if (c5 != null) {
                        str = c5.getString("url");
                    }
                    // A null args object leaves str null, which becomes an empty string before the
                    // prefix check; a missing url key throws into the catch instead.
                    if (str == null) {
                        str = "";
                    }
                    if (!Strings2.startsWith(str, "http://", false) && !Strings2.startsWith(str, "https://", false)) {
                        str = "https://".concat(str);
                    }
                    player = bridgeContext.player;
                    try {
                        JSONObject c6 = bridgeContext.args;
                        if (c6 != null) {
                            valueOf = c6.getBoolean("shouldDismiss");
                        }
                    } catch (JSONException unused7) {
                    }
                    // valueOf may be null here, meaning no shouldDismiss preference; unlike id 0,
                    // this path has no session-state check and no once-only guard.
                    player.session.click(str, valueOf);
                    return;
                } catch (ActivityNotFoundException e4) {
                    e4.toString();
                    return;
                } catch (Exception e22222222) {
                    e22222222.toString();
                    return;
                }
            case 16:
                player = bridgeContext.player;
                AdSession adSession5 = player.session;
                // Runs at most once per player, because showCompleted is set at the end, and only
                // while the session state is 3.
                if (adSession5.state == 3 && !player.showCompleted) {
                    AdRenderer adRenderer = adSession5.renderer;
                    Page page = adSession5.page;
                    page.getClass();
                    adSession5.showFinished = true;
                    AdMarkup adMarkup2 = page.markup;
                    // The creative and ad ids are read from page.markup before it is cleared at
                    // the end of this branch; reading them after that point would give null.
                    String str6 = adMarkup2 != null ? adMarkup2.creativeId : null;
                    AdEvents adEvents = adRenderer.events;
                    if (adEvents != null) {
                        adEvents.trackEvent("show_finish_success", "");
                        AdStats adStats = adEvents.stats;
                        AdHost adHost = adEvents.host;
                        // The host type picks the stats bucket in the order of the instanceof
                        // checks: AdData gives 1, RewardedType 2, BannerType 3; any other host
                        // leaves i at 0 and skips the stats update.
                        if (adHost instanceof AdData) {
                            i = 1;
                        } else if (adHost instanceof RewardedType) {
                            i = 2;
                        } else if (adHost instanceof BannerType) {
                            i = 3;
                        }
                        if (i != 0) {
                            adStats.getClass();
                            // The mapped value selects which counter to increment, and record is
                            // then called with the unmapped type i.
                            int i2 = AdTypeSwitchMap.mapping[Ordinal.of(i)];
                            if (i2 == 1) {
                                adStats.adDataCount++;
                            } else if (i2 == 2) {
                                adStats.rewardedCount++;
                            } else if (i2 == 3) {
                                adStats.bannerCount++;
                            }
                            adStats.record(i);
                        }
                        Handler2 handler2 = adEvents.dispatcher;
                        AdHost adHost2 = adEvents.host;
                        AdListener adListener = adEvents.listener;
                        // The PageTask is posted to the dispatcher's handler, not run inline on
                        // this thread.
                        handler2.handler().post(new PageTask(adHost2, adListener, str6, null, handler2, 22));
                    }
                    if (adSession5.notifyRenderer) {
                        adRenderer.onShowFinished(str6);
                    }
                    ShowRequestCallback showRequestCallback = adRenderer.showCallback;
                    String str7 = (String) adRenderer.config.path;
                    AdMarkup adMarkup3 = page.markup;
                    String str8 = adMarkup3 != null ? adMarkup3.adId : null;
                    String str9 = page.location;
                    Player player6 = adSession5.player;
                    // t is the NativePlayer's cached video count, or -1 for any other or absent
                    // player; -1 keeps video_cached out of the request below.
                    int t = (player6 == null || !(player6 instanceof NativePlayer)) ? -1 : ((NativePlayer) player6).cachedVideoCount();
                    String b = Encoder2.encode(adRenderer.config.key);
                    Location2 location2 = adRenderer.locationInfo;
                    ContextHolder2 contextHolder2 = new ContextHolder2();
                    contextHolder2.location = str9;
                    contextHolder2.encodedKey = b;
                    contextHolder2.locationInfo = location2;
                    showRequestCallback.getClass();
                    // The show parameters are attached to the callback before the request is built
                    // with that callback.
                    showRequestCallback.showParams = contextHolder2;
                    HttpRequest httpRequest = new HttpRequest("https://live.chartboost.com", str7, showRequestCallback.analytics.current(), 3, showRequestCallback);
                    httpRequest.mode = 1;
                    // cached is always sent as 0; ad_id is added only when non-empty.
                    httpRequest.addParam("cached", "0");
                    httpRequest.addParam("location", str9);
                    if (t >= 0) {
                        httpRequest.addParam("video_cached", t);
                    }
                    if (str8 != null && str8.length() != 0) {
                        httpRequest.addParam("ad_id", str8);
                    }
                    showRequestCallback.showStrategy.submit(httpRequest);
                    // Clearing the markup and setting showCompleted only after submission makes
                    // any repeat of id 16 a no-op.
                    page.markup = null;
                    player.showCompleted = true;
                    return;
                }
                return;
            case 17:
                player = bridgeContext.player;
                try {
                    JSONObject c7 = bridgeContext.args;
                    float f;
                    if (c7 != null) {
                        // Total duration is scaled by 1000, so 30 becomes 30000; absent args or an
                        // absent key give 0.
                        f = ((float) c7.optDouble("duration", 0.0d)) * 1000.0f;
                    } else {
                        f = 0.0f;
                    }
                    player.totalDuration = f;
                    return;
                } catch (Exception unused8) {
                    Telemetry.instance.getClass();
                    TextUtils.isEmpty("Parsing exception unknown field for total player duration");
                    return;
                }
            case 18:
                try {
                    JSONObject c8 = bridgeContext.args;
                    if (c8 != null) {
                        // A missing event key makes getString throw into the catch, so trackEvent
                        // only ever receives a real event string.
                        str = c8.getString("event");
                    }
                    if (str != null) {
                        bridgeContext.player.trackEvent(str);
                        Log.d("NativeBridgeCommand", "JS->Native Track VAST event message: ".concat(str));
                        return;
                    }
                    return;
                } catch (Exception e22222222222) {
                    e22222222222.toString();
                    return;
                }
            case 19:
                // The custom view is hidden and state 2 is set on every call. Stop then reload
                // runs only while resumeCount is at most 1, and each reload increments it, so
                // reloads cease once it passes 1.
                bridgeContext.chromeClient.onHideCustomView();
                player = bridgeContext.player;
                player.playbackState = 2;
                if (player.resumeCount <= 1) {
                    player.session.getClass();
                    player.stop();
                    player.reload();
                    player.resumeCount++;
                    return;
                }
                return;
            case 20:
                player = bridgeContext.player;
                // Event 2 is dispatched before playbackState becomes 3.
                player.dispatchEvent(2);
                player.playbackState = 3;
                return;
            case 21:
                String str11 = null;
                try {
                    JSONObject c9 = bridgeContext.args;
                    if (c9 != null) {
                        str11 = c9.getString("message");
                    }
                    // The fallback text is used only when args is null; a missing message key
                    // throws and goes to the catch instead.
                    if (str11 == null) {
                        str11 = "Missing message argument";
                    }
                    Log.d("NativeBridgeCommand", "JS->Native Warning message: ".concat(str11));
                    Telemetry.instance.getClass();
                    TextUtils.isEmpty(str11);
                    return;
                } catch (Exception unused13) {
                    Telemetry.instance.getClass();
                    TextUtils.isEmpty("");
                    return;
                }
            case 22:
                try {
                    // The raw args, possibly null, go to the player, and any failure is dropped.
                    bridgeContext.player.handleMessage(bridgeContext.args);
                    return;
                } catch (Exception unused9) {
                    return;
                }
            case 23:
                try {
                    player = bridgeContext.player;
                    // Same bounded retry as id 19, but it uses its own reloadCount and does not
                    // stop the player first.
                    if (player.reloadCount <= 1) {
                        player.reload();
                        player.reloadCount++;
                        return;
                    }
                    return;
                } catch (Exception unused10) {
                    return;
                }
            case 24:
                try {
                    bridgeContext.player.stop();
                    return;
                } catch (Exception unused11) {
                    return;
                }
            case 25:
                try {
                    Player player7 = bridgeContext.player;
                    // Only a NativePlayer can be paused; other player types ignore this command.
                    if (player7 instanceof NativePlayer) {
                        ((NativePlayer) player7).pause();
                    }
                    return;
                } catch (Exception e222222222222) {
                    e222222222222.toString();
                    return;
                }
            // Every unlisted id finishes the tracker and, for a NativePlayer with a Volume,
            // releases the media holder; other players are left untouched.
            default:
                try {
                    Player player8 = bridgeContext.player;
                    if (player8 instanceof NativePlayer) {
                        NativePlayer nativePlayer3 = (NativePlayer) player8;
                        nativePlayer3.tracker.finish();
                        Volume volume3 = nativePlayer3.mediaVolume;
                        if (volume3 != null) {
                            ((MediaHolder) volume3.holder).release();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception unused12) {
                    return;
                }
        }
    }
}
