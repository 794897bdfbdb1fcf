/*
 * Wraps one of two OkHttpConfig steps as a one-argument function, applied to the engine settings
 * captured at construction. Kind 0 runs b.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.jvm.functions.Function1;

public final class HttpConfigurer implements Function1 {
    public final int kind;
    public final HttpEngineSettings config;

    public HttpConfigurer(HttpEngineSettings config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind selects which configuration step is applied
        switch (kind) {
            case 0:
                return OkHttpConfig.b(config, (HttpRequestBuilder2) obj);
            // Any other kind runs c; the argument must be an HttpRequestBuilder2 or the cast
            // fails.
            default:
                return OkHttpConfig.c(config, (HttpRequestBuilder2) obj);
        }
    }
}
