/*
 * Stateless singleton realtime handler that treats a "system" message whose payload status is "ok"
 * as confirmation of a subscription. It logs that confirmation at debug level and marks the
 * channel SUBSCRIBED. handle does not re-check the message, so it relies on matches having
 * selected it first. All instances are equal and share one hash code.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class SystemSubscribedHandler implements RealtimeEventHandler {
    public static final SystemSubscribedHandler instance = new SystemSubscribedHandler();

    @Override
    public final boolean matches(RealtimeMessage message) {
        if (!ObjectChecks.areEqual(message.event, "system")) {
            return false;
        } else {
            // The payload must be a Map. A missing "status" key leaves content null and the
            // message unmatched, as does any status other than "ok", such as "error".
            JsonElement status = (JsonElement) ((Map) message.payload).get("status");
            String content;
            if (status == null) {
                content = null;
            } else {
                JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(status);
                if (primitive == null) {
                    content = null;
                } else {
                    content = primitive.getContent();
                }
            }

            return ObjectChecks.areEqual(content, "ok");
        }
    }

    @Override
    public final Object handle(RealtimeChannel channel, RealtimeMessage message, Continuation cont) {
        RealtimeClient.Companion.getClass();
        ChannelLogger logger = RealtimeClientDefaults.logger;
        LogLevel level = LogLevel.DEBUG;
        logger.getClass();
        // Logs only when DEBUG ranks at or above the configured minimum level.
        if (level.compareTo(LogConfigDefaults.minLevel) >= 0) {
            logger.log(level, null, "Subscribed to channel " + message.channel);
        }

        channel.updateStatus(ChannelStatus.SUBSCRIBED);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return o instanceof SystemSubscribedHandler;
        }
    }

    @Override
    public final int hashCode() {
        return 517017280;
    }

    @Override
    public final String toString() {
        return "RSystemEvent";
    }
}
