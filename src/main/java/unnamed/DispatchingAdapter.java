/*
 * Implements many unrelated single-method callbacks in one class and picks behavior by the mode
 * fixed at construction. Only report, isValid and apply switch on mode; the other callbacks
 * forward to one fixed static helper whatever the mode. The static throw helpers build a message
 * by concatenation and raise a chosen exception, never returning normally. fromBundle checks a
 * format marker before rebuilding a BooleanRating.
 */
package unnamed;

import android.app.ActivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.SubscriptionManager;

import com.maticoo.sdk.ad.utils.GpUtil;
import com.maticoo.sdk.ad.utils.webview.GPWebViewClient;
import com.maticoo.sdk.utils.request.network.logging.HttpLoggingInterceptor;
import com.maticoo.sdk.video.exo.J0;
import com.maticoo.sdk.video.exo.drm.F;
import com.maticoo.sdk.video.exo.drm.H;
import com.maticoo.sdk.video.exo.drm.K;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.yandex.div.histogram.HistogramFilter;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonParser;
import com.yandex.div.internal.parser.JsonParsers;
import com.yandex.div.internal.parser.JsonTemplateParser;
import com.yandex.div.internal.parser.JsonTemplateParserKt;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div2.IndexDestinationJsonParser;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.H2;
import io.appmetrica.analytics.impl.Il;
import io.appmetrica.analytics.impl.Jk;

import java.io.IOException;
import java.util.UUID;

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError;

public final class DispatchingAdapter implements GPWebViewClient.FinishListener, FunctionWithThrowable, BundleableCreator, HistogramFilter, HttpLoggingInterceptor.Logger, IntEvaluator, INativeTokenGeneratorListener, ValueValidator, com.maticoo.sdk.video.exo.k, io.appmetrica.analytics.impl.zn, F {
    /**
     * The matched values are 4 in report, 13 and 17 to 23 in isValid, and 2 in apply. Any other
     * value takes each method's default branch.
     */
    public final int mode;

    public DispatchingAdapter(int mode) {
        this.mode = mode;
    }

    public static void throwOutOfMemory() {
        throw new OutOfMemoryError();
    }

    /**
     * The int is appended as a char, so prefix "bad ", value 5 and character 41 give "bad 5)".
     */
    public static void throwIllegalArgumentWithChar(int character, Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append((char) character).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The code is appended in decimal, so prefix "status " with 404 gives "status 404".
     */
    public static void throwIoWithCode(int code, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(code).toString();
        throw new IOException(message);
    }

    /**
     * The leading "" forces string concatenation, so null arguments appear as "null" and the two
     * values join with no separator.
     */
    public static void throwIllegalArgument(Object first, Object second) {
        String message = "" + first + second;
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The IOException is caught and rethrown through sneakyThrow, so it escapes as a checked
     * exception without a throws clause. Prefix "move ", a and b give "move a to b".
     */
    public static void throwIoFromTo(Object source, Object target, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(source).append(" to ").append(target).toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The value is closed with a double quote, so prefix key=" and value x give key="x".
     */
    public static void throwIllegalArgumentQuoted(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append('"').toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Builds the same message as throwReflectionError, then appends a closing parenthesis after
     * the third value.
     */
    public static void throwReflectionErrorWithParen(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(')').toString();
        throw new KotlinReflectionInternalError(message);
    }

    public static void throwIo(Object first, Object second) throws IOException {
        throw new IOException("" + first + second);
    }

    public static void throwReflectionError(String prefix, Object first, Object second, Object third) {
        throw new KotlinReflectionInternalError(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    @Override
    public void log(final String s) {
        HttpLoggingInterceptor.Logger.a(s);
    }

    @Override
    public boolean report(String fileName) {
        // Mode 4 uses Companion.a; every other mode uses Companion.b.
        switch (this.mode) {

            case 4: {
                return HistogramFilter.Companion.a(fileName);
            }
            default: {
                return HistogramFilter.Companion.b(fileName);
            }
        }
    }

    @Override
    public boolean a(final SQLiteDatabase database) {
        return Jk.a(database);
    }

    @Override
    public com.maticoo.sdk.video.exo.l createFromBundle(final Bundle bundle) {
        return J0.a(bundle);
    }

    @Override
    public boolean isValid(Object json) {
        // Each branch casts the argument itself. Mode 13 needs a Long, modes 18 and 20 take it
        // uncast, and the rest need a String, so a mismatched type throws ClassCastException
        // before any validation.
        switch (this.mode) {
            case 23: {
                return JsonTemplateParserKt.a((String)json);
            }
            case 22: {
                return JsonTemplateParser.a((String)json);
            }
            case 21: {
                return JsonParsers.a((String)json);
            }
            case 20: {
                return JsonParsers.d(json);
            }
            case 19: {
                return JsonParser.d((String)json);
            }
            case 18: {
                return JsonParser.b(json);
            }
            case 17: {
                return JsonFieldParser.a((String)json);
            }
            case 13: {
                return IndexDestinationJsonParser.a((Long)json);
            }
            default: {
                return JsonTopologicalSorting.a((String)json);
            }
        }
    }

    @Override
    public void finish(boolean finished) {
        GpUtil.b(finished);
    }

    @Override
    public H a(UUID type) {
        return K.a(type);
    }

    @Override
    public Object apply(final Object o) {
        // Mode 2 casts to ActivityManager and any other mode to SubscriptionManager; passing the
        // other type throws ClassCastException.
        switch (this.mode) {
            case 2: {
                final ActivityManager activityManager = (ActivityManager)o;
                return H2.b(activityManager);
            }
            default: {
                final SubscriptionManager subscriptionManager = (SubscriptionManager)o;
                return Il.b(subscriptionManager);
            }
        }
    }

    @Override
    public void onReady(String clearToken) {
        InMemoryTokenStorage.a(clearToken);
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        // The check passes only when the key holds 0; an absent key reads as -1 and fails.
        Maps.checkArgument(bundle.getInt(BundleableBase.ZERO_BASE36, -1) == 0);
        // With the has-value flag set, the stored value is used, or false if it is absent. Without
        // the flag, an unset rating is returned.
        if (bundle.getBoolean(BooleanRating.KEY_HAS_VALUE, false)) {
            return new BooleanRating(bundle.getBoolean(BooleanRating.KEY_VALUE, false));
        }
        return new BooleanRating();
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged. T is inferred as
        // RuntimeException at call sites, so no throws clause is needed. The return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
