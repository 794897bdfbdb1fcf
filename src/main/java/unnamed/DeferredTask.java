/*
 * Runs one action, chosen by kind, against a stored target. Kind 0 updates a player's enabled flag
 * and notifies its listeners. Kinds 1 to 3 report an ad to its listener as loaded or as shown. The
 * remaining kinds hand the flag to a method on, or taking, the target. Both constructors store the
 * same three values and differ only in parameter order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A {@link Runnable} that passes a stored flag to one of several targets, picked by {@code kind}.
 */
public final class DeferredTask implements Runnable {
  /**
   * Every branch receives this flag. For kinds 1 to 3 it picks the loaded callback (true) or the
   * shown callback (false).
   */
  public final boolean isPlaying;
  public final int kind;
  public final Object target;

  public DeferredTask(final Object target, final boolean value, final int kind) {
    this.kind = kind;
    this.target = target;
    this.isPlaying = value;
  }

  public final void run() {
    int kind = this.kind;
    boolean isPlaying = this.isPlaying;
    Object target = this.target;
    switch (kind) {
    	case 0:
    		// The target must be a CallbackHolder whose owner is a PlayerListener; any other
    		// object fails at the cast.
    		final PlayerListener playerListener = (PlayerListener) ((CallbackHolder) target).owner;
    		final int sdkLevel = PlatformInfo.sdkLevel;
    		final PlayerState player = playerListener.player;
    		// The event is sent only when the value changes, so running the task twice with the
    		// same flag notifies the listeners once.
    		if (player.enabled != isPlaying) {
    			player.enabled = isPlaying;
    			ListenerQueue listeners = player.listeners;
    			listeners.send(23, new FlagEvent(isPlaying, 0));
    		}
    		break;
    	case 1:
    		BannerType banner = (BannerType) target;
    		AdListener adListener = banner.listener;
    		// Each call wraps the ad in a new wrapper object and event before passing it to the
    		// listener.
    		if (isPlaying) {
    			adListener.onAdLoaded(new LoadedAdWrapper(banner), new LoadedEvent(5));
    		} else {
    			adListener.onAdShown(new ShownAdWrapper(banner), new ShownEvent(2));
    		}
    		break;
    	case 2:
    		AdData appOpenAd = (AdData) target;
    		AdListener appOpenAdListener = appOpenAd.listener;
    		if (isPlaying) {
    			appOpenAdListener.onAdLoaded(new LoadedAdWrapper(appOpenAd), new LoadedEvent(5));
    		} else {
    			appOpenAdListener.onAdShown(new ShownAdWrapper(appOpenAd), new ShownEvent(2));
    		}
    		break;
    	case 3:
    		RewardedType rewardedAd = (RewardedType) target;
    		AdListener rewardedAdListener = rewardedAd.listener;
    		if (isPlaying) {
    			rewardedAdListener.onAdLoaded(new LoadedAdWrapper(rewardedAd), new LoadedEvent(5));
    		} else {
    			rewardedAdListener.onAdShown(new ShownAdWrapper(rewardedAd), new ShownEvent(2));
    		}
    		break;
    	case 4:
    		ToggleTarget.applyToggle(isPlaying, (ToggleTarget) target);
    		break;
    	case 5:
    		yads.ak adsTarget = (yads.ak) target;
    		adsTarget.a(isPlaying);
    		break;
    	case 6:
    		yads.ik3.b((ViewGroup) target, isPlaying);
    		break;
    	case 7:
    		com.applovin.impl.l4.k((com.applovin.impl.l4) target, isPlaying);
    		break;
    		case 8:
    		io.appmetrica.analytics.impl.oc.a((io.appmetrica.analytics.impl.oc) target, isPlaying);
    		break;
    	case 9:
    		com.my.target.t.a((com.my.target.t) target, isPlaying);
    		break;
    	case 10:
    		final com.maticoo.sdk.video.exo.audio.w audioTarget = (com.maticoo.sdk.video.exo.audio.w) target;
    		audioTarget.a(isPlaying);
    		break;
    	// Any kind above 10, or below 0, treats the target as a Context.
    	default:
    		com.inmobi.media.yh.a((Context) target, isPlaying);
    		break;
    }
  }

  public DeferredTask(final boolean value, final Object target, final int kind) {
    this.kind = kind;
    this.isPlaying = value;
    this.target = target;
  }
}
