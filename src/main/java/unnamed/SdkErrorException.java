/*
 * An SdkError subclass built from an error builder and a message, passing null as the third
 * argument of the parent constructor.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class SdkErrorException extends SdkError {
    public SdkErrorException(final Sdk$SDKError.b builder, final String message) {
        super(builder, message, null);
    }
}
