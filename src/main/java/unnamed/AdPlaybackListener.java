package unnamed;

/**
 * Listener interface for ad playback events.
 */
public interface AdPlaybackListener {

	/**
	 * Called when an ad is ready to play.
	 */
	void onAdReadyToPlay();

	/**
	 * Called when an ad fails to play.
	 */
	void onAdFailedToPlay();
}
