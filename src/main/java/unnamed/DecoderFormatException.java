/*
 * Carries the media format a decoder failed on, together with either a message or an
 * UnhandledFormatException cause.
 */
package unnamed;

public final class DecoderFormatException extends Exception {
    public final androidx.media3.common.b format;

    public DecoderFormatException(String message, androidx.media3.common.b format) {
        super(message);
        this.format = format;
    }

    public DecoderFormatException(UnhandledFormatException cause, androidx.media3.common.b format) {
        super(cause);
        this.format = format;
    }
}
