/*
 * Asks the platform whether audio with the given format and attributes can use offloaded playback,
 * and reports whether speed changes are allowed as well.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public abstract class AudioOffloadSupport {
    public static OffloadSupportResult queryOffloadSupport(final AudioFormat audioFormat, final AudioAttributes audioAttributes, final boolean variableRateSupported) {
        // When offload is refused, the shared UNSUPPORTED result is returned and the variable-rate
        // flag is ignored.
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
            return OffloadSupportResult.UNSUPPORTED;
        }
        final OffloadSupportResultBuilder builder = new OffloadSupportResultBuilder();
        builder.formatSupported = true;
        builder.speedChangeSupported = variableRateSupported;
        return builder.build();
    }
}
