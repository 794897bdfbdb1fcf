package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

public final class SdkErrorException2 extends SdkErrorException
{
    public SdkErrorException2(final String message) {
        // Always uses the privacy icon fallback code.
        super(Sdk$SDKError.b.PRIVACY_ICON_FALLBACK_ERROR, message);
    }
}
