package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class SdkErrorException2 extends SdkErrorException
{
    public SdkErrorException2(final String message) {
        // Always uses the privacy icon fallback code and passes null as the third argument.
        super(Sdk$SDKError.b.PRIVACY_ICON_FALLBACK_ERROR, message, null);
    }
}
