/*
 * Cancels an image load by calling one of two static methods, chosen by kind: 0 picks the
 * request-executor stub and any other value picks the SVG image loader.
 */
package unnamed;

import com.yandex.div.core.DivRequestExecutor$Companion$STUB$1;
import com.yandex.div.core.images.LoadReference;
import com.yandex.div.svg.SvgDivImageLoader;

public final class ImageLoadCanceller implements LoadReference {
    public final int kind;

    public ImageLoadCanceller(int kind) {
        this.kind = kind;
    }

    @Override
    public final void cancel() {
        switch (kind) {
            case 0:
                DivRequestExecutor$Companion$STUB$1.a();
                return;
            default:
                SvgDivImageLoader.c();
                return;
        }
    }
}
