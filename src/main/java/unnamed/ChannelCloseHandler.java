/*
 * Adapts a Throwable callback to one of three channel helpers, picked by kind: 0 and 1 select the
 * ByteChannelUtils and read-operations helpers, and any other value selects the write-operations
 * helper. The stored channel and the received Throwable are passed on, and the helper's result is
 * returned.
 */
package unnamed;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteChannelUtilsKt;
import io.ktor.utils.io.ByteReadChannelOperationsKt;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import kotlin.jvm.functions.Function1;

public final class ChannelCloseHandler implements Function1 {
    public final int kind;
    public final ByteChannel channel;

    public ChannelCloseHandler(ByteChannel byteChannel, int i) {
        this.kind = i;
        this.channel = byteChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ByteChannel byteChannel = this.channel;
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                return ByteChannelUtilsKt.a(byteChannel, th);
            case 1:
                return ByteReadChannelOperationsKt.a(byteChannel, th);
            default:
                return ByteWriteChannelOperationsKt.b(byteChannel, th);
        }
    }
}
