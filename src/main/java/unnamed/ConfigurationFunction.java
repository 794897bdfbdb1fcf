/*
 * A single Function1 whose invoke runs one of thirty behaviours, chosen by the id set at
 * construction. They include configuring JSON builders, reading database rows, rendering a type
 * projection as text, and forwarding to static socket, URL, user agent, WebSocket and data access
 * helpers. Each case casts arg to the type it expects, so an argument of the wrong type throws
 * ClassCastException. Cases that only configure a builder return Unit.
 */
package unnamed;

import com.quavenia.steprize.core.database.dao.TransactionDao_Impl;
import com.quavenia.steprize.core.database.dao.UserGiftBoxDao_Impl;
import com.quavenia.steprize.core.database.dao.UserInventoryDao_Impl;
import com.quavenia.steprize.core.database.dao.WheelRewardDao_Impl;
import com.quavenia.steprize.core.model.SupportMessage;
import com.quavenia.steprize.core.network.TranslationService;
import com.quavenia.steprize.core.network.UpdateChecker;
import com.quavenia.steprize.feature.support.SupportChatScreenKt;

import io.ktor.client.plugins.UserAgentConfig;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.api.ClientPluginBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLBuilderKt;
import io.ktor.http.URLUtilsKt;
import io.ktor.network.sockets.SocketOptions;
import io.ktor.network.sockets.TcpSocketBuilder;
import io.ktor.network.sockets.UDPSocketBuilder;
import io.ktor.util.collections.TreeLike;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;
import io.ktor.websocket.WebSocketExtensionHeader;
import io.ktor.websocket.WebSocketExtensionsConfig;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import kotlinx.serialization.json.JsonBuilder;

public final class ConfigurationFunction implements Function1 {
    
    /**
     * Selects the case in invoke. Every id outside 0 to 28 reaches the default case.
     */
    public final int id;

    /**
     * This constructor does not use its argument and always selects case 12, the projection
     * renderer.
     */
    public ConfigurationFunction(TypeReference typeReference) {
        this.id = 12;
    }

    @Override
    public Object invoke(Object arg) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                // Case 0 makes the builder accept JSON with keys it does not know. Case 24 does
                // the same and also stops default values from being encoded.
                JsonBuilder builder = (JsonBuilder) arg;
                builder.getClass();
                builder.setIgnoreUnknownKeys(true);
                return unit;
            case 1:
                return SupportChatScreenKt.messageKey((SupportMessage) arg);
            case 2:
                return TcpSocketBuilder.d((SocketOptions.TCPClientSocketOptions) arg);
            case 3:
                return TcpSocketBuilder.a((SocketOptions.AcceptorOptions) arg);
            case 4:
                return TcpSocketBuilder.b((SocketOptions.TCPClientSocketOptions) arg);
            case 5:
                return TcpSocketBuilder.c((SocketOptions.AcceptorOptions) arg);
            case 6:
                return TransactionDao_Impl.queryUnsyncedTransactions((DatabaseConnection) arg);
            case 7:
                // Case 7 advances the statement by one step and returns that step's result, boxed.
                DatabaseStatement statement = (DatabaseStatement) arg;
                statement.getClass();
                return statement.step();
            case 8:
                return TranslationService.configureJson((JsonBuilder) arg);
            case 9:
                return TreeLike.a((TreeLike) arg);
            case 10:
                return TreeLike.b((TreeLike) arg);
            case 11:
                DatabaseStatement rows = (DatabaseStatement) arg;
                rows.getClass();
                // Case 11 collects column 0 of every remaining row, narrowed from long to int, and
                // builds the result. When there are no rows, it builds from an empty builder.
                ResultListBuilder ids = new ResultListBuilder();
                while (rows.step()) {
                    ids.add((int)rows.getLong(0));
                }
                return CollectionSupport.build(ids);
            case 12:
                // Case 12 renders a projection. A null variance means the star projection and
                // yields "*". Otherwise the type text gets an "in " or "out " prefix for IN or
                // OUT, and no prefix for INVARIANT.
                KTypeProjection projection = (KTypeProjection) arg;
                String text;
                projection.getClass();
                if (projection.getVariance() == null) {
                    text = "*";
                } else {
                    KType type = projection.getType();
                    TypeReference reference;
                    // A TypeReference is rendered through asString(true). Any other type,
                    // including a null one, goes through String.valueOf, which gives "null" for
                    // null.
                    if (type instanceof TypeReference) {
                        reference = (TypeReference) type;
                    } else {
                        reference = null;
                    }
                    if (reference != null) {
                        text = reference.asString(true);
                    } else {
                        text = String.valueOf(projection.getType());
                    }
                    KVariance variance = projection.getVariance();
                    switch (variance) {
                        case INVARIANT:
                            break;
                        case IN:
                            text = "in ".concat(text);
                            break;
                        case OUT:
                            text = "out ".concat(text);
                            break;
                        default:
                            ExceptionThrower.throwNoWhenBranchMatched();
                            text = null;
                            break;
                    }
                }
                return text;
            case 13:
                return UDPSocketBuilder.c((SocketOptions.UDPSocketOptions) arg);
            case 14:
                return UDPSocketBuilder.b((SocketOptions.UDPSocketOptions) arg);
            case 15:
                return UDPSocketBuilder.a((SocketOptions.UDPSocketOptions) arg);
            case 16:
                return URLBuilderKt.a((URLBuilder) arg);
            case 17:
                return URLUtilsKt.a((Pair) arg);
            case 18:
                return UpdateChecker.configureJson((JsonBuilder) arg);
            case 19:
                return UserAgentKt.a((UserAgentConfig) arg);
            case 20:
                return UserAgentKt.c((ClientPluginBuilder) arg);
            case 21:
                return UserAgentKt.b((UserAgentConfig) arg);
            case 22:
                return UserGiftBoxDao_Impl.queryUnsynced((DatabaseConnection) arg);
            case 23:
                return UserInventoryDao_Impl.getUnsyncedInventoryQuery((DatabaseConnection) arg);
            case 24:
                JsonBuilder compactBuilder = (JsonBuilder) arg;
                compactBuilder.getClass();
                compactBuilder.setIgnoreUnknownKeys(true);
                compactBuilder.setEncodeDefaults(false);
                return unit;
            case 25:
                return WebSocketDeflateExtension.Config.b((List) arg);
            case 26:
                return WebSocketDeflateExtension.Config.c((Frame) arg);
            case 27:
                return WebSocketExtensionHeader.a((String) arg);
            case 28:
                return WebSocketExtensionsConfig.a(arg);
            // Every id not listed above, including negative values and values above 28, reads all
            // wheel rewards from the connection.
            default:
                return WheelRewardDao_Impl.readAllWheelRewards((DatabaseConnection) arg);
        }
    }

    public ConfigurationFunction(int a) {
        this.id = a;
    }
}
