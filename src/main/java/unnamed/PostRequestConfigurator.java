/*
 * Serves as a one-argument function with two modes fixed at construction. Mode 0 handles a
 * Throwable by clearing a retry state's cause and result, then decrementing a shared counter only
 * if its phase bits match an expected phase. Any other mode configures an HTTP request builder as
 * a POST with a content type, an optional redirect_to query parameter and a body whose declared
 * type depends on what the body is. Both modes return Unit.
 */
package unnamed;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.ContentType;
import io.ktor.http.HttpMessagePropertiesKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.content.NullBody;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.reflect.TypeInfo;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import kotlinx.serialization.json.JsonObject;

public final class PostRequestConfigurator implements Function1 {
    public final int mode;
    public final Object target;
    public final Object body;
    public final Serializable extra;

    public PostRequestConfigurator(Object target, Object body, Serializable extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.body = body;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object body = this.body;
        Object target = this.target;
        Serializable extra = this.extra;
        KType type = null;
        // The meaning of target, body and extra depends on mode, so each branch casts them
        // differently.
        switch (mode) {
            case 0:
                {
                    Throwable error = (Throwable) o;
                    RetryState state = (RetryState) target;
                    // The cause and result are cleared before the counter changes, whatever the
                    // Throwable was.
                    state.cause = null;
                    state.result = null;
                    AtomicInteger pending = ((ConnectionTracker) body).counter;
                    int expected = ((ProcessingState) extra).phase;
                    int current;
                    // Decrement only while the value in bits 27-30 still matches the expected phase.
                    do {
                        current = pending.get();
                    } while (!pending.compareAndSet(current, (current >>> 27 & 0xf) == expected ? current - 1 : current));
                    return unit;
                }
            default:
                {
                    HttpRequestBuilder builder = (HttpRequestBuilder) o;
                    builder.getClass();
                    builder.setMethod(HttpMethod.Post);
                    String redirectTo = (String) extra;
                    // A null extra leaves the URL parameters untouched.
                    if (redirectTo != null) {
                        builder.getUrl().getParameters().set("redirect_to", redirectTo);
                    }
                    HttpMessagePropertiesKt.contentType(builder, (ContentType) target);
                    // A null body is sent as NullBody, and a non-null body that is not
                    // OutgoingContent is sent as is; both declare JsonObject as the body type. An
                    // OutgoingContent body already carries its own content and gets a null body
                    // type.
                    if (body == null) {
                        builder.setBody(NullBody.INSTANCE);
                        KClass orCreateKotlinClass = Reflection.factory.getOrCreateKotlinClass(JsonObject.class);
                        try {
                            // If building the KType throws, type stays null and the TypeInfo
                            // carries only the class.
                            type = Reflection.createType(JsonObject.class);
                        } catch (Throwable ignored) {}
                        builder.setBodyType(new TypeInfo(orCreateKotlinClass, type));
                    } else if (body instanceof OutgoingContent) {
                        builder.setBody(body);
                        builder.setBodyType(null);
                    } else {
                        builder.setBody(body);
                        KClass orCreateKotlinClass = Reflection.factory.getOrCreateKotlinClass(JsonObject.class);
                        try {
                            type = Reflection.createType(JsonObject.class);
                        } catch (Throwable ignored) {}
                        builder.setBodyType(new TypeInfo(orCreateKotlinClass, type));
                    }
                    return unit;
                }
        }
    }
}
